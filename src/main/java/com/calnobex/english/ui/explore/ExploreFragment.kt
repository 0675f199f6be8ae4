/*
 * Lists articles in pages of five under three tabs, starting on the first page. Each tab click
 * highlights that tab, resets the other two and swaps the page shown. Tapping an article opens the
 * web destination with that article's "url".
 */
package com.calnobex.english.ui.explore

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.english.BR
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment
import com.calnobex.english.constant.articleItems
import com.calnobex.english.entity.ItemData
import com.calnobex.english.recycler.RecyclerAdapter
import com.calnobex.english.recycler.deployAdapter

class ExploreFragment : BaseFragment() {

    /**
     * Assigned in initialView before any tab listener is set, so updateAdapter never sees it
     * uninitialized.
     */
    private lateinit var adapter: RecyclerAdapter<ItemData>

    override fun getLayout() = R.layout.fragment_explore

    override fun initialView() {
        adapter = view!!.findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_article, BR.itemData) {
            // slice(0..4) is inclusive: indices 0 through 4 give five items, the same page the
            // today tab loads.
            dataList = articleItems.slice(0..4).toMutableList()
            onItemClick {
                _, itemData, _ ->
                findNavController().navigate(R.id.action_exploreFragment_to_webFragment,bundleOf(Pair("url",itemData.url)))
            }
        }

        view!!.findViewById<TextView>(R.id.todayTv).setOnClickListener {
            // The background drawables are the only record of the selected tab; no field tracks
            // which tab is active.
            view!!.findViewById<TextView>(R.id.todayTv).setBackgroundResource(R.drawable.article_selected)
            view!!.findViewById<TextView>(R.id.nextTv).setBackgroundResource(R.drawable.article_normal)
            view!!.findViewById<TextView>(R.id.mineTv).setBackgroundResource(R.drawable.article_normal)
            updateAdapter(articleItems.slice(0..4).toMutableList())
        }

        view!!.findViewById<TextView>(R.id.nextTv).setOnClickListener {
            view!!.findViewById<TextView>(R.id.nextTv).setBackgroundResource(R.drawable.article_selected)
            view!!.findViewById<TextView>(R.id.todayTv).setBackgroundResource(R.drawable.article_normal)
            view!!.findViewById<TextView>(R.id.mineTv).setBackgroundResource(R.drawable.article_normal)
            // The tabs use fixed ranges 0..4, 5..9 and 10..14, so articleItems needs at least 15
            // entries or slice throws on that click.
            updateAdapter(articleItems.slice(5..9).toMutableList())
        }

        view!!.findViewById<TextView>(R.id.mineTv).setOnClickListener {
            view!!.findViewById<TextView>(R.id.mineTv).setBackgroundResource(R.drawable.article_selected)
            view!!.findViewById<TextView>(R.id.nextTv).setBackgroundResource(R.drawable.article_normal)
            view!!.findViewById<TextView>(R.id.todayTv).setBackgroundResource(R.drawable.article_normal)
            updateAdapter(articleItems.slice(10..14).toMutableList())
        }

    }

    /**
     * Empties and refills the adapter's existing list in place, then notifyDataSetChanged redraws
     * every row because all positions change at once.
     */
    private fun updateAdapter(subList: MutableList<ItemData>) {
        adapter.dataList.clear()
        adapter.dataList.addAll(subList)
        adapter.notifyDataSetChanged()
    }

}
