/*
 * Keeps an injected UserApi and GoodsApi on top of BaseViewModel's scope and error message
 * handling.
 */
package com.calnobex.english.subscription.ui.pay

import com.calnobex.english.base.BaseViewModel
import com.calnobex.english.subscription.api.GoodsApi
import com.calnobex.english.subscription.api.UserApi

class PayViewModel(private val userApi: UserApi, private val goodsApi: GoodsApi) : BaseViewModel()
