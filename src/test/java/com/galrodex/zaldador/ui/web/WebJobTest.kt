package com.galrodex.zaldador.ui.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.PermissionRequest
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.web.WebSteps.callFromPage
import com.galrodex.zaldador.util.CacheUtil
import com.zyq.easypermission.EasyPermissionHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An H5 page (stubs/backend/h5/task.html, served by the backend stand-in) opened from the mine
 * tab in the app's web page, calling the JS bridge (see WebSteps.callFromPage).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebJobTest {
    private lateinit var home: HomeActivity

    /** The page served on this machine asks for login and token, shows a toast and opens a link. */
    @Test
    fun pageTalksToTheApp() {
        home = TestApp.startHome()
        val web = WebSteps.openTaskPage(home)
        val view = web.mDatabind.webView
        val url = TestApp.backend.baseUrl() + "/h5/task.html"
        assertEquals(url, shadowOf(view).lastLoadedUrl.substringBefore("?")) // the menu link names the page it jumps to (jumpType) in its url parameter
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(html.contains("window.JSBridge.call"))

        assertEquals("window.JSBridgeCallback(\"cb1\", {\"isLogin\":true})", view.callFromPage("login", "{}", "cb1"))
        val token = JSONObject(view.callFromPage("getToken", "{}", "cb2").substringAfter(", ").removeSuffix(")"))
        assertEquals(CacheUtil.token, token.getString("token"))
        view.callFromPage("showToast", """{"text":"签到成功，金币+10"}""", "cb3")
        assertEquals("签到成功，金币+10", TestApp.toast())

        // a post's link: the app checks it at the server and opens the post's detail
        // (as a user reads the page before tapping: the app drops a second navigation within 500 ms)
        TestApp.pause()
        view.callFromPage("openLink", """{"link":"${TestApp.backend.baseUrl()}/h5/activity/a1"}""", "cb4")
        TestApp.idleUntil { (TestApp.topPage(home) as? com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment)?.mDynamicId == "a1" }
    }

    /** A method the app does not have answers an error; another web link opens in a page of its own. */
    @Test
    fun unknownMethodAndLink() {
        home = TestApp.startHome()
        val web = WebSteps.openTaskPage(home)
        val view = web.mDatabind.webView
        assertEquals("window.JSBridgeCallback(\"x1\", {\"error\":\"方法不存在\"})", view.callFromPage("openWormhole", "{}", "x1"))
        TestApp.pause()
        val link = TestApp.backend.baseUrl() + "/h5/persona.html"
        view.callFromPage("openLink", """{"link":"$link"}""", "x2")
        WebSteps.showsServedPage(home, link)
    }

    /** The page saves a base64 picture to the album: it lands among the pictures as a .jpg file. */
    @Test
    fun savesBase64Picture() {
        home = TestApp.startHome()
        val view = WebSteps.openTaskPage(home).mDatabind.webView
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
        view.callFromPage("saveMediaToPhotosAlbum", """{"type":"image","file":"$png"}""", "p1")
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!.single()
        assertTrue(saved.name, saved.name.endsWith(".jpg"))
    }

    /** A page asks for the camera, then for the microphone before the first is answered: the user allows each, and the page gets both. */
    @Test
    fun cameraThenMicrophone() {
        home = TestApp.startHome()
        val view = WebSteps.openTaskPage(home).mDatabind.webView
        shadowOf(home.application).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val granted = mutableListOf<String>()
        fun ask(resource: String) = shadowOf(view).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(TestApp.backend.baseUrl())
            override fun getResources() = arrayOf(resource)
            override fun grant(resources: Array<out String>?) { granted += resource }
            override fun deny() {}
        })
        ask(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        ask(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        // the activity the permission stand-in asks from (it keeps tracking the first test's app)
        val asker = EasyPermissionHelper::class.java.getDeclaredMethod("activity").apply { isAccessible = true }.invoke(EasyPermissionHelper.getInstance()) as Activity
        for (perm in listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            shadowOf(home.application).grantPermissions(perm)
            // the system dialog's answer, as the platform hands it to the activity
            shadowOf(asker).internalCallDispatchActivityResult("@android:requestPermissions:", 2301, Activity.RESULT_OK,
                Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(perm))
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
        }
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted)
    }
}
