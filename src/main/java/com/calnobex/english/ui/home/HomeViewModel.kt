/*
 * Holds a lazily created video-list LiveData and a fetch that calls VideoService with a fixed id,
 * running in BaseViewModel's coroutine scope with its error handler. The fetched result is only
 * logged.
 */
package com.calnobex.english.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnobex.english.api.VideoService
import com.calnobex.english.base.BaseViewModel
import com.calnobex.english.entity.VideoListData
import kotlinx.coroutines.launch

class HomeViewModel(private val videoApi: VideoService) : BaseViewModel() {

    val videoListLiveData: LiveData<VideoListData> by lazy {
        MutableLiveData<VideoListData>()
    }

    fun getVideoList() = launch(handler) {
        val result = videoApi.getVideoList("iqy_a_19rrhujj29")
        Log.v("vidlog", result.toString())
    }
}
