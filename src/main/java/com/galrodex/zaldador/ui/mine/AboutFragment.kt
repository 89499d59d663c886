/*
 * Shows an about screen with the app version, a registration number and policy links, and lets the
 * user ask for an upgrade check. A tap on ClickHandler.checkUpgrade calls the view model's
 * upgradeCheck, and the result comes back through the upgradeCheckResult observer set in
 * createObserver. The isCheckingVersion flag is shared between that click and the observer. On
 * success the result is cached, the new-version dot is refreshed and, when an update exists,
 * showUpgradeDlg opens a dialog that can start a download through HomeActivity.
 */
package com.galrodex.zaldador.ui.mine

import android.os.Bundle
import android.os.Process
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.ConfigConstants
import com.galrodex.zaldador.databinding.ActivityAboutBinding
import com.galrodex.zaldador.ext.getCleanAppVersion
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getVersionLabel
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.VersionStatus
import com.galrodex.mvvm.ext.handleState

class AboutFragment : BaseFragment<CircleAppViewModel, ActivityAboutBinding>() {
    /**
     * Set to true when a check starts and cleared on any result, so repeated taps are ignored
     * while a request is pending.
     */
    private var isCheckingVersion: Boolean = false

    override fun createObserver() {
        mViewModel.upgradeCheckResult.observe(this) { resultState ->
            isCheckingVersion = false
            handleState(resultState, { data ->
                CacheUtil.saveNewestVersionInfo(data)
                showVersionDot(data)
                // Any other status value gets no toast and no dialog, and showVersionDot has
                // already hidden the dot for it.
                when (data.status) {
                    VersionStatus.STATUS_IS_NEWEST_VERSION.value -> {
                        ToastUtils.showShort(R.string.is_newest_version)
                    }
                    VersionStatus.STATUS_VERSION_HAS_AVAILABLE_VERSION.value,
                    VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value,
                        -> {
                        showUpgradeDlg(data)
                    }
                }
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
            clickHandler = ClickHandler()
        }
        initTitleBar()
        mDatabind.tvVersion.text = "\u68a6\u6e38\u793e ${getVersionLabel()}"
        val bean = CacheUtil.getNewestVersion()
        // A status cached by an earlier check lights the dot before any new check runs; with
        // nothing cached the dot stays hidden.
        showVersionDot(bean)
        mDatabind.tvRegistrationNumber.text = ConfigConstants.icpRecord
        // Every openWebPage call in this class passes this value as previousPageData.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.aboutPageName,
            EventPageProperties.aboutPageId,
        )
        goUploadPageVisit(
            "",
            EventPageProperties.aboutPageName,
            EventPageProperties.aboutPageId,
        )
    }

    fun initTitleBar() {
        mDatabind.titleBar.ivTitleBack.setOnClickListener { popBackFragment() }
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.about_dao_ke)
    }

    fun showUpgradeDlg(data: UpgradeCheckBean?) {
        if (data == null) return
        // Returns early on a null bean or the newest-version status even when called from
        // elsewhere.
        if (data.status == VersionStatus.STATUS_IS_NEWEST_VERSION.value) return
        // The argument marks a forced update; the next two lines block back-press and
        // outside-touch dismissal, so only the dialog's buttons close it.
        val dlg = VersionUpdateDlg.newInstance(data.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value)
        dlg.setTitle(data.title)
        dlg.setContent(data.desc)
        dlg.isCancelable = false
        dlg.setCanceledOnTouchOutside(false)
        dlg.setVersionUpdateClickListener(object : VersionUpdateDlg.VersionUpdateClickListener {
            override fun onCancelClick() {
                dlg.dismiss()
                // When the update is forced, cancelling kills the app's own process after the
                // dialog is dismissed.
                if (data.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
                    // 怼下线
                    Process.killProcess(Process.myPid())
                }
            }

            override fun onUpdateClick() {
                // For an optional update the dialog closes at once and the download runs in the
                // background. For a forced update the dialog stays open, and the callback switches
                // it to a downloading state. A blank url does nothing in either branch, and
                // neither does a host activity that is not a HomeActivity.
                if (data.status != VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
                    // 静默下载
                    dlg.dismiss()
                    if (!data.url.isNullOrBlank()) {
                        (activity as? HomeActivity)?.startDownload(data.url)
                    }
                } else {
                    if (!data.url.isNullOrBlank()) {
                        (activity as? HomeActivity)?.startDownload(data.url, {
                            dlg.changeUpdateToDownloading()
                        })
                    }
                }
            }
        })
        dlg.show(childFragmentManager, "upgradeDlg")
    }

    override fun layoutId(): Int = R.layout.activity_about

    override fun setClickListener() {
        mDatabind.tvRegistrationNumber.setOnClickListener {
            openWebPage(url = "https://beian.miit.gov.cn/", previousPageData = curPageReportData)
        }
    }

    fun showVersionDot(data: UpgradeCheckBean?) {
        // With the ?. comparisons a null bean gives null == value, which is false, so the dot is
        // hidden.
        val flag = data?.status == VersionStatus.STATUS_VERSION_HAS_AVAILABLE_VERSION.value ||
                data?.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value
        mDatabind.sivNewVersion.isVisible = flag
    }

    inner class ClickHandler {
        fun openPrivacyPolicy() {
            openWebPage(url = ConfigConstants.privacyUrl, title = getFragmentString(R.string.privacy_policy_without_brackets), previousPageData = curPageReportData)
        }

        fun openUserAgreement() {
            openWebPage(url = ConfigConstants.agreementUrl, title = getFragmentString(R.string.user_agreement), previousPageData = curPageReportData)
        }

        fun checkUpgrade() {
            // Drops duplicate taps until the observer clears the flag.
            if (isCheckingVersion) return
            isCheckingVersion = true
            mViewModel.upgradeCheck(getCleanAppVersion())
        }
    }
}
