package com.fenberex.lib_media.video.util

import android.content.Context

/**
 * Holds the application context for the media library. GApp hands it over once in onCreate
 * through a().
 */
object ApplicationContext {

    private var context: Context? = null

    @JvmStatic
    fun a(context: Context) {
        this.context = context.applicationContext
    }
}
