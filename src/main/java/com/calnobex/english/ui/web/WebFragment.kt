/*
 * Shows a WebView that loads the "url" argument, or an empty string when that argument is absent.
 */
package com.calnobex.english.ui.web

import android.webkit.WebView
import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment

class WebFragment : BaseFragment() {
    override fun getLayout() = R.layout.fragment_web

    override fun initialView() {
        requireView().findViewById<WebView>(R.id.webView).loadUrl(arguments?.getString("url") ?: "")
    }
}
