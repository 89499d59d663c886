/*
 * Starts crash reporting with the application context, and attaches a user id only when one is
 * non-blank.
 */
package com.galrodex.mvvm.util

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport

/**
 * Bugly crash reporting.
 */
object BuglyManager {

    fun init(context: Context, appId: String, isDebug: Boolean, userId: String?) {
        CrashReport.initCrashReport(context.applicationContext, appId, isDebug)
        if (!userId.isNullOrBlank()) {
            CrashReport.setUserId(userId)
        }
    }
}
