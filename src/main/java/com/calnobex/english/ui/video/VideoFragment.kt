/*
 * Shows one video lesson. It loads the video list for the "pid" argument and lists the episodes in
 * a horizontal row. It plays the chosen episode once the view model publishes that episode's
 * detail. The chain runs videosList observer → initialVideoList → initialVideoPlay →
 * obtainVideoDetail → video observer → player setUp and startVideo. A collect toggle keeps local
 * state in step with the model and with the stored "collection" list. A grid of random
 * recommendations opens this same screen for another pid.
 */
package com.calnobex.english.ui.video

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.calnobex.english.BR
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment
import com.calnobex.english.constant.allClassImages
import com.calnobex.english.constant.allResItems
import com.calnobex.english.entity.ItemData
import com.calnobex.english.entity.VideoListData
import com.calnobex.english.recycler.RecyclerAdapter
import com.calnobex.english.recycler.SpacesItemDecoration
import com.calnobex.english.recycler.deployAdapter
import io.paperdb.Paper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoFragment : BaseFragment() {

    override fun getLayout(): Int = R.layout.video_fragment

    /**
     * Flipped by the collect button; initialCollect sets it to true when the pid is already
     * stored.
     */
    private var isCollect: Boolean = false
    private var isLike: Boolean = false
    /**
     * Index of the highlighted episode, so the next selection can restore that row's normal color.
     */
    private var oldVideo: Int = 0
    private lateinit var videoAdapter: RecyclerAdapter<VideoItem>

    override fun initialView() {

        // A missing argument becomes an empty string, which is still passed to the model and
        // storage lookups.
        val pid = arguments?.getString("pid") ?: ""

        model.obtainVideoList(pid)

        requireView().findViewById<RecyclerView>(R.id.videoRecyclerView).addItemDecoration(SpacesItemDecoration(30,0))
        videoAdapter = requireView().findViewById<RecyclerView>(R.id.videoRecyclerView).deployAdapter(R.layout.item_video,BR.videoItem){
            setLayoutManger(LinearLayoutManager(context,RecyclerView.HORIZONTAL,false))
            // A tap only requests the detail; playback starts when model.video emits it.
            onItemClick { _, data, position->
                initialVideoPlay(position,data)
            }
        }

        requireView().findViewById<TextView>(R.id.collectTextView).setOnClickListener {
            // The state is flipped first so that the icon, the color and model.collection all
            // receive the new value.
            isCollect = !isCollect
            if (isCollect) {
                requireView().findViewById<TextView>(R.id.collectTextView).setDrawableTop(R.drawable.icon_sel_shoucang)
                requireView().findViewById<TextView>(R.id.collectTextView).setTextColor(Color.parseColor("#FF4D4C"))
            } else {
                requireView().findViewById<TextView>(R.id.collectTextView).setDrawableTop(R.drawable.icon_nor_shoucang)
                requireView().findViewById<TextView>(R.id.collectTextView).setTextColor(Color.parseColor("#CACACA"))
            }
            model.collection(isCollect,pid)
        }

        requireView().findViewById<RecyclerView>(R.id.recommendRecyclerView).deployAdapter(R.layout.item_vertical,BR.itemData){

            setLayoutManger(StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL))

            // Four independent picks, so duplicates are possible; the image is assigned on the
            // picked object itself, not on a copy.
            setDataList(arrayListOf(
                allResItems.random(),
                allResItems.random(),
                allResItems.random(),
                allResItems.random(),
            ).map {
                it.imageRes = allClassImages.random()
                it
            }.toMutableList())

            // Navigating to itself with a new pid builds a fresh screen that repeats all loading
            // for that pid.
            onItemClick { _, data, _->
                findNavController().navigate(R.id.action_videoFragment_self, bundleOf("pid" to data.pid))
            }

        }

        // This only ever switches the icon to selected; a pid that is not found leaves the default
        // unselected look.
        initialCollect(pid)
        model.history(pid)
    }

    override fun initialSubscribe() {

        // Empty lists are skipped, which keeps first() in initialVideoList from throwing.
        model.videosList.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                initialVideoList(list)
            }
        }

        // Each emission replaces the player source and restarts playback, with an empty title.
        model.video.observe(viewLifecycleOwner) {
            requireView().findViewById<JzvdStd>(R.id.jzvdStd).setUp(it.data,"")
            requireView().findViewById<JzvdStd>(R.id.jzvdStd).startVideo()
        }

    }

    private fun initialVideoList(videos: List<VideoListData.VideoDetail>) {

        // Numbers are 1-based. The title falls back to desc and then to a fixed label. Every item
        // shows the same fixed view-count text, and only the first item starts highlighted.
        val videoItemList = videos.mapIndexed { index, video ->
            VideoItem("${index + 1}",
                video.title.ifBlank { video.desc.ifBlank { "视频" } },
                "13.1万人观看",
                if (index == 0) "#0490ED" else "#CCCCCC",
                video.vid)
        }

        // The list is replaced in place because the adapter keeps this same list instance.
        videoAdapter.dataList.apply {
            clear()
            addAll(videoItemList)
        }
        videoAdapter.notifyDataSetChanged()

        initialVideoPlay(0, videoItemList.first())
    }

    /**
     * Shows the item's title and subtitle and moves the highlight from oldVideo to position,
     * redrawing both rows. For example, with oldVideo 0 and a tap on 2, row 0 turns grey, row 2
     * turns blue and oldVideo becomes 2. If both indexes are equal, the row stays highlighted
     * because it is recolored last.
     */
    fun initialVideoPlay(position: Int, videoItem: VideoItem) {

        model.obtainVideoDetail(videoItem.vid)

        //初始化标题
        requireView().findViewById<TextView>(R.id.titleTextView).text = videoItem.title
        requireView().findViewById<TextView>(R.id.subTitleTextView).text = videoItem.subTitle
        videoAdapter.dataList[oldVideo].textColor = "#CCCCCC"
        videoAdapter.dataList[position].textColor = "#0490ED"
        videoAdapter.notifyItemChanged(position)
        videoAdapter.notifyItemChanged(oldVideo)
        oldVideo = position
    }

    private fun initialCollect(pid: String) = lifecycleScope.launch {
        Paper.book().read<List<ItemData>>("collection")?.find { it.pid == pid }?.let {
            requireView().findViewById<TextView>(R.id.collectTextView).setDrawableTop(R.drawable.icon_sel_shoucang)
            isCollect = true
        }
    }

    private fun TextView.setDrawableTop(@DrawableRes res: Int) {
        val drawable = resources.getDrawable(res,null)
        // Bounds must be set here because setCompoundDrawablesRelative draws using the drawable's
        // existing bounds.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        this.setCompoundDrawablesRelative(null,drawable,null,null)
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every Jzvd player when the screen is paused.
        Jzvd.releaseAllVideos()
    }

    private val model: VideoViewModel by viewModel<VideoViewModel>()
}
