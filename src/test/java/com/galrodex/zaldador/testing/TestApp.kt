package com.galrodex.zaldador.testing

import android.content.Intent
import android.os.Looper
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.ui.WelcomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.galrodex.model.bean.LoginBean
import com.galrodex.model.bean.local.EnvironmentBean
import com.galrodex.zaldador.util.CacheUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.backend.BackendServer
import java.nio.file.Files
import java.time.Duration

/**
 * What a tester does on a device before the app starts: the backend stand-in runs on this machine and
 * the developer environment saved in the app's own settings points at it (GApp applies a saved
 * environment on a debuggable build). Tests run with a lazily created application, so this runs
 * before GApp.onCreate.
 */
object TestApp {
    val backend: BackendServer by lazy { BackendServer.start(0) }

    const val PHONE = "13800000000"
    const val SMS_CODE = "123456"

    fun prepare(privacyAgreed: Boolean = true) {
        // -Dtest.log=true shows the app's log while a test runs
        if (System.getProperty("test.log") != null) ShadowLog.stream = System.out
        backend.reset()
        backend.setMaintenance(null)
        MMKV.onExit()
        MMKV.initialize(Files.createTempDirectory("mmkv").toString())
        CacheUtil.saveSwitchEnvironmentBean(EnvironmentBean("本机", "local", 2, backend.baseUrl(), null))
        CacheUtil.setPrivacyAgreed(privacyAgreed)
    }

    /**
     * A login saved by an earlier session: the seed user signed in, and what the app's saveLoginInfo
     * keeps (token, uid, profile, IM sig) is in its store.
     */
    fun saveLogin(account: String = PHONE, password: String = "abc12345"): LoginBean {
        val body = """{"account":"$account","passwd":"$password"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(backend.baseUrl() + "/user/v1/login/verify/account").post(body).build()
        val reply = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val bean = Gson().fromJson(JsonParser.parseString(reply).asJsonObject.get("data"), LoginBean::class.java)
        CacheUtil.saveToken(bean.token)
        CacheUtil.saveUid(bean.uid)
        CacheUtil.setLogin(bean.is_login == true)
        CacheUtil.saveImUserSig(bean.user_sign)
        CacheUtil.saveUserPhone(bean.phone.orEmpty())
        CacheUtil.saveUserNickname(bean.nickname.orEmpty())
        return bean
    }

    /** The home screen as the app reaches it with a saved login: WelcomeActivity starts HomeActivity. */
    fun startHome(): HomeActivity {
        prepare()
        saveLogin()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        idleUntil { next = app.nextStartedActivity; next != null }
        check(next!!.component!!.className == HomeActivity::class.java.name) { "Welcome started $next" }
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    /**
     * Runs the main looper, with the app's clock moving on in steps, until [condition] holds, while
     * network calls finish on their own threads.
     */
    fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not reached in ${timeoutMs}ms" }
            Thread.sleep(20)
        }
    }
}
