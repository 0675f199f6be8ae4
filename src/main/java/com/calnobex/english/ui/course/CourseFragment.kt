/*
 * Builds a course screen: a three-column staggered grid of medicineItems and two fixed images.
 * Every tap navigates to the video destination with a "pid" argument, taken either from the tapped
 * item or from allResItems.
 */
package com.calnobex.english.ui.course

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calnobex.english.BR
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment
import com.calnobex.english.constant.allResItems
import com.calnobex.english.constant.medicineItems
import com.calnobex.english.recycler.deployAdapter

class CourseFragment : BaseFragment() {
    override fun getLayout() = R.layout.fragment_course

    override fun initialView() {

        // view!! throws if the fragment has no view when initialView runs; each grid row is bound
        // through BR.itemData.
        view!!.findViewById<RecyclerView>(R.id.huanRecyclerView).deployAdapter(R.layout.item_course_image, BR.itemData){

            layoutManger = StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
            // toMutableList gives the adapter its own copy, so changes to that list do not reach
            // medicineItems.
            dataList = medicineItems.toMutableList()

            onItemClick{
                _, itemData, _ ->
                findNavController().navigate(R.id.action_courseFragment_to_videoFragment,
                    bundleOf(Pair("pid",itemData.pid))
                )
            }
        }

        // The two fixed images read allResItems at index 0 and index 1, so it must hold at least
        // two entries or these taps throw.
        view!!.findViewById<ImageView>(R.id.niceCourseImageView).setOnClickListener {
            findNavController().navigate(R.id.action_courseFragment_to_videoFragment,
                bundleOf(Pair("pid",  allResItems[0].pid))
            )
        }

        view!!.findViewById<ImageView>(R.id.littleImageView).setOnClickListener {
            findNavController().navigate(R.id.action_courseFragment_to_videoFragment,
                bundleOf(Pair("pid",  allResItems[1].pid))
            )
        }

    }

}
