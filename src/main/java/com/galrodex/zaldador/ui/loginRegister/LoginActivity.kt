/*
 * Runs the login-method screen: it starts the RichAuth one-tap SDK, and once init and pre-login
 * succeed it queues a delayed token request that opens the SDK auth page with a custom content
 * view and layout. A token from the SDK goes to LoginViewModel.fastLogin. initObserver then either
 * completes login (home or visitor path) or opens SetInformationActivity. SDK or server failures
 * fall back to PhoneLoginActivity via switchPhoneLogin, which the phone and account buttons also
 * use along with switchAccountLogin. The shared flag mSkipQuickLogin, together with removing the
 * queued runnable, keeps a late token request from reopening the auth page after the user picked
 * another method.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.cmic.gen.sdk.view.AuthLoginCallBack
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.constant.ConfigConstants
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.databinding.DialogLoginConsentAgreementBinding
import com.galrodex.zaldador.databinding.FragmentLoginHomeBinding
import com.galrodex.zaldador.ext.saveLoginInfo
import com.galrodex.zaldador.ui.game.ui.CenterAlertDialog
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.AgreementBean
import com.galrodex.mvvm.ext.handleResultState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rich.oauth.callback.AuthLoginClickListener
import com.rich.oauth.callback.InitCallback
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import com.rich.oauth.util.AuthConstants
import org.json.JSONObject

class LoginActivity : BaseActivity<LoginViewModel, FragmentLoginHomeBinding>() {
    /**
     * Set to true only by switchPhoneLogin and switchAccountLogin, and nothing in this class sets
     * it back. Both the runnable and getToken check it, so a token request that was already queued
     * does nothing once the user has left quick login.
     */
    private var mSkipQuickLogin = false
    /**
     * Kept as a single instance so that removeCallbacks can cancel the exact runnable that
     * preLogin posted. The flag is read when the runnable runs, not when it is posted.
     */
    private val mGetTokenRunnable = Runnable {
        if (!mSkipQuickLogin)
            getToken()
    }

    override fun layoutId(): Int = R.layout.fragment_login_home

    override fun initView(savedInstanceState: Bundle?) {
        // subscribeBus runs before the SDK is started, so the close and visitor-success events are
        // already observed by the time the auth page can open.
        ThinkingDataUtils.trackLoginExposure()
        subscribeBus()
        // 隐私协议
        mDatabind.txtPrivacyAgreement.text = getLoginConsentAgreementBasis()
        // ClickableSpan only gets taps when the TextView has LinkMovementMethod. A transparent
        // highlight keeps a coloured block from showing on the tapped agreement title.
        mDatabind.txtPrivacyAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.txtPrivacyAgreement.highlightColor = Color.TRANSPARENT
        // 初始化
        initOauthSDK()
        initObserver()
        setClickListener()
        // 埋点--页面访问
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.loginMethodPageId,
            EventPageProperties.loginMethodPageName
        ))
        goUploadPageVisit("", EventPageProperties.loginMethodPageId, EventPageProperties.loginMethodPageName)
    }

    /**
     * Shown only when the agreement checkbox is unchecked. agreeListener runs only on Agree, and
     * the checkbox stays as it was, so the dialog appears again on the next tap.
     */
    private fun confirmAgreement(agreeListener: () -> Unit) {
        val binding = DialogLoginConsentAgreementBinding.inflate(layoutInflater)
        object : CenterAlertDialog<DialogLoginConsentAgreementBinding>(this, binding) {
            override fun setupContent(dataBinding: DialogLoginConsentAgreementBinding, dialog: Dialog) {
                // Touching outside does not close the dialog, so only Agree or Cancel can end it.
                dialog.setCanceledOnTouchOutside(false)
                dataBinding.txtMessage.text = getLoginConsentAgreementBasis()
                dataBinding.txtMessage.movementMethod = LinkMovementMethod.getInstance()
                dataBinding.txtMessage.highlightColor = Color.TRANSPARENT
                dataBinding.txtAgree.setOnClickListener {
                    onAgreeClick(it)
                }
                dataBinding.txtRefuse.text = getString(R.string.app_cancel)
                dataBinding.txtRefuse.setOnClickListener {
                    onRefuseClick(it)
                }
            }

            private fun onAgreeClick(view: View) {
                // The listener runs before dismiss, so the next login screen is already starting
                // while the dialog closes.
                agreeListener()
                dismiss()
            }

            private fun onRefuseClick(view: View) {
                dismiss()
            }
        }.show()
    }

    /**
     * Shared fallback for a token failure from the SDK and for a fastLogin error from the server.
     * Both lead to phone-number login.
     */
    internal fun dealQuickLoginError() {
        switchPhoneLogin()
    }

    /**
     * Builds the custom view that getUiConfig hands to the SDK as the auth page content. It
     * returns null only if inflation gives no view.
     */
    private fun getFastLoginContentView(): View? {
        val view: View? = LayoutInflater.from(this).inflate(R.layout.activity_login_fast, null, false)
        if (view != null) {
            val textView = view.findViewById<TextView>(R.id.txtOperator)
            val operator = RichAuth.getInstance().getOperatorType(this)
            var supportService = ""
            // An operator type other than "1", "2" or "3", or a null one, leaves the service label
            // empty.
            if (operator != null) {
                supportService = when (operator) {
                    "1" -> "中国移动提供认证服务"
                    "2" -> "中国联通提供认证服务"
                    "3" -> "中国电信提供认证服务"
                    else -> ""
                }
            }
            textView.text = supportService

            // This button opens AuthDialogActivity directly, without going through
            // switchPhoneLogin, so mSkipQuickLogin is not changed here.
            view.findViewById<View>(R.id.txtPhoneLogin).setOnClickListener {
                ThinkingDataUtils.trackLoginClick(2)
                AuthDialogActivity.start(this)
            }
            view.findViewById<View>(R.id.iv_close).setOnClickListener {
                // Finishes this activity and then closes the SDK page, because the auth page is
                // separate from this activity.
                this@LoginActivity.finish()
                RichAuth.getInstance().closeOauthPage()
            }
            // MATCH_PARENT in both directions makes the custom view fill the auth page.
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.layoutParams = layoutParams
            return view
        }
        return null
    }

    /**
     * Used only by showPrivacyAlertDialog. Unlike getLoginConsentAgreementBasis, it adds a third
     * clickable title for the operator's service, whose link is chosen from the same operator
     * type.
     */
    internal fun getLoginConsentAgreement(): SpannableString {
        val operator = RichAuth.getInstance().getOperatorType(this)
        var supportService = ""
        if (operator != null) {
            supportService = when (operator) {
                "1" -> "中国移动提供认证服务"
                "2" -> "中国联通提供认证服务"
                "3" -> "中国电信提供认证服务"
                else -> ""
            }
        }
        // The operator type is looked up a second time to pick the terms link. An unknown type
        // leaves the link empty.
        var operatorUrl = ""
        val operatorType = RichAuth.getInstance().getOperatorType(this)
        if (operatorType != null) {
            when(operatorType){
                "1" ->
                    operatorUrl = "https://wap.cmpassport.com/resources/html/portal.html"
                "2" ->
                    operatorUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                "3" ->
                    operatorUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true&appKey="
            }
        }
        val consentAgreementList = mutableListOf(
            AgreementBean(getString(R.string.user_agreement), getColor(R.color.dk_blue), ConfigConstants.agreementUrl),
            AgreementBean(getString(R.string.privacy_policy_without_brackets), getColor(R.color.dk_blue), ConfigConstants.privacyUrl),
            AgreementBean(supportService, getColor(R.color.dk_blue), operatorUrl)
        )
        // Each title appears in this text wrapped in 《》. The loop below searches for exactly that
        // bracketed form, so the text and the list must use the same strings.
        val content = "我已阅读同意示例平台《${getString(R.string.user_agreement)}》、《${getString(R.string.privacy_policy_without_brackets)}》和《$supportService》并授权示例平台获得本机号码"
        val spannableString = SpannableString(content)
        consentAgreementList.forEach { agreementBean ->
            if (content.contains(agreementBean.name)){
                // The span covers the brackets as well. For example, if the text has 《X》 starting
                // at index 10, the span runs from 10 to 13. indexOf finds only the first
                // occurrence of the title.
                val name = "《${agreementBean.name}》"
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.start(this@LoginActivity, agreementBean.link, agreementBean.name)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Each title is drawn in its own colour without the default link
                        // underline.
                        ds.color = agreementBean.color
                        ds.isUnderlineText = false
                    }
                }
                spannableString.setSpan(
                    clickableSpan,
                    content.indexOf(name),
                    content.indexOf(name) + name.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    /**
     * Same span building as getLoginConsentAgreement, but with only the user agreement and privacy
     * policy. It is used for the on-screen agreement line and the confirmAgreement dialog.
     */
    internal fun getLoginConsentAgreementBasis(): SpannableString {
        val consentAgreementList = mutableListOf(
            AgreementBean(getString(R.string.user_agreement), getColor(R.color.dk_blue), ConfigConstants.agreementUrl),
            AgreementBean(getString(R.string.privacy_policy_without_brackets), getColor(R.color.dk_blue), ConfigConstants.privacyUrl)
        )
        val content = "我已阅读同意示例平台《${getString(R.string.user_agreement)}》和《${getString(R.string.privacy_policy_without_brackets)}》"
        val spannableString = SpannableString(content)
        consentAgreementList.forEach { agreementBean ->
            if (content.contains(agreementBean.name)){
                val name = "《${agreementBean.name}》"
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.start(this@LoginActivity, agreementBean.link, agreementBean.name)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = agreementBean.color
                        ds.isUnderlineText = false
                    }
                }
                spannableString.setSpan(
                    clickableSpan,
                    content.indexOf(name),
                    content.indexOf(name) + name.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    override fun onDestroy() {
        // The SDK page is closed and its cleanup call made before super.onDestroy, while this
        // activity is still a valid context.
        RichAuth.getInstance().closeOauthPage()
        RichAuth.getInstance().delscrip(this)
        super.onDestroy()
    }

    /**
     * Reached only from mGetTokenRunnable, about 300 ms after pre-login succeeds.
     */
    private fun getToken() {
        val uiConfig = getUiConfig()
        // The login page opens only if this screen is still on top. If another activity was
        // started during the delay, the call quietly ends.
        val reference = GApp.currentTopActivity ?: return
        val activity = reference.get()
        if (activity !is LoginActivity) {
            return
        }

        // Checked again because switchPhoneLogin may have run between posting and running the
        // runnable.
        if (mSkipQuickLogin) {
            return
        }

        RichAuth.getInstance().login(this, uiConfig, object : TokenCallback {
            override fun onTokenSuccessResult(token: String, carrier: String) {
                // 一键登录成功
                mViewModel.fastLogin(token, carrier)
                ThinkingDataUtils.trackPageClick(
                    "",
                    EventPageProperties.loginMethodPageName,
                    EventPageProperties.loginMethodPageId,
                    EventContentProperties.eventLabel111,
                    EventContentProperties.eventId111,
                    null,
                    null,
                    EventResultProperties.successValue,
                    ""
                )
            }

            override fun onTokenFailureResult(error: String) {
                // 埋点快速登录失败情况
                ThinkingDataUtils.trackQuickLoginError("RichAuth login onTokenFailureResult: $error")
                ThinkingDataUtils.trackPageClick(
                    "",
                    EventPageProperties.loginMethodPageName,
                    EventPageProperties.loginMethodPageId,
                    EventContentProperties.eventLabel111,
                    EventContentProperties.eventId111,
                    null,
                    null,
                    EventResultProperties.failValue,
                    ConversionEntityUtils.buildQuickLoginJson(error)
                )
                // Any token failure sends the user on to phone-number login.
                dealQuickLoginError()
            }
        })
    }

    /**
     * Fixes the look and behaviour of the SDK auth page. The offsets and sizes are plain numbers
     * passed to the builder.
     */
    private fun getUiConfig(): UIConfigBuild? {
        val builder = UIConfigBuild.Builder()
        builder.setAuthContentView(getFastLoginContentView())
        // 状态栏+状态栏字色
        builder.setStatusBar(Color.TRANSPARENT, true)
        builder.setFitsSystemWindows(false)
        // 手机号
        builder.setNumberSize(32, true)
        builder.setNumberColor(getColor(R.color.txt_main))
        builder.setNumberOffsetX(0)
        builder.setNumberOffsetY(283)
        // 登录按钮
        builder.setLoginBtnBg(R.drawable.capsule_main)
        builder.setLoginBtnText(getString(R.string.one_click_login_or_registration))
        builder.setLoginBtnTextSize(16)
        builder.setLoginBtnTextBold(true)
        // 屏幕宽度减去两端留白
        builder.setLoginBtnWidth(ZHScreenUtils.pxToDp(ZHScreenUtils.getScreenWidth().toFloat()) - 46 * 2)
        builder.setLoginBtnHight(46)
        builder.setLoginBtnTextColor(getColor(R.color.white))
        builder.setLogBtnOffsetY(372)
        builder.setLogBtnMarginLeft(46)
        builder.setLogBtnMarginRight(46)
        // 协议
        builder.setProtocolSelected(false)
        builder.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)
        builder.setCheckTipText("请勾选同意服务条款")
        builder.setProtocol("用户协议", ConfigConstants.agreementUrl)
        builder.setSecondProtocol("隐私政策", ConfigConstants.privacyUrl)
        // The $$ markers enclose the operator's clause within the text the SDK shows.
        builder.setPrivacyContentText("我已阅读并同意\$\$运营商条款\$\$和用户协议和隐私政策")
        // 是否显示 《》
        builder.setPrivacyBookSymbol(true)
        builder.setPrivacyColor(getColor(R.color.dk_blue), getColor(R.color.txt_secondary))
        // 协议位置
        builder.setPrivacyOffsetY(434)
        builder.setPrivacyMarginLeft(55)
        builder.setPrivacyMarginRight(55)
        builder.setPrivacyTextSize(12)
        // 基础补充协议颜色（隐私协议&弹窗&用户协议）
        builder.setClauseBaseColor(getColor(R.color.dk_blue))
        // 运营商补充协议颜色
        builder.setClauseColor(getColor(R.color.dk_blue))
        builder.setIsGravityCenter(false)
        builder.setCheckBoxLocation(0)
        builder.setCheckBoxImageWidth(17)
        builder.setCheckBoxImageheight(17)
        builder.setPrivacyNavBgColor(Color.BLUE)
        builder.setPrivacyNavTextColor(Color.WHITE)
        builder.setPrivacyNavTextSize(15)
        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.title_layout)
        builder.setAuthPageActIn("in_activity", "out_activity")
        builder.setAuthPageActOut("in_activity", "out_activity")
        // The SDK closes its own page after login. The other exit paths in this class also call
        // closeOauthPage themselves.
        builder.setAutoClosAuthPage(true)
        // 默认中文
        builder.setAppLanguageType(0)
        // 登录按钮点击
        builder.setAuthLoginClickListener(object : AuthLoginClickListener {
            override fun onLoginClickStart(context: Context, jsonObj: JSONObject) {
                // 登录-埋点
                ThinkingDataUtils.trackLoginClick(1)
            }

            override fun onLoginClickComplete(context: Context, jsonObj: JSONObject) {

            }
        })

        // 未勾选用户协议回调
        builder.setCheckboxUnCheckedClickListener { context, isClickUnCheckBoxView -> }
        // The second confirmation is this class's own dialog, built on the context the SDK passes.
        // A null context shows nothing.
        builder.setUncheckDialogAuthLoginListener { context, back ->
            context?.let { showPrivacyAlertDialog(it, back) }
        }
        // Back on the auth page finishes this activity as well, not only the SDK page.
        builder.setOnPressBackListener { this@LoginActivity.finish() }
        return builder.build()
    }

    private fun initOauthSDK() {
        // The SDK must be initialised before preLogin. Pre-login starts only on success, so a
        // failed init leaves the user on this screen's own buttons.
        RichAuth.getInstance().init(this, PlatformConstant.getSdkAppId(), object : InitCallback{
            override fun onInitSuccess() {
                ThinkingDataUtils.trackQuickLoginError("initOauthSDK success")
                preLogin()
            }

            override fun onInitFailure(errorMsg: String?) {
                // 一键登录SDK初始化失败
                ThinkingDataUtils.trackQuickLoginError("initOauthSDK error: $errorMsg")
            }

        })
    }

    private fun initObserver() {
        // Handles the result of fastLogin, which is reached only from a successful SDK token.
        mViewModel.loginResult.observe(this) { result ->
            handleResultState(result, onSuccess = { login ->
                CacheUtil.savePreMqttUrl(login.mqtt_url)
                if (login.is_login == true) {
                    saveLoginInfo(login)
                    // In visitor mode the flag is cleared and the bus event is posted instead of
                    // opening home. This activity's own subscriber in subscribeBus also gets that
                    // event.
                    if (GApp.isVisitorLogin) {
                        GApp.isVisitorLogin = false
                        LiveEventBus.get<Boolean>("BUS_KEY_VISITOR_LOGIN_SUCCESS").post(true)
                    } else {
                        HomeActivity.startHomeActivity(this)
                    }
                    finish()
                } else {
                    // 保存token
                    CacheUtil.saveTempToken(login.token)
                    // 登录-用户绑定关系
                    ThinkingDataManager.login(login.uid)
                    // 公共信息-用户属性信息
                    ThinkingDataManager.setUserProperties(login.phone)
                    // 跳转到设置个人信息页面
                    SetInformationActivity.start(this@LoginActivity, login, getCurPageReportData())
                    // The auth page is closed while this activity stays open under
                    // SetInformationActivity.
                    RichAuth.getInstance().closeOauthPage()
                }

            }, onError = {
                ToastUtils.showShort(it.errorMsg)
                dealQuickLoginError()
            })


        }
    }

    private fun preLogin() {
        // Pre-login must succeed before getToken is tried. A failure is only recorded, so quick
        // login is not offered.
        RichAuth.getInstance().preLogin(this, object : PreLoginCallback {
            override fun onPreLoginFailure(errorMsg: String) {
                // 一键登录预登录失败
                ThinkingDataUtils.trackQuickLoginError("onPreLoginFailure: $errorMsg")
            }

            override fun onPreLoginSuccess() {
                // 一键登录预登录成功
                ThinkingDataUtils.trackQuickLoginError("onPreLoginSuccess")
                val reference = GApp.currentTopActivity
                if (reference != null) {
                    val activity = reference.get()
                    if (activity != null) {
                        if (activity is LoginActivity) {
                            // The old pending runnable is removed before posting, so repeated
                            // pre-login successes leave just one token request queued.
                            mDatabind.root.removeCallbacks(mGetTokenRunnable)
                            mDatabind.root.postDelayed(mGetTokenRunnable, 300)
                        }
                    }
                }
            }

        })
    }

    private fun setClickListener(){
        mDatabind.ivClose.setOnClickListener { finish() }
        mDatabind.txtPhoneLogin.setOnClickListener {
            // 埋点-手机号登录
            ThinkingDataUtils.trackLoginClick(2)
            ThinkingDataUtils.trackPageClick(
                null,
                EventPageProperties.loginMethodPageName,
                EventPageProperties.loginMethodPageId,
                EventContentProperties.eventLabel161,
                EventContentProperties.eventId161,
                null,
                null,
                null,
                null
            )
            // Both login buttons use the same gate: a ticked checkbox goes straight on, and an
            // unticked one first needs Agree in confirmAgreement.
            if (mDatabind.cbAgree.isChecked) {
                switchPhoneLogin()
            } else {
                confirmAgreement {
                    switchPhoneLogin()
                }
            }
        }
        // 【埋点】-账号密码
        mDatabind.txtPswLogin.setOnClickListener {
            ThinkingDataUtils.trackPageClick(
                null,
                EventPageProperties.loginMethodPageName,
                EventPageProperties.loginMethodPageId,
                EventContentProperties.eventLabel162,
                EventContentProperties.eventId162,
                null,
                null,
                null,
                null
            )
            if (mDatabind.cbAgree.isChecked) {
                switchAccountLogin()
            } else {
                confirmAgreement {
                    switchAccountLogin()
                }
            }
        }
    }

    /**
     * Unlike confirmAgreement, the text includes the operator's terms and Agree is labelled as
     * agree-and-login.
     */
    private fun showPrivacyAlertDialog(context: Context, callback: AuthLoginCallBack) {
        val binding = DialogLoginConsentAgreementBinding.inflate(layoutInflater)
        object : CenterAlertDialog<DialogLoginConsentAgreementBinding>(context, binding) {
            override fun setupContent(dataBinding: DialogLoginConsentAgreementBinding, dialog: Dialog) {
                dialog.setCanceledOnTouchOutside(false)
                dataBinding.txtMessage.text = getLoginConsentAgreement()
                dataBinding.txtMessage.highlightColor = Color.TRANSPARENT
                dataBinding.txtMessage.movementMethod = LinkMovementMethod.getInstance()
                dataBinding.txtAgree.text = "同意并登录"
                dataBinding.txtRefuse.text = getString(R.string.app_cancel)
                dataBinding.txtAgree.setOnClickListener {
                    onAgreeClick(dialog, callback, it)
                }
                dataBinding.txtRefuse.setOnClickListener {
                    onRefuseClick(dialog, it)
                }
            }

            private fun onAgreeClick(dialog: Dialog, callback: AuthLoginCallBack, view: View) {
                // The dialog is closed before control goes back to the SDK callback. Cancel only
                // dismisses and passes nothing to the callback.
                dialog.dismiss()
                callback.a(true)
            }

            private fun onRefuseClick(dialog: Dialog, view: View) {
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * 订阅消息总线
     */
    private fun subscribeBus(){
        // This also receives the event posted from initObserver in visitor mode, so that path
        // closes the auth page and finishes here.
        LiveEventBus.get<Boolean>("BUS_KEY_VISITOR_LOGIN_SUCCESS", Boolean::class.java).observe(
            this@LoginActivity) { tag ->
            if (tag) {
                RichAuth.getInstance().closeOauthPage()
                // 退出当前页面
                finish()
            }
        }

        // Lets other screens close the SDK auth page without finishing this activity.
        LiveEventBus.get<Boolean>("BUS_CLOSE_OAUTH_PAGE", Boolean::class.java).observe(
            this@LoginActivity) { tag ->
            if (tag) {
                RichAuth.getInstance().closeOauthPage()
            }
        }
    }

    /**
     * Marks quick login as skipped and removes the queued token request before opening phone
     * login. Without this, the delayed getToken could reopen the auth page over the new screen.
     */
    internal fun switchPhoneLogin() {
        RichAuth.getInstance().closeOauthPage()
        mSkipQuickLogin = true
        mDatabind.root.removeCallbacks(mGetTokenRunnable)
        PhoneLoginActivity.start(this@LoginActivity)
    }

    /**
     * Same teardown as switchPhoneLogin, but it opens account-password login.
     */
    internal fun switchAccountLogin() {
        RichAuth.getInstance().closeOauthPage()
        mSkipQuickLogin = true
        mDatabind.root.removeCallbacks(mGetTokenRunnable)
        AccountPasswordActivity.start(this@LoginActivity)
    }

    companion object {
    }
}
