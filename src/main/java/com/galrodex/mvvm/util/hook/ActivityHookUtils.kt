package com.galrodex.mvvm.util.hook

import android.app.Activity
import android.content.pm.ActivityInfo
import com.galrodex.mvvm.util.DkLogUtils

/**
 * Android 8.0 (API 26) throws "Only fullscreen opaque activities can request orientation" when a
 * translucent or floating activity declares a fixed orientation. The hook clears the declared
 * orientation of such an activity before the framework checks it.
 */
object ActivityHookUtils {

    /** True for a translucent or floating activity. */
    fun needsHook(activity: Activity): Boolean {
        val attrs = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        return try {
            attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
        } finally {
            attrs.recycle()
        }
    }

    /** Sets the activity's declared orientation to unspecified. */
    fun applyHook(activity: Activity) {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as? ActivityInfo)?.screenOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            DkLogUtils.logThrowable("ActivityHookUtils", "applyHook failed", e)
        }
    }
}
