package com.galrodex.zaldador.ui.loginRegister

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Interface the captcha page calls as "jsBridge" with its result as JSON text. The page runs in
 * the given dialog, which is closed before the result is handed on, on the main thread.
 */
class JsBridge(private val dialog: Dialog?, private val callback: (String) -> Unit) {

    @JavascriptInterface
    fun getData(data: String) {
        Handler(Looper.getMainLooper()).post {
            dialog?.dismiss()
            callback(data)
        }
    }
}
