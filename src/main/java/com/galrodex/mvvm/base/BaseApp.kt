package com.galrodex.mvvm.base

import android.app.Application
import com.galrodex.mvvm.network.manager.NetworkStateManager

/**
 * Holds the application for appContext.
 */
object Ktx {
    lateinit var app: Application
}

/** Function form of appContext. */
fun getAppContext(): Application = appContext

/**
 * Application base: stores the application for appContext and starts watching network changes.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Ktx.app = this
        NetworkStateManager.register(this)
    }
}
