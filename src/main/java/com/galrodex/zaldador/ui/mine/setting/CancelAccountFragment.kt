/*
 * Runs the account-cancellation screen. Its confirm button opens a two-button dialog, and only the
 * dialog's right button asks SettingViewModel to close the account. The outcome arrives through
 * closeAccountResult. Success removes the current account and then logs out and restarts, while
 * failure shows the error message as a toast. Page-visit tracking is reported once, when the view
 * is set up.
 */
package com.galrodex.zaldador.ui.mine.setting

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityCancelAccountBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.logoutAndRestartDefaults
import com.galrodex.zaldador.ext.removeCurrentAccount
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.mvvm.ext.parseState

class CancelAccountFragment :
    BaseFragment<SettingViewModel, ActivityCancelAccountBinding>() {


    override fun createObserver() {
        // Observing with the fragment as lifecycle owner means results are handled only while the
        // fragment is active, so requireContext below has an attached fragment.
        mViewModel.closeAccountResult.observe(this) { resultState ->
            parseState(resultState, {
                removeCurrentAccount()
                // Runs after removeCurrentAccount, so the logout and restart come after the
                // account has been removed.
                logoutAndRestartDefaults(requireContext())
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun layoutId(): Int = R.layout.activity_cancel_account

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }

        mDatabind.txtSure.setOnClickListener {
            val dialog = CommonButtonDlg()
            dialog.setTitle(getFragmentString(this, R.string.cancel_account))
            dialog.setContent(getFragmentString(this, R.string.cancel_account_dlg_content))
            dialog.setLeftBtnTxt(getFragmentString(this, R.string.give_up))
            dialog.setRightBtnTxt(getFragmentString(this, R.string.confirm_cancel_account))
            // Giving up only closes the dialog, and no request is sent.
            dialog.setLeftCallBack {
                dialog.dismiss()
            }
            dialog.setRightCallBack {
                // The request is sent before the dialog closes. Its success or failure is handled
                // in createObserver, not here.
                mViewModel.closeAccount()
                dialog.dismiss()
            }
            dialog.show(childFragmentManager, "cancelAccountDialog")
        }

        // Stores this page's id and name as the current page data, then reports the visit with an
        // empty first argument.
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.accountCancelPageId,
                EventPageProperties.accountCancelPageName
            )
        )
        goUploadPageVisit(
            "",
            EventPageProperties.accountCancelPageId,
            EventPageProperties.accountCancelPageName
        )
    }
}
