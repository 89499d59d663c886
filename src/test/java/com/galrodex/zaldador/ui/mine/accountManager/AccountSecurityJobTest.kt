/*
 * Drives the settings and account-manager pages of a started home screen under Robolectric, then
 * checks each outcome against both the screen and the user record the test backend holds. Each
 * test reaches its page through the helpers: settings taps the mine tab's settings icon,
 * accountManager goes one step further through the settings click handler, and user reads a user
 * record by id. Any assertion that depends on a server reply follows a TestApp.idleUntil wait. The
 * tests cover changing the password, rebinding the phone through two dialogs, switching between
 * saved accounts and cancelling the account.
 */
package com.galrodex.zaldador.ui.mine.accountManager

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ActivitySettingBinding
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.loginRegister.LoginSteps
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.next
import com.galrodex.zaldador.ui.loginRegister.LoginSteps.toast
import com.galrodex.zaldador.ui.loginRegister.PhoneLoginActivity
import com.galrodex.zaldador.ui.mine.ChangeAccountFragment
import com.galrodex.zaldador.ui.mine.MineSteps
import com.galrodex.zaldador.ui.mine.MineSteps.page
import com.galrodex.zaldador.ui.mine.SettingFragment
import com.galrodex.zaldador.ui.mine.setting.CancelAccountFragment
import com.galrodex.zaldador.ui.password.SetPwdFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.PhoneVerifyNewNumDlg
import com.galrodex.zaldador.widget.dialog.PhoneVerifyOldNumDlg
import com.google.gson.JsonObject
import com.galrodex.mvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Password, phone rebinding, saved accounts, account cancelling (mine tab -> settings). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountSecurityJobTest {
    /**
     * The cast gives the binding its concrete type so callers can reach clickHandler; it throws
     * ClassCastException if SettingFragment's binding is of another type.
     */
    private fun settings(home: HomeActivity = MineSteps.home()): ActivitySettingBinding {
        MineSteps.mine(home).mDatabind.ivSetting.performClick()
        return page<SettingFragment>(home).mDatabind as ActivitySettingBinding
    }

    /**
     * page is generic, and here its type is inferred from the declared return type, so it resolves
     * to AccountManagerFragment.
     */
    private fun accountManager(home: HomeActivity): AccountManagerFragment {
        settings(home).clickHandler!!.navigateToAccountManager()
        return page(home)
    }

    /**
     * Takes a fresh snapshot on every call, so reads before and after an action show its effect;
     * first throws NoSuchElementException when no user has the id.
     */
    private fun user(id: String): JsonObject =
        TestApp.backend.state().snapshot().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("id").asString == id }

    @Test
    fun changePasswordChecksBothEntriesAndTheOldOne() {
        val home = MineSteps.home()
        accountManager(home).mDatabind.llLoginPassword.performClick()
        val page = page<SetPwdFragment>(home)
        val pwd = page.mDatabind
        assertEquals(View.VISIBLE, pwd.llOriginal.visibility) // a password is set: change it
        pwd.etOriginalPwd.setText("not-mine1")
        pwd.etNewPwd.setText("newpass123")
        // The two new entries differ only in their last character, so the submit must be refused.
        pwd.etNewPwdAgain.setText("newpass124")
        pwd.tvSubmit.performClick()
        // Asserted without any wait, so the mismatch is caught on the device before a request is
        // made.
        assertEquals(home.getString(R.string.password_not_identical), toast())
        pwd.etNewPwdAgain.setText("newpass123")
        pwd.tvSubmit.performClick()
        // a wrong old password: the server refuses, the page stays
        TestApp.idleUntil { page.mViewModel.setPasswordResult.value is ResultState.Error }
        // The refused request left the stored password as it was; abc12345 is the value typed next
        // as the right old password.
        assertEquals("abc12345", user("10001").get("password").asString)
        pwd.etOriginalPwd.setText("abc12345")
        pwd.tvSubmit.performClick()
        TestApp.idleUntil { toast() == home.getString(R.string.set_password_success) }
        assertEquals("newpass123", user("10001").get("password").asString)
    }

    @Test
    fun rebindPhoneVerifiesOldThenNewNumber() {
        val home = MineSteps.home()
        val manager = accountManager(home)
        // The confirm dialog tagged sureChangeBind comes first, and its tv_right button leads to
        // verifying the old number.
        manager.mDatabind.clickHandler!!.showChangeBindDialog()
        TestApp.idleUntil { manager.childFragmentManager.findFragmentByTag("sureChangeBind")?.view != null }
        manager.childFragmentManager.findFragmentByTag("sureChangeBind")!!.requireView().findViewById<View>(R.id.tv_right).performClick()
        TestApp.idleUntil { (manager.childFragmentManager.findFragmentByTag("PhoneVerifyOldNumDlg") as? PhoneVerifyOldNumDlg)?.view != null }
        val old = (manager.childFragmentManager.findFragmentByTag("PhoneVerifyOldNumDlg") as PhoneVerifyOldNumDlg).mBinding
        old.tvCountdown.performClick()
        // lastSmsCode stays null until the backend has sent a code to that number, so this wait
        // shows the countdown tap reached the server.
        TestApp.idleUntil { TestApp.backend.lastSmsCode(TestApp.PHONE) != null }
        // A wrong code goes first, so the 验证码错误 toast is seen before the real code is entered.
        old.etVerificationCode.setText("0000")
        old.tvNext.performClick()
        TestApp.idleUntil { toast() == "验证码错误" }
        old.etVerificationCode.setText(TestApp.backend.lastSmsCode(TestApp.PHONE))
        old.tvNext.performClick()

        // The new-number dialog appears only once the old number's code has been accepted.
        TestApp.idleUntil { (manager.childFragmentManager.findFragmentByTag("PhoneVerifyNewNumDlg") as? PhoneVerifyNewNumDlg)?.view != null }
        val newDlg = manager.childFragmentManager.findFragmentByTag("PhoneVerifyNewNumDlg")!!.requireView()
        newDlg.findViewById<EditText>(R.id.et_phone_num).setText("13900000009")
        newDlg.findViewById<View>(R.id.tv_countdown).performClick()
        TestApp.idleUntil { TestApp.backend.lastSmsCode("13900000009") != null }
        newDlg.findViewById<EditText>(R.id.et_verification_code).setText(TestApp.backend.lastSmsCode("13900000009"))
        newDlg.findViewById<View>(R.id.tv_submit).performClick()
        // success: the app logs out and restarts a second later (not run here: it ends the process)
        TestApp.idleUntil { toast() == home.getString(R.string.change_phone_bind_success_tips) }
        assertEquals("13900000009", user("10001").get("phone").asString)
    }

    @Test
    fun newNumberGetCodeIsTappableWhenTheCodeWasTypedFirst() {
        val manager = accountManager(MineSteps.home())
        // The dialog is shown directly, without verifying the old number first, because only its
        // input handling is under test.
        PhoneVerifyNewNumDlg().show(manager.childFragmentManager, "PhoneVerifyNewNumDlg")
        TestApp.idleUntil { manager.childFragmentManager.findFragmentByTag("PhoneVerifyNewNumDlg")?.view != null }
        val newDlg = manager.childFragmentManager.findFragmentByTag("PhoneVerifyNewNumDlg")!!.requireView()
        // The code is typed before the phone number: after the number is entered, the get-code
        // button must still be enabled.
        newDlg.findViewById<EditText>(R.id.et_verification_code).setText("1")
        newDlg.findViewById<EditText>(R.id.et_phone_num).setText("13900000009")
        assertTrue(newDlg.findViewById<View>(R.id.tv_countdown).isEnabled)
    }

    @Test
    fun switchBetweenSavedAccounts() {
        // add a second account: the footer of the account list opens phone login
        val home = MineSteps.home()
        settings(home).clickHandler!!.navigateToChangeAccount()
        val accounts = page<ChangeAccountFragment>(home)
        val rv = accounts.mDatabind.rvAccount
        TestApp.idleUntil { rv.childCount == 2 } // the current account and the "add" footer
        (rv.adapter as BaseQuickAdapter<*, *>).footerLayout!!.getChildAt(0).performClick()
        // next returns the intent the app started; building the activity from it follows the
        // navigation the way the device would.
        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java, next(PhoneLoginActivity::class.java)).setup().get()
        TestApp.idleUntil { login.findViewById<View>(R.id.et_phone) != null }
        // Logging in with 13800000003 makes 10003 the current user, as the assertion below shows.
        LoginSteps.requestAndTypeCode(login, "13800000003")
        val welcome = next(WelcomeActivity::class.java) // a switch starts the app again
        assertEquals("10003", CacheUtil.getUid())

        // back to the first account from the list, which now holds both
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        // The home is built from the intent the restarted welcome activity issued.
        val home2 = Robolectric.buildActivity(HomeActivity::class.java, next(HomeActivity::class.java)).setup().get()
        settings(home2).clickHandler!!.navigateToChangeAccount()
        val rv2 = page<ChangeAccountFragment>(home2).mDatabind.rvAccount
        // Three rows: the two saved accounts and the add footer.
        TestApp.idleUntil { rv2.childCount == 3 }
        rv2.getChildAt(1).performClick() // 10001: the current account comes first
        next(WelcomeActivity::class.java)
        assertEquals("10001", CacheUtil.getUid())
    }

    @Test
    fun cancelAccountErasesItAndLogsOut() {
        val home = MineSteps.home()
        accountManager(home).mDatabind.clickHandler!!.openCancelAccount()
        val cancel = page<CancelAccountFragment>(home)
        // txtSure opens the dialog tagged cancelAccountDialog, and its tv_right button confirms
        // the cancellation.
        cancel.mDatabind.txtSure.performClick()
        TestApp.idleUntil { cancel.childFragmentManager.findFragmentByTag("cancelAccountDialog")?.view != null }
        cancel.childFragmentManager.findFragmentByTag("cancelAccountDialog")!!.requireView().findViewById<View>(R.id.tv_right).performClick()
        // logged out; the restart that follows ends the process, so it is not run here
        TestApp.idleUntil { CacheUtil.token.isEmpty() }
        // The backend marks the user erased.
        assertTrue(user("10001").get("erased").asBoolean)
    }
}
