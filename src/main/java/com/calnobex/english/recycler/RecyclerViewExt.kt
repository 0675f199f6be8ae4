package com.calnobex.english.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes the adapter, lets block fill it, and sets it on this list; with no layout manager given
 * the list is vertical.
 */
fun <T> RecyclerView.deployAdapter(
    layoutId: Int,
    variableId: Int,
    block: RecyclerAdapter<T>.() -> Unit
): RecyclerAdapter<T> {
    val adapter = RecyclerAdapter<T>(layoutId, variableId).apply(block)
    layoutManager = adapter.layoutManger ?: LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}

/** Leaves right of each item and below it. */
class SpacesItemDecoration(private val right: Int, private val bottom: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, right, bottom)
    }
}
