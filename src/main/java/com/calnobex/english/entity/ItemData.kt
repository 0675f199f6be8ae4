package com.calnobex.english.entity

/**
 * One shown item: content is the subtitle shown, image the picture shown. Paper stores lists of it.
 */
class ItemData(
    val title: String = "",
    content: String? = null,
    image: Int = 0,
    val pid: String = "",
    val url: String = ""
) {
    val subTitle = content
    var imageRes = image
}
