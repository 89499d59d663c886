package com.galrodex.zaldador.ext

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils

/**
 * 运行环境判断
 *
 * A release (non-debuggable) build is the production build; a debuggable build is a test build.
 */
fun isProduction(): Boolean = !AppUtils.isAppDebug()

fun isTestBuild(): Boolean = AppUtils.isAppDebug()

/**
 * 模拟器：由系统构建信息判断（generic 指纹、模拟器机型、Genymotion、sdk 产品）
 */
fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic") ||
        Build.FINGERPRINT.contains("emulator") || Build.MODEL.contains("Emulator") ||
        Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion") ||
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
        Build.PRODUCT.contains("sdk")

fun isRooted(): Boolean = DeviceUtils.isDeviceRooted()

/**
 * 去掉 V/v 的版本号，同 [getCleanAppVersion]
 */
val cleanAppVersion: String
    get() = getCleanAppVersion()
