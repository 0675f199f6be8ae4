/*
 * Declares the video endpoints as suspend Retrofit calls: the video list for a pid, and for one
 * vid a response that wraps its playable url.
 */
package com.calnobex.english.api

import com.calnobex.english.entity.VideoListData
import com.calnobex.english.subscription.eneity.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoService {
    @GET("video/list")
    suspend fun getVideoList(@Query("pid") pid: String): VideoListData

    // data holds the playable url of the video.
    @GET("video/detail")
    suspend fun getVideoDetail(@Query("vid") vid: String): BaseResponse<String>
}
