/*
 * Hosts the circle tab: it loads the circle list through the view model, picks one circle and
 * shows it in one of two child fragments, chosen by that circle's layout version. Both children
 * are added once into fl_circle and toggled with hide/show, and mCurrentCircleNewLayout decides
 * which child gets each forwarded call. Event-bus observers either start a new selection or pass
 * events to the active child, mostly only when the selected circle matches the event's circle id
 * or the id cached by CacheUtil. A selection also stores the id in GApp and CacheUtil, updates the
 * enclosing MainFragment's drawer and filter, and subscribes MQTT topics for the circle.
 * initFragments must run before a selection can switch children, because selectCircleByEntry skips
 * the hide/show step while either child reference is null.
 */
package com.galrodex.zaldador.ui.circle

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseMainTabFragment
import com.galrodex.zaldador.databinding.FragmentMainTabCircleBinding
import com.galrodex.zaldador.lib_multistatepage.state.EmptyState
import com.galrodex.zaldador.lib_multistatepage.state.SuccessState
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.gamePushSubscribe.GamePushSubscribeFragment
import com.galrodex.zaldador.ui.official.ui.OfficialFragment
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.mqtt.MqttSubscribeUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.OpenOfficialBean
import com.galrodex.model.bean.PostChattingUser
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.ServerConcise
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.bus.NoticeAiMateUserSwitch
import com.galrodex.model.bean.bus.SharePublishDynamicBean
import com.galrodex.model.bean.bus.SwitchCircleBean
import com.galrodex.model.bean.local.BatchSubscribeListBean
import com.galrodex.model.bean.mqtt.BindGameResultBean
import com.galrodex.model.bean.mqtt.GamePartnerHiBean
import com.galrodex.model.bean.mqtt.RedDotBean
import com.galrodex.model.bean.mqtt.RewardResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TabMainCircleFragment : BaseMainTabFragment<CircleViewModel, FragmentMainTabCircleBinding>() {
    private var mTabCircleFragment: TabCircleFragment? = null
    private var mTabCircleNewFragment: TabCircleNewFragment? = null
    /**
     * Last list delivered by getCircleListResult; selectCircle resolves ids against it and falls
     * back to its first entry.
     */
    var servers: ArrayList<ServerConcise>? = null

    override fun layoutId() = R.layout.fragment_main_tab_circle

    /**
     * Circle currently shown; compared against event payloads and against CacheUtil's stored id to
     * decide whether events are forwarded.
     */
    private var mSelectCircleItem: ServerConcise? = null
    /**
     * Set by visitorLoginSuc and cleared by the next retry, so the retry after a visitor login is
     * logged exactly once.
     */
    var isVisitorLogin: Boolean = false

    /**
     * Defaults to true, so status-bar resets and forwarded events go to the new-layout child until
     * the first selection sets the real value.
     */
    private var mCurrentCircleNewLayout: Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        Glide.with(this@TabMainCircleFragment)
            .load(R.drawable.iv_load_small)
            .into(mDatabind.ivLoading)
        subscribeBus()
        // Runs 1.5 s after setup and only if the fragment is still resumed then; before any
        // selection it targets the new-layout child because of the flag's default.
        mDatabind.flCircle.postDelayed({
            if (isResumed) {
                resetStatusBar()
            }
        }, 1500L)
        initFragments(savedInstanceState)
    }

    /**
     * Reuses children the FragmentManager has restored (found by type) and creates only the
     * missing ones, so a recreated fragment does not stack duplicate children in fl_circle. One
     * transaction covers both adds and is committed only if something was added.
     */
    private fun initFragments(savedInstanceState: Bundle?) {
        mTabCircleFragment = childFragmentManager.fragments.filterIsInstance(TabCircleFragment::class.java).firstOrNull()
        mTabCircleNewFragment = childFragmentManager.fragments.filterIsInstance(TabCircleNewFragment::class.java).firstOrNull()
        var needCommit = false
        val transaction = childFragmentManager.beginTransaction()

        mTabCircleFragment.also { fragment ->
            if (fragment == null) {
                val newFragment = TabCircleFragment()
                mTabCircleFragment = newFragment
                transaction.add(R.id.fl_circle, newFragment)
                needCommit = true
            }
        }

        mTabCircleNewFragment.also { fragment ->
            if (fragment == null) {
                val newFragment = TabCircleNewFragment.newInstance()
                mTabCircleNewFragment = newFragment
                transaction.add(R.id.fl_circle, newFragment)
                needCommit = true
            }
        }

        if (needCommit)  {
            // Allows the commit even after state has been saved; in that case the add is not kept
            // in the saved state.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun getDrawerCircleList() {
        mViewModel.getDrawerCircleList()
    }

    /**
     * On success with a non-empty list this shows SuccessState and selects a circle; an empty list
     * or an error hides the loading overlay and shows EmptyState with this fragment as its retry
     * target.
     */
    override fun createObserver() {
        mViewModel.getCircleListResult.observe(this) {
            parseState(it, {
                this@TabMainCircleFragment.servers = it.servers
                if (this@TabMainCircleFragment.servers.isNullOrEmpty()) {
                    finishCircleLoading()
                    mDatabind.multiStateContainer.show<EmptyState>()
                    mDatabind.multiStateContainer.currentState?.retry(this@TabMainCircleFragment)
                    return@parseState
                }
                mDatabind.multiStateContainer.show<SuccessState>()

                // First server whose game_code_name equals GApp.openInstallCircleCode, ignoring
                // case; null if none matches.
                val autoOpenServerId = it.servers?.firstOrNull { server ->
                    server.game_code_name.equals(GApp.openInstallCircleCode, true)
                }?.id
                // Priority: the id last stored in GApp, then the install-code match, then the
                // response's common_server_id. An id missing from the list still works because
                // selectCircle falls back to the first server: with lastSelectedCircleId "b" and
                // servers [a, c], circle a is shown.
                val homeSelectServerId = GApp.lastSelectedCircleId
                if (!homeSelectServerId.isNullOrBlank()) {
                    selectCircle(homeSelectServerId)
                } else if (!autoOpenServerId.isNullOrBlank()) {
                    selectCircle(autoOpenServerId)
                } else {
                    val publicServerId: String? = it.common_server_id
                    selectCircle(publicServerId)
                }
                // The full list is passed to MainFragment only after the selection, so its drawer
                // receives the list with the active circle already set.
                val homeActivity = mainFragment
                homeActivity?.refreshCircleData(it.servers)
            }, {
                finishCircleLoading()
                mDatabind.multiStateContainer.show<EmptyState>()
                mDatabind.multiStateContainer.currentState?.retry(this@TabMainCircleFragment)
            })
        }
    }

    /**
     * Blank or unknown ids resolve to the first server. For example, servers [x, y] with circleID
     * "z" selects x. A null or empty list clears mSelectCircleItem and changes nothing else.
     */
    private fun selectCircle(circleID: String?, specifiedIndex: Int? = null) {
        val selectCircleItem = if (circleID.isNullOrBlank()) {
            servers?.getOrNull(0)
        } else {
            val findItem = servers?.firstOrNull { it.id == circleID }
            if (findItem != null) {
                findItem
            } else {
                servers?.getOrNull(0)
            }
        }
        if (selectCircleItem == null) mSelectCircleItem = null
        if (selectCircleItem != null) {
            selectCircleByEntry(selectCircleItem, specifiedIndex)
        }
    }

    /**
     * Public entry for a selection; a null item does nothing. The steps run in this order: ad
     * reset, state update, status bar, id stores, MainFragment update, child switch, drawer range,
     * then showServerHome.
     */
    fun selectCircleByEntry(selectCircleItem: ServerConcise?, specifiedIndex: Int? = null) {
        if (selectCircleItem != null) {
            val lastSelectItemId = mSelectCircleItem?.id
            // This compares against mSelectCircleItem as it stands on entry. The first selection,
            // with no previous id, skips the ad reset.
            if (lastSelectItemId != null && lastSelectItemId != selectCircleItem.id) {
                (activity as? HomeActivity)?.resetAdInstance()
            }
            mSelectCircleItem = selectCircleItem
            // Only layoutVersion 1 selects the new layout; null or any other value, e.g. 2, uses
            // the old one.
            mCurrentCircleNewLayout = selectCircleItem.layoutVersion?.let { it == 1 } ?: false
            // Called after the flag is updated, so the status bar is reset by the child that is
            // about to be shown.
            setStatusBar()
            // Both stores get the same id. Later bus handlers forward events only while
            // CacheUtil.getHomeSelectServerId() still equals mSelectCircleItem's id.
            GApp.lastSelectedCircleId = selectCircleItem.id
            CacheUtil.setHomeSelectServerId(selectCircleItem.id)
            (activity as? HomeActivity)?.cleanFameHallOnSwitchCircle(selectCircleItem.id)
            // Passes the layout flag to MainFragment before refreshing its filter, so the refresh
            // uses the new flag.
            mainFragment?.setMCurrentCircleNewLayout(mCurrentCircleNewLayout)
            mainFragment?.refreshFilterCircle()
            // The old layout keeps 50 dp. The new layout overwrites it after its selectCircle
            // call, so the page position read is the one after switching. If either child is null,
            // the 50 dp value is sent.
            var range: Int = ZHScreenUtils.dpToPx(50f)
            val tabCircleFragment = mTabCircleFragment
            val tabCircleNewFragment = mTabCircleNewFragment
            if (tabCircleFragment != null && tabCircleNewFragment != null) {
                val transaction  =  childFragmentManager.beginTransaction()
                if (mCurrentCircleNewLayout) {
                    // Popups of the child being hidden are unregistered before it is hidden.
                    tabCircleFragment.unregisterCircleRelatedPopupWhenSwitch()
                    // Only children already added to this manager are hidden or shown; the commit
                    // still runs and the child's selectCircle is still called.
                    if (tabCircleFragment.isAdded) {
                        transaction.hide(tabCircleFragment)
                    }
                    if (tabCircleNewFragment.isAdded) {
                        transaction.show(tabCircleNewFragment)
                    }
                    transaction.commitAllowingStateLoss()
                    // Only the new-layout child receives specifiedIndex; the old child gets just
                    // the id, so a tabIndex from a switch event has no effect there.
                    tabCircleNewFragment.selectCircle(selectCircleItem.id, specifiedIndex)
                    range = if (tabCircleNewFragment.getCurrentPagePos() == 0) {
                        0
                    } else {
                        -1
                    }
                } else {
                    tabCircleNewFragment.unregisterCircleRelatedPopupWhenSwitch()
                    if (tabCircleNewFragment.isAdded) {
                        transaction.hide(tabCircleNewFragment)
                    }
                    if (tabCircleFragment.isAdded) {
                        transaction.show(tabCircleFragment)
                    }
                    transaction.commitAllowingStateLoss()
                    tabCircleFragment.selectCircle(selectCircleItem.id)
                }
            }
            mainFragment?.setDrawerRange(range)
            showServerHome(selectCircleItem)
        }
    }

    /**
     * Runs on every selection, including reselecting the same circle, so the six MQTT subscribe
     * calls repeat for that id. DodConfig's remarks, hidden entries, titles and self id are
     * cleared before the subscriptions.
     */
    private fun showServerHome(selectItem: ServerConcise) {
        DodConfig.clearRemarks()
        DodConfig.clearHidden()
        DodConfig.clearTitles()
        DodConfig.setSelfId("")
        subscribeMqtt(selectItem.id)
    }

    /**
     * Every observer uses this fragment as its lifecycle owner, so delivery follows the fragment's
     * lifecycle rather than its view's.
     */
    private fun subscribeBus() {
        // tabIndex is passed as specifiedIndex, which only the new-layout child uses.
        LiveEventBus.get("BUS_KEY_SWITCH_CIRCLE", SwitchCircleBean::class.java).observe(this) {
            selectCircle(it.serverId, it.tabIndex)
        }
        LiveEventBus.get("BUS_KEY_SHARE_PUBLISH_DYNAMIC", SharePublishDynamicBean::class.java).observe(this) {
            // The upload list gets one image entry, with media type 1, only when the event carries
            // a non-empty imageUrl; otherwise the list is empty.
            val uploadImageList = arrayListOf<UploadImgBean>()
            if (!TextUtils.isEmpty(it.imageUrl)) {
                val newUploadBean = UploadImgBean(null, "", it.imageUrl, 1)
                newUploadBean.mediaType = 1
                uploadImageList.add(newUploadBean)
            }
            // When the user is not logged in, the share event is dropped without navigation.
            if (isLogined()) {
                PublishFragmentHelper.navigateToPublish(
                    requireActivity(),
                    serverId = it.serverId,
                    channelId = "",
                    uploadList = uploadImageList,
                    dyContent = it.relationDes
                )
            }

        }
        // Does nothing if the selected circle is in the list. Otherwise it selects the list's
        // first id, but only if that id is among the loaded servers. With list [c, d], selected a
        // and servers containing c, circle c is selected. A null list ends with nothing selected.
        LiveEventBus.get("BUS_BATCH_SUBSCRIBE_CIRCLE_IDS", BatchSubscribeListBean::class.java).observe(this) {
            val needSelect = it.circleIdList?.contains(mSelectCircleItem?.id) ?: false
            if (!needSelect) {
                val circleId = it.circleIdList?.getOrNull(0)
                if (servers?.any { it.id == circleId } == true) {
                    selectCircle(circleId)
                }
            }
        }
        // The payload value is ignored; any post reloads the circle list.
        LiveEventBus.get("BUS_KEY_REFRESH_TAB_CIRCLE", Boolean::class.java).observe(this) {
            retry()
        }
        LiveEventBus.get("BUS_KEY_SELECTED_SERVER_AND_OPEN_GAME_PUSH", String::class.java)
            .observe(this) {
                selectCircle(it)
                // The page opens 500 ms after the selection in lifecycleScope, so it is cancelled
                // if the fragment is destroyed first.
                lifecycleScope.launch {
                    delay(500)
                    GamePushSubscribeFragment.navigateToPage(activity, it, getCurPageReportData(), true)
                }
            }
        LiveEventBus.get<Boolean>("BUS_KEY_OPEN_GAME_PUSH_SUBSCRIBE")
            .observe(this) {
                // Passes an empty id when no circle is selected.
                GamePushSubscribeFragment.navigateToPage(activity, mSelectCircleItem?.id ?: "", getCurPageReportData())
            }
        LiveEventBus.get<OpenOfficialBean>("BUS_KEY_OPEN_ACTIVITY_CENTER")
            .observe(this) {
                // A missing tab defaults to 0.
                OfficialFragment.open(activity, it.tab ?: 0, mSelectCircleItem?.id ?: "",
                    getCurPageReportData())
            }
        LiveEventBus.get("BUS_LOCATE_CIRCLE_CHANNEL", String::class.java)
            .observe(this) {
                // Forwarded only while the selected circle still equals the id CacheUtil stores;
                // selectCircleByEntry writes both together.
                if (mSelectCircleItem?.id == CacheUtil.getHomeSelectServerId()) {
                    locateCircleChannel(it)
                }
            }
        LiveEventBus.get("BUS_LOCATE_CIRCLE_NOTICE_CHANNEL", String::class.java)
            .observe(this) {
                if (mSelectCircleItem?.id == CacheUtil.getHomeSelectServerId()) {
                    locateNoticeChannel()
                }
            }
        // MQTT-sourced events are matched against their own circle id instead of CacheUtil's
        // stored id.
        LiveEventBus.get<BindGameResultBean>("BUS_MQTT_BIND_GAME").observe(this) {
            if (mSelectCircleItem?.id == it.circle_id) {
                bindGameRole()
            }
        }
        LiveEventBus.get<String>("KEY_FROM_MEET_POP").observe(this) {
            // TextUtils.equals treats two nulls as equal, so a null payload matches when no circle
            // is selected.
            if (TextUtils.equals(mSelectCircleItem?.id, it)) {
                bindGameRoleFromMeetPop()
            }
        }
        LiveEventBus.get<String>("KEY_FROM_DAY_DAY_POP").observe(this) {
            if (TextUtils.equals(mSelectCircleItem?.id, it)) {
                bindGameRoleFromDayDayPop()
            }
        }
        LiveEventBus.get("BUS_MQTT_REWARD_AD_RESULT", RewardResultBean::class.java).observe(this) {
            val circleId = it.circleId
            if (circleId == mSelectCircleItem?.id) {
                rewardAdResult(it)
            }
        }
        LiveEventBus.get("BUS_KEY_MODIFY_CHANNEL_MSG_NOTIFY", UpdateChannelNotifyBean::class.java).observe(this) {
            if (mSelectCircleItem?.id == CacheUtil.getHomeSelectServerId()) {
                modifyChannelMsgNotify(it)
            }
        }
        LiveEventBus.get("BUS_CHATING_DATA", PostChattingUser::class.java).observe(this) {
            if (mSelectCircleItem?.id == CacheUtil.getHomeSelectServerId()) {
                chatingUpdate(it)
            }
        }
        LiveEventBus.get("BUS_MQTT_RED_DOT", RedDotBean::class.java)
            .observe(this) {
                val server_id = it.server_id
                // Blank server ids are ignored; biz is passed to the child as its string form.
                if (!server_id.isNullOrBlank()) {
                    if (server_id == mSelectCircleItem?.id) {
                        circleFunctionRedDot(it.biz.toString())
                    }
                }
            }
        LiveEventBus.get<PullNewActivity>("BUS_KEY_PARSE_PULL_NEW_ACTIVITY_SUCCESS")
            .observe(this) {
                // Null payloads are skipped.
                it?.let { pullNewActivity ->
                    pullNewActivity(pullNewActivity)
                }
            }
        LiveEventBus.get<NoticeAiMateUserSwitch>("BUS_NOTICE_AI_MATE_USER_SWITCH")
            .observe(this) {
                // Forwarded with no circle check.
                noticeAiMateUserSwitch(it)
            }
        LiveEventBus.get<GamePartnerHiBean>("BUS_MQTT_GAME_PARTNER_HI")
            .observe(this) {
                val circleId = it.circle_id
                if (circleId == mSelectCircleItem?.id) {
                    gamePartnerHi(it)
                }
            }
        LiveEventBus.get("BUS_KEY_CLOSE_FLOATING_VIEW", Boolean::class.java)
            .observe(this) {
                if (mSelectCircleItem?.id == CacheUtil.getHomeSelectServerId()) {
                    closeFloatingView(it)
                }
            }
        // This key and BUS_REFRESH_SERVER_PAGE_TAB trigger the same refresh, only for a true
        // payload and a matching stored id.
        LiveEventBus.get("BUS_KEY_REFRESH_SERVER_DATA_FROM_WEB", Boolean::class.java)
            .observe(this) {
                if (it) {
                    if (mSelectCircleItem?.id == CacheUtil.getHomeSelectServerId()) {
                        refreshServerDataFromWeb()
                    }
                }
            }
        LiveEventBus.get("BUS_REFRESH_SERVER_PAGE_TAB", Boolean::class.java)
            .observe(this) {
                if (it) {
                    if (mSelectCircleItem?.id == CacheUtil.getHomeSelectServerId()) {
                        refreshServerDataFromWeb()
                    }
                }
            }
    }

    /**
     * Only the old-layout child refreshes; with the new layout active the event has no effect.
     */
    private fun refreshServerDataFromWeb() {
        if (!mCurrentCircleNewLayout) {
            mTabCircleFragment?.refreshServerDataFromWeb()
        }
    }

    override fun setClickListener() {
    }

    /**
     * Like the other forwarding helpers below, this picks the child by mCurrentCircleNewLayout;
     * after onDestroyView both references are null and the call does nothing.
     */
    private fun bindGameRole() {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.bindGameRole()
        } else {
            mTabCircleFragment?.bindGameRole()
        }
    }

    private fun bindGameRoleFromMeetPop() {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.bindGameRoleFromMeetPop()
        } else {
            mTabCircleFragment?.bindGameRoleFromMeetPop()
        }
    }

    private fun bindGameRoleFromDayDayPop() {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.bindGameRoleFromDayDayPop()
        } else {
            mTabCircleFragment?.bindGameRoleFromDayDayPop()
        }
    }

    private fun rewardAdResult(rewardBean: RewardResultBean) {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.rewardAdResult(rewardBean)
        } else {
            mTabCircleFragment?.rewardAdResult(rewardBean)
        }
    }

    private fun modifyChannelMsgNotify(channelNotify: UpdateChannelNotifyBean) {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.modifyChannelMsgNotify(channelNotify)
        } else {
            mTabCircleFragment?.modifyChannelMsgNotify(channelNotify)
        }
    }

    private fun locateCircleChannel(channelId: String?) {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.locateCircleChannel(channelId)
        } else{
            mTabCircleFragment?.locateCircleChannel(channelId)
        }
    }

    private fun locateNoticeChannel() {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.locateNoticeChannel()
        } else {
            mTabCircleFragment?.locateNoticeChannel()
        }
    }

    /**
     * Always targets the new-layout child, whichever layout is active.
     */
    fun communityScrollToTopAndRefresh() {
        mTabCircleNewFragment?.communityScrollToTopAndRefresh()
    }

    /**
     * Six subscriptions, all keyed by the same circle id.
     */
    private fun subscribeMqtt(serverID: String) {
        MqttSubscribeUtils.subscribeServer(serverID)
        MqttSubscribeUtils.subscribeServerGroup(serverID)
        MqttSubscribeUtils.subscribeServerChannel(serverID)
        MqttSubscribeUtils.subscribeServerPrivilege(serverID)
        MqttSubscribeUtils.subscribeServerUpdate(serverID)
        MqttSubscribeUtils.subscribeCircle(serverID)
    }

    override fun resetStatusBar() {
        setStatusBar()
    }

    private fun setStatusBar() {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.resetStatusBar()
        } else {
            mTabCircleFragment?.resetStatusBar()
        }
    }

    private fun chatingUpdate(chattingUser: PostChattingUser) {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.chatingUpdate(chattingUser)
        } else {
            mTabCircleFragment?.chatingUpdate(chattingUser)
        }
    }

    private fun pullNewActivity(pullNewActivity: PullNewActivity) {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.pullNewActivity(pullNewActivity)
        } else {
            mTabCircleFragment?.pullNewActivity(pullNewActivity)
        }
    }

    private fun noticeAiMateUserSwitch(notifyBean: NoticeAiMateUserSwitch) {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.noticeAiMateUserSwitch(notifyBean)
        } else {
            mTabCircleFragment?.noticeAiMateUserSwitch(notifyBean)
        }
    }

    private fun gamePartnerHi(hiBean: GamePartnerHiBean) {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.gamePartnerHi(hiBean)
        } else {
            mTabCircleFragment?.gamePartnerHi(hiBean)
        }
    }

    /**
     * Public, so other code can hide the loading overlay; this fragment itself calls it only on an
     * empty list or an error.
     */
    fun finishCircleLoading() {
        mDatabind.clLoading.gone()
    }

    private fun circleFunctionRedDot(redDotType: String) {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.circleFunctionRedDot(redDotType)
        } else {
            mTabCircleFragment?.circleFunctionRedDot(redDotType)
        }
    }

    private fun closeFloatingView(isClose: Boolean?) {
        if (mCurrentCircleNewLayout) {
            mTabCircleNewFragment?.closeFloatingView(isClose)
        } else {
            mTabCircleFragment?.closeFloatingView(isClose)
        }
    }

    /**
     * Requests the circle list; the result arrives through the observer set up in createObserver.
     */
    override fun initData() {
        super.initData()
        getDrawerCircleList()
    }

    override fun refreshDataWhenChangeAccount() {
        // Skipped when the view is not bound, since the result handler writes to mDatabind.
        if (!isViewBound()) {
            return
        }
        initData()
    }

    override fun visitorLoginSuc() {
        DkLogUtils.i("visiteServer - visitorLoginSuc")
        ThinkingDataUtils.trackTabCircleLog("visiteServer - visitorLoginSuc")
        isVisitorLogin = true
        retry()
    }

    /**
     * Logs only when a visitor login preceded it, then clears the flag and reloads the list.
     */
    override fun retry() {
        if (isVisitorLogin) {
            ThinkingDataUtils.trackTabCircleLog("retry()")
        }
        isVisitorLogin = false
        getDrawerCircleList()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only the child references are dropped; mSelectCircleItem and the layout flag survive until
     * initFragments runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mTabCircleFragment = null
        mTabCircleNewFragment = null
    }

    // Walks up the parent chain to the enclosing MainFragment, if any
    val mainFragment: MainFragment?
        get() {
            // Returns the nearest MainFragment ancestor. When there is none, the drawer, filter
            // and circle-list updates that go through mainFragment are skipped.
            var parentFragment = parentFragment
            while (parentFragment != null) {
                if (parentFragment is MainFragment) {
                    return parentFragment
                }
                parentFragment = parentFragment.parentFragment
            }
            return null
        }
}
