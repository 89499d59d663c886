/*
 * Reads Ktx.app once on first access and caches it as appContext.
 */
package com.galrodex.mvvm.base

import android.app.Application

val appContext: Application by lazy {
    Ktx.app
}
