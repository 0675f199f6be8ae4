/*
 * Fetches the signed-in user's profile and the remote feature switches for one fixed app package,
 * publishing results through LiveData and saving switches to Paper storage. getUserInfo reads the
 * stored token and posts user data only on code 200. getAppInfo searches the returned list for pay
 * and comment entries, then updates the plain fields, posts to LiveData and writes matching Paper
 * keys. Both run as coroutines through the base class's launch with handler.
 */
package com.calnobex.english.subscription

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calnobex.english.base.BaseViewModel
import com.calnobex.english.subscription.api.AppApi
import com.calnobex.english.subscription.api.UserApi
import com.calnobex.english.subscription.eneity.UserInfo
import io.paperdb.Paper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel(private val userApi: UserApi, private val appApi: AppApi) : BaseViewModel() {
    val infoLiveData by lazy { MutableLiveData<UserInfo>() }
    val paySwitchLiveData by lazy { MutableLiveData<Boolean>() }
    val commentSwitchLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * These plain fields mirror the posted switch values so callers can read them synchronously.
     */
    var commentSwitch = false
    var paySwitch = false
    private val appPackage = "com.xikunlun.chinesechess"

    /**
     * Returns with no request when the stored token is missing or blank; a non-200 result leaves
     * infoLiveData unchanged.
     */
    fun getUserInfo(): Job = launch(handler) {
        val token: String = Paper.book().read("token", "")
        if (token.isBlank()) return@launch
        val result = userApi.getUserInfo(token)
        if (result.code == 200) {
            infoLiveData.postValue(result.data)
        }
    }

    fun getAppInfo(): Job = launch(handler) {
        val result = appApi.getAppInfo(appPackage)
        Log.v("vmlog", result.toString())

        // Feature switches are keyed by the app package plus a suffix
        val data = result.data.find { "${appPackage}PAY" == it.app_func_key }
        if (data != null) {
            // Pay is on only when the value is exactly "1"; a missing entry turns it off below.
            paySwitch = data.app_func_val == "1"
            paySwitchLiveData.postValue(data.app_func_val == "1")
            Paper.book().write("pay_switch", paySwitch)
        } else {
            paySwitch = false
            paySwitchLiveData.postValue(false)
            Paper.book().write("pay_switch", false)
        }

        val data2 = result.data.find { "${appPackage}PING" == it.app_func_key }
        // The comment switch depends only on whether the entry exists, not on its value.
        commentSwitch = data2 != null
        commentSwitchLiveData.postValue(data2 != null)
        Paper.book().write("comment_switch", data2 != null)
    }
}
