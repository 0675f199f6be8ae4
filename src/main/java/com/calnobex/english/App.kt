/*
 * Sets up the app's shared services at launch. Paper storage is set up first, then Koin starts
 * with the two subscription modules and appModule. appModule supplies one VideoService built from
 * the app Retrofit, plus the view models that take it.
 */
package com.calnobex.english

import android.app.Application
import com.calnobex.english.api.VideoService
import com.calnobex.english.subscription.api.RetrofitFactory
import com.calnobex.english.subscription.module.subServiceModule
import com.calnobex.english.subscription.module.subViewModelModule
import com.calnobex.english.ui.collect.CollectViewModel
import com.calnobex.english.ui.home.HomeViewModel
import com.calnobex.english.ui.video.VideoViewModel
import io.paperdb.Paper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

val appModule = module {
    single { RetrofitFactory.appRetrofit.create(VideoService::class.java) }
    // Each get() is resolved by type from all three modules started in App, not only from this
    // one.
    viewModel { VideoViewModel(get()) }
    viewModel { CollectViewModel() }
    viewModel { HomeViewModel(get()) }
}

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Paper.init(this)
        startKoin {
            androidContext(this@App)
            modules(subServiceModule, subViewModelModule, appModule)
        }
    }
}
