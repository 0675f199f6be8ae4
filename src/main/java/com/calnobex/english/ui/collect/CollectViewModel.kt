/*
 * Reads the saved collection from Paper and publishes it to the fragment through collects.
 */
package com.calnobex.english.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnobex.english.entity.ItemData
import io.paperdb.Paper
import kotlinx.coroutines.launch

class CollectViewModel : ViewModel() {

    val collects = MutableLiveData<List<ItemData>>()

    fun obtainCollect() = viewModelScope.launch {
        // A missing "collection" key yields an empty list instead of null.
        val shelf = Paper.book().read("collection", arrayListOf<ItemData>())
        collects.postValue(shelf)
    }

}
