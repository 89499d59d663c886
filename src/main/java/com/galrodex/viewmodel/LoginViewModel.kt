/*
 * Handles the login screen's network actions: requesting a login code, logging in by phone code,
 * by carrier token or by account, and setting or resetting a password. Each method wraps one
 * apiService call in launchGo and passes it the matching MutableLiveData of ResultState, which the
 * screen observes for the outcome. Phone and carrier-token logins share loginResult, so one
 * observer handles both paths.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaldador.utilslib.VolcengineUtil
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.AccountLoginRequest
import com.galrodex.model.bean.CodeBiz
import com.galrodex.model.bean.LoginBean
import com.galrodex.model.bean.PhoneLoginRequest
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.callback.databind.StringObservableField
import com.galrodex.mvvm.ext.launchGo
import com.galrodex.mvvm.state.ResultState

/**
 * The phone and code fields are bindable text, but no method here reads them; callers pass values
 * in as arguments.
 */
class LoginViewModel: BaseViewModel() {
    //手机号
    var phone = StringObservableField()
    //验证码
    var code = StringObservableField()

    //获取验证码
    var getCodeResult = MutableLiveData<ResultState<Void>>()

    //登录
    var loginResult = MutableLiveData<ResultState<LoginBean>>()
    /**
     * Kept apart from loginResult so account-login observers never react to phone or token logins.
     */
    var accountLoginResult = MutableLiveData<ResultState<LoginBean>>()

    //设置密码
    var setPasswordResult = MutableLiveData<ResultState<Void>>()

    //找回密码
    var resetPasswordResult = MutableLiveData<ResultState<Void>>()

    /**
     * Tags the request with CodeBiz.BIZ_LOGIN and shows the dialog with an empty loading message.
     */
    fun getLoginCode(phone: String, ticket: String, randStr: String) {
        launchGo(
            block = {
                apiService.getLoginVerifyCode(phone, ticket, randStr, CodeBiz.BIZ_LOGIN.biz)
            },
            resultState = getCodeResult,
            isShowDialog = true,
            loadingMessage = ""
        )
    }

    fun phoneLogin(phone: String, code: String, quickRegCode: String?) {
        // Built before launchGo, so the token and the cached circle ids and server id are read
        // when the method is called. login_type 1 here pairs with "2" in fastLogin.
        val request = PhoneLoginRequest(
            login_type = 1,
            phone = phone,
            code = code,
            rc_token = VolcengineUtil.getToken(GApp.volcengineAppId),
            visitor_circle_ids = CacheUtil.getVisitorSubscribeCircleIdsJoined(),
            common_server_id = CacheUtil.getHomeSelectServerId(),
            quick_reg_game_code_name = quickRegCode
        )
        launchGo(
            block = {
                apiService.loginWithPhone(request)
            },
            resultState = loginResult,
            isShowDialog = true,
            loadingMessage = "登录中..."
        )
    }

    fun fastLogin(token: String, carrier: String) {
        // A string map rather than a request bean, so every value, login_type included, is sent as
        // a string.
        val hashMap = hashMapOf<String, String>().apply {
            this["login_type"] = "2"
            this["token"] = token
            this["carrier"] = carrier
            this["rc_token"] = VolcengineUtil.getToken(GApp.volcengineAppId)
            this["visitor_circle_ids"] = CacheUtil.getVisitorSubscribeCircleIdsJoined()
            this["js_num"] = PlatformConstant.getPlatformType()
            this["common_server_id"] = CacheUtil.getHomeSelectServerId()
            // The key is added only when GApp.isQuickReg is true and the stored code is non-null
            // and not blank, else it is absent; phoneLogin instead always sets it, even to null.
            GApp.openInstallCircleCode?.let {
                if (GApp.isQuickReg && it.isNotBlank()) {
                    this["quick_reg_game_code_name"] = it
                }
            }
        }

        launchGo(
            block = {
                apiService.loginWithMobileFields(hashMap)
            },
            resultState = loginResult,
            isShowDialog = true,
            loadingMessage = "登录中..."
        )
    }

    fun accountLogin(accountLoginRequest: AccountLoginRequest) {
        launchGo(
            block = {
                apiService.loginWithAccount(accountLoginRequest)
            },
            resultState = accountLoginResult,
            isShowDialog = true,
            loadingMessage = "登录中..."
        )
    }

    /**
     * oldPasswd defaults to null and is forwarded as is; neither password call passes isShowDialog
     * or loadingMessage, so launchGo's defaults apply.
     */
    fun setPassword(passwd: String, oldPasswd: String? = null) {
        launchGo(
            block = {
                apiService.updateLoginPassword(passwd, oldPasswd)
            },
            resultState = setPasswordResult
        )
    }

    /**
     * All three nullable arguments reach resetPassword unchecked.
     */
    fun resetPassword(phone: String?, password: String?, code: String?) {
        launchGo(
            block = {
                apiService.resetPassword(phone, password, code)
            },
            resultState = resetPasswordResult
        )
    }
}
