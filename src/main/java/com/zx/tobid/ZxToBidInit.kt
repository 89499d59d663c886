package com.zx.tobid

import android.content.Context
import com.velrilio.sdk.custom.WMCustomAdapterProxy
import com.zx.sdk.ZxAdConfig
import com.zx.sdk.ZxAdSdk
import com.zx.sdk.ZxInitListener
import com.zx.sdk.util.Log

/**
 * ToBid 自定义适配器初始化插件
 *
 * 通过 ZxAdSdk 接入广告，走 SDK 聚合模式。
 */
class ZxToBidInit : WMCustomAdapterProxy() {

    companion object {
        private const val TAG = "ZxToBidInit"

        /** SDK 版本号 */
        const val SDK_VERSION = "8.885.4690006"
    }

    /**
     * getBiddingToken - C2S 同步获取 bidding token
     *
     * 返回 ZxAdSdk 的 rewardSdkInfo 作为 bidding token。
     *
     * @param context  上下文
     * @param localExtra 本地额外参数
     * @param serverExtra 服务端额外参数
     * @return Map 包含 token 键值对
     */
    fun getBiddingToken(context: Context, localExtra: MutableMap<String, Any>?, serverExtra: MutableMap<String, Any>?): MutableMap<String, String> {
        // Null reward SDK info yields an empty token, so the map always has a "token" entry.
        val token = ZxAdSdk.getRewardSdkInfo() ?: ""
        Log.d(TAG, "getBiddingToken: tokenLength=${token.length}")
        return mutableMapOf("token" to token)
    }

    /**
     * 所基于的 ToBid 自定义适配器版本
     */
    override fun baseOnToBidCustomAdapterVersion(): Int {
        return 2
    }

    /**
     * 获取网络 SDK 版本号
     */
    override fun getNetworkSdkVersion(): String {
        return SDK_VERSION
    }

    /**
     * 初始化广告网络 SDK
     *
     * 未初始化时使用 ZxAdSdk 初始化，成功后调用 callInitSuccess()，失败时仅记录日志；
     * 已初始化时直接调用 callInitSuccess()。
     *
     * @param context      应用上下文
     * @param localExtra   本地额外参数
     */
    override fun initializeADN(context: Context, localExtra: MutableMap<String, Any>?) {
        Log.i(TAG, "initializeADN")

        // 尚未初始化时使用 ZxAdSdk 初始化
        if (initStatus == 0 && !ZxAdSdk.isInitialized()) {
            // 获取 appBundle
            val appBundle = context.packageName ?: ""

            // 获取 appVer
            val appVer = try {
                // A failed lookup or null versionName leaves appVer empty instead of aborting
                // init.
                context.packageManager?.getPackageInfo(appBundle, 0)?.versionName ?: ""
            } catch (e: Exception) {
                ""
            }

            // 获取 oaid（从 ZxAdSdk 获取）
            val oaid = ZxAdSdk.oaid ?: ""

            Log.i(TAG, "initializeADN: appBundle=$appBundle, appVer=$appVer, oaid=$oaid")
            // No busid or scene is set here, only app identity, OAID and aggregation mode.
            ZxAdSdk.init(context, ZxAdConfig.Builder()
                    .setAppBundle(appBundle)
                    .setAppVer(appVer)
                    .setOaid(oaid)
                    .setAggregationMode(true)
                    .build(), object : ZxInitListener {
                // On this path, success reaches ToBid only after ZxAdSdk reports it.
                override fun onSuccess() {
                    Log.i(TAG, "init success, appBundle=${ZxAdSdk.config?.appBundle}, oaid=${ZxAdSdk.oaid}")
                    callInitSuccess()
                }
                // callInitSuccess is not called on failure.
                override fun onError(code: Int, msg: String) {
                    Log.e(TAG, "init failed: code=$code, msg=$msg")
                }
            })
        } else {
            Log.i(TAG, "already initialized, skip")
            // Reached when initStatus is non-zero or ZxAdSdk is already initialized. Success is
            // reported at once.
            callInitSuccess()
        }
    }

    /**
     * 隐私状态变更通知，暂不处理
     */
    override fun notifyPrivacyStatusChange() {
    }
}
