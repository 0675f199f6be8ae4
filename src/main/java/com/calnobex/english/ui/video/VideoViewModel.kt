/*
 * Loads video data for the video screen and records what is saved and watched. The two network
 * calls run as coroutines that post their results to LiveData, and handler turns failures into
 * messages. collection and history keep lists of ItemData in Paper, each item built from the
 * allResItems entry with the same pid and a random class image.
 */
package com.calnobex.english.ui.video

import androidx.lifecycle.MutableLiveData
import com.calnobex.english.api.VideoService
import com.calnobex.english.base.BaseViewModel
import com.calnobex.english.constant.allClassImages
import com.calnobex.english.constant.allResItems
import com.calnobex.english.entity.ItemData
import com.calnobex.english.entity.VideoListData
import com.calnobex.english.subscription.eneity.BaseResponse
import io.paperdb.Paper
import kotlinx.coroutines.launch

class VideoViewModel(private val videoApi: VideoService) : BaseViewModel() {

    val videosList = MutableLiveData<List<VideoListData.VideoDetail>>()

    val video = MutableLiveData<BaseResponse<String>>()

    fun obtainVideoList(pid: String) = launch(handler) {
        videosList.postValue(videoApi.getVideoList(pid).data)
    }

    fun obtainVideoDetail(vid: String) = launch(handler) {
        video.postValue(videoApi.getVideoDetail(vid))
    }

    /** Adds the item of this pid to "collection", or takes it out. */
    fun collection(isCollect: Boolean, pid: String) = launch(handler) {
        val list = Paper.book().read("collection", arrayListOf<ItemData>())
        list.removeAll { it.pid == pid }
        // Removing before adding keeps each pid in the list at most once: collecting twice leaves
        // one entry, and an unknown pid is only removed.
        if (isCollect) storedItem(pid)?.let { list.add(it) }
        Paper.book().write("collection", list)
    }

    /** Puts the item of this pid first in "history". */
    fun history(pid: String) = launch(handler) {
        // A pid that is not in allResItems leaves history unchanged.
        val item = storedItem(pid) ?: return@launch
        val list = Paper.book().read("history", arrayListOf<ItemData>())
        list.removeAll { it.pid == pid }
        list.add(0, item)
        Paper.book().write("history", list)
    }

    private fun storedItem(pid: String) = allResItems.find { it.pid == pid }?.let {
        // The picture is drawn at random from allClassImages on each store, so the same pid may
        // show a different image after it is stored again.
        ItemData(title = it.title, image = allClassImages.random(), pid = pid)
    }
}
