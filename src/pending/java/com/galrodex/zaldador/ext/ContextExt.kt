package com.galrodex.zaldador.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板有内容时将其清空。
 */
fun Context.clearClipboard() {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val primaryClip = clipboard.primaryClip
    if (primaryClip != null && primaryClip.itemCount > 0) {
        // The clip is replaced with an empty plain-text clip rather than removed, and only when
        // one with items exists.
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
            if (it.itemCount > 0) {
                val item = it.getItemAt(0)
                // coerceToText also turns non-text items such as URIs into text.
                return item.coerceToText(this).toString()
            }
        } catch (e: OutOfMemoryError) {
            // 内存不足时忽略并返回 null
            return null
        }
    }
    // Null when there is no clip, it has no items, or reading it ran out of memory.
    return null
}
