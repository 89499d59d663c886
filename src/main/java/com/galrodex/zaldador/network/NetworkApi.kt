/*
 * Configures the OkHttp client and Retrofit builder through BaseNetworkApi's hooks. The client
 * gets a 10 MB disk cache, a persistent cookie jar, four interceptors and fixed timeouts. Retrofit
 * gets a default Gson converter. getInstance lazily creates one shared instance. Its logger sends
 * any non-200 code it receives to Umeng as an INTERFACE_ERROR_REPORT event.
 */
package com.galrodex.zaldador.network

import com.blankj.utilcode.util.TimeUtils
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.base.getAppContext
import com.galrodex.mvvm.network.BaseNetworkApi
import com.galrodex.mvvm.network.interceptor.CacheInterceptor
import com.galrodex.mvvm.network.interceptor.logging.ILog
import com.galrodex.mvvm.network.interceptor.logging.LogInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.umeng.analytics.MobclickAgent
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 你可以在这里定义你的一些全局的配置（可选的）
 */
class NetworkApi : BaseNetworkApi() {

    /**
     * The jar is built on first use. It keeps cookies in memory through SetCookieCache and in
     * SharedPreferences, so cookies survive app restarts.
     */
    private val cookieJarLazy: Lazy<PersistentCookieJar> = lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(getAppContext())
        )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val cacheFile = File(getAppContext().cacheDir, "cxk_cache")  //设置缓存路径
        // 10 * 1024 * 1024 is 10,485,760 bytes. It is computed as an Int, well within range, and
        // then widened to Long.
        val cache = Cache(cacheFile, (10 * 1024 * 1024).toLong()) //设置缓存大小
        builder.cache(cache)  //设置缓存文件和大小
        builder.cookieJar(getCookieJar()) //设置Cookie持久化，自动管理（保存、携带）
        // Interceptors run in the order they are added. The headers are therefore already on the
        // request when the cache, log and response interceptors see it.
        builder.addInterceptor(MyHeadInterceptor()) //设置默认的请求头
        builder.addInterceptor(CacheInterceptor())
        // The ILog object held by logger at this moment is what the interceptor keeps. Assigning a
        // new logger afterwards does not reach an already built client.
        builder.addInterceptor(LogInterceptor(logger = logger))
        builder.addInterceptor(ResponseInterceptor())


        //设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)

        return builder
    }

    /**
     * The Gson here uses default settings, so JSON field names must match the Kotlin property
     * names unless annotated.
     */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {

        //可以全局替换GSON
        val gson = GsonBuilder()
            .create()

        builder.addConverterFactory(
            GsonConverterFactory.create(
                gson)
        )

        return builder
    }

    fun getCookieJar(): PersistentCookieJar {
        return cookieJarLazy.value
    }

    /**
     * Every callback is forwarded to reportError, which is where 200 responses are filtered out.
     */
    var logger: ILog = ILog { method, code ->
        // Report to Umeng

        reportError(method, code)
    }


    companion object {
        /**
         * 获取单例
         */
        private val instanceLazy: Lazy<NetworkApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }

        /**
         * SYNCHRONIZED mode means concurrent first calls still produce a single NetworkApi.
         */
        fun getInstance(): NetworkApi = instanceLazy.value

        private fun reportError(method: String,code : Int){
            // Only non-200 codes are reported, so other 2xx codes still count as errors.
            if (code == 200) return

            val eventData = HashMap<String, Any>()
            // The message reads like "code:500; userId:<uid>; time:<formatted now>; url:<method>".
            // The method argument is recorded as the url.
            eventData["error_msg"] = "code:" + code + "; userId:" + CacheUtil.getUid()+"; time:"+
                    TimeUtils.millis2String(Calendar.getInstance().timeInMillis)+"; url:"+method
            MobclickAgent.onEventObject(getAppContext(), "INTERFACE_ERROR_REPORT", eventData)
        }
    }
}
