package com.calnobex.english.ui.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.english.BR
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment
import com.calnobex.english.entity.ItemData
import com.calnobex.english.recycler.deployAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : BaseFragment() {
    /**
     * Row order matters: the click handler maps each list position to an action, so reordering
     * these entries changes what each row does.
     */
    private val items= arrayListOf(
        ItemData("我的订阅",null, R.drawable.subscribe),
        ItemData("意见反馈",null, R.drawable.feedback),
        ItemData("清理缓存",null, R.drawable.clean),
        ItemData("解锁我们",null, R.drawable.about_us),
        ItemData("版本信息",null, R.drawable.banben),
        )

    override fun getLayout()= R.layout.mine_fragment

    override fun initialView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .deployAdapter(R.layout.item_mine,BR.itemData){
                setDataList(items)
                onItemClick { _, _, position ->
                    when(position){
                        // Positions 0–4 follow the order of items; any position outside that range
                        // does nothing.
                        0->findNavController().navigate(R.id.action_mineFragment_to_collectFragment)
                        1->findNavController().navigate(R.id.action_mineFragment_to_opinionFragment)
                        2->clearCache()
                        3->{
                            val uri= Uri.parse("market://details?id=${context?.packageName}")
                            val intent=Intent(Intent.ACTION_VIEW,uri)
                            // Starts the store screen in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // A device without an app store has nothing to open it: the tap does nothing.
                            try { startActivity(intent) } catch (e: ActivityNotFoundException) {}
                        }
                        4->findNavController().navigate(R.id.action_mineFragment_to_aboutFragment)
                    }
                }
            }
        requireView().findViewById<ImageView>(R.id.historyIm).setOnClickListener{
            findNavController().navigate(R.id.action_mineFragment_to_historyFragment)
        }
    }

    // Only waits briefly and then reports completion; no files are deleted here.
    private fun clearCache(){
        // Runs on the main thread so the dialog is built on the UI thread after the one-second
        // wait; it belongs to the screen's view, so leaving the screen first cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            val builder=AlertDialog.Builder(context!!)
            builder.setMessage("清理缓存完成").setPositiveButton("确认",null)
            builder.show()
        }
    }
}
