/*
 * Packages a caller-supplied OAID with the device brand and model from Build into one result, so
 * callers get non-null strings: empty for a missing OAID and "unknown" for a missing brand or
 * model.
 */
package com.zx.sdk.internal

import android.os.Build

/**
 * 设备信息获取工具
 * <p>
 * 提供 OAID、品牌和型号等设备信息的获取方法
 */
object DeviceInfoUtil {

    /**
     * 获取设备信息（OAID、厂商、型号）
     */
    fun getDeviceInfo(oaid: String?): DeviceInfoResult {
        return DeviceInfoResult(
            oaid = oaid ?: "",
            brand = Build.BRAND ?: "unknown",
            model = Build.MODEL ?: "unknown"
        )
    }

    /**
     * 设备信息结果
     */
    data class DeviceInfoResult(
        val oaid: String,
        val brand: String,
        val model: String
    )
}
