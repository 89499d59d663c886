package com.fenberex.lib_media.video.util

import android.content.Context

/**
 * Holds the application context for the media library. GApp hands it over once in onCreate
 * through init().
 */
object ApplicationContext {

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
