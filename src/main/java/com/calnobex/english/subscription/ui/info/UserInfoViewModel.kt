/*
 * Keeps an injected UserApi on top of BaseViewModel's scope and message handling.
 */
package com.calnobex.english.subscription.ui.info

import com.calnobex.english.base.BaseViewModel
import com.calnobex.english.subscription.api.UserApi

class UserInfoViewModel(private val userApi: UserApi) : BaseViewModel()
