/*
 * Robolectric tests of the login paths, each starting from a clean app through the LoginSteps
 * helpers, which call freshStart before building the first activity. A test fills in the login
 * pages, then checks the saved uid and token in CacheUtil, the app's toasts, and the stub
 * backend's record of SMS codes. The captcha test turns on the global GApp.isEnableCaptcha flag,
 * then answers the captcha dialog through its JavaScript bridge.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.loginPage
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.next
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.phonePage
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.requestAndTypeCode
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.toast
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.zaldador.ui.web.WebSteps.assertServed
import com.galrodex.zaldador.ui.web.WebSteps.tapPhrase
import com.galrodex.zaldador.util.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Login by SMS code, by account and password, as a visitor; the login sheet; the captcha. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginJobTest {
    /**
     * The seeded user with uid 10001, whose login the tests expect.
     */
    private val phoneNo = TestApp.PHONE

    /** A visitor asked to log in (carrier one-tap is not available) logs in with an SMS code. */
    @Test
    fun visitorLogsInWithSmsCode() {
        val login = loginPage()
        // Welcome has already fetched a visitor token before the login page opens.
        assertTrue(CacheUtil.getVisitorToken().isNotEmpty())
        // the agreement's 《用户协议》 opens the user agreement, on the chosen environment's host
        login.mDatabind.txtPrivacyAgreement.tapPhrase("《用户协议》")
        val agreement = TestApp.backend.baseUrl() + "/h5/agreement/user.html"
        // `next` skips other started activities until it finds WebActivity; the URL is built on
        // the stub backend's base URL.
        assertEquals(agreement, next(WebActivity::class.java).getStringExtra(WebFragment.keyWebUrl))
        assertServed(agreement)
        val page = phonePage(login)
        requestAndTypeCode(page, phoneNo)
        // A successful login finishes both the phone page and the login page beneath it.
        TestApp.idleUntil { page.isFinishing && login.isFinishing }
        assertEquals("10001", CacheUtil.getUid())
        assertTrue(CacheUtil.token.isNotEmpty())
    }

    /**
     * An empty password is refused on the page with no server call, so that toast is asserted at
     * once; a wrong password needs the server's answer, so that check waits.
     */
    @Test
    fun accountAndPasswordLogin() {
        val login = loginPage()
        login.mDatabind.txtPswLogin.performClick()
        val page = Robolectric.buildActivity(AccountPasswordActivity::class.java, next(AccountPasswordActivity::class.java)).setup().get()
        page.mDatabind.etAccount.setText(phoneNo)
        page.mDatabind.txtLogin.performClick()
        assertEquals(page.getString(R.string.login_please_input_password), toast())
        page.mDatabind.etPassword.setText("wrong-pass")
        page.mDatabind.txtLogin.performClick()
        TestApp.idleUntil { toast() == "账号或密码错误" }
        page.mDatabind.etPassword.setText("abc12345")
        page.mDatabind.txtLogin.performClick()
        TestApp.idleUntil { page.isFinishing && login.isFinishing }
        assertEquals("10001", CacheUtil.getUid())
    }

    /**
     * With no phone number, no code is requested, so the backend records none; a wrong code shows
     * the status line and leaves no token saved.
     */
    @Test
    fun emptyPhoneAndWrongCodeGetTheAppsMessages() {
        val page = phonePage()
        page.findViewById<View>(R.id.txt_get_code).performClick()
        assertEquals(page.getString(R.string.please_input_phone), toast())
        assertNull(TestApp.backend.lastSmsCode(phoneNo))

        requestAndTypeCode(page, phoneNo, "0000")
        TestApp.idleUntil { toast() == "验证码错误" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_phone_code_status).visibility)
        assertTrue(CacheUtil.token.isEmpty())
    }

    /**
     * The flag is set after the page is built, but before the code request, and cleared at the end
     * so later tests request codes with no captcha.
     */
    @Test
    fun captchaGuardsTheCodeWhenEnabled() {
        val page = phonePage()
        GApp.isEnableCaptcha = true
        page.findViewById<EditText>(R.id.et_phone).setText(phoneNo)
        page.findViewById<View>(R.id.txt_get_code).performClick()
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.dialogWebView)
        // While the captcha is unanswered, no SMS code has been sent.
        assertNull(TestApp.backend.lastSmsCode(phoneNo))
        // the captcha page answers through its bridge
        (shadowOf(web).getJavascriptInterface("jsBridge") as JsBridge).getData("""{"ret":0,"ticket":"t-1","randstr":"r-1"}""")
        TestApp.idleUntil { page.findViewById<View>(R.id.cet_code) != null }
        assertTrue(TestApp.backend.lastSmsCode(phoneNo)!!.matches(Regex("\\d{4}")))
        GApp.isEnableCaptcha = false
    }

    /** The sheet opens after a carrier pre-login; with no carrier login it falls back to phone login. */
    @Test
    fun loginSheetFallsBackToPhoneLogin() {
        // freshStart drains the activities that earlier tests started, so `next` sees only the
        // ones this sheet starts.
        LoginSteps.freshStart()
        Robolectric.buildActivity(LoginBottomSheetActivity::class.java).setup()
        next(PhoneLoginActivity::class.java)
    }
}
