/*
 * Holds the UserApi passed in at construction and adds no behaviour.
 */
package com.yahui.dancer.wxapi

import com.calnobex.english.base.BaseViewModel
import com.calnobex.english.subscription.api.UserApi

class WXViewModel(private val userApi: UserApi) : BaseViewModel()
