/*
 * One episode row; textColor changes to mark the selected episode.
 */
package com.calnobex.english.ui.video

data class VideoItem(
    val number: String,
    var title: String,
    var subTitle: String,
    var textColor: String,
    val vid: String
)
