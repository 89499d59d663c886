/*
 * Drives a password screen that works in three modes (first-time set, change or forgotten-password
 * reset), chosen by an int argument read in initView before anything else runs. Text watchers on
 * the three password fields keep the eye and clear icons, the strength bar and the submit button's
 * enabled state in step with each edit; leaving the new-password field runs validatePassword and
 * shows either an error line or the strength row. Submit checks that both new entries match, then
 * calls setPassword or resetPassword on LoginViewModel according to the mode and logs a click
 * event, and createObserver shows a toast and leaves the screen once a result arrives. The
 * forgotten-password link opens a phone verification dialog, and a successful verification closes
 * this screen and posts the code on the "BUS_FIND_PASSWORD" event bus.
 */
package com.galrodex.zaldador.ui.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSetPwdBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.PhoneVerifyOldNumDlg
import com.galrodex.model.bean.CodeBiz
import com.galrodex.mvvm.ext.handleResultState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.setVisible
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("SetTextI18n")
class SetPwdFragment : BaseFragment<LoginViewModel, FragmentSetPwdBinding>() {

    /**
     * Each of these three flags records whether its field currently shows plain text; the matching
     * eye icon click flips it before passing it to togglePasswordVisibility, so false means
     * masked, matching the starting state.
     */
    private var isOriginalVisible = false
    private var isNewVisible = false
    private var isNewAgainVisible = false
    /**
     * Lower bound used by validatePassword; a new password shorter than 8 characters is TOO_SHORT
     * whatever characters it holds, and the format check is never reached.
     */
    private val minLength = 8

    /**
     * Holds one of the PwdBiz int values, not the enum itself; it defaults to set mode and is
     * replaced in initView from the "KEY_PWD_BIZ" argument.
     */
    private var mPwdBiz = PwdBiz.BIZ_SET.biz
    /**
     * Verification code for the reset flow; it is only read when mPwdBiz is BIZ_FORGET and stays
     * null when the argument is absent.
     */
    private var mFindPwdCode : String? = null

    // 验证结果枚举
    enum class PasswordValidateResult {
        TOO_SHORT,       // 长度不足
        INVALID_FORMAT,  // 格式不符合规则
        VALID            // 验证通过
    }

    /**
     * Only the int biz travels between screens and is compared with mPwdBiz, so these numbers must
     * match whatever the caller puts under "KEY_PWD_BIZ".
     */
    enum class PwdBiz(var biz: Int) {
        BIZ_SET(1),               // 首次设置
        BIZ_CHANGE(2),            // 普通修改
        BIZ_FORGET(3)             //忘记密码
    }

    /**
     * Counts five independent criteria and folds the count into a level from 1 to 3 for the
     * strength bar. It is separate from validatePassword, so a valid password can still show as
     * weak: "abcdefg1" scores only lowercase and digit, giving 2 and level 1, while "Abc12345!xyz"
     * meets all five and gives level 3. Any character that is neither letter nor digit, a space
     * included, counts as a symbol. The score cannot exceed 5, so the else branch only completes
     * the when.
     */
    private fun checkPasswordStrength(password: String): Int {
        var score = 0

        // 长度加分（>= 12字符为强密码）
        if (password.length >= 12) score++
        // 包含小写字母
        if (password.any { it.isLowerCase() }) score++
        // 包含大写字母
        if (password.any { it.isUpperCase() }) score++
        // 包含数字
        if (password.any { it.isDigit() }) score++
        // 包含特殊符号
        if (password.any { !it.isLetterOrDigit() }) score++

        // 分级逻辑
        return when (score) {
            in 0..2 -> 1    // 弱：仅满足0-2条件
            in 3..4 -> 2    // 中：满足3-4条件
            5 -> 3          // 强：满足全部条件
            else -> 1
        }
    }

    /**
     * Set and forget modes share one layout, with the original-password row and the forget link
     * hidden; only change mode shows them. Any other mPwdBiz value matches neither branch and
     * leaves the layout as inflated.
     */
    private fun initSetStatus() {
        if (mPwdBiz == PwdBiz.BIZ_SET.biz || mPwdBiz == PwdBiz.BIZ_FORGET.biz) {
            mDatabind.bar.tvTitleName.setText(R.string.set_password)
            mDatabind.tvUnsetTips.show()
            mDatabind.llOriginal.hide()
            mDatabind.tvForgetPassword.hide()
        } else if (mPwdBiz == PwdBiz.BIZ_CHANGE.biz) {
            mDatabind.bar.tvTitleName.setText(R.string.set_new_password)
            mDatabind.tvUnsetTips.hide()
            mDatabind.llOriginal.show()
            mDatabind.tvForgetPassword.show()
        }
    }

    /**
     * Runs once from initView and again after every edit of any of the three fields. The button
     * only requires a valid new password and a non-blank confirmation (plus a non-blank original
     * password in change mode); whether the two new entries are equal is checked only when submit
     * is clicked.
     */
    private fun setSubmitEnable() {
        val originalPwd = mDatabind.etOriginalPwd.text?.toString() ?: ""
        val newPwd = mDatabind.etNewPwd.text?.toString() ?: ""
        val newPwdAgain = mDatabind.etNewPwdAgain.text?.toString() ?: ""

        val isPwdValid = validatePassword(newPwd) == PasswordValidateResult.VALID

        val isSubmitEnable = if (mPwdBiz == PwdBiz.BIZ_CHANGE.biz) {
            (isPwdValid && originalPwd.isNotBlank() && newPwdAgain.isNotBlank())
        } else {
            (isPwdValid && newPwdAgain.isNotBlank())
        }
        if (isSubmitEnable) {
            mDatabind.tvSubmit.isEnabled = true
            mDatabind.tvSubmit.setTextColor(getFragmentColor(R.color.white))
            mDatabind.tvSubmit.setBackgroundResource(R.drawable.capsule_main)
        } else {
            mDatabind.tvSubmit.isEnabled = false
            mDatabind.tvSubmit.setTextColor(
                getFragmentColor(R.color.txt_secondary))
            mDatabind.tvSubmit.setBackgroundResource(R.drawable.capsule_e7e8ec)
        }
    }

    /**
     * isVisible is the state after the flip: true switches the field to a visible-password input
     * type with the open-eye icon, false masks it again with the closed-eye icon.
     */
    private fun togglePasswordVisibility(isVisible: Boolean, iv: ImageView, et: EditText) {
        if (isVisible) {
            et.inputType = EditorInfo.TYPE_CLASS_TEXT or
                    EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            iv.setImageResource(R.drawable.svg_eye_open)
        } else {
            et.inputType = EditorInfo.TYPE_CLASS_TEXT or
                    EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
            iv.setImageResource(R.drawable.svg_eye_close)
        }
        et.setSelection(et.text.length) // 保持光标在末尾
    }

    /**
     * 统一密码验证方法
     */
    private fun validatePassword(password: String): PasswordValidateResult {
        // 第一步：长度验证
        if (password.length < minLength) {
            return PasswordValidateResult.TOO_SHORT
        }
        // 第二步：字符规则验证（满足以下3条中的任意2条）
        val conditions = listOf(
            password.any { it.isLetter() },    // 含字母
            password.any { it.isDigit() },     // 含数字
            password.any { !it.isLetterOrDigit() }, // 含特殊字符
        )
        // Needs at least two of the three character classes. Tracing: "abcdefgh" has letters only,
        // a count of 1, so INVALID_FORMAT; "abcdefg1" has letters and a digit, a count of 2, so
        // VALID; "1234567" returns TOO_SHORT before the count is made.
        if (conditions.count { it } < 2) {
            return PasswordValidateResult.INVALID_FORMAT
        }
        return PasswordValidateResult.VALID
    }

    /**
     * The two results lead to the same toast and pop back. Change mode also goes through
     * setPasswordResult, so GApp.isPasswordSet is set to true after a successful set or change,
     * while a reset leaves the flag untouched.
     */
    override fun createObserver() {
        mViewModel.setPasswordResult.observe(this){
            handleResultState(it, {
                ZHToastUtils.showLongResId(R.string.set_password_success)
                if (!GApp.isPasswordSet)
                    GApp.isPasswordSet = true
                popBackFragment()
            })
        }
        mViewModel.resetPasswordResult.observe(this){
            handleResultState(it, {
                ZHToastUtils.showLongResId(R.string.set_password_success)
                popBackFragment()
            })
        }
    }

    /**
     * The arguments have to be read first, because initSetStatus and setSubmitEnable both branch
     * on mPwdBiz. If a bundle lacks "KEY_PWD_BIZ", Bundle.getInt gives 0, which matches none of
     * the PwdBiz values.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            mPwdBiz = getInt("KEY_PWD_BIZ")
        }
        arguments?.getString("KEY_FIND_PASSWORD_CODE")?.let {
            mFindPwdCode = it
        }
        initSetStatus()
        setSubmitEnable()

        // The page report data is registered before the page visit is uploaded, for the same
        // set-password page id and name.
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.setPasswordPageId,
            EventPageProperties.setPasswordPageName
        ))
        goUploadPageVisit("", EventPageProperties.setPasswordPageId, EventPageProperties.setPasswordPageName)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_set_pwd
    }

    override fun setClickListener() {
        mDatabind.bar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.etOriginalPwd.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // The clear icon only appears while the field has focus; when focus is gained later,
            // the focus listener below shows it. An empty field hides both icons whatever the
            // focus.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    mDatabind.ivEyeOriginal.show()
                    if (mDatabind.etOriginalPwd.isFocused) {
                        mDatabind.ivClearOriginal.show()
                    }
                } else {
                    mDatabind.ivEyeOriginal.hide()
                    mDatabind.ivClearOriginal.hide()
                }
                setSubmitEnable()
            }
        })
        mDatabind.etNewPwd.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // The strength is worked out even for empty text: "" scores 0 and gives level 1, but
            // the strength frame is hidden in that case.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    mDatabind.flPwdStrength.show()
                    mDatabind.ivEye.show()
                    if (mDatabind.etNewPwd.isFocused) {
                        mDatabind.ivClear.show()
                    }
                } else {
                    mDatabind.flPwdStrength.hide()
                    mDatabind.ivEye.hide()
                    mDatabind.ivClear.hide()
                }
                // Each level lights that many capsules from the left, and the rest are greyed with
                // the e7e8ec drawable.
                when (checkPasswordStrength(s.toString())) {
                    1 -> { // 弱
                        mDatabind.ivWeak.setImageResource(R.drawable.capsule_main)
                        mDatabind.ivMid.setImageResource(R.drawable.capsule_e7e8ec)
                        mDatabind.ivStrong.setImageResource(R.drawable.capsule_e7e8ec)
                    }
                    2 -> { // 中
                        mDatabind.ivWeak.setImageResource(R.drawable.capsule_main)
                        mDatabind.ivMid.setImageResource(R.drawable.capsule_main)
                        mDatabind.ivStrong.setImageResource(R.drawable.capsule_e7e8ec)
                    }
                    3 -> { // 强
                        mDatabind.ivWeak.setImageResource(R.drawable.capsule_main)
                        mDatabind.ivMid.setImageResource(R.drawable.capsule_main)
                        mDatabind.ivStrong.setImageResource(R.drawable.capsule_main)
                    }
                }
                setSubmitEnable()
            }
        })

        mDatabind.etNewPwdAgain.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    mDatabind.ivEyeAgain.show()
                    if (mDatabind.etNewPwdAgain.isFocused) {
                        mDatabind.ivClearAgain.show()
                    }
                } else {
                    mDatabind.ivEyeAgain.hide()
                    mDatabind.ivClearAgain.hide()
                }
                setSubmitEnable()
            }
        })

        mDatabind.etOriginalPwd.setOnFocusChangeListener { view, b ->
            if (b) {
                if (!mDatabind.etOriginalPwd.text.isNullOrEmpty()) {
                    mDatabind.ivClearOriginal.show()
                }
            } else {
                mDatabind.ivClearOriginal.hide()
            }
        }
        // Focus and blur swap two views: gaining focus hides the error and shows llStrength, and
        // losing focus validates the text and shows exactly one of them. For example, leaving the
        // field with "abcdefgh" shows password_invalid_format and hides llStrength.
        mDatabind.etNewPwd.setOnFocusChangeListener { view, b ->
            if (b) {
                mDatabind.llStrength.show()
                mDatabind.tvException.hide()
                if (!mDatabind.etNewPwd.text.isNullOrEmpty()) {
                    mDatabind.ivClear.show()
                }
            } else {
                mDatabind.ivClear.hide()
                val currentText = mDatabind.etNewPwd.text
                val validationResult = validatePassword(currentText?.toString() ?: "")
                when(validationResult) {
                    PasswordValidateResult.TOO_SHORT -> {
                        mDatabind.tvException.setText(R.string.password_too_short)
                    }
                    PasswordValidateResult.INVALID_FORMAT -> {
                        mDatabind.tvException.setText(R.string.password_invalid_format)
                    }
                    PasswordValidateResult.VALID -> {
                        mDatabind.tvException.text = ""
                    }
                }
                mDatabind.tvException.setVisible(validationResult != PasswordValidateResult.VALID)
                mDatabind.llStrength.setVisible( validationResult == PasswordValidateResult.VALID)
            }
        }
        mDatabind.etNewPwdAgain.setOnFocusChangeListener { view, b ->
            if (b) {
                if (!mDatabind.etNewPwdAgain.text.isNullOrEmpty()) {
                    mDatabind.ivClearAgain.show()
                }
            } else {
                mDatabind.ivClearAgain.hide()
            }
        }
        mDatabind.ivClearOriginal.setOnClickListener {
            mDatabind.etOriginalPwd.setText("")
        }
        mDatabind.ivClear.setOnClickListener {
            mDatabind.etNewPwd.setText("")
        }
        mDatabind.ivClearAgain.setOnClickListener {
            mDatabind.etNewPwdAgain.setText("")
        }
        mDatabind.ivEyeOriginal.setOnClickListener {
            isOriginalVisible = !isOriginalVisible
            togglePasswordVisibility(isOriginalVisible,
                mDatabind.ivEyeOriginal, mDatabind.etOriginalPwd)
        }
        mDatabind.ivEye.setOnClickListener {
            isNewVisible = !isNewVisible
            togglePasswordVisibility(isNewVisible,
                mDatabind.ivEye, mDatabind.etNewPwd)
        }
        mDatabind.ivEyeAgain.setOnClickListener {
            isNewAgainVisible = !isNewAgainVisible
            togglePasswordVisibility(isNewAgainVisible,
                mDatabind.ivEyeAgain, mDatabind.etNewPwdAgain)
        }
        // The button can be enabled while the two new entries differ, so equality is enforced here
        // before any request is made.
        mDatabind.tvSubmit.setOnClickListener {
            val originalPwd = mDatabind.etOriginalPwd.text?.toString() ?: ""
            val newPwd = mDatabind.etNewPwd.text?.toString() ?: ""
            val newPwdAgain = mDatabind.etNewPwdAgain.text?.toString() ?: ""

            // The comparison is exact, with no trimming, so a trailing space in only one field is
            // enough to stop submission.
            if (newPwd != newPwdAgain) {
                ZHToastUtils.showLongResId(R.string.password_not_identical)
                return@setOnClickListener
            }

            // Each mode sends its own request but logs the same click event; only settingType
            // differs, with 0 for first-time set and 1 for both change and reset.
            when(mPwdBiz) {
                PwdBiz.BIZ_SET.biz -> {
                    mViewModel.setPassword(newPwd)

                    ThinkingDataUtils.trackPageClick(
                        pageId = EventPageProperties.setPasswordPageId,
                        pageName = EventPageProperties.setPasswordPageName,
                        contentName = EventContentProperties.eventLabel759,
                        contentType = EventContentProperties.eventId759,
                        visibilityInfo = ConversionEntityUtils.buildJsonString(
                            "settingType" to 0
                        ),
                    )
                }
                PwdBiz.BIZ_CHANGE.biz -> {
                    mViewModel.setPassword(newPwd, originalPwd)

                    ThinkingDataUtils.trackPageClick(
                        pageId = EventPageProperties.setPasswordPageId,
                        pageName = EventPageProperties.setPasswordPageName,
                        contentName = EventContentProperties.eventLabel759,
                        contentType = EventContentProperties.eventId759,
                        visibilityInfo = ConversionEntityUtils.buildJsonString(
                            "settingType" to 1
                        ),
                    )
                }
                PwdBiz.BIZ_FORGET.biz -> {
                    // The reset takes the phone from CacheUtil rather than from a field on this
                    // screen, together with the code received through "KEY_FIND_PASSWORD_CODE",
                    // which may be null.
                    mViewModel.resetPassword(CacheUtil.getUserPhone(), newPwd, mFindPwdCode)

                    ThinkingDataUtils.trackPageClick(
                        pageId = EventPageProperties.setPasswordPageId,
                        pageName = EventPageProperties.setPasswordPageName,
                        contentName = EventContentProperties.eventLabel759,
                        contentType = EventContentProperties.eventId759,
                        visibilityInfo = ConversionEntityUtils.buildJsonString(
                            "settingType" to 1
                        ),
                    )
                }
            }
        }
        // The forget link is only visible in change mode, per initSetStatus, so this flow starts
        // from an account whose password is already set.
        mDatabind.tvForgetPassword.setOnClickListener {
            //发送忘记密码点击
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.setPasswordPageId,
                pageName = EventPageProperties.setPasswordPageName,
                contentName = EventContentProperties.eventLabel760,
                contentType = EventContentProperties.eventId760,
            )
            val bindPhoneDialogFragment = PhoneVerifyOldNumDlg()
            bindPhoneDialogFragment.setBiz(CodeBiz.BIZ_FIND_PASSWORD.biz)
            // After a successful verification the coroutine waits 500 ms, then closes the dialog,
            // pops this fragment and only then posts the code on the bus. The second lambda
            // argument, oldCode, is what the event bus carries, and the first is ignored.
            bindPhoneDialogFragment.onVerificationSuccess = { _, oldCode ->
                lifecycleScope.launch {
                    delay(500)
                    bindPhoneDialogFragment.dismiss()
                    popBackFragment()
                    LiveEventBus.get<String>("BUS_FIND_PASSWORD").post(oldCode)
                }
            }
            // The dialog is attached to childFragmentManager, so it belongs to this fragment
            // rather than to the activity.
            bindPhoneDialogFragment.show(childFragmentManager, "PhoneVerifyOldNumDlg")
        }
    }
}
