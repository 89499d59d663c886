/*
 * Supplies a new Handler bound to the main thread's looper on every call.
 */
package com.galrodex.zaldador.ui.dynamic

import android.os.Handler
import android.os.Looper

object DynamicDetailHandlerFactory: () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
