package com.tencent.mobileyybad.plugin.shiply

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.mobileyybad.comm.managers.setting.GlobalSetting

/**
 * Helpers used when wiring the Shiply SDK.
 */
internal object ShiplyUtils {

    private const val TAG = "YYBAd-ShiplyUtils"

    /**
     * Best-effort "is this APK debuggable?" probe that reads the manifest
     * application flags at runtime.
     *
     * Failures default to `false` so the production posture is the safe one.
     */
    fun isDebuggable(context: Context): Boolean = try {
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    } catch (_: Throwable) {
        // Any failure while reading the flags reports the APK as not debuggable.
        false
    }

    /**
     * Reduce an sensitive identifier to a tag that is still useful for log triage but cannot be
     * used for cross-session linkage if logs are leaked. Keeps prefix/suffix so two log lines that
     * refer to the same id stay correlatable.
     */
    fun maskForLog(value: String): String {
        // At eight characters or fewer, the 4-char prefix and 4-char suffix would hide nothing, so
        // the value is fully masked. For example, "abcdefghij" becomes "abcd***ghij" and
        // "abcdefgh" becomes "***".
        if (value.length <= 8) return "***"
        return value.substring(0, 4) + "***" + value.substring(value.length - 4)
    }

    /**
     * Resolve the per-device id to bind with Shiply.
     * The id is expected to be injected into [GlobalSetting] beforehand; when it is
     * missing or blank, the build fingerprint (or "unknown") is used instead.
     */
    fun resolveDeviceId(context: Context): String {
        // A throwing read is treated like a missing id, so the fingerprint fallback still applies.
        val injected = try {
            GlobalSetting.getShiplyDeviceId()
        } catch (t: Throwable) {
            YYBAdLog.w(TAG, "resolveDeviceId: read injected deviceId failed -> ${t.message}")
            null
        }
        // A blank id counts as missing, the same as null.
        if (!injected.isNullOrBlank()) {
            YYBAdLog.i(TAG, "resolveDeviceId: bound deviceId=${maskForLog(injected)}")
            return injected
        }
        // No injected id: fall back to the build fingerprint.
        val fallback = Build.FINGERPRINT?.takeIf { it.isNotBlank() } ?: "unknown"
        YYBAdLog.w(TAG, "resolveDeviceId: no injected deviceId, fallback=$fallback")
        return fallback
    }

    /**
     * Common Shiply extras shared by every initialisation path; only the
     * SDK version is stamped.
     */
    fun buildExtraVariants(): Map<String, String> {
        // This is the same version literal that resolveHostAppVersion falls back to.
        return mapOf(
            "sdk_version" to "8.885.4690023",
        )
    }

    /**
     * Resolve the host APK version (`versionName`). Falls back to the
     * SDK version if it is missing, blank or cannot be read.
     */
    fun resolveHostAppVersion(context: Context): String {
        return try {
            val pm: PackageManager = context.packageManager
            @Suppress("DEPRECATION") // versionName is still the canonical accessor.
            val info = pm.getPackageInfo(context.packageName, 0)
            // A null or blank versionName and any lookup failure, such as the package not being
            // found, all yield the SDK version.
            info.versionName?.takeIf { it.isNotBlank() }
                ?: "8.885.4690023"
        } catch (_: Throwable) {
            "8.885.4690023"
        }
    }

}
