/*
 * Shows the collection that Paper stores under "collection" in a two-column staggered grid, loaded
 * through CollectViewModel. Tapping an item navigates to the video screen with its pid. A long
 * press asks before deleting that item, and the floating button clears everything. Each edit
 * changes the adapter's list first and then rewrites or deletes the Paper entry, so storage
 * follows what is shown.
 */
package com.calnobex.english.ui.collect

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calnobex.english.BR
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment
import com.calnobex.english.entity.ItemData
import com.calnobex.english.recycler.RecyclerAdapter
import com.calnobex.english.recycler.deployAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CollectFragment : BaseFragment() {

    private val model by lazy { getViewModel<CollectViewModel>() }

    private lateinit var adapter: RecyclerAdapter<ItemData>

    override fun initialView() {
        // The load posts its result asynchronously to collects, which initialSubscribe observes to
        // fill the adapter.
        model.obtainCollect()
        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_vertical, BR.itemData) {
            setLayoutManger(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
            onItemClick { _, itemData, _ ->
                findNavController().navigate(
                    R.id.action_collectFragment_to_videoFragment,
                    bundleOf("pid" to itemData.pid)
                )
            }
            onItemLongClick { _, _, position -> delete(position) }
        }
        requireView().findViewById<FloatingActionButton>(R.id.clearFlaButton).setOnClickListener {
            // Removes the stored key entirely rather than writing an empty list; the hint is shown
            // because nothing is left.
            Paper.book().delete("collection")
            adapter.dataList.clear()
            adapter.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
        }
    }

    /**
     * position is the one passed to the long-press callback and is used only if the user confirms.
     */
    private fun delete(position: Int) {
        AlertDialog.Builder(context!!)
            .setMessage("确认删除此条记录吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认") { _, _ ->
                adapter.dataList.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Writes the whole remaining list back, so one deletion persists the full current
                // collection.
                Paper.book().write("collection", adapter.dataList)
            }
            .show()
    }

    override fun initialSubscribe() {
        model.collects.observe(viewLifecycleOwner, Observer {
            // An empty list only reveals the hint and leaves the adapter's data as it was; a
            // non-empty list replaces the adapter's contents wholesale.
            if (it.isEmpty()) requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
            else {
                requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.GONE
                adapter.dataList.clear()
                adapter.dataList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun getLayout(): Int = R.layout.collect_fragment

}
