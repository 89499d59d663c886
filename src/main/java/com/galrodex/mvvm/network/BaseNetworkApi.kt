package com.galrodex.mvvm.network

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds Retrofit services. The OkHttp client goes through RetrofitUrlManager, so
 * NetworkUtil.setBaseUrl() redirects every request to the chosen host at run time.
 */
abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    /** Adds the app's cache, cookies, interceptors and timeouts. */
    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    /** Adds the app's converters. */
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    private val okHttpClient: OkHttpClient
        get() {
            val builder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            return setHttpClientBuilder(builder).build()
        }
}
