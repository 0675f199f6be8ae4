/*
 * Drives each screen as a user would, starting from launch: the bottom bar tabs, the home, course
 * and explore lists, the mine menu, the Collect and History lists, and the about, opinion and
 * privacy pages. Most checks compare the navigation destination, the pid argument handed to the
 * video screen, or the URL loaded by the web screen against the item tables in the constant
 * package. savedList holds the steps shared by Collect and History, and it tests row deletion only
 * for Collect.
 */
package com.calnobex.english

import android.app.ProgressDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calnobex.english.constant.allResItems
import com.calnobex.english.constant.articleItems
import com.calnobex.english.constant.bannerItems
import com.calnobex.english.constant.courseItems
import com.calnobex.english.constant.medicineItems
import com.calnobex.english.constant.prepareItems
import com.calnobex.english.entity.ItemData
import com.calnobex.english.ui.mine.MineFragmentDirections
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

class ScreensTest : AppTest() {

    private fun destination() = nav.currentDestination!!.id

    /**
     * The URL that WebFragment last loaded from its url argument.
     */
    private fun webUrl() = shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl

    /**
     * The resource id the view's background drawable was created from, so the selected tab can be
     * told apart from the others.
     */
    private fun background(id: Int) = shadowOf(view<View>(id).background).createdFromResId

    @Test
    fun startShowsHomeAndTheBottomBarSwitchesTabs() {
        launch()
        assertEquals(R.id.homeFragment, destination())
        // The list ends at home, so the loop also checks the return to the start tab.
        for (tab in listOf(R.id.courseFragment, R.id.exploreFragment, R.id.mineFragment, R.id.homeFragment)) {
            tab(tab)
            assertEquals(tab, destination())
        }
    }

    /** The home package reads Robolectric's clock, set here to the day after this year's exam day. */
    @Test
    @Config(instrumentedPackages = ["com.calnobex.english.ui.home"])
    fun homeListsItsItemsAndOpensThem() {
        // Robolectric's clock reaches only the packages it instruments, hence the Config above;
        // with this time set, timeTv shows 364.
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 22) }.timeInMillis)
        launch()
        assertEquals("364", view<TextView>(R.id.timeTv).text)
        assertEquals(3, rows<ItemData>(R.id.bannerRecyclerView).itemCount)
        assertEquals(2, rows<ItemData>(R.id.systemRecyclerView).itemCount)
        assertEquals(2, rows<ItemData>(R.id.prepareRecyclerView).itemCount)
        // Banner rows show the drawable of their item, which is banner02 at position 1.
        assertEquals(R.drawable.banner02, shadowOf(row(R.id.bannerRecyclerView, 1).findViewById<ImageView>(R.id.imageView).drawable).createdFromResId)

        // Banner and system rows open the video screen with the item's pid; prepare rows open the
        // web screen with the item's url.
        tapRow(R.id.bannerRecyclerView, 1)
        assertEquals(R.id.videoFragment, destination())
        assertEquals(bannerItems[1].pid, pid())
        back()
        tapRow(R.id.systemRecyclerView, 0)
        assertEquals(courseItems[0].pid, pid())
        back()
        tapRow(R.id.prepareRecyclerView, 1)
        assertEquals(R.id.webFragment, destination())
        assertEquals(prepareItems[1].url, webUrl())
    }

    @Test
    fun courseOpensStagesAndFeaturedImages() {
        launch()
        tab(R.id.courseFragment)
        // The stage list holds three rows from medicineItems, and each row opens its own pid.
        assertEquals(3, rows<ItemData>(R.id.huanRecyclerView).itemCount)
        tapRow(R.id.huanRecyclerView, 2)
        assertEquals(medicineItems[2].pid, pid())
        back()
        // The two featured images open the first and second entries of allResItems.
        tap(R.id.niceCourseImageView)
        assertEquals(allResItems[0].pid, pid())
        back()
        tap(R.id.littleImageView)
        assertEquals(allResItems[1].pid, pid())
    }

    @Test
    fun exploreTabsSwapArticlesAndOpenThem() {
        launch()
        tab(R.id.exploreFragment)
        // The today tab starts with articles 0 to 4, mine shows 10 to 14 and next shows 5 to 9, so
        // the order of the taps checks that each tab replaces the list.
        assertEquals(articleItems.slice(0..4).map { it.url }, rows<ItemData>(R.id.recyclerView).dataList.map { it.url })
        tap(R.id.mineTv)
        assertEquals(articleItems.slice(10..14).map { it.url }, rows<ItemData>(R.id.recyclerView).dataList.map { it.url })
        tap(R.id.nextTv)
        assertEquals(articleItems.slice(5..9).map { it.url }, rows<ItemData>(R.id.recyclerView).dataList.map { it.url })
        // Only the chosen tab gets the selected background.
        assertEquals(R.drawable.article_selected, background(R.id.nextTv))
        assertEquals(R.drawable.article_normal, background(R.id.todayTv))
        assertEquals(R.drawable.article_normal, background(R.id.mineTv))
        tapRow(R.id.recyclerView, 0)
        assertEquals(R.id.webFragment, destination())
        // After next is chosen, row 0 is articleItems[5].
        assertEquals(articleItems[5].url, webUrl())
    }

    @Test
    fun mineRowsOpenTheirPages() {
        launch()
        tab(R.id.mineFragment)
        // Rows 0, 1 and 4 navigate; row 2 clears the cache and row 3 opens the store, and both are
        // checked below.
        val pages = mapOf(0 to R.id.collectFragment, 1 to R.id.opinionFragment, 4 to R.id.aboutFragment)
        for ((position, page) in pages) {
            tapRow(R.id.recyclerView, position)
            assertEquals(page, destination())
            back()
        }
        tapRow(R.id.recyclerView, 2)
        // The completion dialog comes from a delayed task, so the looper clock is first moved on
        // by one second.
        waitFor(1)
        assertEquals("清理缓存完成", dialogText())
        dialog().dismiss()
        tapRow(R.id.recyclerView, 3)
        // Row 3 starts an activity with a market URI for the app's own package.
        assertEquals(Uri.parse("market://details?id=com.calnobex.english"), shadowOf(activity).nextStartedActivity.data)
        tap(R.id.historyIm)
        assertEquals(R.id.historyFragment, destination())
        back()
        // Leaving the screen before the clear-cache wait ends cancels it: no crash, no dialog
        tapRow(R.id.recyclerView, 2)
        tab(R.id.homeFragment)
        waitFor(1)
        // dialog() still returns the dialog dismissed above unless a new one was shown, so a false
        // isShowing means no new dialog appeared.
        assertFalse(dialog().isShowing)
    }

    /** Opens Collect or History with two stored items, opens one, deletes one (Collect), clears all. */
    private fun savedList(key: String, page: Int) {
        launch()
        tab(R.id.mineFragment)
        val open = { if (page == R.id.collectFragment) tapRow(R.id.recyclerView, 0) else tap(R.id.historyIm) }
        open()
        // With nothing stored, the empty hint is visible.
        assertEquals(View.VISIBLE, view<View>(R.id.hitTextView).visibility)
        back()
        Paper.book().write(key, arrayListOf(ItemData(allResItems[0].title, pid = allResItems[0].pid), ItemData(allResItems[1].title, pid = allResItems[1].pid)))
        open()
        assertEquals(View.GONE, view<View>(R.id.hitTextView).visibility)
        assertEquals(2, rows<ItemData>(R.id.recyclerView).itemCount)

        tapRow(R.id.recyclerView, 1)
        assertEquals(allResItems[1].pid, pid())
        back()

        if (page == R.id.collectFragment) {
            // Long pressing a Collect row asks for confirmation; the positive button removes the
            // row from the list and from storage.
            row(R.id.recyclerView, 0).performLongClick()
            assertEquals("确认删除此条记录吗？", dialogText())
            (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(listOf(allResItems[1].pid), rows<ItemData>(R.id.recyclerView).dataList.map { it.pid })
            assertEquals(listOf(allResItems[1].pid), Paper.book().read<List<ItemData>>(key)!!.map { it.pid })
        }

        // Clearing removes the key itself, not just its items, and brings the hint back.
        tap(R.id.clearFlaButton)
        assertEquals(0, rows<ItemData>(R.id.recyclerView).itemCount)
        assertEquals(View.VISIBLE, view<View>(R.id.hitTextView).visibility)
        assertFalse(Paper.book().contains(key))
    }

    @Test
    fun collectShowsOpensDeletesAndClears() = savedList("collection", R.id.collectFragment)

    @Test
    fun historyShowsOpensAndClears() = savedList("history", R.id.historyFragment)

    @Test
    fun aboutOpinionAndPrivacyPages() {
        launch()
        tab(R.id.mineFragment)
        tapRow(R.id.recyclerView, 4)
        // About shows the app name and version.
        assertEquals("考研英语 V1.0", view<TextView>(R.id.nameTv).text)
        back()
        tapRow(R.id.recyclerView, 1)
        // Submitting shows a progress dialog first, then after a two-second delay a message dialog
        // with the success text.
        tap(R.id.commitBtn)
        assertTrue(dialog() is ProgressDialog && dialog().isShowing)
        waitFor(2)
        assertEquals("提交成功", dialogText())
        dialog().dismiss()
        back()
        // The privacy page is reached through the nav action directly, not through a mine row.
        nav.navigate(MineFragmentDirections.actionMineFragmentToPrivacyFragment())
        idle()
        assertEquals(R.id.privacyFragment, destination())
    }
}
