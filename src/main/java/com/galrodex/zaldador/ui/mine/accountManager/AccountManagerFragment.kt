/*
 * Shows the account-management screen: the masked phone number, whether a password is set and the
 * real-name status. It also routes the user to password setup, account cancellation, phone
 * rebinding and the real-name web page. On every resume the fragment asks MineViewModel for
 * real-name data. The observer in createObserver copies the URL, status and remaining count into
 * fields, and ClickHandler reads those fields when a row is tapped. Phone rebinding is a chain of
 * dialogs: a confirmation, then old-number verification, then new-number verification, then a
 * forced logout and restart.
 */
package com.galrodex.zaldador.ui.mine.accountManager

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentManageAccountBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.logoutAndRestart
import com.galrodex.zaldador.ext.navigateThrottled
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.maskPhone
import com.galrodex.zaldador.ext.toColoredSpan
import com.galrodex.zaldador.ui.password.SetPwdFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.dialog.PhoneVerifyNewNumDlg
import com.galrodex.zaldador.widget.dialog.PhoneVerifyOldNumDlg
import com.galrodex.model.bean.RealNameAuthStatus
import com.galrodex.model.bean.RealNameAuthType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountManagerFragment :
    BaseFragment<MineViewModel, FragmentManageAccountBinding>() {
    /**
     * Read from CacheUtil once in initView and shown only in masked form; it is never refreshed
     * from the server response.
     */
    private var curPhoneNum: String? = null
    /**
     * Overwritten only when a response carries a non-null URL, so a later response without one
     * keeps the earlier value. While it is null or empty, the real-name click only shows a failure
     * toast.
     */
    private var realNameUrl: String? = null
    /**
     * Starts as the UNAUTHORIZED code until a response sets it. ClickHandler compares against that
     * code to choose between opening the page directly and the confirmation path.
     */
    private var realNameAuthStatus: Int = RealNameAuthStatus.UNAUTHORIZED.code
    /**
     * Stays -1 until the server sends a value. Only a positive number blocks the update with a
     * toast, so -1 and 0 both lead to the update dialog.
     */
    private var changeBindRemain: Int = -1

    override fun layoutId(): Int {
        return R.layout.fragment_manage_account
    }

    /**
     * The password label is recomputed here rather than in initView, so it reflects
     * GApp.isPasswordSet after returning from the set-password screen.
     */
    override fun onResume() {
        super.onResume()

        mDatabind.tvPasswordStatus.setText(
            if (GApp.isPasswordSet) R.string.have_set else R.string.have_not_set
        )
        // Each resume issues a new real-name request; the result arrives asynchronously through
        // the observer registered in createObserver.
        refreshData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        curPhoneNum = CacheUtil.getUserPhone()
        // Data binding invokes the ClickHandler methods from the layout, so the binding needs this
        // instance before any row is tapped.
        mDatabind.clickHandler = ClickHandler()
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.app_account_manager)
        mDatabind.tvPhoneNum.text = curPhoneNum?.maskPhone()
        // Built before any navigation happens, because the cancel-account and web-page routes both
        // forward curPageReportData as the previous-page data.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.accountManagePageId,
            EventPageProperties.accountManagePageName
        )

        goUploadPageVisit(
            "",
            EventPageProperties.accountManagePageId,
            EventPageProperties.accountManagePageName
        )
        subscribeBus()
    }

    private fun subscribeBus() {
        // The observer uses this fragment as its lifecycle owner, so it is tied to the fragment's
        // lifecycle. The payload string is the code forwarded to the set-password screen.
        LiveEventBus.get<String>("BUS_FIND_PASSWORD").observe(this) {
            lifecycleScope.launch {
                // Navigation runs in lifecycleScope after a 100 ms pause, so it is cancelled if
                // the fragment is destroyed within that window.
                delay(100)
                // Opens set-password in forget mode and passes the received code under
                // KEY_FIND_PASSWORD_CODE.
                navigateThrottled(activity, R.id.setPwdFragment,
                    bundleOf(
                        "KEY_PWD_BIZ" to SetPwdFragment.PwdBiz.BIZ_FORGET.biz,
                        "KEY_FIND_PASSWORD_CODE" to it
                    )
                )
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // parseState splits the result into the success lambda, which fills the label and fields,
        // and the error lambda, which shows errorMsg.
        mViewModel.realNameAuthResult.observe(this) { resultState ->
            parseState(resultState, {
                // The GAME type always shows the platform text, whatever the name. For other
                // types, a null or empty realName shows the unauthenticated text. Otherwise the
                // name itself is shown.
                mDatabind.tvRealName.text = if (it.realNameType == RealNameAuthType.GAME.code) {
                    getFragmentString(R.string.real_name_authentication_platform)
                } else {
                    if (it.realName.isNullOrEmpty()) {
                        getFragmentString(R.string.real_name_authentication_unauthenticated)
                    } else {
                        it.realName
                    }
                }

                it.realNameUrl?.let { url ->
                    realNameUrl = url
                }
                // A null status leaves the previous value, which starts at UNAUTHORIZED, in place.
                it.realNameStatus?.let { status -> realNameAuthStatus = status.toInt() }

                // As with the status, a missing count keeps the old value, which starts at -1.
                it.changeBindRemain?.let { remain -> changeBindRemain = remain.toInt() }

            }, {
                ToastUtils.showLong(it.errorMsg)
            })
        }
    }

    override fun setClickListener() {
        // The click is tracked first; then set-password opens in change mode if a password exists
        // and in set mode if not.
        mDatabind.llLoginPassword.setOnClickListener {
            var eventLabel = ""
            var pageName = ""
            var pageId = ""
            pageId = EventPageProperties.accountManagePageId
            pageName = EventPageProperties.accountManagePageName
            eventLabel = EventContentProperties.eventLabel758
            ThinkingDataUtils.trackPageClick(
                pageId = pageId,
                pageName = pageName,
                contentType = EventContentProperties.eventId758,
                contentName = eventLabel
            )

            // For example, with isPasswordSet true the bundle carries BIZ_CHANGE.biz; with it
            // false it carries BIZ_SET.biz.
            val pwdBiz = (if (GApp.isPasswordSet) {
                SetPwdFragment.PwdBiz.BIZ_CHANGE
            } else {
                SetPwdFragment.PwdBiz.BIZ_SET
            }).biz
            navigateThrottled(activity, R.id.setPwdFragment, bundleOf("KEY_PWD_BIZ" to pwdBiz))
        }
    }

    /**
     * 处理button点击
     */
    inner class ClickHandler {
        /**
         * Navigates to cancellation with this page's report data, then records the click event.
         */
        fun openCancelAccount() {
            navigateThrottled(
                requireActivity(),
                R.id.action_setting_to_cancel_account,
                bundleOf("KEY_PREVIOUS_PAGE_DATA" to curPageReportData)
            )

            val pageId: String
            val pageName: String
            val eventLabel: String
            pageId = EventPageProperties.accountManagePageId
            pageName = EventPageProperties.accountManagePageName
            eventLabel = EventContentProperties.eventLabel716
            ThinkingDataUtils.trackPageClick(
                pageId = pageId,
                pageName = pageName,
                contentType = EventContentProperties.eventId716,
                contentName = eventLabel
            )
        }

        /**
         * Shows a confirmation dialog that back and outside taps cannot close. Only the right
         * button continues, to old-number verification.
         */
        fun showChangeBindDialog() {
            val commonButtonDlg = CommonButtonDlg().apply {
                setTitle(this@AccountManagerFragment.getFragmentString(R.string.change_phone_bind_tips))
                setContent(getColorContent())
                setLeftBtnTxt(this@AccountManagerFragment.getFragmentString(R.string.app_cancel))
                setRightBtnTxt(this@AccountManagerFragment.getFragmentString(R.string.change_phone_bind_now))
                setLeftCallBack {
                    this.dismiss()
                }
                setRightCallBack {
                    // The verification dialog is shown through the fragment's own
                    // childFragmentManager before this dialog is dismissed.
                    showPhoneVerificationDialog()
                    this.dismiss()
                }
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            commonButtonDlg.show(childFragmentManager, "sureChangeBind")
            var eventLabel = ""
            var pageName = ""
            var pageId = ""
            pageId = EventPageProperties.accountManagePageId
            pageName = EventPageProperties.accountManagePageName
            eventLabel = EventContentProperties.eventLabel715
            ThinkingDataUtils.trackPageClick(
                pageId = pageId,
                pageName = pageName,
                contentType = EventContentProperties.eventId715,
                contentName = eventLabel
            )
        }

        /**
         * An empty URL stops with a toast, and an unauthorized status opens the page at once.
         * Otherwise a positive remaining count shows a toast, and a count of 0 or less asks for
         * confirmation first. Example: an authorized status with changeBindRemain = 2 gives the
         * formatted toast with 2.
         */
        fun onRealNameAuthClick() {
            if (realNameUrl.isNullOrEmpty()) {
                ToastUtils.showLong(getFragmentString(R.string.real_name_authentication_failed))
                return
            } else {
                if (realNameAuthStatus == RealNameAuthStatus.UNAUTHORIZED.code) {
                    openRealNameAuthWebPage()
                } else {
                    // Positive values only; the default -1 falls through to the update dialog.
                    if (changeBindRemain > 0) {
                        ZHToastUtils.showShortFormat(
                            getFragmentStringFormatted(
                                R.string.real_name_authentication_tips_change_bind_remain,
                                changeBindRemain
                            )
                        )
                    } else {
                        // Built like the rebind confirmation, but its right button opens the
                        // real-name page.
                        val commonButtonDlg = CommonButtonDlg().apply {
                            setTitle(this@AccountManagerFragment.getFragmentString(R.string.real_name_authentication_title))
                            setContent(this@AccountManagerFragment.getFragmentString(R.string.real_name_authentication_tips).toColoredSpan(
                                this@AccountManagerFragment.getFragmentColor(R.color.txt_main)
                            ))
                            setLeftBtnTxt(this@AccountManagerFragment.getFragmentString(R.string.app_cancel))
                            setRightBtnTxt(this@AccountManagerFragment.getFragmentString(R.string.real_name_authentication_update))
                            setLeftCallBack {
                                this.dismiss()
                            }
                            setRightCallBack {
                                openRealNameAuthWebPage()
                                this.dismiss()
                            }
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                        }
                        commonButtonDlg.show(childFragmentManager, "realNameAuthentication")
                    }
                }
            }
        }
    }

    /**
     * 打开实名认证web页面
     */
    private fun openRealNameAuthWebPage() {
        // Does nothing while realNameUrl is null; the page's title is the real-name string, and
        // the current report data is passed along.
        realNameUrl?.let {
            openWebPage(
                R.id.webFragment,
                it,
                getFragmentString(R.string.real_name_authentication), 4,
                curPageReportData
            )
        }
    }

    /**
     * The only place the real-name request is issued; its result comes back through
     * realNameAuthResult.
     */
    private fun refreshData() {
        mViewModel.getRealNameAuth()
    }

    /**
     * 获取带颜色文本
     */
    private fun getColorContent(): Spanned {
        // Returns title with every case-insensitive occurrence of colorTxt colored red over a
        // default main-color span.
        val title = getFragmentString(R.string.txt_change_phone_confirm)
        val colorTxt = getFragmentString(R.string.txt_change_phone_confirm_color_part)

        val spannableString = SpannableString(title)
        try {
            val defaultColor = getFragmentColor(R.color.txt_main)
            // The base span covers the whole text; the red spans are added after it over the
            // matched ranges.
            spannableString.setSpan(
                ForegroundColorSpan(defaultColor),
                0,
                title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Pattern.quote makes any regex characters in the text match literally.
            val pattern = Pattern.compile(
                Pattern.quote(colorTxt),
                Pattern.CASE_INSENSITIVE
            )
            val matcher = pattern.matcher(title)
            val selectedColor = getFragmentColor(R.color.dod_red_FF5050)
            // Example: title "Confirm change" with colorTxt "change" matches once at start 8, end
            // 14, so only that word is colored red.
            while (matcher.find()) {
                val startIndex = matcher.start()
                val endIndex = matcher.end()
                spannableString.setSpan(
                    ForegroundColorSpan(selectedColor),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return spannableString
    }

    /**
     * When the old number is verified, the new-number dialog opens first; this dialog is dismissed
     * 500 ms later in the fragment's lifecycleScope.
     */
    private fun showPhoneVerificationDialog() {
        val smsVerificationDialog = PhoneVerifyOldNumDlg().apply {
            onVerificationSuccess = { phone, code ->
                this@AccountManagerFragment.lifecycleScope.launch {
                    showNewPhoneVerifyDialog(phone, code)
                    delay(500)
                    this@apply.dismiss()
                }
            }
        }
        smsVerificationDialog.show(childFragmentManager, "PhoneVerifyOldNumDlg")
    }

    /**
     * The new-number dialog receives the verified old phone and code through setOldInfo.
     */
    private fun showNewPhoneVerifyDialog(oldPhone: String, oldCode: String) {
        val dialog = PhoneVerifyNewNumDlg().apply {
            setOldInfo(oldPhone, oldCode)
            // On success this shows a toast and passes null to saveLoginedAccounts. Then
            // logoutAndRestart runs after a 1000 ms delay, which is cancelled if the fragment's
            // lifecycle ends first.
            onVerificationSuccess = {
                ZHToastUtils.showShortFormat(
                    this@AccountManagerFragment.getFragmentString(R.string.change_phone_bind_success_tips)
                )
                CacheUtil.saveLoginedAccounts(null)
                this@AccountManagerFragment.lifecycleScope.launch {
                    delay(1000)
                    logoutAndRestart(this@AccountManagerFragment.requireContext())
                }
            }
        }

        dialog.show(childFragmentManager, "PhoneVerifyNewNumDlg")
    }
}
