/*
 * Runs a settings screen that turns layout clicks into navigation, analytics events and dialogs.
 * initView fills in the title bar and version label, and shows the environment tools only on
 * rooted or test builds. It also builds curPageReportData, which later navigation bundles and the
 * feedback web page pass on. Feedback works in two steps: requestFeedbackConfig asks
 * MineViewModel, and the observer registered in createObserver then picks either a web page or the
 * in-app feedback screen. onResume refreshes the new-version dot from cached upgrade data, and
 * ClickHandler can lay a full-screen PAG animation over the host activity.
 */
package com.galrodex.zaldador.ui.mine

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.EnvironmentConstants
import com.galrodex.zaldador.databinding.ActivitySettingBinding
import com.galrodex.zaldador.ext.getCurrentEnvironment
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.getVersionName
import com.galrodex.zaldador.ext.isProduction
import com.galrodex.zaldador.ext.isRooted
import com.galrodex.zaldador.ext.isTestBuild
import com.galrodex.zaldador.ext.logoutAndRestartDefaults
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.removeCurrentAccount
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.libpag.FullScreenAnimHelper
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.zaldador.widget.dialog.SwitchEnvironmentDlg
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.VersionStatus
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.viewmodel.MineViewModel
import org.libpag.PAGScaleMode
import org.libpag.PAGView

class SettingFragment :
    BaseFragment<MineViewModel, ActivitySettingBinding>() {

    override fun layoutId(): Int = R.layout.activity_setting

    override fun createObserver() {
        // The observer is tied to this fragment, so every config result emitted by
        // getFeedbackConfigResult causes navigation. Nothing navigates until requestFeedbackConfig
        // has asked for a result.
        mViewModel.getFeedbackConfigResult.observe(this) { state ->
            parseState(state, { feedbackConfig ->
                val url = feedbackConfig.url
                // is_open is nullable, so null counts as closed. A null or blank url also falls
                // back to the in-app feedback screen.
                if (feedbackConfig.is_open == true && !url.isNullOrBlank()) {
                    //是打开
                    val feedbackUrl =
                        url + "&token=${CacheUtil.token}&role_id=${CacheUtil.getUid()}"
                    // previousPageData passes along the page data built in initView.
                    openWebPage(url = feedbackUrl, title = "", type = 4, previousPageData = curPageReportData)
                } else {
                    //反馈界面
                    navigate2(
                        requireActivity(),
                        R.id.action_setting_to_feedback,
                        bundleOf("KEY_PREVIOUS_PAGE_DATA" to curPageReportData)
                    )
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        // This branch only makes the row visible and never hides it, so other builds see whatever
        // the layout gives it by default. If there is no current environment, the format receives
        // null.
        if (isRooted() || isTestBuild()) {
            mDatabind.llChangeHost.visible()
            mDatabind.tvCurrentEnvironment.text = getFragmentStringFormatted(
                R.string.current_environment_specific,
                getCurrentEnvironment()?.nameCN
            )
        }
        mDatabind.tvVersion.text = "Version " + getVersionName()
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.app_setting)
        // The developer and test-animation entries are removed from the layout (gone) in
        // production and shown everywhere else.
        mDatabind.tvDevelopAssistance.visibleOrGone(!isProduction())
        mDatabind.tvTestPag.visibleOrGone(!isProduction())

        // This must be assigned before any click handler or feedback result reads it. It is built
        // from the settings page id and name.
        curPageReportData =
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.settingPageId,
                EventPageProperties.settingPageName
            )

        // The page visit is reported each time initView runs, with an empty first argument.
        goUploadPageVisit("", EventPageProperties.settingPageId, EventPageProperties.settingPageName)
    }


    private fun showLogoutDlg(titleStr: String) {
        val confirmStr = getFragmentString(R.string.determine)
        CommonListWithTitleDlg.newInstance(
            titleStr,
            requireActivity().getColor(R.color.txt_secondary)
        ).apply {
            // The list holds a single entry, and onItemClick matches it by its text.
            setData(arrayListOf(confirmStr))
            setOnCommonListDlgListener(object : CommonListWithTitleDlg.OnCommonListDlgListener {
                override fun onCancel() {
                    dismiss()
                }

                override fun onItemClick(position: Int, item: String) {
                    if (item == confirmStr) {
                        //logout
                        removeCurrentAccount()
                        logoutAndRestartDefaults(this@SettingFragment.requireContext())
                    }
                    // The dialog is dismissed whatever item was picked.
                    dismiss()
                }
            })
        }.show(childFragmentManager, "logoutDlg")
    }

    private fun showVersionDot(upgradeCheckBean: UpgradeCheckBean?) {
        // The dot shows for either the "available" or the "forced" upgrade status. A null bean or
        // null status makes both comparisons false, so the dot is hidden.
        val isShow =
            (upgradeCheckBean?.status?.toInt() == VersionStatus.STATUS_VERSION_HAS_AVAILABLE_VERSION.value)
                    || (upgradeCheckBean?.status?.toInt() == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value)
        mDatabind.sivNewVersion.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        // This runs on every resume, so the dot picks up cache changes made while the user was on
        // another screen.
        super.onResume()
        //小红点处理
        showVersionDot(CacheUtil.getNewestVersion())
    }

    /**
     * It is an inner class so it can reach fragment members. initView hands an instance to the
     * binding, and the layout calls these methods.
     */
    inner class ClickHandler {
        fun navigateToDevelopSetting() {
            navigate2(requireActivity(), R.id.developSettingFragment)
        }

        fun navigateToAccountManager() {
            // The page name is reused as the element id, and the click is tracked before
            // navigating.
            val onSwitchAccountElementId = EventPageProperties.settingPageName
            val currentPageId = EventPageProperties.settingPageId
            ThinkingDataUtils.trackPageClick(
                null, onSwitchAccountElementId, currentPageId,
                EventContentProperties.eventLabel714, EventContentProperties.eventId714
            )
            //多账号管理
            navigate2(requireActivity(), R.id.action_to_account_manager)
        }

        fun navigateToCommonSetting() {
            val onSetCommonElementId = EventPageProperties.settingPageName
            val currentPageId = EventPageProperties.settingPageId
            ThinkingDataUtils.trackPageClick(
                null, onSetCommonElementId, currentPageId,
                EventContentProperties.eventLabel712, EventContentProperties.eventId712
            )
            //通用
            navigate2(requireActivity(), R.id.action_to_common_setting)
        }

        fun navigateToAboutUs() {
            //关于我们
            navigate2(
                requireActivity(),
                R.id.action_setting_to_about_us,
                bundleOf("KEY_PREVIOUS_PAGE_DATA" to curPageReportData)
            )
        }

        fun navigateToChangeAccount() {
            //切换到账号管理界面
            navigate2(requireActivity(), R.id.action_setting_to_changeAccount)
        }

        fun navigateToBlacklist() {
            //黑名单
            navigate2(
                requireActivity(),
                R.id.action_setting_to_blacklist,
                bundleOf("KEY_PREVIOUS_PAGE_DATA" to curPageReportData)
            )
        }

        /**
         * The result comes back through the observer set up in createObserver, not through this
         * method.
         */
        fun requestFeedbackConfig() {
            //获取反馈配置
            mViewModel.getFeedbackConfig()
        }

        fun navigateToPersonalInfoManage() {
            //个人信息管理
            val onPersonalInfoManageElementId = EventPageProperties.settingPageName
            val currentPageId = EventPageProperties.settingPageId
            ThinkingDataUtils.trackPageClick(
                null, onPersonalInfoManageElementId, currentPageId,
                EventContentProperties.eventLabel746, EventContentProperties.eventId746
            )
            // The click is tracked first, then the screen navigates straight to the destination id
            // rather than through an action.
            navigate2(requireActivity(), R.id.personalInfoManageFragment)
        }

        fun onLogoutClick() {
            showLogoutDlg(getFragmentString(R.string.logout_confirm_hint))
        }

        fun showEnvironmentSwitchDlg() {
            //环境切换
            SwitchEnvironmentDlg.newInstance().show(childFragmentManager, "choiceRol")
        }

        fun openEnvironmentWebPage() {
            // The page opens first and the click is tracked afterwards. Both happen on every call.
            openWebPage(url = EnvironmentConstants.getAddressUrl(), type = 4)
            val onClickElementId = EventPageProperties.settingPageName
            val currentPageId = EventPageProperties.settingPageId
            ThinkingDataUtils.trackPageClick(
                null, onClickElementId, currentPageId,
                EventContentProperties.eventLabel752, EventContentProperties.eventId752
            )
        }

        fun playTestPag() {
            playPagUrl("https://cdn.example/multipleSource/dynamic/car_1.pag")
        }

        fun playPagUrl(pagUrl: String) {
            // If the fragment is no longer attached to an activity, it returns without doing
            // anything.
            val curActivity = activity ?: return
            val needObserve = mDatabind.tvTestPag
            // post delays the overlay until the view's message queue runs it, after the current
            // frame's work.
            needObserve?.post {
                //播放顶层动效
                playTopLayerAnimation(this@SettingFragment, pagUrl, curActivity)
            }
        }

        private fun playTopLayerAnimation(
            fragment: SettingFragment,
            pagUrl: String,
            curActivity: FragmentActivity
        ) {
            // The view fills its parent. setPathAsync loads the file in the background, and play
            // runs only in its completion callback.
            val pagView = PAGView(fragment.context)
            pagView.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            pagView.setPathAsync(pagUrl) {
                pagView.play()
            }

            pagView.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {

                }

                // The full-screen view is removed only when the animation ends. Cancel and the
                // other callbacks do nothing.
                override fun onAnimationEnd(view: PAGView?) {
                    //删除顶层动效
                    FullScreenAnimHelper.removeAnimView()
                }

                override fun onAnimationCancel(view: PAGView?) {
                }

                override fun onAnimationRepeat(view: PAGView?) {
                }

                override fun onAnimationUpdate(view: PAGView?) {
                }
            })
            // Stretch fills the whole view without keeping the animation's aspect ratio.
            pagView.setScaleMode(PAGScaleMode.Stretch)
            FullScreenAnimHelper.showInActivity(curActivity, pagView)
        }
    }

}
