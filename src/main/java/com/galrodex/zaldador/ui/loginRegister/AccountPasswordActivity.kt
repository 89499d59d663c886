/*
 * Checks the two fields and sends AccountLoginRequest through LoginViewModel; the reply comes back
 * on accountLoginResult, which createObserver watches. On success the MQTT URL is cached first,
 * then is_login picks the branch. An existing account is either saved as the current login or,
 * when a change-account phone is cached or the add-account flag is set, handed to switchAccount. A
 * new account gets a temporary token and analytics identity before SetInformationActivity opens.
 * Every successful reply finishes the activity; an error only shows a toast and leaves it open.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityAccountPwdLoginBinding
import com.galrodex.zaldador.ext.saveLoginInfo
import com.galrodex.zaldador.ext.switchAccount
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.AccountLoginRequest
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Login with account and password. An existing account is signed in (or switched to, when an
 * account switch is pending); a new one goes on to profile setup.
 */
class AccountPasswordActivity : BaseActivity<LoginViewModel, ActivityAccountPwdLoginBinding>() {

    companion object {
        /**
         * Opens the screen with a plain intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountPasswordActivity::class.java))
        }
    }

    override fun layoutId(): Int = R.layout.activity_account_pwd_login

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.tvBack.setOnClickListener { finish() }
        mDatabind.tvPhoneLogin.setOnClickListener {
            ThinkingDataUtils.trackPageClick(
                pageName = EventPageProperties.accountLoginPageName,
                pageId = EventPageProperties.accountLoginPageId,
                contentName = EventContentProperties.eventLabel164,
                contentType = EventContentProperties.eventId164
            )
            PhoneLoginActivity.start(this)
            // Finishes so that phone login takes this page's place in the back stack.
            finish()
        }
        mDatabind.txtLogin.setOnClickListener {
            // The account is trimmed and the password is not: "  " as the account counts as empty,
            // while spaces in a password are sent as typed.
            val account = mDatabind.etAccount.text?.toString()?.trim() ?: ""
            val password = mDatabind.etPassword.text?.toString() ?: ""
            // Checked in order, so when both are empty only the account toast appears.
            when {
                account.isEmpty() -> ToastUtils.showShort(R.string.login_please_input_account)
                password.isEmpty() -> ToastUtils.showShort(R.string.login_please_input_password)
                else -> mViewModel.accountLogin(AccountLoginRequest(account, password))
            }
        }
        // This page's report data is passed on later, for example to SetInformationActivity.
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.accountLoginPageId,
                EventPageProperties.accountLoginPageName
            )
        )
        goUploadPageVisit("", EventPageProperties.accountLoginPageId, EventPageProperties.accountLoginPageName)
    }

    override fun createObserver() {
        mViewModel.accountLoginResult.observe(this) { result ->
            parseState(result, { login ->
                CacheUtil.savePreMqttUrl(login.mqtt_url)
                // Only an explicit true counts as an existing account; false or null goes to
                // profile setup.
                if (login.is_login == true) {
                    // Either a pending change-account phone or the add-account flag sends the
                    // login to the switch branch.
                    if (TextUtils.isEmpty(CacheUtil.getLoginedChangeAccountPhone()) && !CacheUtil.isAddAccount()) {
                        saveLoginInfo(login)
                        // For a visitor login the flag is reset and the success event is posted
                        // instead of opening HomeActivity.
                        if (GApp.isVisitorLogin) {
                            GApp.isVisitorLogin = false
                            LiveEventBus.get<Boolean>("BUS_KEY_VISITOR_LOGIN_SUCCESS").post(true)
                        } else {
                            HomeActivity.startHomeActivity(this)
                        }
                    } else {
                        // Both pending markers are cleared before switchAccount, so they do not
                        // carry over to the next login.
                        CacheUtil.saveLoginedChangeAccountPhone("")
                        CacheUtil.setAddAccount(false)
                        switchAccount(this, login)
                    }
                } else {
                    // A new user gets only a temporary token here, not saveLoginInfo; profile
                    // setup carries the login on.
                    CacheUtil.saveTempToken(login.token)
                    ThinkingDataManager.login(login.uid)
                    ThinkingDataManager.setUserProperties(login.phone)
                    SetInformationActivity.start(this, login, getCurPageReportData())
                }
                // Reached by every success branch.
                finish()
            }, {
                // The activity stays open so the user can correct the input.
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }
}
