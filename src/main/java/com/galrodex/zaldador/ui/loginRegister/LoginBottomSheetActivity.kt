/*
 * Shows a bottom-sheet login screen that first tries carrier one-click login through the RichAuth
 * SDK and falls back to phone-number login. After resume, initView posts mGetTokenRunnable with a
 * 300 ms delay, and that runnable calls getToken. getToken opens the SDK page configured by
 * getUiConfig, which embeds the view from getFastLoginContentView, and passes any token to
 * LoginViewModel.fastLogin; initObserver then routes the loginResult to home, a visitor return, or
 * SetInformationActivity. Token or server failures go through dealQuickLoginError to
 * switchPhoneLogin, which sets mSkipQuickLogin so later token requests stop. The two
 * SpannableString builders supply consent text with clickable agreement links for the sheet and
 * its confirmation dialogs.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.cmic.gen.sdk.view.AuthLoginCallBack
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.constant.ConfigConstants
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.databinding.DialogLoginConsentAgreementBinding
import com.galrodex.zaldador.databinding.FragmentLoginBottomSheetBinding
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
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.LoginViewModel
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rich.oauth.callback.AuthLoginClickListener
import com.rich.oauth.callback.InitCallback
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import com.rich.oauth.util.AuthConstants

import org.json.JSONObject

/**
 * The activity is its own click listener for the close and phone-login views, and onCreate shapes
 * its window as a bottom sheet.
 */
class LoginBottomSheetActivity : BaseActivity<LoginViewModel, FragmentLoginBottomSheetBinding>(),
    View.OnClickListener {

    /**
     * Set to true only in switchPhoneLogin. After that, the delayed runnable, getToken and the
     * pre-login success callback all skip opening the one-click page for this activity instance.
     */
    private var mSkipQuickLogin = false

    /**
     * The flag is read when the runnable runs, not when it is posted. A switch to phone login
     * during the 300 ms delay therefore still prevents the token request.
     */
    private val mGetTokenRunnable =
        Runnable {
            if (!mSkipQuickLogin)
                getToken()
        }

    /**
     * 获得登录一键授权页面XML视图
     */
    private fun getFastLoginContentView(): View? {
        // 填充XML布局
        val inflate: View? = View.inflate(
            this@LoginBottomSheetActivity,
            R.layout.activity_login_fast_sheet, null
        )
        if (inflate != null) {
            val txtOperator = inflate.findViewById<TextView>(R.id.txtOperator)

            // 获取当前运营商
            val carr = RichAuth.getInstance().getOperatorType(this)
            // RichAuth reports the carrier as a string code. Codes "1" to "3" each select that
            // carrier's service label, and any other value leaves the label empty.
            txtOperator.text = when(carr){
                "1" -> "中国移动提供认证服务"
                "2" -> "中国联通提供认证服务"
                "3" -> "中国电信提供认证服务"
                else -> ""
            }

            // 其他登录方式按钮添加事件
            inflate.findViewById<View>(R.id.txtPhoneLogin).setOnClickListener {
                // Reports click code 2, the same code this activity's own phone-login button
                // sends, before opening AuthDialogActivity.
                ThinkingDataUtils.trackLoginClick(2)
                AuthDialogActivity.start(this)
            }

            // Finishes the sheet and also closes the SDK authorization page that hosts this view;
            // onDestroy closes that page again.
            inflate.findViewById<View>(R.id.iv_close).setOnClickListener {
                finish()
                // 隐藏授权页面
                RichAuth.getInstance().closeOauthPage()
            }
            //布局参数设置
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Match-parent params make the custom view fill the content area the SDK gives it.
            inflate?.layoutParams = params
        }
        return inflate
    }

    /**
     * 默认隐私协议
     */
    fun getLoginConsentAgreement(): SpannableString {
        // Uses the same carrier-code mapping as getFastLoginContentView. The code is read again
        // below to choose the carrier's terms link, so both values come from one carrier lookup
        // rule.
        val carr = RichAuth.getInstance().getOperatorType(this)
        val operatorName = when(carr){
            "1" -> "中国移动提供认证服务"
            "2" -> "中国联通提供认证服务"
            "3" -> "中国电信提供认证服务"
            else -> ""
        }

        val carrLinkUrl = when(RichAuth.getInstance().getOperatorType(this)){
            "1" -> "https://wap.cmpassport.com/resources/html/portal.html"
            "2" -> "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            "3" -> "https://e.189.cn/sdk/agreement/detail.do?hidetop=true&appKey="
            else -> ""
        }

        // Each AgreementBean pairs a display name, a span colour and a link. A name gets a span
        // only if it appears verbatim inside content.
        val list = mutableListOf(
            AgreementBean(getString(R.string.user_agreement), getColor(R.color.dk_blue),ConfigConstants.agreementUrl),
            AgreementBean(getString(R.string.privacy_policy_without_brackets), getColor(R.color.dk_blue),
                ConfigConstants.privacyUrl),
            AgreementBean(operatorName, getColor(R.color.dk_blue),carrLinkUrl)
        )
        // The book-title marks around each name are included in the clickable range, so the whole
        // bracketed title is tappable.
        val content = "我已阅读同意示例应用《${getString(R.string.user_agreement)}》、《${getString(R.string.privacy_policy_without_brackets)}》和《${operatorName}》并授权示例应用获得本机号码"
        val msg = SpannableString(content)
        list.forEach { s ->
            if (content.contains(s.name)) {
                // The span runs from the first occurrence of the bracketed name. For example, the
                // prefix before the first mark is 10 characters, so for a 4-character agreement
                // name the span covers indices 10 to 16, which is the name plus both marks. Later
                // duplicates get no span.
                val bookMark = "《${s.name}》"
                msg.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.start(
                            this@LoginBottomSheetActivity,
                            s.link,
                            s.name
                        )
                    }

                    // Applies the bean's colour and removes the underline that ClickableSpan draws
                    // by default.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = s.color
                        ds.isUnderlineText = false
                    }
                }, content.indexOf(bookMark), content.indexOf(bookMark) + bookMark.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return msg
    }

    /**
     * Builds the same text without the carrier clause. It is used on the sheet itself and in the
     * phone-login confirmation dialog, where no carrier authentication takes part.
     */
    fun getLoginConsentAgreementBasis(): SpannableString{
        val list = mutableListOf(
            AgreementBean(getString(R.string.user_agreement), getColor(R.color.dk_blue),ConfigConstants.agreementUrl),
            AgreementBean(getString(R.string.privacy_policy_without_brackets), getColor(R.color.dk_blue),
                ConfigConstants.privacyUrl)
        )
        val content = "我已阅读同意示例应用《${getString(R.string.user_agreement)}》和《${getString(R.string.privacy_policy_without_brackets)}》"
        val msg = SpannableString(content)
        list.forEach { s ->
            if (content.contains(s.name)) {
                val bookMark = "《${s.name}》"
                msg.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.start(
                            this@LoginBottomSheetActivity,
                            s.link,
                            s.name
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = s.color
                        ds.isUnderlineText = false
                    }
                }, content.indexOf(bookMark), content.indexOf(bookMark) + bookMark.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return msg
    }


    /**
     * 获取登录令牌
     */
    private fun getToken() {
        // 设置授权UI界面
        val uiConfig = getUiConfig()
        Log.e("QuickLogin","getToken uiConfig: $uiConfig")
        // Checked again here because getToken is reached both from the delayed runnable and from
        // preLogin's success callback.
        if (!mSkipQuickLogin) {
            RichAuth.getInstance().login(this, uiConfig, object : TokenCallback {
                // The failure is reported twice to analytics, once as raw error text and once as a
                // failed page click, before falling back to phone login.
                override fun onTokenFailureResult(error: String) {
                    ThinkingDataUtils.trackQuickLoginError("RichAuth login onTokenFailureResult: ${error}")
                    ThinkingDataUtils.trackPageClick("",
                        EventPageProperties.loginMethodPageName, EventPageProperties.loginMethodPageId,
                        EventContentProperties.eventLabel111, EventContentProperties.eventId111,
                        result = EventResultProperties.failValue,
                        visibilityInfo = ConversionEntityUtils.buildQuickLoginJson(error))

                    dealQuickLoginError()
                }

                override fun onTokenSuccessResult(
                    token: String,
                    carrier: String
                ) {
                    // The server outcome arrives later through loginResult in initObserver. The
                    // success event below only records that a carrier token was obtained, not that
                    // login finished.
                    mViewModel.fastLogin(token, carrier)
                    val pageName = EventPageProperties.loginMethodPageName
                    val previousPageName = EventPageProperties.loginMethodPageId
                    ThinkingDataUtils.trackPageClick("",
                        pageName, previousPageName,
                        EventContentProperties.eventLabel111, EventContentProperties.eventId111,
                        result = EventResultProperties.successValue, visibilityInfo = "")
                }
            })
        }
    }

    /**
     * This shared fallback handles both SDK token failures and server errors from fastLogin.
     */
    fun dealQuickLoginError() {
        switchPhoneLogin()
    }

    /**
     * 获取UI界面
     */
    private fun getUiConfig(): UIConfigBuild {
        // 获取屏幕宽高
        val screenWidth = ZHScreenUtils.getScreenWidth()
        val screenHeight = ZHScreenUtils.getScreenHeight()

        // These dp values size the SDK window: full width, and a height of 0.6 of the screen,
        // matching the height onCreate gives this activity.
        val screenW = ZHScreenUtils.pxToDp(screenWidth.toFloat())
        val screenH = ZHScreenUtils.pxToDp(screenHeight.toFloat())

        // The login button width is the screen width in dp minus 92, which equals its 46 left plus
        // 46 right margins. For example, a screen of 360 dp gives a 268-wide button.
        val builder = UIConfigBuild.Builder()

        /*----------------------授权页布局背景----------------------*/
        // 获取XML授权视图
        val inflate: View? = getFastLoginContentView()
        // 设置自定义XML视图
        builder.setAuthContentView(inflate)
        // 状态栏设置
        builder.setStatusBar(Color.TRANSPARENT, true)

        /*----------------------<<基本设置/>>----------------------*/
        builder.setFitsSystemWindows(false)

        /*----------------------<<电话号码设置/>>----------------------*/
        //电话号码字体大小
        builder.setNumberSize(32, true)

        //电话号码字体颜色
        builder.setNumberColor(getColor(R.color.txt_main))
        builder.setNumberOffsetX(0) //电话号码控件相对屏幕左上角x轴坐标
        // The Y offsets stack the page from top to bottom: phone number at 186, login button at
        // 279 and agreement text at 336.
        builder.setNumberOffsetY(186) //电话号码控件相对屏幕左上角y轴坐标

        /*----------------------<<登录按钮设置/>>----------------------*/
        //设置登录按钮背景图片
        builder.setLoginBtnBg(R.drawable.capsule_main)
        //设置登录按钮文字
        builder.setLoginBtnText(getString(R.string.one_click_login_or_registration))
        //登录按钮文字大小
        builder.setLoginBtnTextSize(16)
        //登录按钮文字是否加粗
        builder.setLoginBtnTextBold(true)
        //登录按钮宽度设置
        builder.setLoginBtnWidth(ZHScreenUtils.pxToDp(screenWidth.toFloat()) - 92)
        //登录按钮高度设置
        builder.setLoginBtnHight(46)
        //登录按钮文字颜色
        builder.setLoginBtnTextColor(getColor(R.color.white))
        // 登录按钮相对于屏幕左上角的Y轴坐标
        builder.setLogBtnOffsetY(279)
        // 登录按钮左边距
        builder.setLogBtnMarginLeft(46)
        // 登录按钮右边距
        builder.setLogBtnMarginRight(46)

        /*----------------------<<协议选择框设置/>>----------------------*/
        // 授权页默认是否勾选用户协议
        builder.setProtocolSelected(false)
        // 不勾选时的交互处理方式
        builder.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)
        //设置不勾选协议时的提示内容
        builder.setCheckTipText("请勾选同意服务条款")

        /*----------------------<<用户协议设置/>>----------------------*/
        // 用户协议
        builder.setProtocol("用户协议", ConfigConstants.agreementUrl)
        // 隐私政策
        builder.setSecondProtocol("隐私政策", ConfigConstants.privacyUrl)
        // 授权协议内容
        builder.setPrivacyContentText("我已阅读并同意\$\$运营商条款\$\$和用户协议和隐私政策")
        // 协议内容是否默认显示书名号
        builder.setPrivacyBookSymbol(true)

        builder.setPrivacyColor(getColor(R.color.dk_blue), getColor(R.color.txt_secondary))
        // 协议文字距离父容器顶端距离
        builder.setPrivacyOffsetY(336)
        // 协议文字距离父容器左边距离
        builder.setPrivacyMarginLeft(55)
        // 协议文字距离父容器右边距离
        builder.setPrivacyMarginRight(55)
        // 协议文字字体大小
        builder.setPrivacyTextSize(12)
        // 基准协议名称以及协议内容
        builder.setClauseBaseColor(getColor(R.color.dk_blue))
        // 协议文字颜色
        builder.setClauseColor(getColor(R.color.dk_blue))
        // 文字是否居中，true中心对齐，false居左
        builder.setIsGravityCenter(false)

        //协议前checkbox的位置
        builder.setCheckBoxLocation(0)
        //checkbox的宽
        builder.setCheckBoxImageWidth(17)
        //checkbox的高
        builder.setCheckBoxImageheight(17)

        /*----------------------<<二次协议弹窗页设置/>>----------------------*/
        val textSize = 15
        builder.setPrivacyNavBgColor(Color.BLUE)
        builder.setPrivacyNavTextColor(Color.WHITE)
        builder.setPrivacyNavTextSize(textSize)
        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.title_layout)

        /*----------------------<<弹窗设置/>>----------------------*/
        builder.setAuthPageWindowMode(true)
            .setAuthPageWindowWith(screenW)
            .setAuthPageWindowHight((screenH * 0.6f).toInt())
            .setAuthPageWindowOffsetX(0)
            .setAuthPageWindowOffsetY(0)
            .setAuthPageWindowThemeId(R.style.LoginBottomSheet)
            .setAuthPageWindowBottom(1)
            .setBackButton(false)

        /*----------------------<<页面做入做出动画/>>----------------------*/
        builder.setAuthPageActIn("in_activity", "out_activity")
        // The same pair of animation names is used for both entering and leaving the page.
        builder.setAuthPageActOut("in_activity", "out_activity")

        /*----------------------<<其他设置/>>----------------------*/
        // 授权页面是否自动关闭
        builder.setAutoClosAuthPage(true)

        // 应用语言类型
        builder.setAppLanguageType(0)

        /*----------------------<<监听设置/>>----------------------*/
        // 授权登录点击监听
        builder.setAuthLoginClickListener(object : AuthLoginClickListener {
            // Reports code 1 when the SDK login button press begins, while code 2 marks the
            // phone-login routes.
            override fun onLoginClickStart(context: Context, jsonObj: JSONObject) {
                ThinkingDataUtils.trackLoginClick(1)
            }

            override fun onLoginClickComplete(context: Context, jsonObj: JSONObject) {
            }
        })

        // 未勾选隐私协议点击处理事件监听
        builder.setCheckboxUnCheckedClickListener { context, jsonObj ->

        }

        // 设置未勾选协议时点击登录按钮弹框事件监听(开发者自定义弹框)
        builder.setUncheckDialogAuthLoginListener { context, callback ->
            if (context != null) {
                // Reached when login is pressed with the agreement unchecked, because
                // setUnCheckWay selects the second-dialog mode. The SDK callback is handed to the
                // dialog so that agreeing can resume login. A null context shows nothing.
                showPrivacyAlertDialog(context, callback)
            }
        }

        // 添加授权页点击返回键监听
        builder.setOnPressBackListener { finish() }

        /*----------------------设置结束----------------------*/
        return builder.build()
    }

    override fun layoutId(): Int = R.layout.fragment_login_bottom_sheet

    override fun initView(savedInstanceState: Bundle?) {
        // Binds the consent text and observers before any token request. The token request waits
        // for the resumed state below.
        ThinkingDataUtils.trackLoginExposure()
        //初始化bus
        subscribeBus()
        mDatabind.txtPhoneLogin.setOnClickListener(this)
        mDatabind.ivClose.setOnClickListener(this)
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the tap flash.
        mDatabind.txtPrivacyAgreement.text = getLoginConsentAgreementBasis()
        mDatabind.txtPrivacyAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.txtPrivacyAgreement.highlightColor = Color.TRANSPARENT
        initObserver()

        // Stores this page's identity, which initObserver later passes to SetInformationActivity
        // through getCurPageReportData.
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.loginMethodPageId,
            EventPageProperties.loginMethodPageName))

        goUploadPageVisit("", EventPageProperties.loginMethodPageId,
            EventPageProperties.loginMethodPageName)

        // The block runs once the activity is resumed. Removing the runnable before posting keeps
        // at most one request pending.
        lifecycleScope.launchWhenResumed {
            mDatabind.root.removeCallbacks(mGetTokenRunnable)
            mDatabind.root.postDelayed(mGetTokenRunnable, 300)
        }
    }

    /**
     * 初始化SDK
     */
    private fun initOauthSDK() {
        // Success chains to preLogin and then to getToken. Failure is only reported, so this path
        // makes no one-click attempt.
        RichAuth.getInstance().init(this, PlatformConstant.sdkAppId, object : InitCallback {
            override fun onInitSuccess() {
                ThinkingDataUtils.trackQuickLoginError("initOauthSDK success")
                preLogin()
            }

            override fun onInitFailure(error: String?) {
                ThinkingDataUtils.trackQuickLoginError("initOauthSDK error: $error")
            }
        })
    }

    private fun initObserver() {
        mViewModel.loginResult.observe(this) {
            // parseState splits the result into a success lambda and an error lambda.
            parseState(it, {
                //保存预登陆返回的mqtt_url
                CacheUtil.savePreMqttUrl(it.mqtt_url)

                // When is_login is true, full login info is saved and the sheet finishes.
                // Otherwise the response token is kept only as a temporary token, and the user
                // goes to SetInformationActivity while this sheet stays open.
                if (it.is_login == true){
                    saveLoginInfo(it)
                    // The visitor flag is reset before posting. This activity's own subscribeBus
                    // also listens on that key and then closes the SDK page and finishes.
                    if (GApp.isVisitorLogin){
                        GApp.isVisitorLogin = false
                        LiveEventBus.get<Boolean>("BUS_KEY_VISITOR_LOGIN_SUCCESS").post(true)
                    } else{
                        HomeActivity.startHomeActivity(this)
                    }
                    finish()
                } else {
                    CacheUtil.saveTempToken(it.token)
                    //修改thinking data userId
                    ThinkingDataManager.login(it.uid)
                    ThinkingDataManager.setUserProperties(it.phone)
                    SetInformationActivity.start(this, it,getCurPageReportData())
                    //关闭一键登录界面
                    RichAuth.getInstance().closeOauthPage()
                }
            }, {
                // A server error shows a toast and falls back to phone login, which also closes
                // the SDK page.
                ToastUtils.showShort(it.errorMsg)
                dealQuickLoginError()
            })
        }
    }


    /**
     * 预登录，成功后获取登录令牌
     */
    private fun preLogin() {
        // A failure is only reported, so no token request follows and the sheet stays as it is.
        RichAuth.getInstance().preLogin(this, object : PreLoginCallback{
            override fun onPreLoginFailure(errorMsg: String) {
                ThinkingDataUtils.trackQuickLoginError("onPreLoginFailure: $errorMsg")
            }

            override fun onPreLoginSuccess() {
                ThinkingDataUtils.trackQuickLoginError("onPreLoginSuccess")
                // Skips the token request if the user already chose phone login while pre-login
                // was running.
                if (!mSkipQuickLogin) {
                    getToken()
                }
            }

        })
    }

    /**
     * 显示隐私协议提示
     *
     * @param callback
     */
    private fun showPrivacyAlertDialog(
        context: Context,
        callback: AuthLoginCallBack
    ) {
        // The dialog is built with the context the SDK passed in, not with this activity.
        object : CenterAlertDialog<DialogLoginConsentAgreementBinding>(
            context, DialogLoginConsentAgreementBinding.inflate(layoutInflater)
        ) {
            override fun setupContent(dataBinding: DialogLoginConsentAgreementBinding, dialog: Dialog) {
                // Touching outside does not close the dialog, so the user must tap one of its two
                // buttons.
                dialog.setCanceledOnTouchOutside(false)
                // Shows the full consent text, including the carrier clause, because this dialog
                // gates carrier login.
                dataBinding.txtMessage.text = getLoginConsentAgreement()
                dataBinding.txtMessage.highlightColor = Color.TRANSPARENT
                dataBinding.txtMessage.movementMethod = LinkMovementMethod.getInstance()
                dataBinding.txtAgree.text = "同意并登录"
                dataBinding.txtRefuse.text = this@LoginBottomSheetActivity.getString(R.string.app_cancel)
                dataBinding.txtAgree.setOnClickListener {
                    dialog.dismiss()
                    // Only Agree passes true to the SDK callback. Refuse dismisses without calling
                    // it.
                    callback.a(true)
                }
                dataBinding.txtRefuse.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }.show()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> finish()
            R.id.txtPhoneLogin -> {
                ThinkingDataUtils.trackLoginClick(2)
                //显示隐私协议提示
                if (mDatabind.cbAgree.isChecked) {
                    switchPhoneLogin()
                } else {
                    object : CenterAlertDialog<DialogLoginConsentAgreementBinding>(
                        this, DialogLoginConsentAgreementBinding.inflate(layoutInflater)
                    ) {
                        override fun setupContent(dataBinding: DialogLoginConsentAgreementBinding, dialog: Dialog) {
                            dialog.setCanceledOnTouchOutside(false)
                            dataBinding.txtMessage.text = getLoginConsentAgreementBasis()
                            dataBinding.txtMessage.movementMethod = LinkMovementMethod.getInstance()
                            dataBinding.txtMessage.highlightColor = Color.TRANSPARENT
                            dataBinding.txtAgree.setOnClickListener {
                                // Switching happens before dismissal, so the SDK page is already
                                // closed and the skip flag set when the dialog goes away.
                                switchPhoneLogin()
                                dismiss()
                            }
                            dataBinding.txtRefuse.text = this@LoginBottomSheetActivity.getString(R.string.app_cancel)
                            dataBinding.txtRefuse.setOnClickListener {
                                dismiss()
                            }
                        }
                    }.show()
                }
            }
        }
    }

    /**
     * Closes the SDK page, sets the skip flag and removes any pending runnable. Together these
     * stop both the delayed path and the pre-login path from reopening one-click login.
     */
    fun switchPhoneLogin() {
        // 关闭一键登录界面
        RichAuth.getInstance().closeOauthPage()
        mSkipQuickLogin = true
        mDatabind.root.removeCallbacks(mGetTokenRunnable)
        PhoneLoginActivity.start(this)
    }

    /**
     * Sizes and anchors the window before super.onCreate runs. For example, a 2400-px-tall screen
     * gives a 1440-px window, full width, at the bottom centre.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val dialogWindow = window
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = dialogWindow.attributes
        val screenHeight = ZHScreenUtils.getScreenHeight()
        lp.height = (screenHeight * 0.6f).toInt()
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp

        super.onCreate(savedInstanceState)
    }


    /**
     * Listens on two bus keys that are bound to this activity's lifecycle.
     */
    private fun subscribeBus(){
        LiveEventBus.get("BUS_KEY_VISITOR_LOGIN_SUCCESS", Boolean::class.java).observe(this) {
            if (it){
                RichAuth.getInstance().closeOauthPage()
                finish()
            }
        }

        // Lets another screen close the SDK page without finishing this sheet.
        LiveEventBus.get("BUS_CLOSE_OAUTH_PAGE", Boolean::class.java).observe(this) {
            if (it){
                RichAuth.getInstance().closeOauthPage()
            }
        }
    }

    /**
     * Whatever exit led here, including the close button, back press or successful login, the SDK
     * page is closed once more before delscrip is called with this activity.
     */
    override fun onDestroy() {
        RichAuth.getInstance().closeOauthPage()
        RichAuth.getInstance().delscrip(this)
        super.onDestroy()
    }

}
