/*
 * getLoginCode either asks for the code at once with an empty ticket and rand string or, when
 * GApp.isEnableCaptcha is set, first opens a full-screen dialog whose WebView loads the captcha
 * page. The page answers through JsBridge under the name "jsBridge". The parsed
 * TencentCaptchaResult decides whether the code request goes out and whether the raw reply is
 * tracked as an error. mSafeCheckDialog holds the open dialog; each captcha replaces it, and
 * destroy dismisses it.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.EnvironmentConstants
import com.galrodex.zaldador.ext.jsonToObject
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.h5.TencentCaptchaResult
import com.galrodex.viewmodel.LoginViewModel

/**
 * Base of the phone login pages: requests the login code, after the captcha check when the
 * captcha is enabled.
 */
abstract class LoginBaseFragment<VM : LoginViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {
    /**
     * Set while a captcha dialog exists; cleared by its dismiss listener and in onDestroy.
     */
    private var mSafeCheckDialog: Dialog? = null

    fun getLoginCode(phone: String) {
        if (GApp.isEnableCaptcha) {
            // Without a context (fragment not attached) no dialog opens and no code is requested.
            context?.let {
                // A null rand string from the page is sent as "".
                initSafeCheck(it) { ticket, randStr ->
                    mViewModel.getLoginCode(phone, ticket, randStr ?: "")
                }
            }
        } else {
            mViewModel.getLoginCode(phone, "", "")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSafeCheck(context: Context, successListener: (String, String?) -> Unit) {
        // Any earlier captcha dialog is dismissed before the new one is built.
        mSafeCheckDialog?.dismiss()
        mSafeCheckDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_tencent_webview)
            setOnDismissListener { mSafeCheckDialog = null }
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Dims the screen behind the transparent, full-size dialog by half.
                attributes.dimAmount = 0.5f
            }
            val dialogWebView = findViewById<WebView>(R.id.dialogWebView)
            dialogWebView.setBackgroundColor(Color.TRANSPARENT)
            dialogWebView.settings.run {
                useWideViewPort = true
                loadWithOverviewMode = true
                // LOAD_NO_CACHE makes each captcha open fetch the page again.
                cacheMode = WebSettings.LOAD_NO_CACHE
                // JavaScript must be on for the captcha page and for its calls into jsBridge.
                javaScriptEnabled = true
            }
            dialogWebView.addJavascriptInterface(JsBridge(this) { data ->
                val result = data.jsonToObject(TencentCaptchaResult::class.java)
                // JSON that does not parse gives null, and then neither the request nor the
                // tracking happens; JsBridge has already dismissed the dialog.
                if (result != null) {
                    // A request needs ret 0 and a non-blank ticket; ret 0 with a blank ticket
                    // sends nothing and tracks nothing.
                    if (result.ret == 0 && !result.ticket.isNullOrBlank()) {
                        successListener(result.ticket, result.randstr)
                    }
                    // Any non-zero ret sends the raw JSON text to error tracking.
                    if (result.ret != 0) {
                        ThinkingDataUtils.trackErrorMsg(data)
                    }
                }
            }, "jsBridge")
            dialogWebView.loadUrl(EnvironmentConstants.getCaptchaUrl())
            // Shown at once, while the page may still be loading.
            show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed so the dialog does not outlive the fragment.
        mSafeCheckDialog?.dismiss()
        mSafeCheckDialog = null
    }
}
