/*
 * Checks, under Robolectric, that a MineViewModel request's result reaches the screen through
 * parseState, either in the success callback or in the error callback. start() prepares the app
 * with a saved login and builds WelcomeActivity. It waits until Welcome has started its next
 * activity, then takes the view model scoped to Welcome. outcome() observes a LiveData with
 * Welcome as owner and captures whatever parseState hands either callback, so every test calls
 * start() first. The cases are a bean on success, an AppException with code, message and reason,
 * and a 401 that sends the user to login.
 */
package com.galrodex.mvvm

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.state.ResultState
import com.galrodex.viewmodel.MineViewModel
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RequestJobTest {
    /**
     * Owner for both the ViewModelProvider and the LiveData observer; start() alone sets it, so
     * reading it before start() throws.
     */
    private lateinit var welcome: AppCompatActivity
    private lateinit var vm: MineViewModel

    /** The app started with the seed user's saved login; Welcome has moved on to Home. */
    private fun start() {
        TestApp.prepare()
        TestApp.saveLogin()
        welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Robolectric's nextStartedActivity removes the intent it returns, so Welcome's start of
        // Home is consumed here and later checks see only newer starts.
        TestApp.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null }
        vm = ViewModelProvider(welcome)[MineViewModel::class.java]
    }

    /** What parseState hands the screen: the bean on success, the AppException on error. */
    private fun <T> outcome(live: LiveData<ResultState<T>>): Any {
        // Stays null until a callback fires, and the wait below ends on non-null, so a null bean
        // from the success callback would never end it.
        var result: Any? = null
        live.observe(welcome) { welcome.parseState(it, { d -> result = d }, { e -> result = e }) }
        TestApp.idleUntil { result != null }
        return result!!
    }

    @Test
    fun requestReachesParseStateSuccessWithBean() {
        start()
        vm.getUserInfo()
        // The cast throws if parseState reported an error instead of a bean.
        val user = outcome(vm.getUserInfoResult) as UserInfoBean
        assertEquals("阿星", user.nickname)
    }

    @Test
    fun errorCodeReachesErrorCallbackWithCodeAndMessage() {
        start()
        // A whitespace-only first argument is expected to come back as error 400 with reason
        // CONTENT_EMPTY.
        vm.feedback(" ", "")
        val e = outcome(vm.feedbackResult) as AppException
        assertEquals(listOf(400, "请填写反馈内容", "CONTENT_EMPTY"), listOf(e.errCode, e.errorMsg, e.errorReason))
    }

    @Test
    fun loginExpiredOpensLogin() {
        start()
        TestApp.backend.dropSessions() // the server forgets the session
        vm.getUserInfo()
        assertEquals(401, (outcome(vm.getUserInfoResult) as AppException).errCode)
        // After the 401, the app is expected to fall back to visitor login.
        assertTrue(GApp.isVisitorLogin)
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        // The toast text is read from the message TextView inside the toast's view.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals(welcome.getString(R.string.token_invalid), toast.text.toString())
    }
}
