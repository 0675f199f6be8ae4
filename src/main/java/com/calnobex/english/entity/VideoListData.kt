/*
 * Shapes the video list reply: data holds one title, desc and vid for each video.
 */
package com.calnobex.english.entity

data class VideoListData(val data: List<VideoDetail>) {
    data class VideoDetail(val title: String, val desc: String, val vid: String)
}
