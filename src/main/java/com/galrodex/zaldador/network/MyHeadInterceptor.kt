/*
 * Adds a shared set of headers to each outgoing OkHttp request and then passes the request on. The
 * content type, OS and device type headers go on every request. Token, version, channel, device,
 * network, user-agent and analytics id headers are added only after CacheUtil reports privacy
 * consent. Channel, model, manufacturer and distinct id are URL-encoded first.
 */
package com.galrodex.zaldador.network

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ext.getCleanAppVersion
import com.galrodex.zaldador.ext.getVersionLabel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ChannelHelper
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.URLEncoder

class MyHeadInterceptor : Interceptor {

    /**
     * Null becomes an empty string. The encoding is form-style UTF-8, so a model of "Pixel 7" is
     * sent as "Pixel+7" and non-ASCII characters become %XX escapes.
     */
    fun urlEncode(text: String?): String {
        return URLEncoder.encode(text ?: "", "UTF-8")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder copies the incoming request, so headers added here never alter
        // chain.request() itself.
        val builder = chain.request().newBuilder()
        // addHeader appends rather than replaces, so a Content-Type already on the request ends up
        // sent twice.
        builder.addHeader("Content-Type", "application/json").build()
        builder.addHeader("os", "Android").build()
        builder.addHeader("device_type", "Phone").build()

        val cacheUtil = CacheUtil
        // Before consent, no user or device identifier leaves the app. Once consent is given, an
        // empty token falls back to the visitor token.
        if (cacheUtil.isPrivacyAgreed()){
            //token
            builder.addHeader("token", if (TextUtils.isEmpty(cacheUtil.token))
                cacheUtil.getVisitorToken() else cacheUtil.token).build()
            //当前版本
            builder.addHeader("app_version",getCleanAppVersion()).build()
            //渠道名称
            builder.addHeader("channel",urlEncode(ChannelHelper.getChannel(GApp.instance))).build()
            //设备id
            builder.addHeader("device_id",DeviceUtils.getUniqueDeviceId()).build()
            //设备型号
            builder.addHeader("device_model",urlEncode(DeviceUtils.getModel())).build()
            //设备制造商
            builder.addHeader("manufacturer",urlEncode(DeviceUtils.getManufacturer())).build()
            //当前网络类型
            builder.addHeader("network_type",NetworkUtils.getNetworkType().name).build()
            //操作系统版本
            builder.addHeader("os_version", DeviceUtils.getSDKVersionName()).build()
            //浏览器
            builder.addHeader("User-Agent",getVersionLabel()+" Android"+DeviceUtils.getSDKVersionName()).build()
            // Thinking data id
            ThinkingDataManager.sdk?.distinctId?.takeIf { it.isNotBlank() }
                ?.let { builder.addHeader("distinct-id", urlEncode(it)).build() }
        }
        // Only the request built from the builder carries the added headers, so it is the one
        // handed to the rest of the chain.
        return chain.proceed(builder.build())
    }

}
