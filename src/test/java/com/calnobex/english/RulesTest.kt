/*
 * Checks rules that sit below the screens: the DataBinderMapperImpl lookups by layout, tag and
 * variable id, the deployAdapter list helper, Paper round trips of ItemData, and how the app rows
 * served by /app/info set the stored pay and comment switches. The last test rebuilds the server
 * from a temporary folder for each case and relaunches, so each case reads its own apps.json.
 */
package com.calnobex.english

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.english.databinding.ItemArticleBindingImpl
import com.calnobex.english.databinding.ItemCourseImageBindingImpl
import com.calnobex.english.databinding.ItemImageHorBindingImpl
import com.calnobex.english.databinding.ItemImageVerBindingImpl
import com.calnobex.english.databinding.ItemMineBindingImpl
import com.calnobex.english.databinding.ItemVerticalBindingImpl
import com.calnobex.english.databinding.ItemVideoBindingImpl
import com.calnobex.english.entity.ItemData
import com.calnobex.english.recycler.deployAdapter
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.StubServer
import java.io.File
import java.nio.file.Files

class RulesTest : AppTest() {

    /**
     * A null parent leaves the inflated root standalone, carrying the tag that the mapper checks
     * against the layout id.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null)

    @Test
    fun mapperBindsEachItemLayoutByItsTag() {
        val mapper = DataBinderMapperImpl()
        val bindings = mapOf(
            R.layout.item_article to ItemArticleBindingImpl::class.java,
            R.layout.item_course_image to ItemCourseImageBindingImpl::class.java,
            R.layout.item_image_hor to ItemImageHorBindingImpl::class.java,
            R.layout.item_image_ver to ItemImageVerBindingImpl::class.java,
            R.layout.item_mine to ItemMineBindingImpl::class.java,
            R.layout.item_vertical to ItemVerticalBindingImpl::class.java,
            R.layout.item_video to ItemVideoBindingImpl::class.java
        )
        for ((layout, binding) in bindings) {
            assertEquals(binding, mapper.getDataBinder(null, inflate(layout), layout)!!.javaClass)
        }
        // A layout without a binding gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, inflate(R.layout.fragment_about), R.layout.fragment_about))
        // A view inflated from item_mine but passed under item_vertical's id is refused.
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, inflate(R.layout.item_mine), R.layout.item_vertical)
        }
        assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, inflate(R.layout.item_mine).apply { tag = null }, R.layout.item_mine)
        }
        // The array form gives null for these layouts, and for an empty array too.
        assertNull(mapper.getDataBinder(null, arrayOf(inflate(R.layout.item_mine)), R.layout.item_mine))
        assertNull(mapper.getDataBinder(null, emptyArray(), R.layout.item_mine))
        // Only the tag form with the _0 suffix maps to a layout id; without the suffix, or for
        // null, the result is 0.
        assertEquals(R.layout.item_video, mapper.getLayoutId("layout/item_video_0"))
        assertEquals(0, mapper.getLayoutId("layout/item_video"))
        assertEquals(0, mapper.getLayoutId(null))
        assertEquals("videoItem", mapper.convertBrIdToString(BR.videoItem))
        // An id with no variable name gives null.
        assertNull(mapper.convertBrIdToString(3))
    }

    @Test
    fun adapterBindsRowsAndReportsTheClickedPosition() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).also { activity.setContentView(it) }
        val clicks = mutableListOf<Pair<String, Int>>()
        // The builder sets the rows and the click handler; the next asserts show that
        // deployAdapter also sets a vertical LinearLayoutManager.
        val adapter = list.deployAdapter<ItemData>(R.layout.item_vertical, BR.itemData) {
            dataList = mutableListOf(ItemData("A", image = R.drawable.banner01), ItemData("B"), ItemData("C"))
            onItemClick { _, item, position -> clicks += item.title to position }
        }
        idle()
        assertTrue((list.layoutManager as LinearLayoutManager).orientation == RecyclerView.VERTICAL)
        val row = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView as android.view.ViewGroup }
        // Child 1 of an item_vertical row is the title text.
        assertEquals("B", (row(1).getChildAt(1) as TextView).text)
        adapter.dataList.removeAt(0)
        adapter.notifyItemRemoved(0)
        idle()
        // After A is removed, row 1 holds C, and the click reports C with its current position 1,
        // not the position 2 it was first bound at.
        row(1).performClick()
        assertEquals(listOf("C" to 1), clicks)
        // No long-click handler is set on rows, so the long click is not consumed.
        assertFalse(row(0).performLongClick())
    }

    @Test
    fun paperKeepsItemDataLists() {
        // Launching first runs the app's start-up before the book is used.
        launch()
        Paper.book().write("list", arrayListOf(ItemData("t", "sub", R.drawable.clean, "p", "u"), ItemData("only")))
        val back = Paper.book().read<List<ItemData>>("list")!!
        assertEquals(listOf("t", "sub", R.drawable.clean, "p", "u"), back[0].let { listOf(it.title, it.subTitle, it.imageRes, it.pid, it.url) })
        // Fields left out default to a null subtitle, image 0, and an empty pid and url.
        assertEquals(listOf("only", null, 0, "", ""), back[1].let { listOf(it.title, it.subTitle, it.imageRes, it.pid, it.url) })
    }

    @Test
    fun paySwitchNeedsPayOneAndCommentSwitchNeedsPing() {
        // Each apps.json row maps to the comment switch value that start-up should store;
        // pay_switch should end false in both cases, even with a PAY row of value "2".
        val rows = mapOf(
            """[{"app_func_key":"com.xikunlun.chinesechessPAY","app_func_val":"2"}]""" to false,
            """[{"app_func_key":"com.xikunlun.chinesechessPING","app_func_val":""}]""" to true
        )
        for ((apps, comment) in rows) {
            // The old server must stop first, because StubServer always binds the port of
            // RetrofitFactory.BASE_URL.
            server.stop()
            val dir = Files.createTempDirectory("stubs").toFile()
            File("stubs/videos.json").copyTo(File(dir, "videos.json"))
            // The rows go under the package key that /app/info is queried with.
            File(dir, "apps.json").writeText("""{"com.xikunlun.chinesechess":$apps}""")
            server = StubServer(dir).start()
            Paper.book().write("pay_switch", true)
            // comment_switch starts at the opposite of its expected value, so the wait below ends
            // only after start-up has written it; pay_switch starts true, so a false result shows
            // it was rewritten.
            Paper.book().write("comment_switch", !comment)
            launch()
            idle { Paper.book().read<Boolean>("comment_switch") == comment }
            assertEquals(false, Paper.book().read("pay_switch"))
        }
    }
}
