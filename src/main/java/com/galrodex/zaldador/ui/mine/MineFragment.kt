/*
 * Runs the "mine" tab page: it asks MineViewModel for the user info, then fills a four-column menu
 * grid, the VIP block, a game card and a horizontal welfare list, and keeps every red dot on the
 * page and on the parent tab in step. A user-info success reapplies the stored menu counts, may
 * fetch the game card for the cached home server, and then asks for track points. Track-point,
 * welfare, version and TkStore results each write a flag or a menu item's redPointNum and then
 * call showMineTabRedDot, which sums these through needShowMineTabRedDot. mCurServerID holds the
 * server whose card is shown; it is fed by bus events, card results and onResume. mServerID holds
 * the server being bound.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.zaldador.ext.navigateTo
import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.interstitial.StayTaskListener
import com.galrodex.zaldador.base.BaseMainTabFragment
import com.galrodex.zaldador.databinding.FragmentMineBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.joinIntegers
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadImageWithSize
import com.galrodex.zaldador.ext.navigateThrottled
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.showStayTaskAd
import com.galrodex.zaldador.ext.updateAccountInfo
import com.galrodex.zaldador.lib_multistatepage.state.ErrorState
import com.galrodex.zaldador.lib_multistatepage.state.NetworkErrorState
import com.galrodex.zaldador.lib_multistatepage.state.SuccessState
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.adapter.MineMenuAdapter
import com.galrodex.zaldador.ui.game.ui.SelectGameBindMethodFragment
import com.galrodex.zaldador.ui.game.ui.SelectGameFragment
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.DkBannerViewPager
import com.galrodex.model.bean.BindTypeStatus
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.GameCard
import com.galrodex.model.bean.MenuH5ForwardType
import com.galrodex.model.bean.SelectGameFromType
import com.galrodex.model.bean.TrackPointBean
import com.galrodex.model.bean.TrackPointType
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.model.bean.VersionStatus
import com.galrodex.model.bean.VipMemberGameWelfare
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.roundToInt

class MineFragment : BaseMainTabFragment<MineViewModel, FragmentMineBinding>() {
    /**
     * Pending-order count for the MINE_PACKAGE menu item, written by refreshPlatformBackpackPoint.
     * It is kept here as well as on the item so that the user-info observer can reapply it after
     * the menu list is reloaded. needShowMineTabRedDot counts it whenever it is above 0.
     */
    var orderPointNum = 0

    // 长豪华会员礼包领取状态
    var hasAllUnreceivedGift = false

    // 有无礼包待领取
    var hasUnreceivedGift = false

    /**
     * Task count for the MINE_TASK menu item, written by refreshPlatformTaskPoint and reapplied
     * after each user-info load. The tab dot never reads this field; it counts only the menu
     * item's redPointNum.
     */
    var taskPointNum = 0

    //是否有未获取无忧
    var hasUnreceivedInviolable = false

    // 是否有新版本
    var hasNewerVersion = false

    // 是否开通Vip会员
    var hasOpenVipMember = false

    // 是否激活Vip会员
    var hasActiveVipMember = false
    /**
     * User data read by goToVip, goADTkStore, updateVipBanner and the settings click. While it is
     * null, goToVip and updateVipBanner do nothing, and goADTkStore skips its cache write.
     */
    var mUserInfo: UserInfoBean? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this). It serves the platform list, which
     * is requested on a change-role click, and the bind request; createObserver observes the
     * results of both.
     */
    private val mGameViewModel: GameViewModel by lazy {
        ViewModelProvider(this)[GameViewModel::class.java]
    }

    /**
     * Its data list holds each menu's redPointNum. The refresh methods change those values in
     * place and notify the changed rows, and needShowMineTabRedDot counts every entry above 0.
     */
    val mMineMenuAdapter: MineMenuAdapter by lazy {
        MineMenuAdapter()
    }

    /**
     * Receives the VIP welfare list in updateGameWelfare; it is attached to rlvInviolable by
     * initInviolableAdapter.
     */
    private val mMineVipWelfareAdapter: MineVipWelfareAdapter by lazy {
        MineVipWelfareAdapter()
    }

    /**
     * Copied to the clipboard when tvUserId is tapped. goPersonalPage only navigates when this
     * value is not blank.
     */
    var mUserId: String? = ""

    // 当前置顶GameCard
    private var curGameCard: GameCard? = null

    /**
     * Set to the bound card's role id, or "" if the card has none, each time change-role is
     * tapped.
     */
    var selectedRoleID = ""

    // 绑定的serverID（游戏ID）
    var mServerID = ""
    /**
     * Server of the card currently shown or being fetched. A null or empty value makes onResume
     * load the cached home server. refreshDataWhenChangeAccount clears it, and every card result
     * overwrites it with the returned card's server_id, which may be null.
     */
    var mCurServerID: String? = ""

    override fun layoutId(): Int = R.layout.fragment_mine

    /**
     * Order of setup: widgets, bus subscriptions, the first user-info request, the menu grid, then
     * the welfare list. curPageReportData is built last. The click lambdas read it when they run,
     * so they always see the built value.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initWidget()
        subscribeBus()
        mViewModel.getUserInfo()

        mDatabind.rlvMenu.apply {
            // Four menu entries per row.
            layoutManager = GridLayoutManager(requireContext(), 4)
            mMineMenuAdapter.setOnItemClickListener { _, _, position ->
                val menuItem = mMineMenuAdapter.data.getOrNull(position)
                menuItem?.let { menu ->
                    menu.type_id?.let { type ->
                        when (type.toInt().toString()) {
                            // type_id goes through toInt() and back to a string, so it is compared
                            // with the scheme type strings as a whole number.
                            SchemeActivity.SchemeType.OPEN_MY_MOMENT.type -> {
                                requireActivity().navigateThrottled(
                                    R.id.myMomentFragment, bundleOf(
                                        "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                                    )
                                )
                            }
                            // Same destination as the moments entry; the extra KEY_FROM
                            // "MOMENT_COLLECT" is the only difference.
                            SchemeActivity.SchemeType.OPEN_MY_COLLECT.type -> {
                                requireActivity().navigateThrottled(
                                    R.id.myMomentFragment, bundleOf(
                                        "KEY_FROM" to "MOMENT_COLLECT",
                                        "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                                    )
                                )
                            }
                            SchemeActivity.SchemeType.OPEN_MY_ACCOUNT.type -> {
                                requireActivity().navigateThrottled(
                                    R.id.myAccountFragment, bundleOf(
                                        "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                                    )
                                )
                            }
                            // This entry takes the ad flow in goADTkStore instead of navigating.
                            SchemeActivity.SchemeType.OPEN_AD_TK_STORE.type -> {
                                goADTkStore()

                            }
                            // A web entry and any unknown type both open the menu's link_url, so a
                            // new type_id with a link still works without a new branch.
                            SchemeActivity.SchemeType.OPEN_WEB.type -> {
                                openCommonLink(menu.link_url, curPageReportData)
                            }
                            else -> {
                                openCommonLink(menu.link_url, curPageReportData)
                            }
                        }
                        // Logged after the action for every tapped menu item whose type_id is
                        // non-null. inletName is the menu name, or "" when it has none.
                        ThinkingDataUtils.trackContentOpen(
                            EventContentProperties.eventLabel744,
                            EventContentProperties.eventId744,
                            ConversionEntityUtils.buildJsonString("inletName" to (menu.name
                                ?: ""))
                        )
                    }
                }
            }
            adapter = mMineMenuAdapter
        }
        initInviolableAdapter()
        // Built after the listeners are set. This is fine because it is only read at click time.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.minePageId,
            EventPageProperties.minePageName
        )
    }

    /**
     * 点击广告库跳转
     */
    private fun goADTkStore() {
        // Shows the stay-task ad with an empty parameter map. Only the reward callback does
        // anything: it reports the click through confirmClick(1). The other two callbacks are left
        // empty.
        showStayTaskAd(mutableMapOf(), object : StayTaskListener {
            override fun onStart() {

            }

            override fun onReward() {
                mViewModel.confirmClick(1)
            }

            override fun onClose() {

            }
        })
        ThinkingDataUtils.trackContentOpen(
            EventContentProperties.eventLabel708,
            EventContentProperties.eventId708,
            ""
        )
        // A missing user or update time gives 0, which leaves the cache and the dot alone. For a
        // time of 5000, the value is saved first and refreshTkStoreDot then compares 5000 with
        // 5000, so the TkStore dot clears to 0.
        val updateTime = mUserInfo?.tiktok_shop_update_time ?: 0L
        if (updateTime > 0L) {
            CacheUtil.saveTkStoreLastUpdateTime(updateTime)
            refreshTkStoreDot(updateTime)
        }
    }

    /**
     * Switches the title bar by scroll position against the info block's measured height. With a
     * height of 300, scrollY 299 keeps the nickname hidden and the bars transparent, while scrollY
     * 300 shows the nickname on white bars.
     */
    private fun checkTitleAvatarVisibility(scrollY: Int) {
        if (scrollY < mDatabind.llInfoLayout.measuredHeight) {
            mDatabind.tvTitleNickname.hide()
            mDatabind.flTitleBarHolder.setBackgroundResource(R.color.transparent)
            mDatabind.clTitleLayout.setBackgroundResource(R.color.transparent)
        } else {
            mDatabind.tvTitleNickname.show()
            mDatabind.flTitleBarHolder.setBackgroundResource(R.color.white)
            mDatabind.clTitleLayout.setBackgroundResource(R.color.white)
        }
    }

    private fun initWidget() {
        mDatabind.llMy.apply {
            // The safe cast leaves lp null for any parent whose params are not FrameLayout params;
            // in that case no margin is set.
            val lp = layoutParams as? FrameLayout.LayoutParams
            if (lp != null) {
                // Pushes llMy below the status bar plus the title bar height, rounded to whole
                // pixels. This keeps it clear of the title layout drawn over the status bar.
                lp.topMargin =
                    ZHScreenUtils.getStatusBarHeight() + context.resources.getDimension(R.dimen.common_title_bar_height)
                        .roundToInt()
            }
            setLayoutParams(lp)
        }
        mDatabind.clTitleLayout.let {
            setViewInvadeStatusBar(it)
        }
        // Each scroll step reruns the title check, so the title bar follows both scrolling down
        // and scrolling back up.
        mDatabind.nestScrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            checkTitleAvatarVisibility(scrollY)
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun createObserver() {
        // Only this observer is bound to viewLifecycleOwner; the other observers below use the
        // fragment itself. A failed load switches the page to an error state through
        // showErrorStatus.
        mViewModel.getUserInfoResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                onSuccess = {
                    it.run {
                        // The page, the caches, the home bar's picture and the VIP views
                        UserInfoObserver(this@MineFragment).invoke(it)
                        updateAccountInfo(it)

                        // 我的打包菜单红点
                        refreshPlatformBackpackPoint(orderPointNum)
                        // 我的任务菜单点
                        refreshPlatformTaskPoint(taskPointNum)
                        // The account-change flag is consumed here, once per change. The game card
                        // then follows the home server cached for the new account rather than the previously
                        // shown server.
                        if (CacheUtil.isLoginedChangeAccountSign) {
                            CacheUtil.setLoginedChangeAccountSign(false)
                            mCurServerID = CacheUtil.getHomeSelectServerId()
                            getGameCardAndWelfare(CacheUtil.getHomeSelectServerId())
                        }
                        // The stored counts reapplied above are then overridden by the track
                        // point results, as 0 or 1.
                        mViewModel.trackPoint(types = joinIntegers(
                            arrayOf(
                                TrackPointType.PLATFORM_TASK.value,
                                TrackPointType.PLATFORM_BACKPACK.value
                            )
                        ))
                    }
                }, onError = {
                    showErrorStatus()
                }
            )
        }

        // Each entry becomes 0 or 1 from exist > 0: exist 5 gives 1, and a null or 0 exist gives
        // 0. A null list and unknown types are ignored. Because the platform refreshers compare
        // counts, using 0 or 1 means a change from 5 to 6 causes no redraw.
        mViewModel.trackPointResult.observe(this) {
            parseState(it, onSuccess = { list ->
                if (list == null) {
                    return@parseState
                }
                list.exists?.forEach { trackPoint ->
                    when (trackPoint.type) {
                        TrackPointType.PLATFORM_TASK.value -> {
                            // 游戏平台任务新内容提醒
                            refreshPlatformTaskPoint(if ((trackPoint.exist ?: 0) > 0) 1 else 0)
                        }
                        TrackPointType.PLATFORM_BACKPACK.value -> {
                            // 游戏平台打包订单-新内容提醒
                            refreshPlatformBackpackPoint(if ((trackPoint.exist ?: 0) > 0) 1 else 0)
                        }
                        TrackPointType.LONG_VIP_GAME_GIFT_PACKAGE.value -> {
                            // 长豪华-游戏全礼包提醒
                            refreshGiftPackagePoint(if ((trackPoint.exist ?: 0) > 0) 1 else 0)
                        }
                        TrackPointType.LONG_VIP_INVIOLABLE.value -> {
                            // 长豪华-无忧提醒
                            refreshInviolablePoint(if ((trackPoint.exist ?: 0) > 0) 1 else 0)
                        }
                        else -> {}
                    }
                }
            })
        }
        // The platform list requested by the change-role click arrives here and is handed to
        // BasePlatformInfoObserver.
        mGameViewModel.mBasePlatformInfoResult.observe(this) { resultState ->
            parseState(resultState, onSuccess = {
                BasePlatformInfoObserver(this).invoke(it)
            })
        }
        // A successful bind is broadcast with mServerID. The listener in subscribeBus refetches
        // the card only if that server is still the one shown.
        mGameViewModel.mBindGameResult.observe(this) { resultState ->
            parseState(resultState, onSuccess = {
                LiveEventBus.get("BUS_BIND_GAME_ROLE", String::class.java).post(mServerID)
            })
        }

        // The card is drawn before the welfare update. This way, the welfare step's call to
        // setGetInviolableViewStatus and its tab-dot refresh run with the new card already stored.
        mViewModel.gameCardAndWelfareResult.observe(this) { resultState ->
            parseState(resultState, onSuccess = {
                updateGameCard(it.game_card)
                mCurServerID = it.game_card?.server_id
                updateGameWelfare(it.vip_member_game_welfare)
            })
        }
    }

    /**
     * 绑定游戏账号
     */
    fun bindGame(platform: Int, area_id: String, role_id: String) {
        // Uses mServerID, which only the change-role click in updateGameCard assigns. Called
        // before that click, it binds against an empty server id.
        mGameViewModel.bindGameAccount(mServerID, platform, area_id, role_id)
    }

    /**
     * 跳转绑定方式fragment
     */
    fun jumpBindMethod(game: GameBean?) {
        activity?.let {
            // Passes the same bus key that subscribeBus listens to, so a bind reported on that key
            // refreshes this page's card.
            SelectGameBindMethodFragment.navigateTo(it, game, curPageReportData, "BUS_BIND_GAME_ROLE")
        }
    }

    /**
     * 订阅eventBus
     */
    private fun subscribeBus() {
        // Every subscription is tied to the fragment's own lifecycle. A user-info refresh request
        // from anywhere reloads the whole page.
        LiveEventBus.get("BUS_REFRESH_USER_INFO", Boolean::class.java)
            .observe(this) {
                mViewModel.getUserInfo()
            }

        LiveEventBus.get("BUS_UPDATE_VIP_INVIOLABLE", Boolean::class.java)
            .observe(this) {
                // A change to VIP benefits re-requests only the gift-package and inviolable track
                // points, then reloads the current card and welfare.
                mViewModel.trackPoint(
                    types = joinIntegers(
                        arrayOf(
                            TrackPointType.LONG_VIP_GAME_GIFT_PACKAGE.value,
                            TrackPointType.LONG_VIP_INVIOLABLE.value
                        )
                    )
                )
                mCurServerID?.let {
                    getGameCardAndWelfare(it)
                }
            }

        // The key ends with the TYPE_FROM_MINE type, the same from-type that ivChangeGame passes
        // to the game picker, so only picks started from this page land here.
        LiveEventBus.get(
            "BUS_SELECTED_GAME_" + SelectGameFromType.TYPE_FROM_MINE.type,
            GameBean::class.java
        )
            .observe(this) {
                mCurServerID = it.server_id
                mCurServerID?.let {
                    getGameCardAndWelfare(it)
                }
            }
        LiveEventBus.get("BUS_BIND_GAME_ROLE", String::class.java)
            .observe(this) {
                // TextUtils.equals treats two nulls as equal, but null and "" as different. A bind
                // for any server other than the one shown is ignored.
                if (TextUtils.equals(mCurServerID, it)) {
                    mCurServerID = it
                    mCurServerID?.let { server_id ->
                        getGameCardAndWelfare(server_id)
                    }
                }
            }
        // Lets other screens start the same ad and TkStore flow as the menu entry.
        LiveEventBus.get("BUS_KEY_OPEN_AD_TK_STORE", Boolean::class.java)
            .observe(this) {
                goADTkStore()
            }
    }

    private fun initInviolableAdapter() {
        mDatabind.rlvInviolable.apply {
            // runCatching discards any exception from setting the horizontal layout manager or the
            // adapter, leaving the list without them.
            runCatching {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                //设置适配器
                adapter = mMineVipWelfareAdapter
            }
        }
    }

    /**
     * Re-requests the user info and shows the success state at once, without waiting for the
     * reply. A failed reply switches back through showErrorStatus.
     */
    override fun retry() {
        mViewModel.getUserInfo()
        showSuccessStatus()
    }

    override fun setClickListener() {
        mDatabind.tvUserId.setOnClickListener {
            ThinkingDataUtils.trackButtonClick(3)
            // If the activity is null or the service is not a ClipboardManager, nothing is copied.
            // A null mUserId is copied as an empty string.
            with(activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager) {
                this?.setPrimaryClip(ClipData.newPlainText("user id", mUserId ?: ""))
            }
            ToastUtils.showShort(R.string.copy_success)
        }
        mDatabind.ivSetting.setOnClickListener {
            ThinkingDataUtils.trackButtonClick(8)
            requireActivity().navigateThrottled(
                R.id.settingFragment, bundleOf(
                    "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                )
            )
            updateAccountInfo(mUserInfo)
        }
        mDatabind.llInfoLayout.setOnClickListener {
            ThinkingDataUtils.trackPageClick(pageName = EventPageProperties.minePageName, pageId = EventPageProperties.minePageId, contentName = null, contentType = null)
            ThinkingDataUtils.trackContentOpen(
                EventContentProperties.eventLabel723,
                EventContentProperties.eventId723,
                ""
            )
            // 点击进入个人页
            goPersonalPage()
        }
        // Both the level row and the open-VIP row lead to the user's VIP URL; only their tracking
        // events differ.
        mDatabind.clVipLevel.setOnClickListener {
            ThinkingDataUtils.trackContentOpen(
                EventContentProperties.eventLabel718,
                EventContentProperties.eventId718,
                ConversionEntityUtils.buildJsonString(
                    "LevelMembership" to
                            (mUserInfo?.vip_member_level ?: "")
                )
            )
            goToVip()
        }
        mDatabind.llOpenVip.setOnClickListener {
            ThinkingDataUtils.trackContentOpen(
                EventContentProperties.eventLabel717,
                EventContentProperties.eventId717,
                ""
            )
            goToVip()
        }
    }

    private fun goPersonalPage() {
        // The blank check is what makes the !! below hold.
        if (!mUserId.isNullOrBlank()) {
            navigateToUserPersonalPage(userID = mUserId!!, previousPageData = curPageReportData)
        }
    }

    /**
     * 升级vip会员卡
     */
    private fun goToVip() {
        // Does nothing when there is no user info or no skip URL.
        mUserInfo?.vip_member_skip_url?.let {
            openCommonLink(it, curPageReportData)
        }
    }

    private fun showSuccessStatus() {
        mDatabind.mscMine.show<SuccessState>()
    }

    /**
     * 错误布局
     */
    fun showErrorStatus() {
        // Picks the network-error state when no network is available, and the generic error state
        // otherwise, then calls retry on the state now shown. requireContext throws
        // IllegalStateException once the fragment is detached; the catch absorbs that.
        try {
            if (!NetworkUtil.isNetworkAvailable(requireContext())) {
                mDatabind.mscMine.show<NetworkErrorState>()
            } else {
                mDatabind.mscMine.show<ErrorState>()
            }
            mDatabind.mscMine.currentState?.retry(this@MineFragment)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * 计算红点,并显示
     */
    private fun showMineTabRedDot() {
        // Only acts when the parent is MainFragment. A logged-out user always gets the tab dot
        // hidden, whatever the flags say.
        val mainFragment = parentFragment as? MainFragment
        if (mainFragment != null) {
            if (mainFragment.isLogined()) {
                if (needShowMineTabRedDot()) {
                    mainFragment.showMineRedDot()
                } else {
                    mainFragment.hideMineRedDot()
                }
            } else {
                mainFragment.hideMineRedDot()
            }
        }
    }

    /**
     * Adds one for each active source and returns whether the sum is above 0. Example: with no
     * newer version, orderPointNum 1, and the package menu item also holding 1, the count is 2 and
     * the result is true. Because pending orders are counted directly and again through their menu
     * item, only the "above 0" test matters, not the total. Task and TkStore dots count only
     * through their menu items.
     */
    fun needShowMineTabRedDot():Boolean{
        var mineRedDotCount = 0
        if (hasNewerVersion) {
            mineRedDotCount += 1
        }
        //游戏平台订单新内容
        if (orderPointNum > 0) {
            mineRedDotCount += 1
        }
        //长豪华游戏礼包待领取
        if (hasUnreceivedGift) {
            mineRedDotCount += 1
        }
        //未获取无忧
        if (hasUnreceivedInviolable) {
            mineRedDotCount += 1
        }
        //VIP一键领全部
        if (hasAllUnreceivedGift) {
            mineRedDotCount += 1
        }

        mMineMenuAdapter.data.forEach {
            if (it.redPointNum > 0) {
                mineRedDotCount += 1
            }
        }
        return mineRedDotCount > 0
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar()
    }

    /**
     * 获取vip长会员礼包和游戏卡片信息和vip无忧福利
     */
    fun getGameCardAndWelfare(serverID: String, roleID: String = "") {
        // Every call in this class passes only the server id, so roleID stays "".
        mViewModel.getGameCardAndWelfare(
            serverID,
            roleID
        )
    }

    /**
     * 更新会员信息视图
     */
    fun updateVipView(info: UserInfoBean?) {
        // All four VIP blocks are hidden first and then re-shown by state. Not opened: everything
        // stays hidden. Opened but inactive: content plus the open prompt. Opened and active:
        // content plus the level row with its images.
        info ?: return

        hasOpenVipMember = info.has_open_vip_member
        hasActiveVipMember = info.has_active_vip_member
        mDatabind.llVipContent.hide()
        mDatabind.llOpenVip.hide()
        mDatabind.flVipBanner.hide()
        mDatabind.clVipLevel.hide()
        if (hasOpenVipMember) {
            mDatabind.llVipContent.show()
            if (hasActiveVipMember) {
                mDatabind.llOpenVip.hide()
                mDatabind.clVipLevel.show()
                loadImageWithSize(info.vip_member_level_background, mDatabind.ivBgVip)
                loadImage(info.vip_member_level_icon, mDatabind.ivVipIcon)
                runCatching {
                    // Color.parseColor throws on a null or badly formatted string; the failure
                    // branch falls back to txt_main.
                    mDatabind.tvMyVip.setTextColor(Color.parseColor(info.vip_member_level_color))
                }.onFailure {
                    mDatabind.tvMyVip.setTextColor(getFragmentColor(R.color.txt_main))
                }

            } else {
                mDatabind.llOpenVip.show()
                mDatabind.clVipLevel.hide()
            }
            // A level of 3 reads "L3会员专属福利".
            mDatabind.tvLongVipDes.text = "L${info.vip_member_level}会员专属福利"
            // Reads hasUnreceivedGift, which at this point may still hold the value from the last
            // welfare response.
            setGetInviolableViewStatus()
        }

        // 查看无忧
        mDatabind.tvSeeInviolable.setOnClickListener {
            ThinkingDataUtils.trackContentOpen(
                EventContentProperties.eventLabel719,
                EventContentProperties.eventId719,
                ThinkingDataUtils.buildGameEntity(
                    curGameCard?.server_id ?: "", curGameCard?.game_name ?: ""
                )
            )
            goToVip()
        }
        // 领取/查看无忧
        mDatabind.tvGetInviolable.setOnClickListener {
            ThinkingDataUtils.trackContentOpen(
                EventContentProperties.eventLabel720,
                EventContentProperties.eventId720,
                ThinkingDataUtils.buildGameEntity(
                    curGameCard?.server_id ?: "", curGameCard?.game_name ?: ""
                )
            )
            goToVip()
        }
    }

    /**
     * 主页|我的获取无忧按钮状态
     */
    private fun setGetInviolableViewStatus() {
        // For active members the button is fully opaque with welfare_get when gifts are waiting,
        // and at half alpha with has_rewards otherwise. For inactive members it shows the open-now
        // prompt and keeps its current alpha.
        if (hasActiveVipMember) {
            mDatabind.tvGetInviolable.setBackgroundResource(R.drawable.capsule_main)
            mDatabind.tvGetInviolable.text =
                getFragmentString(if (hasUnreceivedGift) R.string.welfare_get else R.string.has_rewards)
            mDatabind.tvGetInviolable.alpha = if (hasUnreceivedGift) 1.0f else 0.5f
        } else {
            mDatabind.tvGetInviolable.setBackgroundResource(R.drawable.bg_go_open_vip_now)
            mDatabind.tvGetInviolable.text =
                getFragmentString(R.string.go_open_vip_now)
        }
    }

    /**
     * 更新vip banner
     */
    fun updateVipBanner(info: UserInfoBean?) {
        // With no banners the method returns before flVipBanner is shown, so it stays as
        // updateVipView left it.
        val bannerList = mUserInfo?.vip_member_banners
        if (bannerList.isNullOrEmpty()) {
            return
        }

        // A new adapter and click listener are made on every call. Each banner tap is tracked with
        // its id, or "" when it has none, and then opens its jump URL.
        val mAdapter = LongVipBannerAdapter()
        mAdapter.setClickImgListener(object : LongVipBannerAdapter.ClickImgListener {
            override fun onImgClick(jumpUrl: String, bannerID: String?) {
                ThinkingDataUtils.trackContentOpen(
                    EventContentProperties.eventLabel721,
                    EventContentProperties.eventId721,
                    ConversionEntityUtils.buildJsonString("bannerID" to (bannerID ?: ""))
                )
                openCommonLink(jumpUrl, curPageReportData)
            }
        })

        (mDatabind.behindBanner as? DkBannerViewPager)?.let { bannerViewPager ->
            bannerViewPager.setAdapter(mAdapter)
            bannerViewPager.setLifecycleRegistry(lifecycle)
            bannerViewPager.setAutoPlay(true)
            bannerViewPager.setIndicatorMargin(0, 0, 0, 0)
            bannerViewPager.setIndicatorSliderGap(bannerViewPager.resources.getDimension(R.dimen.dp_4)
                .toInt())
            bannerViewPager.setIndicatorHeight(bannerViewPager.resources.getDimension(R.dimen.dp_3)
                .toInt())
            bannerViewPager.setIndicatorSlideMode(0)
            bannerViewPager.setIndicatorStyle(4)
            bannerViewPager.setIndicatorSliderColor(
                getFragmentColor(R.color.white_p50),
                getFragmentColor(R.color.white)
            )
            bannerViewPager.setIndicatorSliderWidth(
                bannerViewPager.resources.getDimension(R.dimen.dp_3).toInt(),
                bannerViewPager.resources.getDimension(R.dimen.dp_6).toInt()
            )
            // All indicator settings are applied before create(), and the banner list is passed
            // after it.
            bannerViewPager.create()
            bannerViewPager.refreshData(info?.vip_member_banners)
        }
        mDatabind.flVipBanner.show()
    }

    /**
     * 更新游戏礼包信息
     */
    fun updateGameWelfare(welfare: VipMemberGameWelfare?) {
        // 会员福利
        if (!welfare?.vip_member_welfares.isNullOrEmpty()) {

            // Replaces the whole welfare list.
            mMineVipWelfareAdapter.setList(welfare?.vip_member_welfares)
            mDatabind.llVipEmpty.hide()
            mDatabind.clLongVipLayout.show()
            // The flag, the count text and the dot are reset first and only switched on when gifts
            // are waiting. For example, a count of 2 shows "还有2个礼包待领取".
            hasUnreceivedGift = false
            mDatabind.tvWaitNumDes.hide()
            mDatabind.sivReceiveDot.hide()
            if ((welfare?.unreceived_gift_count ?: 0) > 0) {
                hasUnreceivedGift = true
                mDatabind.tvWaitNumDes.show()
                mDatabind.sivReceiveDot.show()
                mDatabind.tvWaitNumDes.text =
                    "${"还有"}${welfare?.unreceived_gift_count}${"个礼包待领取"}"
            }
            setGetInviolableViewStatus()
        } else {
            // With no welfares, waiting gifts are treated as none, so this source drops out of the
            // tab dot.
            hasUnreceivedGift = false
            mDatabind.clLongVipLayout.hide()
            mDatabind.llVipEmpty.show()
        }
        // Runs after both branches, so the tab dot follows the new hasUnreceivedGift.
        showMineTabRedDot()
    }

    /**
     * Unlike the observer in createObserver, this passes raw exist counts. An exist of 3 for
     * orders sets orderPointNum to 3, while the gift and inviolable refreshers only test for a
     * value above 0.
     */
    fun refreshRedPoints(list: List<TrackPointBean>?) {
        list ?: return
        list.forEach { trackPoint ->
            when (trackPoint.type) {
                TrackPointType.PLATFORM_TASK.value -> {
                    // 游戏平台任务新内容提醒
                    refreshPlatformTaskPoint(trackPoint.exist ?: 0)
                }
                TrackPointType.PLATFORM_BACKPACK.value -> {
                    // 游戏平台打包订单-新内容提醒
                    refreshPlatformBackpackPoint(trackPoint.exist ?: 0)
                }
                TrackPointType.LONG_VIP_GAME_GIFT_PACKAGE.value -> {
                    // 长豪华-游戏全礼包提醒
                    refreshGiftPackagePoint((trackPoint.exist) ?: 0)
                }
                TrackPointType.LONG_VIP_INVIOLABLE.value -> {
                    // 长豪华-无忧提醒
                    refreshInviolablePoint((trackPoint.exist) ?: 0)
                }
            }
        }
    }

    /**
     * 刷新平台订单红点
     */
    fun refreshPlatformBackpackPoint(point: Int?) {
        // The count is stored even when the menu list is still empty. Only the first MINE_PACKAGE
        // item whose value differs is updated, and the method returns after that. When nothing
        // changes, neither the row nor the tab dot is refreshed.
        orderPointNum = point ?: 0
        mMineMenuAdapter.data.forEachIndexed { index, menuBean ->
            if (menuBean.h5_forward_type == MenuH5ForwardType.MINE_PACKAGE.type) {
                if (menuBean.redPointNum != orderPointNum) {
                    menuBean.redPointNum = orderPointNum
                    mMineMenuAdapter.notifyItemChanged(index)
                    showMineTabRedDot()
                    return
                }
            }
        }
    }

    /**
     * 刷新平台任务红点
     */
    fun refreshPlatformTaskPoint(point: Int?) {
        // Same rules as the backpack refresh, applied to the MINE_TASK item and taskPointNum.
        taskPointNum = point ?: 0
        mMineMenuAdapter.data.forEachIndexed { index, menuBean ->
            if (menuBean.h5_forward_type == MenuH5ForwardType.MINE_TASK.type) {
                if (menuBean.redPointNum != taskPointNum) {
                    menuBean.redPointNum = taskPointNum
                    mMineMenuAdapter.notifyItemChanged(index)
                    showMineTabRedDot()
                    return
                }
            }
        }
    }

    /**
     * 刷新tkStore红点
     */
    fun refreshTkStoreDot(updateTime: Long?) {
        // The dot is 1 when updateTime is null or differs from the cached time. For example, a
        // cache of 100 with an update of 120 gives 1, and a cache of 120 gives 0. Only the first
        // matching item changes, and it is notified with a payload.
        val lastTime = CacheUtil.getTkStoreLastUpdateTime()
        for ((index, menuBean) in mMineMenuAdapter.data.withIndex()) {
            if (menuBean.type_id.toString() == SchemeActivity.SchemeType.OPEN_AD_TK_STORE.type) {
                menuBean.redPointNum = if (updateTime == null) {
                    1
                } else {
                    if (lastTime != updateTime) 1 else 0
                }
                mMineMenuAdapter.notifyItemChanged(index, Any())
                break
            }
        }
        // Runs even when no TkStore item exists.
        showMineTabRedDot()
    }

    /**
     * 刷新游戏礼包红点
     */
    fun refreshGiftPackagePoint(point: Int) {
        // Any positive count lights the all-package dot, whatever the exact number.
        hasAllUnreceivedGift = point > 0
        if (hasAllUnreceivedGift) {
            mDatabind.sivAllPackage.show()
        } else {
            mDatabind.sivAllPackage.hide()
        }
        showMineTabRedDot()
    }

    /**
     * 刷新领取无忧红点
     */
    fun refreshInviolablePoint(point: Int) {
        // GONE rather than INVISIBLE, so the hidden dot takes no space.
        hasUnreceivedInviolable = point > 0
        mDatabind.sivNewInviolable.visibility =
            if (hasUnreceivedInviolable) View.VISIBLE else View.GONE
        showMineTabRedDot()
    }

    /**
     * 刷新版本更新红点
     */
    fun showVersionDot(upgradeCheckBean: UpgradeCheckBean?) {

        // Only the available and force statuses count as a newer version. A null bean or any other
        // status clears the dot.
        hasNewerVersion =
            upgradeCheckBean?.status == VersionStatus.STATUS_VERSION_HAS_AVAILABLE_VERSION.value || upgradeCheckBean?.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value
        mDatabind.sivNewVersion.visibility = if (hasNewerVersion) View.VISIBLE else View.GONE
        showMineTabRedDot()
    }

    override fun onResume() {
        super.onResume()
        ThinkingDataUtils.trackPageView(EventPageProperties.minePageName, EventPageProperties.minePageId, null)
        // While the account-change flag is set, the request is skipped here. The user-info
        // observer clears that flag, so a switch coming through refreshDataWhenChangeAccount is
        // not loaded twice.
        if (!CacheUtil.isLoginedChangeAccountSign) {
            mViewModel.getUserInfo()
        }
        // The version dot is re-read from the cache on every resume.
        showVersionDot(CacheUtil.getNewestVersion())
        // An empty or null current server falls back to the cached home server, and its card is
        // loaded.
        if (mCurServerID.isNullOrEmpty()) {
            mCurServerID = CacheUtil.getHomeSelectServerId()
            mCurServerID?.let {
                getGameCardAndWelfare(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // This request code triggers a user-info reload.
            10033 -> {
                mViewModel.getUserInfo()
            }
        }
    }

    override fun refreshDataWhenChangeAccount() {
        // Skips the reset if the view model is not yet initialized. Clearing mCurServerID makes
        // the next onResume load the cached home server for the new account.
        if (!isViewModelInitialized()) return
        mCurServerID = ""
        mViewModel.getUserInfo()
    }

    /**
     * 更新游戏卡片
     */
    fun updateGameCard(gameCard: GameCard?) {
        // The stored card supplies server and game names to the VIP tracking clicks. A card counts
        // as bound when role_id is non-empty; for example, role "r1" in world "w2" shows "r1-w2",
        // and a null world gives "r1-".
        this.curGameCard = gameCard
        // 更换游戏头像
        loadImage(gameCard?.game_icon, mDatabind.sivGameAvatar)
        // 更换游戏名称
        mDatabind.tvGameName.text = gameCard?.game_name
        val isBound = !TextUtils.isEmpty(gameCard?.role_id)
        if (isBound) {
            // 更换角色名称
            mDatabind.tvGameRoleName.text =
                "${gameCard?.role_name}-${gameCard?.world_name ?: ""}"
        } else {
            // 提示未绑定
            mDatabind.tvGameRoleName.text = getFragmentString(
                R.string.txt_no_bind
            )
        }
        // Listeners are replaced on each update and capture this call's card and isBound. The game
        // picker is opened with this page's from-type, so its result comes back through the key
        // subscribed in subscribeBus.
        mDatabind.ivChangeGame.setOnClickListener {
            SelectGameFragment.navigateToSelectGame(
                requireActivity(), curPageReportData,
                SelectGameFromType.TYPE_FROM_MINE.type
            )
        }
        mDatabind.tvChangeGame.setOnClickListener {
            mDatabind.ivChangeGame.performClick()
        }
        mDatabind.ivChangeRole.setOnClickListener {
            // On a bound card, the role and server are recorded and the platform list is
            // requested; its result reaches the mBasePlatformInfoResult observer. On an unbound
            // card, the bind-method page opens with a GameBean built from the card and marked
            // STATUS_OPEN.
            if (isBound) {
                gameCard?.server_id?.let {
                    selectedRoleID = gameCard.role_id ?: ""
                    mServerID = it
                    mGameViewModel.getGamePlatformList(it)
                }
            } else {
                jumpBindMethod(
                    GameBean(
                        gameCard?.server_id,
                        gameCard?.game_type,
                        gameCard?.game_icon,
                        gameCard?.game_name,
                        BindTypeStatus.STATUS_OPEN.status
                    )
                )
            }

        }
        mDatabind.tvSeeAllInviolable.setOnClickListener {
            goToVip()
        }

    }
}
