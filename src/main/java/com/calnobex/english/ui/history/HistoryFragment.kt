/*
 * Shows the stored viewing history in a two-column staggered grid, where tapping an item opens the
 * video screen with that item's pid. initialView must create the adapter before anything else,
 * because both the clear button and initialHistory write into adapter.dataList, and touching the
 * lateinit field earlier throws. The clear button removes the "history" key from Paper storage and
 * empties the grid. hitTextView is shown whenever no items are displayed.
 */
package com.calnobex.english.ui.history

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calnobex.english.BR
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment
import com.calnobex.english.entity.ItemData
import com.calnobex.english.recycler.RecyclerAdapter
import com.calnobex.english.recycler.deployAdapter
import io.paperdb.Paper
import kotlinx.coroutines.launch

class HistoryFragment : BaseFragment() {

    /**
     * Set once in initialView, then shared by the clear handler and the load coroutine.
     */
    private lateinit var adapter: RecyclerAdapter<ItemData>

    override fun getLayout() = R.layout.history_fragment

    override fun initialView() {
        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(
            R.layout.item_vertical, BR.itemData
        ) {
            layoutManger = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            onItemClick { _, data, _ ->
                findNavController().navigate(
                    R.id.action_historyFragment_to_videoFragment, bundleOf("pid" to data.pid)
                )
            }
        }

        requireView().findViewById<FloatingActionButton>(R.id.clearFlaButton)
            .setOnClickListener {
                // Storage goes first, so a later reload also comes back empty, not just the
                // visible grid.
                Paper.book().delete("history")
                adapter.dataList.clear()
                adapter.notifyDataSetChanged()
                requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
            }

        initialHistory()
    }

    /**
     * Tied to the fragment's lifecycle, so the coroutine is cancelled when the fragment is
     * destroyed. A missing key reads as the empty default list, which shows the hint.
     */
    private fun initialHistory() = lifecycleScope.launch {
        val itemList = Paper.book()
            .read("history", mutableListOf<ItemData>())
        if (itemList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.GONE
            // Clearing before addAll keeps a repeated load from duplicating the rows.
            adapter.dataList.clear()
            adapter.dataList.addAll(itemList)
            adapter.notifyDataSetChanged()
        }
    }

}
