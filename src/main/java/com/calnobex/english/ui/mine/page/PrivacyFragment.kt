/*
 * Shows a fixed privacy layout and overrides only the choice of layout.
 */
package com.calnobex.english.ui.mine.page

import com.calnobex.english.R
import com.calnobex.english.base.BaseFragment

class PrivacyFragment : BaseFragment() {
    override fun getLayout(): Int {
       return R.layout.fragment_privacy
    }

}
