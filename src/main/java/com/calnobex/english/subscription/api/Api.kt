/*
 * Declares the Retrofit interfaces for app settings and user accounts and builds their clients.
 * RetrofitFactory lazily makes two Retrofit instances on one base URL, the app one at the root and
 * the subscription one under sub/. Both decode JSON with Gson, and each reply arrives wrapped in a
 * BaseResponse.
 */
package com.calnobex.english.subscription.api

import com.calnobex.english.subscription.eneity.AppFunc
import com.calnobex.english.subscription.eneity.BaseResponse
import com.calnobex.english.subscription.eneity.SignUpData
import com.calnobex.english.subscription.eneity.UserInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApi {
    @GET("app/info")
    suspend fun getAppInfo(@Query("appPackage") appPackage: String): BaseResponse<List<AppFunc>>
}

interface UserApi {
    @GET("user/info")
    suspend fun getUserInfo(@Query("token") token: String): BaseResponse<UserInfo>

    @FormUrlEncoded
    @POST("user/code")
    suspend fun sendCode(@Field("phone") phone: String): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("user/signUp")
    suspend fun signUp(
        @Field("phone") phone: String,
        @Field("pwd") pwd: String,
        @Field("userName") userName: String,
        @Field("code") code: Int
    ): BaseResponse<SignUpData>
}

interface GoodsApi

object RetrofitFactory {
    // The one server setting: the app and subscription services are both reached here.
    const val BASE_URL = "http://localhost:18080/"

    /**
     * The path is appended to BASE_URL as it is; Retrofit needs the base URL to end in a slash,
     * which both "" and "sub/" keep.
     */
    private fun create(path: String): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL + path)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val appRetrofit by lazy { create("") }
    val subRetrofit by lazy { create("sub/") }
}
