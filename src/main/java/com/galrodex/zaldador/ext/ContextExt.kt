/*
 * Context helpers that read or clear the clipboard and open or query the app's system notification
 * settings. Where the context may be null, the function falls back to GApp.instance. Each
 * nullable-receiver extension only forwards to the plain function of the same name.
 */
package com.galrodex.zaldador.ext

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.galrodex.zaldador.GApp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板有内容时将其清空。
 */
fun Context.clearClipboard() {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val primaryClip = clipboard.primaryClip
    // Acts only when a clip with at least one item exists, and replaces it with an empty
    // plain-text clip.
    if (primaryClip != null && primaryClip.itemCount > 0) {
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""))
        if (clipboard.hasPrimaryClip()) {
            clipboard.primaryClip!!.getItemAt(0).text
        }
    }
}

fun Context.getClipboardText(): String? {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = clipboardManager.primaryClip
    clipData?.let {
        try {
            // Only the first item is read. coerceToText turns non-text items such as URIs or
            // intents into text.
            if (it.itemCount > 0) {
                val item = it.getItemAt(0)
                return item.coerceToText(this).toString()
            }
        } catch (e: OutOfMemoryError) {
            // 内存不足时忽略并返回 null
            return null
        }
    }
    return null
}

/**
 * 打开本应用的系统通知设置页
 */
fun openNotificationSettings(context: Context?) {
    // A null context falls back to the application instance. FLAG_ACTIVITY_NEW_TASK lets
    // startActivity work from a non-Activity context.
    val ctx = context ?: GApp.instance
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    ctx.startActivity(intent)
}

/**
 * Both this extension and the function above compile to a static method taking one Context, so the
 * JvmName avoids a JVM signature clash.
 */
@JvmName("openNotificationSettingsFrom")
fun Context?.openNotificationSettings() = openNotificationSettings(this)

/**
 * 系统通知是否打开
 */
fun isNotificationEnabled(context: Context?): Boolean =
    NotificationManagerCompat.from(context ?: GApp.instance).areNotificationsEnabled()

/**
 * Renamed for the same reason: it would otherwise clash with isNotificationEnabled(Context?) on
 * the JVM.
 */
@JvmName("isNotificationEnabledFrom")
fun Context?.isNotificationEnabled(): Boolean = isNotificationEnabled(this)
