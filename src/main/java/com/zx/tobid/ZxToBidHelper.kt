package com.zx.tobid

import android.content.Context
import com.zx.sdk.ZxAdConfig
import com.zx.sdk.ZxAdSdk
import com.zx.sdk.ZxInitListener
import com.zx.sdk.util.Log
import kotlin.jvm.JvmStatic

/**
 * ZxAdSdk 初始化助手
 *
 * 使用方式：
 * ```kotlin
 * // 方式一：使用 Builder 构建 ZxAdConfig 后初始化
 * ZxToBidHelper.init(this, zxAdConfig, initListener)
 *
 * // 方式二：简单初始化（使用默认参数，建议使用 Builder 构建 ZxAdConfig）
 * ZxToBidHelper.init(this, busid, scene, oaid, initListener)
 * ```
 */
object ZxToBidHelper {

    private const val TAG = "ZxToBidHelper"

    /**
     * 初始化 ZxAdSdk
     *
     * @param context   应用上下文
     * @param config    ZxAdConfig 配置对象
     * @param listener  初始化回调
     */
    @JvmStatic
    fun init(context: Context, config: ZxAdConfig, listener: ZxInitListener) {
        // Reads the config only for logging before delegating.
        Log.i(TAG, "init: busid=${config.busid}, scene=${config.scene}, isAggregationMode=${config.isAggregationMode}")
        // The caller's listener is handed to ZxAdSdk.init as is.
        ZxAdSdk.init(context, config, listener)
    }

    /**
     * 检查是否已初始化
     *
     * @return 是否已初始化
     */
    @JvmStatic
    fun isInitialized(): Boolean {
        return ZxAdSdk.isInitialized()
    }

    /**
     * 设置广告位 ID
     *
     * @param busid 广告位 ID
     */
    @JvmStatic
    fun setBusid(busid: String) {
        ZxAdSdk.busid = busid
    }

    /**
     * 设置场景值
     *
     * @param scene 场景值
     */
    @JvmStatic
    fun setScene(scene: Int) {
        ZxAdSdk.scene = scene
    }

    /**
     * 简单初始化 ZxAdSdk（聚合模式）
     *
     * @param context   应用上下文
     * @param busid     广告位 ID
     * @param scene     场景值
     * @param oaid      OAID
     * @param listener  初始化回调
     */
    @JvmStatic
    fun init(context: Context, busid: String, scene: Int, oaid: String?, listener: ZxInitListener) {
        // The short form always turns on aggregation mode and sets only busid, scene and OAID. App
        // bundle and version are not set here, so use the Builder overload when they matter.
        init(
            context,
            ZxAdConfig.Builder().setBusid(busid).setScene(scene).setOaid(oaid).setAggregationMode(true).build(),
            listener
        )
    }
}
