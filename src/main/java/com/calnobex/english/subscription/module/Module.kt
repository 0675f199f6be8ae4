/*
 * Declares two Koin modules: one binds Retrofit-generated API interfaces as singletons, the other
 * defines view models whose constructor arguments Koin resolves by type, so loading the view
 * models needs the API module loaded too.
 */
package com.calnobex.english.subscription.module

import com.calnobex.english.subscription.MainViewModel
import com.calnobex.english.subscription.api.AppApi
import com.calnobex.english.subscription.api.GoodsApi
import com.calnobex.english.subscription.api.RetrofitFactory
import com.calnobex.english.subscription.api.UserApi
import com.calnobex.english.subscription.ui.forget.ForgetViewModel
import com.calnobex.english.subscription.ui.info.UserInfoViewModel
import com.calnobex.english.subscription.ui.login.LoginViewModel
import com.calnobex.english.subscription.ui.pay.PayViewModel
import com.calnobex.english.subscription.ui.register.RegisterViewModel
import com.yahui.dancer.wxapi.WXViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val subServiceModule = module {
    // AppApi comes from appRetrofit, while UserApi and GoodsApi share subRetrofit.
    single { RetrofitFactory.appRetrofit.create(AppApi::class.java) }
    single { RetrofitFactory.subRetrofit.create(UserApi::class.java) }
    single { RetrofitFactory.subRetrofit.create(GoodsApi::class.java) }
}

val subViewModelModule = module {
    // Each get() is resolved by the parameter's declared type, and Koin fails at creation if no
    // loaded module provides that type.
    viewModel { MainViewModel(get(), get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { UserInfoViewModel(get()) }
    viewModel { RegisterViewModel(get()) }
    viewModel { ForgetViewModel(get()) }
    viewModel { PayViewModel(get(), get()) }
    viewModel { WXViewModel(get()) }
}
