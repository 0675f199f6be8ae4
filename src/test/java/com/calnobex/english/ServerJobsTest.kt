/*
 * Covers the work that goes through StubServer's HTTP routes: the video screen's list, playback,
 * collecting and history, the start-up fetch of the user and the switches, the registration
 * messages, and the home view model's list log. View models come from Koin's GlobalContext or from
 * the screen. Waits poll the main looper with idle until the network answer has been applied.
 */
package com.calnobex.english

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.calnobex.english.constant.allResItems
import com.calnobex.english.constant.bannerItems
import com.calnobex.english.entity.ItemData
import com.calnobex.english.subscription.MainViewModel
import com.calnobex.english.subscription.api.UserApi
import com.calnobex.english.subscription.eneity.UserInfo
import com.calnobex.english.subscription.ui.register.RegisterViewModel
import com.calnobex.english.ui.home.HomeViewModel
import com.calnobex.english.ui.video.VideoItem
import com.calnobex.english.ui.video.VideoViewModel
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class ServerJobsTest : AppTest() {

    private fun player() = view<JzvdStd>(R.id.jzvdStd)

    /**
     * Null until the player has been given a source.
     */
    private fun playing() = player().jzDataSource?.currentUrl

    /**
     * Index 1 of the relative compound drawables is the top one.
     */
    private fun collectIcon() = shadowOf(view<TextView>(R.id.collectTextView).compoundDrawablesRelative[1]).createdFromResId

    @Test
    fun videoScreenListsPlaysCollectsAndRecords() {
        launch()
        tapRow(R.id.bannerRecyclerView, 0)
        val pid = bannerItems[0].pid
        // The list and the played URL both arrive from the server on other threads, so the wait
        // covers both.
        idle { rows<VideoItem>(R.id.videoRecyclerView).itemCount == 3 && playing() != null }
        val videos = rows<VideoItem>(R.id.videoRecyclerView).dataList
        assertEquals(listOf("1", "2", "3"), videos.map { it.number })
        assertEquals(listOf("真题5500词 第1讲", "真题5500词 第2讲", "词根词缀"), videos.map { it.title })
        // The playing row is coloured #0490ED and the others #CCCCCC.
        assertEquals(listOf("#0490ED", "#CCCCCC", "#CCCCCC"), videos.map { it.textColor })
        // The playable URL comes from /video/detail on the local server; with no real media behind
        // it, the player stays in the preparing state.
        assertEquals("http://localhost:18080/media/v1001.mp4", playing())
        assertEquals(Jzvd.STATE_PREPARING, player().state)

        // Tapping another row moves playback, the highlight and the title to that row.
        tapRow(R.id.videoRecyclerView, 1)
        idle { playing() == "http://localhost:18080/media/v1002.mp4" }
        assertEquals(listOf("#CCCCCC", "#0490ED", "#CCCCCC"), videos.map { it.textColor })
        assertEquals(Color.parseColor("#0490ED"), ((row(R.id.videoRecyclerView, 1) as ViewGroup).getChildAt(1) as TextView).currentTextColor)
        assertEquals("真题5500词 第2讲", view<TextView>(R.id.titleTextView).text)

        assertEquals(R.drawable.icon_nor_shoucang, collectIcon())
        // Each tap toggles the item in the stored collection and switches the icon and text
        // colour; three taps leave it collected.
        tap(R.id.collectTextView)
        idle { Paper.book().read("collection", arrayListOf<ItemData>()).isNotEmpty() }
        assertEquals(R.drawable.icon_sel_shoucang, collectIcon())
        assertEquals(Color.parseColor("#FF4D4C"), view<TextView>(R.id.collectTextView).currentTextColor)
        tap(R.id.collectTextView)
        idle { Paper.book().read("collection", arrayListOf<ItemData>()).isEmpty() }
        assertEquals(R.drawable.icon_nor_shoucang, collectIcon())
        tap(R.id.collectTextView)
        idle { Paper.book().read("collection", arrayListOf<ItemData>()).isNotEmpty() }

        tapRow(R.id.recommendRecyclerView, 0)
        // The recommended row opens another pid from allResItems.
        val next = pid()!!
        assertTrue(allResItems.any { it.pid == next })
        back()
        back()
        tab(R.id.mineFragment)
        tapRow(R.id.recyclerView, 0)
        val collected = rows<ItemData>(R.id.recyclerView).dataList
        // The collected entry keeps the banner's pid with the title of allResItems[0].
        assertEquals(listOf(pid to allResItems[0].title), collected.map { it.pid to it.title })
        back()
        tap(R.id.historyIm)
        // distinct covers a recommended pid equal to the first one, because history then lists
        // that pid once.
        assertEquals(listOf(pid, next).distinct(), rows<ItemData>(R.id.recyclerView).dataList.map { it.pid })

        // An unknown pid gets an empty list from /video/list; waiting on videosList makes sure the
        // answer arrived before zero rows is checked.
        nav.navigate(R.id.videoFragment, bundleOf("pid" to "no_such_pid"))
        idle { screen.getViewModel<VideoViewModel>().videosList.value != null }
        assertEquals(0, rows<VideoItem>(R.id.videoRecyclerView).itemCount)
    }

    @Test
    fun startStoresAppSwitchesAndPostsTheUser() {
        val userApi = GlobalContext.get().get<UserApi>()
        // Signs up directly through UserApi with the code the server recorded, so the stored token
        // is valid when start-up asks for the user.
        val signUp = runBlocking {
            userApi.sendCode("13800000000")
            userApi.signUp("13800000000", "pwd", "小明", server.codes["13800000000"]!!.toInt())
        }
        Paper.book().write("token", signUp.data.token)
        launch()
        val model = activity.getViewModel<MainViewModel>()
        // With the default apps.json, both switches end true, in storage and in the LiveData.
        idle { model.infoLiveData.value != null && Paper.book().contains("comment_switch") }
        assertEquals(UserInfo("13800000000", "小明"), model.infoLiveData.value)
        assertEquals(true, Paper.book().read("pay_switch"))
        assertEquals(true, model.paySwitchLiveData.value)
        assertEquals(true, Paper.book().read("comment_switch"))
        assertEquals(true, model.commentSwitchLiveData.value)
    }

    @Test
    fun registerStoresTokenAndUser() {
        launch()
        val model = GlobalContext.get().get<RegisterViewModel>()
        // An empty code yields the number-parsing error as the message.
        model.register("13900000000", "", "pwd", "小红")
        idle { model.messageLiveData.value != null }
        assertEquals("For input string: \"\"", model.messageLiveData.value)
        model.sendCode("13900000000")
        idle { model.messageLiveData.value == "验证码发送成功" }
        val code = server.codes["13900000000"]!!
        // Server codes lie between 1000 and 9999, so whichever of 1000 or 1001 differs from the
        // real code is always wrong.
        model.register("13900000000", if (code == "1000") "1001" else "1000", "pwd", "小红")
        idle { model.messageLiveData.value == "验证码错误" }
        model.register("13900000000", code, "pwd", "小红")
        idle { model.messageLiveData.value == "注册成功" }
        assertTrue(Paper.book().read<String>("token")!!.isNotBlank())
        assertEquals(UserInfo("13900000000", "小红"), Paper.book().read("user_info"))
        model.sendCode("13900000000")
        // The server drops a code once sign-up succeeds, so a non-null entry here means the new
        // code has arrived.
        idle { server.codes["13900000000"] != null }
        model.register("13900000000", server.codes["13900000000"]!!, "pwd", "小红")
        // A second sign-up with the same phone gets the server's 409 message.
        idle { model.messageLiveData.value == "该手机号已注册" }
    }

    @Test
    fun homeViewModelFetchesItsList() {
        launch()
        GlobalContext.get().get<HomeViewModel>().getVideoList()
        // getVideoList logs the parsed answer under the vidlog tag, and the expected text is that
        // answer's toString.
        idle { ShadowLog.getLogsForTag("vidlog").isNotEmpty() }
        assertEquals("VideoListData(data=[VideoDetail(title=考研英语 词汇精讲, desc=词汇, vid=v7001), VideoDetail(title=考研英语 阅读精讲, desc=阅读, vid=v7002)])",
            ShadowLog.getLogsForTag("vidlog")[0].msg)
    }
}
