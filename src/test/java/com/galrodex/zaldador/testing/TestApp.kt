package com.galrodex.zaldador.testing

import android.content.Intent
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import okhttp3.FormBody
import okhttp3.OkHttpClient
import com.google.gson.JsonElement
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.tencent.mmkv.MMKV
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMStore
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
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

    /**
     * The served SDKs' own reports (Umeng's APM config and logs) go to their makers' hosts over https:
     * no test calls them, so such a connection fails at once as it does offline, and opens no socket.
     * (Refused, not an unknown host: Umeng's http util retries an unknown host without end.)
     */
    private val offline by lazy {
        java.net.URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : java.net.URLStreamHandler() {
                override fun openConnection(u: java.net.URL): java.net.URLConnection = throw java.net.ConnectException("offline: " + u.host)
            }
        }
    }

    const val PHONE = "13800000000"
    const val SMS_CODE = "123456"

    fun prepare(privacyAgreed: Boolean = true) {
        offline
        // -Dtest.log=true shows the app's log while a test runs
        if (System.getProperty("test.log") != null) ShadowLog.stream = System.out
        backend.reset()
        backend.setMaintenance(null)
        // a new process: the circle picked in an earlier test's session is not remembered
        com.galrodex.zaldador.GApp.lastSelectedCircleId = ""
        // nor the gallery's last tap (its double-tap guard reads SystemClock, which each test starts anew)
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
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
        bean.gender?.let { CacheUtil.saveUserGender(it) }
        CacheUtil.saveUserNickname(bean.nickname.orEmpty())
        CacheUtil.saveAvatarUrl(bean.avatar.orEmpty())
        CacheUtil.saveUserRegisterTime(bean.reg_time.orEmpty())
        CacheUtil.saveUserRegisterChannel(bean.reg_channel.orEmpty())
        return bean
    }

    /** The home screen as the app reaches it with a saved login: WelcomeActivity starts HomeActivity. */
    fun startHome(account: String = PHONE): HomeActivity {
        prepare()
        saveLogin(account)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        idleUntil { next = app.nextStartedActivity; next != null }
        check(next!!.component!!.className == HomeActivity::class.java.name) { "Welcome started $next" }
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    /**
     * The other side of a chat: [user]'s device sends [msg] (to a user or a group) through the IM
     * server, which delivers it to this device while its login stays.
     */
    fun imSendAs(user: String, msg: V2TIMMessage, toUser: String? = null, groupId: String? = null) =
        V2TIMStore.sendFromOtherDevice(user, msg, toUser, groupId)

    /**
     * A call that another seed user's device makes (the other side of a job): signs in [account]
     * and sends the form; returns the reply's data, or throws with the server's message.
     */
    fun callAs(account: String, method: String, path: String, vararg form: Pair<String, String>): JsonElement {
        val http = OkHttpClient()
        fun call(request: Request) = JsonParser.parseString(http.newCall(request).execute().use { it.body!!.string() }).asJsonObject
        val login = """{"account":"$account","passwd":"abc12345"}""".toRequestBody("application/json".toMediaType())
        val token = call(Request.Builder().url(backend.baseUrl() + "/user/v1/login/verify/account").post(login).build())
            .getAsJsonObject("data").get("token").asString
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val reply = call(Request.Builder().url(backend.baseUrl() + path).header("token", token).method(method, body).build())
        check(reply.get("code").asInt == 200) { "$path: $reply" }
        return reply.get("data")
    }

    /** The text of the last toast, whether shown with a text or with a view of its own. */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** The page on top of the activity's navigation host. */
    fun topPage(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    /** The centre colour of the picture an image view shows, null while it shows none. */
    fun centreColour(image: ImageView?) = (image?.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    /** The shown views under [root] whose text contains [text]. */
    fun shown(root: View, text: String): List<View> {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filter { it.isShown }
    }

    /** Taps what shows [text]: its list row when it sits in a list, else the view. False when not shown. */
    fun clickText(root: View, text: String): Boolean {
        if (!laidOut(root, text)) idleUntil { laidOut(root, text) }
        val view = shown(root, text).firstOrNull() ?: return false.also { swipeUp(root) }
        var v: View = view
        while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        return (if (v.parent is RecyclerView) v else view).performClick()
    }

    /** Swipes the shown lists under [root] one screen on, as a user looking for a row does. */
    fun swipeUp(root: View) {
        if (root is RecyclerView && root.isShown && root.canScrollVertically(1)) root.scrollBy(0, root.height / 2)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) swipeUp(root.getChildAt(i))
    }

    /**
     * Runs the main looper, with the app's clock moving on in steps, until [condition] holds, while
     * network calls finish on their own threads.
     */
    fun idleUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not reached in ${timeoutMs}ms" }
            Thread.sleep(20)
        }
    }

    private var lastTap = 0L

    /** The app's own last navigation time, `lastNavTime` in NavigationExt.kt (its throttle counts from then). */
    val appLastNav: java.lang.reflect.Field by lazy { Class.forName("com.galrodex.zaldador.ext.NavigationExtKt").getDeclaredField("lastNavTime").apply { isAccessible = true } }

    /** True once a navigation would pass the app's throttle: 550 ms after both the test's step at [since] and the app's own last navigation. */
    fun navFree(since: Long) = System.currentTimeMillis() >= maxOf(since, appLastNav.getLong(null)) + 550

    /**
     * False while the list that holds the shown [text] has new data that it has not laid out yet:
     * until its next frame its rows have no adapter position, and the adapter drops a tap on them. A
     * user's finger, slower than a frame, never meets that state; a test that taps as an answer lands
     * (the mine tab's menus come twice, from its first load and its resume) can.
     */
    private fun laidOut(root: View, text: String) = shown(root, text).firstOrNull()
        ?.let { view -> generateSequence(view.parent) { it.parent }.none { it is RecyclerView && it.hasPendingAdapterUpdates() } } != false

    /**
     * A user's tap on the shown [text] under [root]: on the view or the nearest parent that takes
     * clicks, once the app's navigation throttle (one navigation per 500 ms of real time) has passed
     * since both the test's last tap and the app's own last navigation, and the list that shows it has
     * laid out its data.
     */
    fun tap(root: View, text: String) {
        check(shown(root, text).isNotEmpty()) { "\"$text\" is not shown" }
        idleUntil { navFree(lastTap) && laidOut(root, text) }
        var v: View = shown(root, text).firstOrNull() ?: error("\"$text\" is not shown")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        lastTap = System.currentTimeMillis()
        v.performClick()
    }

    /**
     * The user looks at the page for [ms] before a tap that navigates: the app keeps one navigation
     * per 500 ms of wall-clock time, so the wall clock moves on while the main looper keeps running.
     */
    fun pause(ms: Long = 550) {
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() >= end }
    }
}
