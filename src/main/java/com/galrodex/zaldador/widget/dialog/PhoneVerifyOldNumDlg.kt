/*
 * Verifies the user's stored phone number by sending it a code and checking the 4-digit code the
 * user types. initView reads the phone from the cache and shows it masked. It then wires up the
 * clicks, the text watcher and the LiveData observers, which drive the rest of the flow. A
 * successful send starts a 60-second countdown that blocks resending, and a successful check hands
 * the phone and the entered code to onVerificationSuccess. The biz value is sent with both
 * requests and defaults to the change-bind value.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseGetCodeDlgFragment
import com.galrodex.zaldador.databinding.FragmentVerifyOldPhoneBinding
import com.galrodex.zaldador.ext.maskPhone
import com.galrodex.zaldador.ui.mine.accountManager.BindPhoneViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.CodeBiz
import com.galrodex.mvvm.ext.parseState

class PhoneVerifyOldNumDlg : BaseGetCodeDlgFragment() {
    /**
     * Assigned in getViewDataBinding; every view access elsewhere assumes that has already run.
     */
    lateinit var mBinding: FragmentVerifyOldPhoneBinding
    private val mViewModel by lazy { ViewModelProvider(this).get(BindPhoneViewModel::class.java) }
    /**
     * Receives the cached phone and the trimmed code once the server accepts the code; if left
     * null, nothing is called on success.
     */
    var onVerificationSuccess: ((String, String) -> Unit)? = null

    private fun createObserver() {
        // Only a successful request starts the countdown; a failure shows its error message.
        mViewModel.getCodeResult.observe(this) {
            parseState(it, {
                startCountdown()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }

        mViewModel.verifyCodeResult.observe(this) {
            parseState(it, {
                // The code field is read again when the result arrives, so whatever text it holds
                // at that moment is what gets passed on.
                onVerificationSuccess?.invoke(
                    currentPhone,
                    mBinding.etVerificationCode.text?.toString()?.trim() ?: ""
                )
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private var currentPhone: String = ""
    /**
     * Blocks the countdown label's click from starting a new send while the timer runs; it is
     * reset only in onFinish.
     */
    private var isCountingDown = false
    /**
     * Passed with both the get-code and verify requests, so setBiz must be called before the user
     * triggers either one for it to take effect.
     */
    private var mBiz: Int = CodeBiz.BIZ_CHANGE_BIND.biz

    fun setBiz(biz: Int) {
        mBiz = biz
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = FragmentVerifyOldPhoneBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding
    }

    /**
     * updateNextButtonState runs before the watcher is attached, so the next button starts
     * disabled while the field is empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        currentPhone = CacheUtil.getUserPhone()
        mBinding.tvCurrentPhone.text =
            resources.getString(R.string.current_phone_num, currentPhone.maskPhone())
        mBinding.tvCountdown.text = resources.getString(R.string.get_code)
        updateNextButtonState()

        setClickListeners()
        setEditTextWatcher()
        createObserver()
    }

    private fun setClickListeners() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // The button is already disabled unless the trimmed code has exactly 4 characters, so
        // these checks repeat that rule as a second guard before the request.
        mBinding.tvNext.setOnClickListener {
            val code = mBinding.etVerificationCode.text?.toString()?.trim() ?: ""
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            if (code.length != 4) {
                ToastUtils.showShort("请输入4位验证码")
                return@setOnClickListener
            }

            //接口验证验证码
            mViewModel.verifyCode(currentPhone, code,mBiz)
        }

        mBinding.tvCountdown.setOnClickListener {
            if (!isCountingDown) {
                // The view model is only called from this callback, using the ticket and rand
                // string it receives.
                getLoginCode(currentPhone){ ticket: String, randStr: String ->
                    mViewModel.getLoginCode(currentPhone, ticket, randStr,mBiz)
                }
            }
        }
    }

    private fun setEditTextWatcher() {
        mBinding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
    }

    private fun startCountdown() {
        isCountingDown = true
        mBinding.tvCountdown.isClickable = false
        mBinding.tvCountdown.setTextColor(resources.getColor(R.color.main_color))

        // Cancels any earlier timer so that two timers never update the same label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,999 ms left shows as "59s".
                val seconds = millisUntilFinished / 1000
                mBinding.tvCountdown.text = "${seconds}s"
            }

            override fun onFinish() {
                isCountingDown = false
                mBinding.tvCountdown.text = resources.getString(R.string.get_code)
                mBinding.tvCountdown.isClickable = true

            }
        }.start()
    }

    private fun updateNextButtonState() {
        val code = mBinding.etVerificationCode.text?.toString()?.trim() ?: ""
        // Length is counted after trimming: " 1234 " passes, while "12 34" has 5 characters and
        // fails.
        val isValid = code.length == 4
        mBinding.tvNext.isEnabled = isValid
        mBinding.tvNext.alpha = if (isValid) 1.0f else 0.5f
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the binding after the fragment is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
