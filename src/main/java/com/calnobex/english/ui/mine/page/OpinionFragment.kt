/*
 * Wires the submit button to a coroutine that shows two dialogs in turn; no field of the form is
 * read and nothing is sent.
 */
package com.calnobex.english.ui.mine.page

import android.app.ProgressDialog
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpinionFragment : BaseFragment() {
    override fun getLayout()=R.layout.fragment_opinion

    override fun initialView() {
        requireView().findViewById<Button>(R.id.commitBtn).setOnClickListener{
            // Submission is simulated: a progress dialog for two seconds, then a success message.
            lifecycleScope.launch {
                // Runs in the fragment's own lifecycle scope rather than the view's, so the
                // coroutine lasts until the fragment is destroyed.
                val dialog=ProgressDialog.show(context,"","提交中...")
                delay(2000)
                // Dismissed before the alert is built so only one dialog is on screen at a time.
                dialog.dismiss()
                val cd=AlertDialog.Builder(context!!).setMessage("提交成功")
                    .setPositiveButton("确认",null)
                cd.show()
            }
        }
    }
}
