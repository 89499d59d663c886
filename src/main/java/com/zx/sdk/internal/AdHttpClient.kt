/*
 * Builds a JSON ad request from the SDK's global settings and the current config, posts it
 * synchronously with OkHttp, and reduces the reply to one ad payload with its trace id and price.
 * fetchAd is the only public entry point. It reads ZxAdSdk.config, lets buildRequest assemble the
 * nested request objects, serializes them with the shared Gson instance and runs the call on the
 * calling thread. parseAdData then reads only the first seat and its first bid. A non-2xx status,
 * a missing layer, or an exception during the call or the parsing yields null rather than
 * throwing. The OkHttp client, Gson instance and media type are shared by every call.
 */
package com.zx.sdk.internal

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zx.sdk.ZxAdConfig
import com.zx.sdk.ZxAdSdk
import com.zx.sdk.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 广告请求HTTP客户端
 */
object AdHttpClient {
    
    private const val TAG = "AdHttpClient"
    /**
     * Default endpoint, used only when the FETCH_URL_PROPERTY system property is unset.
     */
    private const val BASE_URL = "https://api.example/reward/fetch"
    /** Setting (JVM system property) that points the ad fetch elsewhere; BASE_URL when unset. */
    const val FETCH_URL_PROPERTY = "zx.sdk.fetch.url"
    
    /**
     * One client serves every fetch, so connections can be reused. The connect, read and write
     * phases each give up after 10 seconds, and that timeout surfaces as an exception caught in
     * fetchAd.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()
    
    private val gson = Gson()
    /**
     * Content type of every request body, so the JSON produced by Gson is sent as UTF-8.
     */
    private val mediaType = "application/json; charset=utf-8".toMediaType()
    
    /**
     * 广告请求数据结构
     */
    data class AdRequest(
        @SerializedName("busid") val busid: String,
        @SerializedName("scene") val scene: Int,
        @SerializedName("count") val count: Int,
        @SerializedName("bid_floor") val bidFloor: Int,
        @SerializedName("allow_list") val allowList: List<String>,
        @SerializedName("block_list") val blockList: List<String>,
        @SerializedName("query") val query: String,
        @SerializedName("disable_personal_recommend") val disablePersonalRecommend: Boolean,
        @SerializedName("device") val device: DeviceInfo,
        @SerializedName("app") val app: AppInfo
    )
    
    /**
     * 设备信息
     */
    data class DeviceInfo(
        @SerializedName("oaid") val oaid: String,
        @SerializedName("brand") val brand: String,
        @SerializedName("model") val model: String,
        @SerializedName("reward_sdk_info") val rewardSdkInfo: String?
    )
    
    /**
     * Identifies the host app; buildRequest copies both values straight from ZxAdConfig.
     */
    data class AppInfo(
        @SerializedName("bundle") val bundle: String,
        @SerializedName("ver") val ver: String
    )
    
    /**
     * 广告响应结果
     */
    data class AdFetchResult(
        val traceId: String?,       // 追踪ID
        val rewardSdkAd: String,    // 广告数据
        val ecpm: Double            // 出价
    )
    
    /**
     * 构建广告请求
     */
    private fun buildRequest(config: ZxAdConfig): AdRequest {
        // Device fields are looked up for the SDK's current oaid. The reward SDK info is attached
        // as a nullable field, which Gson's default settings leave out of the JSON when it is
        // null.
        val deviceInfo = DeviceInfoUtil.getDeviceInfo(ZxAdSdk.oaid)
        val sdkInfo = ZxAdSdk.getRewardSdkInfo()
        // Scalar bidding settings come from the ZxAdSdk singleton, while the allow and block
        // lists, the query and the app identity come from the passed config.
        val req = AdRequest(
            busid = ZxAdSdk.busid,
            scene = ZxAdSdk.scene,
            count = ZxAdSdk.count,
            bidFloor = ZxAdSdk.bidFloor,
            allowList = config.allowList,
            blockList = config.blockList,
            query = config.query,
            disablePersonalRecommend = ZxAdSdk.isDisablePersonalRecommend(),
            device = DeviceInfo(
                oaid = deviceInfo.oaid,
                brand = deviceInfo.brand,
                model = deviceInfo.model,
                rewardSdkInfo = sdkInfo
            ),
            app = AppInfo(
                bundle = config.appBundle,
                ver = config.appVer
            )
        )

        Log.i(TAG, "buildRequest: oaid=${ZxAdSdk.oaid}, busid=${req.busid}, scene=${req.scene}, count=${req.count}, bidFloor=${req.bidFloor}, disablePersonalRecommend=${req.disablePersonalRecommend}")

        return req
    }
    
    /**
     * 解析广告响应数据
     * 
     * 响应结构: seat_bid[0].bid[0].reward_sdk_ad
     */
    private fun parseAdData(responseBody: String?): AdFetchResult? {
        // Null and empty bodies are rejected up front, so Gson only ever parses non-empty text.
        if (responseBody.isNullOrEmpty()) {
            Log.e(TAG, "Response body is empty")
            return null
        }
        
        return try {
            // 解析 JSON
            val json = gson.fromJson(responseBody, JsonObject::class.java)
            
            // 获取 seat_bid 数组
            val seatBidArray = json.getAsJsonArray("seat_bid")
            // A missing or empty seat_bid means no seat answered. Any seats after the first are
            // ignored.
            if (seatBidArray == null || seatBidArray.size() == 0) {
                Log.e(TAG, "No seat_bid in response")
                return null
            }
            
            // 获取第一个 seat_bid
            val seatBid = seatBidArray[0].asJsonObject
            
            // 获取 bid 数组
            val bidElement = seatBid.get("bid")
            // An absent bid field or an explicit JSON null counts as no fill and is logged as a
            // warning, not an error.
            if (bidElement == null || bidElement.isJsonNull) {
                Log.w(TAG, "No ad fill (bid is null)")
                return null
            }
            
            // asJsonArray throws if bid is any other JSON type, and the catch below turns that
            // into null.
            val bidArray = bidElement.asJsonArray
            if (bidArray.size() == 0) {
                Log.w(TAG, "No ad fill (bid array empty)")
                return null
            }
            
            // 获取第一个 bid 对象
            val bid = bidArray[0].asJsonObject
            
            // 获取 zx_trace_id（追踪ID）
            val traceId = bid.get("zx_trace_id")?.asString
            Log.d(TAG, "zx_trace_id: $traceId")
            
            // 获取 price（出价）
            val price = bid.get("price")?.asDouble ?: 0.0
            Log.d(TAG, "price: $price")
            
            // 获取 reward_sdk_ad 字段（广告数据）
            val rewardSdkAd = bid.get("reward_sdk_ad")?.asString
            
            // The ad payload is the only required field. The trace id may be null and the price
            // falls back to 0.0, so a bid without a price still yields ecpm 0.0, but an absent or
            // empty reward_sdk_ad discards the whole bid.
            if (rewardSdkAd.isNullOrEmpty()) {
                Log.e(TAG, "No reward_sdk_ad in bid")
                return null
            }
            
            Log.i(TAG, "Got ad: reward_sdk_ad length=${rewardSdkAd.length}, traceId=$traceId, ecpm=$price")
            
            AdFetchResult(
                traceId = traceId,
                rewardSdkAd = rewardSdkAd,
                ecpm = price
            )
            
        } catch (e: Exception) {
            // Malformed JSON and wrong element types, for example a seat_bid[0] that is not an
            // object, all end up here and return null.
            Log.e(TAG, "parseAdData error: ${e.message}", e)
            null
        }
    }
    
    /**
     * 拉取广告
     * 
     * @param context 上下文
     * @return 广告请求结果，失败时返回null
     */
    fun fetchAd(context: Context): AdFetchResult? {
        // Without an initialized config, no request is built and nothing is sent.
        val config = ZxAdSdk.config ?: return null
        
        val request = buildRequest(config)
        val requestBody = gson.toJson(request)
        
        Log.i(TAG, "Request: $requestBody")
        
        // The system property is read on every call, so changing it takes effect on the next fetch
        // without rebuilding the client.
        val httpRequest = Request.Builder()
            .url(System.getProperty(FETCH_URL_PROPERTY) ?: BASE_URL)
            .post(requestBody.toRequestBody(mediaType))
            .build()
        
        return try {
            // execute is synchronous and blocks the calling thread until the response arrives or a
            // timeout throws.
            val response = client.newCall(httpRequest).execute()
            // use closes the response and its body on every exit path, including the early returns
            // below.
            response.use {
                // Any status outside 200-299 counts as failure, and the body is then never read.
                if (!it.isSuccessful) {
                    Log.e(TAG, "HTTP error: ${it.code}")
                    return null
                }
                
                // string() reads the whole body into memory. A missing body passes null to
                // parseAdData, which rejects it.
                val body = it.body?.string()
                Log.d(TAG, "Response: length=${body?.length ?: 0}")
                
                // 解析响应
                return parseAdData(body)
            }
        } catch (e: Exception) {
            // Network errors, timeouts and failed body reads land here and become null, so callers
            // see either a parsed result or null.
            Log.e(TAG, "fetchAd error", e)
            null
        }
    }
}
