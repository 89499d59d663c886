package com.galrodex.zaldador.ui.web

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The way to the H5 task page (stubs/backend/h5/task.html) and what the page does with the bridge. */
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

    /** The backend serves [url] (a page missing from stubs/backend/h5 answers 404). */
    fun assertServed(url: String) = assertEquals(url, 200, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code })

    /** The app's web fragment on top of [home] has loaded [url], a page that the backend serves. */
    fun showsServedPage(home: HomeActivity, url: String) {
        TestApp.idleUntil { (TestApp.topPage(home) as? WebFragment)?.let { shadowOf(it.mDatabind.webView).lastLoadedUrl == url } == true }
        assertServed(url)
    }

    /** The user taps [phrase] in this text: the link the app set over it opens. */
    fun TextView.tapPhrase(phrase: String) {
        val at = text.indexOf(phrase)
        (text as Spanned).getSpans(at, at + phrase.length, ClickableSpan::class.java).single().onClick(this)
    }
}
