/*
 * Builds fixed content lists for the app as top-level values. Video entries are identified by pid
 * and article entries by url. Each derived list slices a range of one master list, pairs each
 * entry by index with a drawable through zip, and copies selected fields into a new ItemData.
 * Top-level properties in a file initialize in the order they are written, so each derived list
 * must stay below the master list it reads; moving one above would make it read a list that is not
 * yet set.
 */
package com.calnobex.english.constant

import com.calnobex.english.R
import com.calnobex.english.entity.ItemData

// 视频
val allResItems = arrayListOf(
    ItemData(title = "《恋词：考研英语真题5500词》（大黄）", pid = "iqy_a_19rrhyczjx"),
    ItemData(title = "2020考研英语二高分复习攻略", pid = "iqy_a_19rrhv3sc1"),
    ItemData(title = "考研英语每日一练", pid = "iqy_a_19rrhb2h25"),
    ItemData(title = "2015考研英语二写作强化", pid = "iqy_a_19rrhc0no1"),
    ItemData(title = "厚大考研 英语刘建波 2018考研 密训冲刺 阅读理解", pid = "iqy_playlist446787102"),
    ItemData(title = "口碑课程合作考研名师讲之考研英语语法讲解 刘晓艳长难句", pid = "iqy_playlist529248902"),

    ItemData(title = "《恋词：考研英语真题5500词》（大黄）", pid = "iqy_a_19rrhyczjx"),
    ItemData(title = "2020考研英语二高分复习攻略", pid = "iqy_a_19rrhv3sc1"),
    ItemData(title = "考研英语每日一练", pid = "iqy_a_19rrhb2h25"),
    ItemData(title = "2015考研英语二写作强化", pid = "iqy_a_19rrhc0no1"),
    ItemData(title = "厚大考研 英语刘建波 2018考研 密训冲刺 阅读理解", pid = "iqy_playlist446787102"),
    ItemData(title = "口碑课程合作考研名师讲之考研英语语法讲解 刘晓艳长难句", pid = "iqy_playlist529248902")
)

/**
 * Drawables matched by position to the first three video entries, so banner01 goes with the first
 * entry, banner02 with the second, and banner03 with the third.
 */
val allClassImages = arrayListOf(
    R.drawable.banner01,
    R.drawable.banner02,
    R.drawable.banner03
)

/**
 * Uses take(3), which returns at most three entries, so the banners come from indices 0 to 2. zip
 * stops at the shorter list, so adding a fourth image here changes nothing unless more entries are
 * also taken. Each copy keeps title and pid and gains an image.
 */
val bannerItems = allResItems.take(3).zip(allClassImages).map { pair ->
    ItemData(title = pair.first.title, image = pair.second, pid = pair.first.pid)
}

/**
 * The range 3..4 includes both ends and gives two entries: the 2015 writing course and the 厚大
 * playlist. slice throws if the master list has fewer than five entries. It is then zipped
 * one-to-one with the two drawables.
 */
val courseItems = allResItems.slice(3..4).zip(
    listOf(
        R.drawable.course_01,
        R.drawable.course_02
    )
).map { pair ->
    ItemData(title = pair.first.title, image = pair.second, pid = pair.first.pid)
}
/**
 * Labels that replace the entry titles in medicineItems, looked up by the position index from
 * mapIndexed. The array needs at least as many labels as the slice has entries, or the lookup
 * throws. Each label contains a newline character.
 */
val titles = arrayOf("考研英语\n基础阶段", "考研英语\n强化阶段", "考研英语\n冲刺阶段")
/**
 * The range 7..9 picks indices 7, 8 and 9. The second half of allResItems repeats the first, so
 * these carry the pids of entries 1, 2 and 3 (iqy_a_19rrhv3sc1, iqy_a_19rrhb2h25,
 * iqy_a_19rrhc0no1). Their own titles are dropped in favour of titles[i].
 */
val medicineItems = allResItems.slice(7..9).zip(
    listOf(
        R.drawable.course_medicine01,
        R.drawable.course_medicine02,
        R.drawable.course_medicine03
    )
).mapIndexed { i, pair ->
    ItemData(title = titles[i], image = pair.second, pid = pair.first.pid)
}

// 公众号文章
val zixunImages = arrayListOf(
    R.drawable.zixun_img1,
    R.drawable.zixun_img2,
    R.drawable.zixun_img3,
    R.drawable.zixun_img4,
    R.drawable.zixun_img5
)

/**
 * Fifteen article entries, each with a title, a content excerpt, a drawable and a url, and none
 * with a pid. Images from the zixun set are reused across entries rather than assigned one per
 * article.
 */
val articleItems = arrayListOf(
    ItemData(
        title = "【考研英语】同源文详解143期：\"善\"本性的丧失",
        content = "本文话题为社会风气，文章对英国社会失去“善”本性的现状进行了分析。它属于现象分析型文章，按照“指出现象——分析原因——提出建议”的脉络展开论述。",
        image = R.drawable.zixun_img1,
        url = "https://mp.weixin.qq.com/s/ciOWfVPe6HqzYZ8ZidN2ZQ"
    ),
    ItemData(
        title = "【跟我背】考研英语阅读真题重点词句·第十八期",
        content = "考研英语阅读真题一眼扫过去单词全不认识？单词认得差不多了，组成词组放在一起反倒摸不着头脑？因为文化差异，读不懂简单词句的言外之意？",
        image = R.drawable.zixun_img2,
        url = "https://mp.weixin.qq.com/s/z8LpQvi1uZC99p7w2gajIw"
    ),
    ItemData(
        title = "【考研英语】同源文详解142期：节约悖论的解决",
        content = "本文话题为国民经济，文章论述了“从长远来看，并不存在所谓的节约悖论”这一结论。这是一篇问题解决型文章，按照“提出并否定错误做法（第一至四段）——提出正确做法并加以佐证（第五至六段）——总结收篇（第七段）”的脉络展开论述。",
        image = R.drawable.zixun_img3,
        url = "https://mp.weixin.qq.com/s/3KGOrUoJwv3HcABgDJsEjA"
    ),
    ItemData(
        title = "考研最惨专业排行榜，你上榜了吗？",
        content = "其实不论你报考的专业人数多不多，难度大不大，既然选择了这个专业就一定有自己的理由，不论是从小对这份职业的敬仰，还是想要进入一个有前景的行业",
        image = R.drawable.zixun_img4,
        url = "https://mp.weixin.qq.com/s/xHasNhqpZ_y0H4FmQjnymw"
    ),
    ItemData(
        title = "【考研英语】同源文详解139期：驳“莎士比亚怀疑论”",
        content = "本文话题是属于文化与怀疑论。作者对莎士比亚怀疑论者的观点 “莎剧作者并非莎士比亚，而是另有其人”予以了强烈反驳。文章按照“提出一种观点（第一段）——指出该观点的根本错误（第二段）——反驳该观点（第三至五段）”的脉络展开论述。",
        image = R.drawable.zixun_img5,
        url = "https://mp.weixin.qq.com/s/dprGPHbtWXDy0BmnRB4oeg"
    ),
    ItemData(
        title = "结尾段11种万能写法",
        content = "To sum up, I am fully convinced that _______(总结). It is particularly important that we should take immediate actions to address the problem/advocate the phenomenon.",
        image = R.drawable.zixun_img4,
        url = "https://mp.weixin.qq.com/s/Hk54zb122imFU4cvdAixLg"
    ),
    ItemData(
        title = "万能提分句子模板（1）",
        content = "Contrary to what many people believe, adversity is actually more helpful to children’s growing up than favorable circumstance.",
        image = R.drawable.zixun_img5,
        url = "https://mp.weixin.qq.com/s/6hKA80_4eeXashvg4tnLWA"
    ),
    ItemData(
        title = "写作亮点词汇及短语（二）",
        content = "今天开始分2期，小新老师为大家精选了最常用的写作表达，今天发布的第二期，赶快学习吧！",
        image = R.drawable.zixun_img1,
        url = "https://mp.weixin.qq.com/s/T4h75YXrZPmt0FQWBNq0tA"
    ),
    ItemData(
        title = "作文评分的流程",
        content = " A节作文的评分重点在于信息点的覆盖、内容的组织、语言的准确性、格式与语域的恰当。对语法结构和词汇多样性的要求将跟据具体试题进行调整。",
        image = R.drawable.zixun_img2,
        url = "https://mp.weixin.qq.com/s/m8EusZC4h3SfTuF3xxhJZQ"
    ),
    ItemData(
        title = "考研英语每日一句| 20181220",
        content = "It should be obvious to the dimmest executive that trust, that most valuable of economic assets, is easily destroyed and hugely expensive to restore.",
        image = R.drawable.zixun_img3,
        url = "https://mp.weixin.qq.com/s/sby4I3l6UjkJrXbQDqwm1Q"
    ),
    ItemData(
        title = "考研英语阅读 | 1212-考研同源外刊精析解读",
        content = "阅读理解是考研英语中非常重要的部分，2020考研英语阅读主要资料有哪些?首先是真题文章，但是真题的数量有限，无法满足同学们的日常练习。",
        image = R.drawable.zixun_img5,
        url = "https://mp.weixin.qq.com/s/yZTmnN1BM0eS86g5Myh6Sg"
    ),
    ItemData(
        title = "考研英语阅读 | 1211-考研同源外刊精析解读",
        content = "阅读理解是考研英语中非常重要的部分，2020考研英语阅读主要资料有哪些?首先是真题文章，但是真题的数量有限，无法满足同学们的日常练习。",
        image = R.drawable.zixun_img4,
        url = "https://mp.weixin.qq.com/s/yank023WCJ5DTcWQvmOBUQ"
    ),
    ItemData(
        title = "考研英语阅读 | 1210 -考研同源外刊精析解读",
        content = "同源文章作为最接近真题的文章，是很好的复习资料，同时也是同学们必不可少的复习资料。本期小编整理了考研英语阅读同源外刊的相关内容，供考生参考。",
        image = R.drawable.zixun_img3,
        url = "https://mp.weixin.qq.com/s/puGFOqWgUwy9j2WTMURLMg"
    ),
    ItemData(
        title = "考研英语阅读 | 1208 -考研同源外刊精析解读",
        content = " We improve ourselves by victories over ourselves. There must be contests,",
        image = R.drawable.zixun_img2,
        url = "https://mp.weixin.qq.com/s/nyGnsz8T3Eg7QG_pXaDH0Q"
    ),
    ItemData(
        title = "考研英语阅读 | 1207 -考研同源外刊精析解读",
        content = "We improve ourselves by victories over ourselves. There must be contests, and we must win.",
        image = R.drawable.zixun_img1,
        url = "https://mp.weixin.qq.com/s/Ji8aMcQ8p5NZE2q4yQplpQ"
    )
)

/**
 * The range 5..6 picks the sixth and seventh articles, the closing-paragraph templates and the
 * score-raising sentence templates. Each copy keeps title and url, drops content, and swaps its
 * zixun image for course_ver_01 or course_ver_02 in order.
 */
val prepareItems =
    articleItems.slice(5..6).zip(listOf(R.drawable.course_ver_01, R.drawable.course_ver_02))
        .map { pair ->
            ItemData(title = pair.first.title, image = pair.second, url = pair.first.url)
        }
