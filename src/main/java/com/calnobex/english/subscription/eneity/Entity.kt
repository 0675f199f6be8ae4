/*
 * Reply shapes that Gson fills: the code-msg-data envelope, app setting pairs, user info and the
 * sign-up token.
 */
package com.calnobex.english.subscription.eneity

data class BaseResponse<T>(val code: Int, val msg: String, val data: T)

data class AppFunc(val app_func_key: String, val app_func_val: String)

data class UserInfo(val phone: String, val userName: String)

data class SignUpData(val token: String, val userInfo: UserInfo)
