/*
 * Hosts the circle tab: it embeds a ServerHomeFragment in the circle container, relays many events
 * to it, and keeps the tab title and background in sync with the selected circle. It also watches
 * the activity-wide upgrade-check result and decides whether a version update dialog should be
 * shown. A dialog it shows is handed to the shared view model under the VersionUpGrade slot; if it
 * shows none, it releases that slot. onCreateView builds the popup manager, initView attaches or
 * reuses the child, and the visibility callbacks toggle the child's visibility and pause or resume
 * popups. onDestroyView detaches the manager and drops the child reference.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.BarUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.GuidePageUtil
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentTabCircleBinding
import com.galrodex.zaldador.ext.currentDayStamp
import com.galrodex.zaldador.ext.loadCircleBg
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.dynamic.DynamicSearchFragment
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.CircleTabPopupManager
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.PostChattingUser
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.VersionStatus
import com.galrodex.model.bean.VersionUpdateShowConfig
import com.galrodex.model.bean.bus.NoticeAiMateUserSwitch
import com.galrodex.model.bean.mqtt.GamePartnerHiBean
import com.galrodex.model.bean.mqtt.RewardResultBean
import com.galrodex.model.bean.mqtt.ServerInfoUpdateBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.viewmodel.ActivityShareViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class TabCircleFragment : BaseFragment<CircleViewModel, FragmentTabCircleBinding>() {

    /**
     * Assigned in onCreateView, so onHiddenChanged, onResume, onPause and onDestroyView depend on
     * the view having been created first.
     */
    private lateinit var circleTabPopupManager: CircleTabPopupManager

    /**
     * Set by visitorLoginSuc and cleared by retry, so retry logs at most once after each visitor
     * login.
     */
    var isVisitorLogin = false

    /**
     * Set in initView and nulled in onDestroyView; every forwarding method below does nothing
     * while it is null.
     */
    private var mServerHomeFragment: ServerHomeFragment? = null

    /**
     * Stays empty until selectCircle gets a non-null id; initView uses it to pick the circle, and
     * subscribeBus uses it to filter name updates.
     */
    private var mServerID : String = ""

    /**
     * True after onResume or when the tab is shown, false after onPause or when it is hidden.
     */
    var isResume = true

    /**
     * Activity-scoped, so these view models are shared with other fragments of the same activity.
     */
    private val sharedViewModel: ActivityShareViewModel by activityViewModels()
    private val circleAppViewModel: CircleAppViewModel by activityViewModels()

    override fun createObserver() {
        sharedViewModel.sharedCircle.observe(this) {
            // Reloads the background whenever the shared circle changes; a null circle passes a
            // null icon.
            loadCircleBg(it?.first_icon, mDatabind.circleBg)
        }
        circleAppViewModel.upgradeCheckResult.observe(this) { resultState ->
            parseState(resultState, { upgradeCheckBean ->
                CacheUtil.saveNewestVersionInfo(upgradeCheckBean)
                // Records whether a dialog was shown; if it stays false, the VersionUpGrade slot
                // is unregistered at the end.
                var isVisible = false
                when (upgradeCheckBean.status) {
                    VersionStatus.STATUS_IS_NEWEST_VERSION.value -> {}
                    VersionStatus.STATUS_VERSION_HAS_AVAILABLE_VERSION.value -> {
                        when (upgradeCheckBean.prompt_type) {
                            // SHOW_IGNORE releases the slot and returns at once, skipping the
                            // isVisible check below.
                            VersionUpdateShowConfig.SHOW_IGNORE.value -> {
                                sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.VersionUpGrade)
                                return@parseState
                            }
                            else -> {
                                // A version different from the one last shown is always shown,
                                // whatever the prompt type; for example, last shown 2.1 and now
                                // 2.2 shows the dialog.
                                if (CacheUtil.getVersionDlgLatestVersion() != upgradeCheckBean.version) {
                                    isVisible = true
                                    showUpgradeDlg(upgradeCheckBean)
                                } else {
                                    when (upgradeCheckBean.prompt_type) {
                                        // Same version already shown, so SHOW_ONLY_ONE shows
                                        // nothing more.
                                        VersionUpdateShowConfig.SHOW_ONLY_ONE.value -> {}
                                        VersionUpdateShowConfig.SHOW_EVERYDAY.value -> {
                                            // Shown again only when the stored show-day stamp
                                            // differs from today's stamp.
                                            if (CacheUtil.getVersionDlgLatestShowDay() != currentDayStamp()) {
                                                isVisible = true
                                                showUpgradeDlg(upgradeCheckBean)
                                            }
                                        }
                                        else -> {
                                            // Any other prompt type shows the dialog every time a
                                            // result arrives.
                                            isVisible = true
                                            showUpgradeDlg(upgradeCheckBean)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A forced version skips every cache check and always shows.
                    VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value -> {
                        isVisible = true
                        showUpgradeDlg(upgradeCheckBean)
                    }
                    else -> {
                    }
                }
                if (!isVisible) {
                    sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.VersionUpGrade)
                }
            }, {
                // On a failed check, the slot is released so it does not stay registered.
                sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.VersionUpGrade)
            })
        }
    }

    /**
     * Stores the version and today's stamp before the status check, so these are recorded even on
     * the early return.
     */
    private fun showUpgradeDlg(upgradeCheckBean: UpgradeCheckBean?) {
        upgradeCheckBean?.let {
            CacheUtil.saveVersionDlgLatestVersion(it.version)
            CacheUtil.saveVersionDlgLatestShowDay(currentDayStamp())
            if (upgradeCheckBean.status == VersionStatus.STATUS_IS_NEWEST_VERSION.value) {
                return
            }
            // The force flag is passed to the dialog's factory.
            val dlg = VersionUpdateDlg.newInstance(upgradeCheckBean.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value)
            dlg.setTitle(it.title)
            dlg.setContent(it.desc)
            // Back press and outside touches cannot close it; only the listener below dismisses
            // it.
            dlg.setCancelable(false)
            dlg.setCanceledOnTouchOutside(false)
            dlg.setVersionUpdateClickListener(object : VersionUpdateDlg.VersionUpdateClickListener {
                override fun onCancelClick() {
                    dlg.dismiss()
                    // Cancelling posts 1 on BUS_CLOSE_UPDATE_POP; on a forced update it then kills
                    // the app's own process.
                    LiveEventBus.get<Int>("BUS_CLOSE_UPDATE_POP").post(1)
                    if (upgradeCheckBean.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
                        Process.killProcess(Process.myPid())
                    }
                }

                override fun onUpdateClick() {
                    // A normal update dismisses and then downloads; a forced update keeps the
                    // dialog open and switches it to its downloading state through the callback.
                    if (upgradeCheckBean.status != VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
                        dlg.dismiss()
                        if (!it.url.isNullOrBlank()) {
                            // The download starts only when the dialog's activity is a
                            // HomeActivity and the url is not blank.
                            val homeAty = dlg.activity as? HomeActivity
                            homeAty?.startDownload(it.url)
                        }
                    } else {
                        if (!it.url.isNullOrBlank()) {
                            val homeAty = dlg.activity as? HomeActivity
                            homeAty?.startDownload(it.url, { dlg.changeUpdateToDownloading() })
                        }
                    }
                }
            })
            // The dialog is registered with the shared view model instead of being shown directly.
            sharedViewModel.activateCircleTabPopup(CircleTabPopup.VersionUpGrade, dlg)
        }
    }

    private fun subscribeBus() {
        LiveEventBus
            .get("BUS_KEY_SERVER_INFO_UPDATE", ServerInfoUpdateBean::class.java)
            .observe(this) {
                // The title changes only when the update is for the circle currently selected
                // here.
                if (mServerID == it.id) {
                    mDatabind.tvCircleName.text = it.name
                }
            }

    }

    fun closeFloatingView(isClose : Boolean?) {
        mServerHomeFragment?.closeFloatingView(isClose)
    }

    fun locateNoticeChannel() {
        mServerHomeFragment?.locateNoticeChannel()
    }

    fun locateCircleChannel(channelId: String?){
        mServerHomeFragment?.locateCircleChannel(channelId)
    }

    /**
     * This does the same as refreshServerDataFromWeb: both refresh the child's server data.
     */
    fun bindGameRole() {
        mServerHomeFragment?.freshServerData()
    }

    fun bindGameRoleFromDayDayPop() {
        mServerHomeFragment?.showDayWelfarePop()
    }

    fun bindGameRoleFromMeetPop() {
        mServerHomeFragment?.showMeetingGiftPop()
    }

    fun refreshServerDataFromWeb() {
        mServerHomeFragment?.freshServerData()
    }

    fun pullNewActivity(pullNewActivity: PullNewActivity?) {
        mServerHomeFragment?.pullNewActivity(pullNewActivity)
    }

    fun chatingUpdate(chattingUser: PostChattingUser?) {
        mServerHomeFragment?.chatingUpdate(chattingUser)
    }

    fun circleFunctionRedDot(redDotType : String?) {
        mServerHomeFragment?.dealCircleFunctionRedDot(redDotType)
    }

    fun modifyChannelMsgNotify(channelNotify: UpdateChannelNotifyBean?) {
        mServerHomeFragment?.modifyChannelMsgNotify(channelNotify)
    }

    fun noticeAiMateUserSwitch(notifyBean: NoticeAiMateUserSwitch?) {
        mServerHomeFragment?.noticeAiMateUserSwitch(notifyBean)
    }

    fun gamePartnerHi(hiBean: GamePartnerHiBean?) {
        mServerHomeFragment?.gamePartnerHi(hiBean)
    }

    fun rewardAdResult(rewardBean: RewardResultBean) {
        mServerHomeFragment?.rewardAdResult(rewardBean)
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar(false)
    }

    override fun setClickListener() {
        mDatabind.ivDynamicSearch.setOnClickListener {
            // Opens search for the selected server id, passing the page report data set in
            // initView.
            DynamicSearchFragment.start2(requireActivity(),CacheUtil.getHomeSelectServerId(),getCurPageReportData())
        }

        mDatabind.ivCircleSubscribe.setOnClickListener {
            // Walk up the parent chain to find the MainFragment that owns the drawer
            val mainFragment = run {
                var parent = parentFragment
                // Stops at the first MainFragment ancestor, or at the top; if there is none, the
                // click does nothing.
                while (parent != null && parent !is MainFragment) {
                    parent = parent.parentFragment
                }
                parent as? MainFragment
            }
            mainFragment?.openDrawer()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tab_circle
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Pads the content by the status bar height, because resetStatusBar lets the layout draw
        // under the status bar.
        mDatabind.llContent.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        subscribeBus()
        // Must run before the search click uses getCurPageReportData.
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.circleHomePageName,EventPageProperties.circleHomePageId))

        // After recreation, the child is found by container id and reused, and it is switched to
        // mServerID if one is set.
        val fragment = childFragmentManager.findFragmentById(R.id.circle_container) as? ServerHomeFragment
        if (fragment != null) {
            mServerHomeFragment = fragment
            if (mServerID.isNotBlank()) {
                mServerHomeFragment?.switchCircle(mServerID)
            }
        } else {
            // A new child starts on mServerID if set, otherwise on GApp.lastSelectedCircleId.
            val curServerID = if (mServerID.isNotBlank()) {
                mServerID
            } else {
                GApp.lastSelectedCircleId
            }
            mServerHomeFragment = ServerHomeFragment.newInstance(curServerID)
            // commitAllowingStateLoss avoids the exception a commit would throw after the state
            // has been saved.
            childFragmentManager.beginTransaction().add(R.id.circle_container, mServerHomeFragment!!).commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =  super.onCreateView(inflater, container, savedInstanceState)

        circleTabPopupManager = CircleTabPopupManager(this, sharedViewModel)
        circleTabPopupManager.configure {
            // Registers the VersionUpGrade and Notify slots against this fragment's class.
            register(CircleTabPopup.VersionUpGrade, this@TabCircleFragment.javaClass)
            register(CircleTabPopup.Notify, this@TabCircleFragment.javaClass)
        }

        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding tells the child it is not visible and not the home page, dismisses any guide, and
        // pauses popups; showing reverses this.
        if (hidden) {
            mServerHomeFragment?.invisibleToUser()
            mServerHomeFragment?.setHomePage(false)
            isResume = false
            GuidePageUtil.dismissGuide()
            // Pause circle related popups when tab is hidden
            circleTabPopupManager.pausePopups()
        } else {
            mServerHomeFragment?.visibleToUser()
            mServerHomeFragment?.setHomePage(true)
            isResume = true
            // Resume circle related popups when tab is visible
            circleTabPopupManager.resumePopups(requireContext())
        }
    }

    /**
     * Marks the child visible, reports page exposure, and resumes popups.
     */
    override fun onResume() {
        super.onResume()

        mServerHomeFragment?.visibleToUser()

        ThinkingDataUtils.trackEventPageExposure()

        isResume = true
        // Resume circle related popups
        circleTabPopupManager.resumePopups(requireContext())
    }

    /**
     * Mirrors onHiddenChanged's hidden branch, but the home-page flag is left unchanged.
     */
    override fun onPause() {
        super.onPause()

        mServerHomeFragment?.invisibleToUser()

        isResume = false
        GuidePageUtil.dismissGuide()
        circleTabPopupManager.pausePopups()
    }

    /**
     * The child fragment stays in childFragmentManager; only the reference is cleared, and
     * initView finds the child again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Detach popup manager when view is destroyed
        circleTabPopupManager.detach()
        mDatabind.ivDynamicSearch.setOnClickListener(null)
        mDatabind.ivCircleSubscribe.setOnClickListener(null)
        mServerHomeFragment = null
    }

    /**
     * Reports the stay time with type 1 and the selected server id.
     */
    override fun reportStayTime(stayTime: Double) {
        ThinkingDataUtils.trackStayDuration(
            1,
            stayTime,
            CacheUtil.getHomeSelectServerId(),
            ""
        )
    }

    /**
     * Logs only when reached through a visitor login, then clears the flag.
     */
    override fun retry() {
        if (isVisitorLogin) {
            ThinkingDataUtils.trackTabCircleLog("retry()")
        }
        isVisitorLogin = false
    }

    /**
     * Sets the flag before calling retry so that the retry gets logged.
     */
    override fun visitorLoginSuc() {
        DkLogUtils.i("visiteServer - visitorLoginSuc")
        ThinkingDataUtils.trackTabCircleLog("visiteServer - visitorLoginSuc")

        isVisitorLogin = true
        retry()
    }

    fun refreshCircleData(circle: CircleV3) {
        // Updates only the title; the background follows sharedCircle.
        mDatabind.tvCircleName.text = circle.server_name
    }

    /**
     * A null id keeps the previous mServerID but is still passed to the child's switchCircle.
     */
    fun selectCircle(circleId: String?) {
        if (circleId != null) {
            mServerID = circleId
        }

        // Only under HomeActivity: clears the circle popups, then registers three again;
        // WelfareGuide is cleared but not registered again.
        if (activity is HomeActivity) {
            // 切换服务器时先清除所有圈子相关的 popup
            unregisterCircleRelatedPopupWhenSwitch()

            // 注册新的 popup 列表
            sharedViewModel.registerCircleTabPopupList(
                arrayListOf<IPopup>(
                    CircleTabPopup.MeetingGift,
                    CircleTabPopup.DayWelfare,
                    CircleTabPopup.ServiceOperate
                )
            )
        }
        mServerHomeFragment?.switchCircle(circleId)
    }

    /**
     * 切换圈子时取消所有圈子相关的 popup
     */
    fun unregisterCircleRelatedPopupWhenSwitch() {
        // Unregisters four slots; VersionUpGrade and Notify are left untouched.
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.MeetingGift)
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.DayWelfare)
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.ServiceOperate)
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.WelfareGuide)
    }

}
