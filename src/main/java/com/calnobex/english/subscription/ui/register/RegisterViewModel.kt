/*
 * Sends a verification code and registers a user through UserApi inside coroutines, posting server
 * messages to messageLiveData. A successful sign-up saves the token and user info with Paper under
 * "token" and "user_info".
 */
package com.calnobex.english.subscription.ui.register

import androidx.lifecycle.MutableLiveData
import com.calnobex.english.base.BaseViewModel
import com.calnobex.english.subscription.api.UserApi
import io.paperdb.Paper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
class RegisterViewModel(private val userApi: UserApi) : BaseViewModel() {

    /**
     * Emits false when a code is sent and true ten seconds later, so the view can disable and then
     * re-enable its send button.
     */
    val sendBtnLiveData by lazy { MutableLiveData<Boolean>() }

    fun sendCode(phone: String) = launch(handler) {
        val response = userApi.sendCode(phone)
        // Any response code other than 200 shows the server's message and leaves the button state
        // unchanged.
        if (response.code != 200) messageLiveData.postValue(response.msg)
        else {
            messageLiveData.postValue("验证码发送成功")
            sendBtnLiveData.postValue(false)
            // 1000 * 10 ms is the 10-second wait before sending is allowed again.
            delay(1000 * 10)
            sendBtnLiveData.postValue(true)
        }
    }

    val registerLiveData by lazy { MutableLiveData<Unit>() }

    fun register(
        phone: String,
        code: String,
        pwd: String,
        userName: String
    ) = launch(handler) {
        val response = userApi.signUp(phone, pwd, userName, code.toInt())
        // On failure nothing is written to Paper and registerLiveData does not fire.
        if (response.code != 200) messageLiveData.postValue(response.msg)
        else {
            Paper.book().write("token", response.data.token)
            Paper.book().write("user_info", response.data.userInfo)
            messageLiveData.postValue("注册成功")
            registerLiveData.postValue(Unit)
        }
    }
}
