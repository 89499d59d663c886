package com.galrodex.zaldador.ui.loginRegister

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.WelcomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The steps a new user takes from the program's start to the login pages. */
object LoginSteps {
    /** A new visitor: Welcome gets a visitor token and opens the circle picker; the circle at [pick] is picked; home opens. */
    fun visitorHome(pick: Int = 0): HomeActivity {
        freshStart()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val select = Robolectric.buildActivity(SelectGameCircleActivity::class.java, next(SelectGameCircleActivity::class.java)).setup().get()
        val rv = select.findViewById<RecyclerView>(R.id.rv_recommend_circle)
        TestApp.idleUntil { rv.findViewHolderForAdapterPosition(pick) != null }
        rv.findViewHolderForAdapterPosition(pick)!!.itemView.findViewById<View>(R.id.ll_circle).performClick()
        select.findViewById<View>(R.id.tv_choose).performClick()
        return Robolectric.buildActivity(HomeActivity::class.java, next(HomeActivity::class.java)).setup().get()
    }

    /**
     * TestApp.prepare, and a new process's state: an earlier test's calls still in flight are let finish
     * first, and a login that they asked for (GApp.isVisitorLogin) is forgotten.
     */
    fun freshStart() {
        TestApp.prepare()
        val t = System.currentTimeMillis()
        TestApp.idleUntil { System.currentTimeMillis() - t > 500 }
        GApp.isVisitorLogin = false
        // the navigation throttle's last time, from an earlier test's clock
        TestApp.appLastNav.setLong(null, 0)
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
    }

    /** The visitor taps the mine tab, which needs a login: the login page opens, its agreement ticked. */
    fun loginPage(home: HomeActivity = visitorHome()): LoginActivity {
        home.findViewById<View>(R.id.cl_me).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, next(LoginActivity::class.java)).setup().get()
        login.mDatabind.cbAgree.isChecked = true
        return login
    }

    fun phonePage(login: LoginActivity = loginPage()): PhoneLoginActivity {
        login.mDatabind.txtPhoneLogin.performClick()
        val page = Robolectric.buildActivity(PhoneLoginActivity::class.java, next(PhoneLoginActivity::class.java)).setup().get()
        TestApp.idleUntil { page.findViewById<View>(R.id.et_phone) != null }
        return page
    }

    /** Asks for a code for [phone] and, if [code] is not null, types it (else the one the server sent). */
    fun requestAndTypeCode(page: PhoneLoginActivity, phone: String, code: String? = null) {
        page.findViewById<EditText>(R.id.et_phone).setText(phone)
        page.findViewById<View>(R.id.txt_get_code).performClick()
        TestApp.idleUntil { page.findViewById<View>(R.id.cet_code) != null }
        page.findViewById<EditText>(R.id.cet_code).setText(code ?: TestApp.backend.lastSmsCode(phone))
    }

    /** The next activity started (skipping others until one of [cls], if given). */
    fun next(cls: Class<*>? = null): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var n: Intent? = null
        TestApp.idleUntil { n = app.nextStartedActivity; n != null && (cls == null || n!!.component?.className == cls.name) }
        return n!!
    }

    /** The text of the latest toast (ToastUtils shows its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
