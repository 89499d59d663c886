/*
 * Lets the user enter a new phone number, request a code for it, and submit both along with an old
 * phone and code supplied through setOldInfo. initView wires the watchers, click handlers and
 * view-model observers. The code button checks the number, runs the base class getLoginCode step,
 * then asks the view model for a code. A successful code request starts a 60-second lock, and a
 * successful rebind calls onVerificationSuccess. isCountingDown and the countdown timer are shared
 * between the click handler, the timer and onDestroy.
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
import com.galrodex.zaldador.databinding.FragmentVerifyNewPhoneBinding
import com.galrodex.zaldador.ui.mine.accountManager.BindPhoneViewModel
import com.galrodex.model.bean.CodeBiz
import com.galrodex.mvvm.ext.parseState

class PhoneVerifyNewNumDlg : BaseGetCodeDlgFragment() {
    /**
     * Assigned in getViewDataBinding, so every method that touches the views relies on that
     * running before initView.
     */
    private lateinit var mBinding: FragmentVerifyNewPhoneBinding
    private var countDownTimer: CountDownTimer? = null
    private var isCountingDown = false
    /**
     * Set by the host and called only when changeBindResult parses as a success; the dialog does
     * not dismiss itself here.
     */
    var onVerificationSuccess: (() -> Unit)? = null
    /**
     * Stays empty until setOldInfo is called, and is sent as-is with the submit request.
     */
    private var mOldPhone = ""
    private var mOldCode = ""

    /**
     * Scoped to this dialog through ViewModelProvider(this) and created on first access, which is
     * in createObserver.
     */
    private val mViewModel: BindPhoneViewModel by lazy {
        ViewModelProvider(this)[BindPhoneViewModel::class.java]
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        mBinding = FragmentVerifyNewPhoneBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvCountdown.text = resources.getString(R.string.get_code)
        // The code field starts empty, so length 0 is not 4 and submit begins disabled at half
        // alpha.
        updateNextButtonState()
        setClickListeners()
        setEditTextWatcher()
        createObserver()
    }

    private fun createObserver() {
        // The countdown starts when the code request succeeds, not when the button is tapped; a
        // failure shows its error message.
        mViewModel.getCodeResult.observe(this) {
            // The first lambda handles success and the second receives the error with its
            // errorMsg.
            parseState(it, {
                startCountdown()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mViewModel.changeBindResult.observe(this) { resultState ->
            parseState(resultState, {
                onVerificationSuccess?.invoke()
            }, {
                ToastUtils.showLong(it.errorMsg)
            })
        }
    }

    private fun setClickListeners() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvSubmit.setOnClickListener {
            // Trimming first means a number typed with spaces around it, such as " 13800000000 ",
            // still counts as 11 characters.
            val phoneNumber = mBinding.etPhoneNum.text?.toString()?.trim() ?: ""
            val verificationCode = mBinding.etVerificationCode.text?.toString()?.trim() ?: ""

            // Checks run in order and the first failure shows a toast and returns, so an empty
            // phone with an empty code reports only the phone.
            when {
                phoneNumber.isEmpty() -> {
                    ToastUtils.showShort("请输入手机号")
                    return@setOnClickListener
                }

                phoneNumber.length != 11 -> {
                    ToastUtils.showShort("请输入11位手机号")
                    return@setOnClickListener
                }

                verificationCode.isEmpty() -> {
                    ToastUtils.showShort("请输入验证码")
                    return@setOnClickListener
                }

                verificationCode.length != 4 -> {
                    ToastUtils.showShort("请输入4位验证码")
                    return@setOnClickListener
                }
            }
            // The old phone and code come from setOldInfo; the result arrives through
            // changeBindResult.
            mViewModel.changeBindPhone(phoneNumber, verificationCode, mOldPhone, mOldCode)
        }

        mBinding.tvCountdown.setOnClickListener {
            val phoneNumber = mBinding.etPhoneNum.text?.toString()?.trim() ?: ""
            when {
                phoneNumber.isEmpty() -> {
                    ToastUtils.showShort("请输入手机号")
                    return@setOnClickListener
                }

                phoneNumber.length != 11 -> {
                    ToastUtils.showShort("请输入11位手机号")
                    return@setOnClickListener
                }
            }
            // While the timer runs this guard blocks a second code request, on top of the button
            // being made unclickable.
            if (!isCountingDown) {
                // The base class step hands back ticket and randStr, which are forwarded with the
                // change-bind business type.
                getLoginCode(phoneNumber) { ticket, randStr ->
                    mViewModel.getLoginCode(phoneNumber, ticket, randStr, CodeBiz.BIZ_CHANGE_BIND.biz)
                }
            }
        }
    }

    private fun setEditTextWatcher() {
        mBinding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSendButtonState()
            }
        })
        mBinding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Editing the code also refreshes the send button, so both buttons reflect the current
            // fields.
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
                updateSendButtonState()
            }
        })
    }

    // Locks the "get code" button for 60 seconds, showing the remaining seconds
    private fun startCountdown() {
        isCountingDown = true
        mBinding.tvCountdown.isClickable = false
        mBinding.tvCountdown.setTextColor(resources.getColor(R.color.main_color))
        // Cancelling any earlier timer keeps two timers from writing to the same label after a
        // repeat success.
        countDownTimer?.cancel()
        // 60000 ms in total, ticking every 1000 ms.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59999 ms left shows "59s".
                val seconds = millisUntilFinished / 1000
                mBinding.tvCountdown.text = "${seconds}s"
            }

            override fun onFinish() {
                // Clearing the flag here lets the next tap on the code button request again.
                isCountingDown = false
                mBinding.tvCountdown.text = resources.getString(R.string.get_code)
                mBinding.tvCountdown.isClickable = true
            }
        }
        countDownTimer?.start()
    }

    private fun updateNextButtonState() {
        val verificationCode = mBinding.etVerificationCode.text?.toString()?.trim() ?: ""
        // Only exactly four characters after trimming enable submit, so "12345" disables it again.
        val isCodeValid = verificationCode.length == 4

        mBinding.tvSubmit.isEnabled = isCodeValid
        mBinding.tvSubmit.alpha = if (isCodeValid) 1.0f else 0.5f
    }

    private fun updateSendButtonState() {
        val phoneNumber = mBinding.etPhoneNum.text?.toString()?.trim() ?: ""
        // Exactly 11 characters enable the code button; 10 or 12 grey it out at 0.5 alpha.
        val isPhoneValid = phoneNumber.length == 11
        mBinding.tvCountdown.isEnabled = isPhoneValid
        mBinding.tvCountdown.alpha = if (isPhoneValid) 1.0f else 0.5f
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer keeps onTick and onFinish from touching the views after the dialog is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        const val VERIFY_CODE_LEN = 4
    }

    /**
     * Call this before the user submits, or empty strings are sent as the old phone and code.
     */
    fun setOldInfo(oldPhone: String, oldCode: String) {
        mOldPhone = oldPhone
        mOldCode = oldCode
    }
}
