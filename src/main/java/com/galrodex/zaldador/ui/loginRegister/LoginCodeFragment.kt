/*
 * Verification-code entry step of phone login. It takes the phone number from the fragment
 * arguments, starts a 60-second resend countdown, and submits the code through the view model once
 * four characters are typed. The loginResult observer either completes login (ordinary or account
 * switch) and closes the host activity, or sends a new user to the information setup screen. A
 * successful resend reported through getCodeResult restarts the countdown, and onDestroy cancels
 * it. Analytics calls tag each user action with a numeric step code.
 */
package com.galrodex.zaldador.ui.loginRegister

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentLoginCodeBinding
import com.galrodex.zaldador.ext.maskPhone
import com.galrodex.zaldador.ext.saveLoginInfo
import com.galrodex.zaldador.ext.switchAccount
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class LoginCodeFragment : LoginBaseFragment<LoginViewModel, FragmentLoginCodeBinding>() {

    /**
     * Kept so startTimer and onDestroy can cancel the running countdown; null when none exists.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Never null: a missing editable text yields an empty string.
     */
    private val cetCodeTxt: String
        get() = (mDatabind.cetCode.text ?: "").toString()
    /**
     * Filled in initView from arguments; if no number is found it stays empty and is sent that way
     * to resend and login calls.
     */
    var phoneNumber = ""

    private fun startTimer() {
        // Cancelling first stops an earlier countdown from writing to the label alongside the new
        // one after a resend.
        countdownTimer?.cancel()
        countdownTimer = null
        // 60000 ms total with 1000 ms ticks; the label shows whole seconds, so 59999 ms remaining
        // displays as 59s.
        countdownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mDatabind.tvRetrieveCodeCountTime.text =
                    "重新获取验证码（${millisUntilFinished / 1000}s）"
                // Set on every tick so the label cannot trigger a resend until onFinish makes it
                // clickable again.
                mDatabind.tvRetrieveCodeCountTime.isClickable = false
            }

            override fun onFinish() {
                mDatabind.tvRetrieveCodeCountTime.text = "重新获取验证码"
                mDatabind.tvRetrieveCodeCountTime.isClickable = true
            }
        }
        countdownTimer?.start()
    }

    override fun layoutId() = R.layout.fragment_login_code

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            it.getString("KEY_PHONE_NUMBER", "")?.let { phone ->
                phoneNumber = phone
                mDatabind.tvPhoneSent.text = "验证码已发送至+86 ${phone.maskPhone()}"
                ThinkingDataUtils.trackNumber(phone)
            }
        }
        startTimer()
        // Resend records step 2 and requests a new code; the countdown restarts only when
        // getCodeResult reports success.
        mDatabind.tvRetrieveCodeCountTime.setOnClickListener {
            ThinkingDataUtils.trackVerifyCode(2, phoneNumber, cetCodeTxt)
            getLoginCode(phoneNumber)
        }
        mDatabind.tvBack.setOnClickListener {
            ThinkingDataUtils.trackVerifyCode(1, phoneNumber, cetCodeTxt)
            findNavController().popBackStack()
        }
        // The 100 ms delay runs focusing and showing the soft keyboard after initView has
        // returned.
        mDatabind.cetCode.postDelayed({
            mDatabind.cetCode.requestFocus()
            val inputMethodManager =
                mDatabind.cetCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(mDatabind.cetCode, 0)
        }, 100)
        // Exactly four characters submits the code; any other length clears the error styling, so
        // a rejected code resets as soon as the user edits it.
        mDatabind.cetCode.setOnTextChangeListener { code, length ->
            if (4 == length) {
                //输入完成
                val openInstallCircleCode =
                    if (GApp.isQuickReg) {
                        GApp.openInstallCircleCode
                    } else {
                        null
                    }
                mViewModel.phoneLogin(phoneNumber, code.toString(), openInstallCircleCode)
            } else {
                mDatabind.cetCode.setBackground(R.drawable.rect_c12_f3f5f8)
                mDatabind.tvPhoneCodeStatus.gone()
                mDatabind.tvRetrieveCodeCountTime.visible()
            }
        }
        val loginResult = mViewModel.loginResult
        loginResult.observe(this) { res ->
            parseState(
                res,
                {
                    // Stored before branching, so both existing and new users keep the MQTT URL.
                    CacheUtil.savePreMqttUrl(it.mqtt_url)
                    ThinkingDataUtils.trackVerifyCode(4, phoneNumber, cetCodeTxt)
                    // True means an existing account; false or null takes the new-user setup
                    // branch.
                    if (it.is_login == true) {
                        activity?.let { activity ->
                            if (TextUtils.isEmpty(CacheUtil.getLoginedChangeAccountPhone()) && !CacheUtil.isAddAccount()) {
                                //原登录方式
                                saveLoginInfo(it)
                                if (GApp.isVisitorLogin) {
                                    GApp.isVisitorLogin = false
                                    LiveEventBus.get<Boolean>("BUS_KEY_VISITOR_LOGIN_SUCCESS")
                                        .post(true)
                                    val list = GApp.activityStack.filter {
                                        it is HomeActivity
                                    }
                                    // HomeActivity is started only when none is already in the
                                    // activity stack.
                                    if (list.isEmpty()) {
                                        HomeActivity.startHomeActivity(activity)
                                    }
                                } else {
                                    HomeActivity.startHomeActivity(activity)
                                }
                            } else {
                                //切换账号方式
                                CacheUtil.saveLoginedChangeAccountPhone("")
                                CacheUtil.setAddAccount(false)
                                switchAccount(activity, it)
                            }

                            // Reached by both the ordinary and the switch-account paths.
                            activity.finish()
                        }
                    } else {
                        //跳转至设置信息
                        CacheUtil.saveTempToken(it.token)
                        ThinkingDataManager.login(it.uid)
                        ThinkingDataManager.setUserProperties(it.phone)
                        activity?.let { activity ->
                            SetInformationActivity.start(activity, it, curPageReportData)
                            activity.finish()
                        }
                    }
                },
                {
                    // Elvis binds tighter than >=, so empty text counts as length 0 and skips the
                    // error styling.
                    if (mDatabind.cetCode.text?.length ?: 0 >= 4) {
                        mDatabind.cetCode.setBackground(R.drawable.rect_code_error)
                        mDatabind.tvPhoneCodeStatus.visible()
                        mDatabind.tvRetrieveCodeCountTime.visible()
                        ThinkingDataUtils.trackVerifyCode(3, phoneNumber, cetCodeTxt)
                    }
                    // Shown for every failure, including ones without error styling.
                    ToastUtils.showShort(it.errorMsg)
                }
            )
        }

        val getCodeResult = mViewModel.getCodeResult
        getCodeResult.observe(this) { res ->
            parseState(
                res,
                {
                    startTimer()
                }
            )
        }
        //埋点
        curPageReportData =
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.codeInputPageId,
                EventPageProperties.codeInputPageName
            )

        goUploadPageVisit("", EventPageProperties.codeInputPageId, EventPageProperties.codeInputPageName)
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from touching the binding after destruction.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }
}
