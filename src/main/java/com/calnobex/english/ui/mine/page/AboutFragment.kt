/*
 * Fills the screen's name text view with the app name and a fixed V1.0 label once the view exists.
 */
package com.calnobex.english.ui.mine.page

import android.widget.TextView
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment

class AboutFragment : BaseFragment() {
    override fun getLayout()= R.layout.fragment_about

    override fun initialView() {
       val textView=requireView().findViewById<TextView>(R.id.nameTv)
        textView.text="${getString(R.string.app_name)} V1.0"

    }
}
