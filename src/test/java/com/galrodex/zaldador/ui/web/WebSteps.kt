package com.galrodex.zaldador.ui.web

import android.view.View
import android.webkit.WebView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** The way to the H5 task page (stubs/backend/h5/task.html) and what the page does with the bridge (J34, J37). */
object WebSteps {
    /** Home → mine tab → the "任务中心" entry the server lists: the page in the app's web fragment. */
    fun openTaskPage(home: HomeActivity): WebFragment {
        home.findViewById<View>(R.id.cl_me).performClick()
        TestApp.idleUntil { TestApp.shown(home.window.decorView, "任务中心").isNotEmpty() }
        TestApp.tap(home.window.decorView, "任务中心")
        TestApp.idleUntil { (TestApp.topPage(home) as? WebFragment)?.view != null }
        return TestApp.topPage(home) as WebFragment
    }

    /**
     * What the page's script does: window.JSBridge.call({method, params, callbackId}) on the object the
     * app registered (Robolectric's WebView runs no script); returns the answer script the app hands back.
     */
    fun WebView.callFromPage(method: String, params: String, id: String): String {
        val bridge = shadowOf(this).getJavascriptInterface(WebFragment.JS_BRIDGE_NAME) as JSBridgeInterface
        bridge.call(JSONObject().put("method", method).put("params", params).put("callbackId", id).toString())
        TestApp.idleUntil { shadowOf(this).lastEvaluatedJavascript?.contains("\"$id\"") == true }
        return shadowOf(this).lastEvaluatedJavascript
    }

    /**
     * The page's window.JSBridgeInvoke answering the app's last ask for [method] (see task.html):
     * window.JSBridge.callback(id, data) on the registered object.
     */
    fun WebView.answerFromPage(method: String, data: String) {
        TestApp.idleUntil { shadowOf(this).lastEvaluatedJavascript?.startsWith("window.JSBridgeInvoke('$method'") == true }
        val id = shadowOf(this).lastEvaluatedJavascript.substringAfterLast(", '").removeSuffix("')")
        (shadowOf(this).getJavascriptInterface(WebFragment.JS_BRIDGE_NAME) as JSBridgeInterface).callback(id, data)
    }
}
