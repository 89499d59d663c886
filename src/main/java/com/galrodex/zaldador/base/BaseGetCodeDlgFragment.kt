/*
 * Base dialog fragment that puts a captcha check in front of requesting a login code. getLoginCode
 * checks the phone input, sets a re-entry guard, then either opens a full-screen WebView captcha
 * dialog through initSafeCheck or, when captcha is disabled, calls onReady at once with empty
 * strings. The captcha page answers through a JsBridge registered under the name "jsBridge", whose
 * callback parses the JSON result and passes ticket and randstr to the success listener. The guard
 * is cleared by that callback, by the dialog's dismiss listener, or on the non-captcha path, and
 * onDestroy dismisses any open dialog.
 */
package com.galrodex.zaldador.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.EnvironmentConstants
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.jsonToObject
import com.galrodex.zaldador.ui.loginRegister.JsBridge
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.h5.TencentCaptchaResult
import com.galrodex.mvvm.util.ZHToastUtils

abstract class BaseGetCodeDlgFragment : BaseDialogFragment() {
    /**
     * Re-entry guard: true from the start of a request until the captcha answers, its dialog is
     * dismissed, or the non-captcha path runs.
     */
    private var mIsGettingCode = false
    private var mSafeCheckDialog: Dialog? = null
    fun getLoginCode(
        phoneStr: String?,
        onReady: (ticket: String, randStr: String) -> Unit
    ) {
        // Repeated taps while a check is still pending are ignored.
        if (mIsGettingCode) {
            return
        }
        if (phoneStr.isNullOrBlank()) {
            ZHToastUtils.showLongFormat(getFragmentString(R.string.please_input_phone))
            return
        }
        mIsGettingCode = true
        if (GApp.isEnableCaptcha) {
            context?.let {
                initSafeCheck(it) { ticket, randStr ->
                    mIsGettingCode = false
                    // A null randstr reaches onReady as an empty string.
                    onReady(ticket, randStr ?: "")
                }
            }
        } else {
            mIsGettingCode = false
            onReady("", "")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initSafeCheck(context: Context, successListener: ((String, String?) -> Unit)?) {
        // An earlier captcha dialog is dismissed before a new one is created.
        mSafeCheckDialog?.dismiss()
        mSafeCheckDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_tencent_webview)
            setOnDismissListener {
                mIsGettingCode = false
                mSafeCheckDialog = null
            }
            window?.apply {
                // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
                setLayout(-1, -1)
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(ColorDrawable(0))
                attributes.dimAmount = 0.5f //背景暗度0-1，0全透明，1不透明
            }
            val dialogWebView = findViewById<WebView>(R.id.dialogWebView)
            // A transparent page background lets the 0.5 dim show around the captcha.
            dialogWebView.setBackgroundColor(0)
            dialogWebView.settings.run {
                //支持内容重新布局
                useWideViewPort = true
                //辅助WebView设置适应小屏幕
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
            }
            dialogWebView.addJavascriptInterface(JsBridge(this) { data ->
                mSafeCheckDialog = null
                mIsGettingCode = false
                // If the data cannot be parsed, nothing is reported and the listener is not
                // called.
                val result = data.jsonToObject(TencentCaptchaResult::class.java)
                if (result != null) {
                    // Success needs ret 0 and a non-blank ticket; ret 0 with a blank ticket does
                    // nothing, and any other ret sends the raw data to error tracking.
                    if (result.ret == 0) {
                        if (!result.ticket.isNullOrBlank()) {
                            successListener?.invoke(result.ticket, result.randstr)
                        }
                    }
                    if (result.ret != 0) {
                        ThinkingDataUtils.trackErrorMsg(data)
                    }
                }
            }, "jsBridge")
            dialogWebView.loadUrl(EnvironmentConstants.getCaptchaUrl())
            show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the dialog from outliving the fragment that created it.
        mSafeCheckDialog?.dismiss()
        mSafeCheckDialog = null
    }
}
