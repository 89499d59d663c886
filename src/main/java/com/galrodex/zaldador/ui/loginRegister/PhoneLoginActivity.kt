/*
 * Opens the login layout as a standalone screen and reports a page exposure when its view is set
 * up; start launches it from any Context.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityLoginBinding
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class PhoneLoginActivity : BaseActivity<BaseViewModel, ActivityLoginBinding>() {

    companion object {
        /**
         * The intent carries no extras, so the activity starts without any data passed in.
         */
        fun start(mContext: Context) {
            val intent = Intent(mContext, PhoneLoginActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ThinkingDataUtils.trackPageExposure()
    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }
}
