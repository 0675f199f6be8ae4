/*
 * Builds the home screen: a countdown of days to December 21 and three lists filled from constant
 * item collections. The banner and course rows scroll horizontally and open the video screen with
 * the tapped item's pid. The prepare list opens the web screen with the item's url instead. Each
 * adapter gets its own copy from toMutableList, so any change the adapter makes to its list leaves
 * the shared constants as they were.
 */
package com.calnobex.english.ui.home

import android.util.Log
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.english.BR
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment
import com.calnobex.english.constant.bannerItems
import com.calnobex.english.constant.courseItems
import com.calnobex.english.constant.prepareItems
import com.calnobex.english.recycler.SpacesItemDecoration
import com.calnobex.english.recycler.deployAdapter
import java.util.Calendar

class HomeFragment : BaseFragment() {

    override fun getLayout() = R.layout.fragment_home

    override fun initialView() {

        // Current time in the device's default time zone and locale, and the basis for both
        // day-of-year readings.
        val fromCalendar = Calendar.getInstance()
        fromCalendar.timeInMillis = System.currentTimeMillis()

        val targetCalendar = Calendar.getInstance()
        // Only year, month and day change here. DAY_OF_YEAR below depends on those fields alone.
        // The target is this year's exam day or, once that has passed, next year's.
        targetCalendar.set(fromCalendar.get(Calendar.YEAR), Calendar.DECEMBER, 21)
        // On December 21 itself the two days are equal, so the target stays in this year and the
        // count shows 0. The roll to next year starts on December 22.
        if (targetCalendar.get(Calendar.DAY_OF_YEAR) < fromCalendar.get(Calendar.DAY_OF_YEAR)) targetCalendar.add(Calendar.YEAR, 1)

        // Days left until the target date, counting the rest of this year when the target is next year's
        val day = targetCalendar.get(Calendar.DAY_OF_YEAR) - fromCalendar.get(Calendar.DAY_OF_YEAR) +
            (targetCalendar.get(Calendar.YEAR) - fromCalendar.get(Calendar.YEAR)) * fromCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        // Both years are logged, which shows whether the target rolled over.
        Log.v("devlog", targetCalendar.get(Calendar.YEAR).toString())
        Log.v("devlog", fromCalendar.get(Calendar.YEAR).toString())
        // For example, target day 355 minus today's 340 displays 15; from day 356 to next year's
        // day 355 of a 365-day year, 355 - 356 + 365 = 364.
        requireView().findViewById<TextView>(R.id.timeTv).text = "$day"

        // The spacing decoration goes only on the banner list, not on the course or prepare lists.
        requireView().findViewById<RecyclerView>(R.id.bannerRecyclerView)
            .addItemDecoration(SpacesItemDecoration(30, 0))
        requireView().findViewById<RecyclerView>(R.id.bannerRecyclerView)
            .deployAdapter(R.layout.item_image_ver, BR.itemData) {
                // Copied, so the adapter's list is separate from the shared bannerItems constant.
                dataList = bannerItems.toMutableList()
                // Horizontal and not reversed, so banners scroll left to right starting from the
                // first item.
                layoutManger = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                onItemClick { _, data, _ ->
                    findNavController().navigate(
                        R.id.action_homeFragment_to_videoFragment, bundleOf("pid" to data.pid)
                    )
                }
            }

        requireView().findViewById<RecyclerView>(R.id.systemRecyclerView)
            .deployAdapter(R.layout.item_image_ver, BR.itemData) {
                // Copied from courseItems for the same reason as the banner list.
                dataList = courseItems.toMutableList()
                layoutManger = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                onItemClick { _, data, _ ->
                    findNavController().navigate(
                        R.id.action_homeFragment_to_videoFragment, bundleOf("pid" to data.pid)
                    )
                }
            }

        // No layoutManger is set here, so this list uses whatever deployAdapter applies by
        // default. Taps navigate with the item's url, not its pid.
        requireView().findViewById<RecyclerView>(R.id.prepareRecyclerView).deployAdapter(
            R.layout.item_image_hor, BR.itemData
        ) {
            dataList = prepareItems.toMutableList()
            onItemClick { _, data, _ ->
                findNavController().navigate(
                    R.id.action_homeFragment_to_webFragment, bundleOf("url" to data.url)
                )
            }
        }
    }
}
