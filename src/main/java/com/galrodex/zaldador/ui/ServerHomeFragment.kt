/*
 * Shows one circle's home page. It has a role-binding header, a banner, welfare cards, a chat room
 * list kept in step with IM unread counts, a paged function grid, and channel feed tabs in a
 * ViewPager2. initView reads the server id, wires lists and callbacks, then freshServerData asks
 * for the page and the channel list. createObserver routes each LiveData result through parseState
 * to handler objects, and updateView spreads the page bean over the section setters. Popups
 * (welfare, promotion, notification, pull-new) go through sharedViewModel's circle tab popup
 * register, activate and unregister calls. channelList and selectedOrderType are read by the same
 * position as vp2Content's pages.
 */
package com.galrodex.zaldador.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.DodGroupConversationProvider
import com.galrodex.imkit.callback.IMKitCallBack
import com.galrodex.model.bean.AdFreeType
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.ChattingUser
import com.galrodex.model.bean.CircleChannel
import com.galrodex.model.bean.CircleFunction
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.DynamicSort
import com.galrodex.model.bean.DynamicSortItem
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.GamePartnerConfig
import com.galrodex.model.bean.GamePartnerSwitch
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.NormalWelfareCard
import com.galrodex.model.bean.PostChattingUser
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.model.bean.UserStatus
import com.galrodex.model.bean.bus.NoticeAiMateUserSwitch
import com.galrodex.model.bean.mqtt.GamePartnerHiBean
import com.galrodex.model.bean.mqtt.RewardResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.ActivityShareViewModel
import com.galrodex.viewmodel.AiMateViewModel
import com.galrodex.viewmodel.MineViewModel
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentServerHomeBinding
import com.galrodex.zaldador.ext.findInstalledPackage
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.getSortFromTabs
import com.galrodex.zaldador.ext.hasVideoGiftCard
import com.galrodex.zaldador.ext.isNotificationEnabled
import com.galrodex.zaldador.ext.isRoleBound
import com.galrodex.zaldador.ext.loadCircleImage
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.millisToSeconds
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.reportBannerClick
import com.galrodex.zaldador.ext.reportGiftClick
import com.galrodex.zaldador.ext.sortWelfareCards
import com.galrodex.zaldador.ext.updateDynamicSortLabel
import com.galrodex.zaldador.ext.updateFunctionTipsVisibility
import com.galrodex.zaldador.ui.circle.CircleFunctionPageFragment
import com.galrodex.zaldador.ui.circle.TabMainCircleFragment
import com.galrodex.zaldador.ui.circle.adapter.HomeWelfareCardAdapter
import com.galrodex.zaldador.ui.circle.newui.getPopDySortList
import com.galrodex.zaldador.ui.game.ui.SelectGameBindMethodFragment
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.ServerDynamicListFragment
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.server.dynamic.BaseHomeDynamicListFragment
import com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.behavior.HomeCoordinatorBehavior
import com.galrodex.zaldador.widget.dialog.NotifyDlg
import com.galrodex.zaldador.widget.dialog.PullNewAlreadyDlg
import com.galrodex.zaldador.widget.dialog.PullNewGuestDlg
import com.galrodex.zaldador.widget.dialog.QuickSettingMessageNotifyDialogFragment
import com.galrodex.zaldador.widget.dialog.ServiceOperateDialog
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popup.DynamicSortPw
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 圈子首页（旧版布局）：角色绑定、福利卡片、聊天室列表、圈子功能、频道动态分页。
 * Hosted by TabCircleFragment; the welfare, game and error callbacks live in the ServerHome* and
 * *Action classes of this package.
 */
class ServerHomeFragment : BaseFragment<CircleViewModel, FragmentServerHomeBinding>(),
    SelectGameBindMethod {

    /**
     * The id goes into the arguments under "KEY_SERVER_ID", where initView reads it. A null id
     * becomes "", and freshServerData then sends no request.
     */
    companion object {
        fun newInstance(serverId: String?): ServerHomeFragment {
            return ServerHomeFragment().apply {
                arguments = bundleOf("KEY_SERVER_ID" to serverId)
            }
        }
    }

    /**
     * Activity-scoped, so shared with the activity's other fragments. The lazy models below use
     * ViewModelProvider(this) and are scoped to this fragment.
     */
    val sharedViewModel: ActivityShareViewModel by activityViewModels()
    private val mCircleAppViewModel: CircleAppViewModel by activityViewModels()
    private val mGameViewModel: GameViewModel by lazy {
        ViewModelProvider(this)[GameViewModel::class.java]
    }
    private val mDynamicCircleViewModel: DynamicCircleViewModel by lazy {
        ViewModelProvider(this)[DynamicCircleViewModel::class.java]
    }
    private val mMineViewModel: MineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }
    private val mAiMateViewModel: AiMateViewModel by lazy {
        ViewModelProvider(this)[AiMateViewModel::class.java]
    }

    /**
     * Every request and cache key here uses this id. switchCircle replaces it, and while it is
     * blank freshServerData sends nothing.
     */
    var mServerID: String = ""
    /**
     * Set in updateView and cleared by switchCircle; role, welfare, promotion and floating checks
     * read it at call time.
     */
    var mServerHomeBean: CircleV3? = null
    var mMeetingCard: NormalWelfareCard? = null
    var mSignInCard: NormalWelfareCard? = null
    var mVideoCard: NormalWelfareCard? = null
    var mGamePartnerConfig: GamePartnerConfig? = null
    /**
     * onResume shows popups only while this is true; switchCircle resets it.
     */
    var mHadLoadHomeSuccess = false
    var isActiveShowMeetingGift = false
    var isActiveShowDayWelfare = false
    /**
     * visibleToUser starts browse timing only while this is true.
     */
    var isChannelAdsorb = false
    /**
     * Refilled by saveAdOptionsAndLoad only when the page has a video gift card; otherwise the
     * last options are kept.
     */
    val mRewardAdOptions: HashMap<String, String> = HashMap()

    val channelList = ArrayList<CircleChannel>()  // 频道分页
    val selectedOrderType = ArrayList<Int>() // 频道排序方式

    val mHomeChatRoomListAdapter by lazy(HomeChatRoomListAdapterFactory)
    private val mWelfareCardAdapter: HomeWelfareCardAdapter by lazy { HomeWelfareCardAdapter() }
    private val mBannerAdapter by lazy(StrategyBannerAdapterFactory)

    private var fragmentStateAdapter: FragmentStateAdapter? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null
    /**
     * Number of function grid pages built by initFunctionPages.
     */
    private var mFunctionPageCount = 0
    private var isHomePage = true
    /**
     * Lets only one getDayWelfare request run at a time. It is cleared when the result is
     * observed, by switchCircle and by activeDayWelfarePop.
     */
    private var isDayWelfareRequesting = false
    /**
     * Zero means browse timing is not running.
     */
    private var mBrowseStartTime = 0L
    private var mLastReportBrowseTime = 0L
    /**
     * One pending timer at most: gamePartnerHi cancels the old one before starting another, and
     * onDestroyView cancels it.
     */
    private var mScrollTimer: ServerHomeListScrollTimer? = null

    override fun layoutId(): Int = R.layout.fragment_server_home

    override val curServerID: String?
        get() = mServerID

    override fun initView(savedInstanceState: Bundle?) {
        // Read before anything uses mServerID; a missing argument gives "".
        mServerID = arguments?.getString("KEY_SERVER_ID") ?: ""
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.circleHomePageId,
                EventPageProperties.circleHomePageName
            )
        )
        mDatabind.rlvChatRoom.layoutManager = LinearLayoutManager(context)
        mDatabind.rlvChatRoom.adapter = mHomeChatRoomListAdapter
        mDatabind.rvWelfare.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mDatabind.rvWelfare.adapter = mWelfareCardAdapter
        mDatabind.rvWelfare.addOnItemTouchListener(ServerHomeFragmentDrawerConflictListener1())
        // ViewPager2 holds its pages in a RecyclerView at child index 0, and the item touch
        // listener goes on that RecyclerView.
        mDatabind.vp2Fun.getChildAt(0)?.let {
            (it as? androidx.recyclerview.widget.RecyclerView)
                ?.addOnItemTouchListener(ServerHomeFragmentDrawerConflictListener2())
        }
        ((mDatabind.llBgContainer.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior as? HomeCoordinatorBehavior)
            ?.setOnStatusChangeListener(ChannelAdsorbStatusListener(this))
        // List listeners are set before the first data request below.
        initAdapterListener()
        mDatabind.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
        mDatabind.vp2Content.registerOnPageChangeCallback(mPageChangeCallback)
        freshServerData()
    }

    private fun initAdapterListener() {
        // A position outside the adapter's data is ignored.
        mHomeChatRoomListAdapter.setOnItemClickListener { _, _, position ->
            val channel = mHomeChatRoomListAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // Visitors can only open link channels; everything else asks for login first.
            if (!isLogined() && channel.type != ChannelType.LINK.type) {
                startLoginActivity()
                return@setOnItemClickListener
            }
            openChannel(channel)
        }
        // Always returns true, so the long press is consumed even when no dialog opens.
        mHomeChatRoomListAdapter.setOnItemLongClickListener { _, _, position ->
            val channel = mHomeChatRoomListAdapter.getItemOrNull(position)
            // The quick notify settings open only for a joined circle and for channels other than
            // the circle type.
            if (channel != null && mViewModel.isJoinCircle && channel.type != ChannelType.CIRCLE.type) {
                val dialog = QuickSettingMessageNotifyDialogFragment(mServerID, channel, false)
                dialog.setOnDlgListener(ChannelQuickSettingListener(channel, this))
                dialog.setGravity(Gravity.BOTTOM)
                dialog.show(childFragmentManager, "quickSettingMessageNotifyDialogFragment")
            }
            true
        }
        // Any other welfare type does nothing, yet the click is still reported below.
        mWelfareCardAdapter.setOnItemClickListener { _, _, position ->
            val card = mWelfareCardAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // localWelfareType: 1 meeting gift, 2 daily sign-in, 3 reward video.
            when (card.localWelfareType) {
                1 -> funAfterBindRole(ShowMeetingGiftPopAction(this))
                2 -> funAfterBindRole(ShowDayWelfarePopAction(this))
                3 -> funAfterBindRole(VideoGiftRewardAction(this))
            }
            // Reported on every tap, even when login or role checks stop the action.
            reportGiftClick(card.localWelfareType, mServerID)
        }
    }

    /**
     * Each result is observed with this fragment as lifecycle owner and passed to parseState with
     * a success handler and an error handler.
     */
    override fun createObserver() {
        // Walks up the parent chain to the first TabMainCircleFragment; if there is none, nothing
        // is called.
        mViewModel.circleServerPageResult.observe(this) {
            // the circle tab's loading icon goes once the page has answered, as on the official recommend page
            generateSequence(parentFragment) { f -> f.parentFragment }.filterIsInstance<TabMainCircleFragment>().firstOrNull()?.finishCircleLoading()
            parseState(it, ServerHomeSuccessObserver(this), ServerHomeErrorObserver(this))
        }
        mViewModel.getWelfareConfigResult.observe(this) {
            parseState(it, ServerHomeWelfareConfigObserver(this), ServerHomeFragmentIgnoreError)
        }
        mViewModel.getDayWelfareResult.observe(this) {
            // Cleared before parsing, so both success and failure allow the next daily welfare
            // request.
            isDayWelfareRequesting = false
            parseState(it, DayWelfareObserver(this), ServerHomeFragmentIgnoreError)
        }
        mViewModel.getMeetingGiftResult.observe(this) {
            parseState(it, ServerHomeFragmentMeetingGiftLambda(this), ErrorToastAction)
        }
        mViewModel.recieveMeetingGiftResult.observe(this) {
            parseState(it, ServerHomeFragmentVoidLambda(this), ServerHomeFragmentToastErrorLambda)
        }
        mViewModel.vipAdFreeResult.observe(this) {
            parseState(it, VipAdFreeObserver(this), AdFreeUsedUpObserver)
        }
        mViewModel.checkGamePageResult.observe(this) {
            parseState(it, ServerHomeGamePageObserver(this), ServerHomeErrorTrackObserver(this))
        }
        mViewModel.updateChannelMemberMstTipResult.observe(this) {
            parseState(it, ServerHomeFragmentChannelNotifyLambda(this), ServerHomeFragmentIgnoreError)
        }
        mViewModel.getInviteLinkResult.observe(this) {
            parseState(it, InviteLinkShareAction(this), ErrorToastAction)
        }
        mGameViewModel.mBasePlatformInfoResult.observe(this) {
            parseState(it, ServerHomeFragmentRoleDialogLambda(this), ServerHomeFragmentIgnoreError)
        }
        mGameViewModel.mBindGameResult.observe(this) {
            parseState(it, ServerHomeFragmentFreshDataLambda(this), ErrorToastAction)
        }
        mDynamicCircleViewModel.circleChannelBaseResult.observe(this) {
            parseState(it, ServerHomeFragmentChannelListLambda(this), ServerHomeFragmentIgnoreError)
        }
        // Unread data is a map keyed by server id; only this circle's entry is used.
        mCircleAppViewModel.mChannelUnreadNormalData.observe(this) { data ->
            // Unread data only applies while this circle is the one selected on home.
            if (CacheUtil.getHomeSelectServerId() == mServerID) {
                data[mServerID]?.let { platformAndImTopSort(it) }
            }
        }
    }

    //region 圈子数据
    /**
     * 切换圈子：清空上一个圈子的状态后重新请求。
     */
    fun switchCircle(serverId: String?, showLoading: Boolean = false) {
        // A null or blank id is ignored and the current circle stays.
        serverId ?: return
        if (serverId.isBlank()) return
        mServerID = serverId
        mServerHomeBean = null
        mHadLoadHomeSuccess = false
        isDayWelfareRequesting = false
        // Without a bound view only the fields are reset, and no request is sent.
        if (isViewBound()) {
            freshServerData(showLoading)
        }
    }

    /**
     * Two requests go out together: the page result arrives on circleServerPageResult and the
     * channel list on circleChannelBaseResult.
     */
    fun freshServerData(showLoading: Boolean = false) {
        if (mServerID.isBlank()) return
        mViewModel.getCircleServerPage(mServerID, showLoading)
        mDynamicCircleViewModel.getCircleChannels(mServerID)
    }

    /**
     * 首页数据到达后刷新全部视图；顺序与 ServerHomeSuccessObserver 一致。
     */
    fun updateView(serverHomeBean: CircleV3) {
        // The bean and cards are stored first, because the section setters below read these
        // fields.
        mServerHomeBean = serverHomeBean
        mMeetingCard = serverHomeBean.meeting_gift_card
        mSignInCard = serverHomeBean.sign_in_gift_card
        mVideoCard = serverHomeBean.video_gift_card
        // GApp's per-circle maps are keyed by the bean's own server_id; when it is null they are
        // left as they were.
        serverHomeBean.server_id?.let {
            GApp.mPrivilegeMap[it] = serverHomeBean.privilege
            GApp.mHighestOrderMap[it] = serverHomeBean.highest_order
            GApp.mMaxIdentityGroupSortOrderMap[it] = serverHomeBean.max_identity_group_sort
            GApp.putCircleBanTalkTimeStamp(it, serverHomeBean.ban_talking_expire_time)
        }
        // Reads mServerHomeBean, so it must follow the assignment above.
        setBehindContent()
        initBanner(serverHomeBean)
        mWelfareCardAdapter.setReceiveButtonUrl(serverHomeBean.receive_button, serverHomeBean.received_button)
        setWelfareCardView(mMeetingCard, mSignInCard, mVideoCard)
        initFunctionPages(serverHomeBean.server_function)
        initChatRoom(serverHomeBean)
        updateFloatingView(serverHomeBean)
    }

    /**
     * A circle with a bound game shows the role header, split by whether a role is bound. Any
     * other circle, or a null bean, shows the avatar and member counts.
     */
    private fun setBehindContent() {
        val bean = mServerHomeBean
        if (bean?.has_bind_game == true) {
            mDatabind.llBindContainer.visible()
            mDatabind.llBehindUndocked.gone()
            if (isRoleBound(bean)) {
                mDatabind.tvUnbindRole.gone()
                mDatabind.ivClickToBind.gone()
                mDatabind.ivSwitchRole.visible()
                mDatabind.llBindInfo.visible()
                bean.bind_game?.let {
                    // Null parts become "": role "Knight" at level 30 reads "Knight 30", and with
                    // both null only the space is left.
                    mDatabind.tvRoleName.text = "${it.role_name ?: ""} ${it.level ?: ""}"
                    // Zone and area are joined with no separator.
                    mDatabind.tvRoleArea.text = "${it.zone_name ?: ""}${it.area_name ?: ""}"
                    loadImage(it.role_avatar, mDatabind.sivRoleAvatar, R.drawable.ic_new_default_role, R.drawable.ic_new_default_role)
                }
                // Switching role and tapping the avatar both require login first.
                mDatabind.ivSwitchRole.setOnClickListener { funAfterLogin(ShowSelectGameDlgAction(this)) }
                mDatabind.clRoleAvatar.setOnClickListener { funAfterLogin(ShowSelectGameDlgAltAction(this)) }
                // The container tap is cleared, so with a bound role only the switch icon and the
                // avatar respond.
                mDatabind.llBindContainer.setOnClickListener(null)
            } else {
                mDatabind.tvUnbindRole.visible()
                mDatabind.ivClickToBind.visible()
                mDatabind.ivSwitchRole.gone()
                mDatabind.llBindInfo.gone()
                mDatabind.sivRoleAvatar.setImageResource(R.drawable.ic_new_default_role)
                mDatabind.tvUnbindRole.setText(R.string.role_not_yet_bound)
                mDatabind.llBindContainer.setOnClickListener { funAfterLogin(BindSelectedGameAction(this)) }
                mDatabind.clRoleAvatar.setOnClickListener { funAfterLogin(BindSelectedGameAction(this)) }
            }
            // The start-game icon shows when either a package name or a skip URL exists.
            mDatabind.ivStartGame.visibility =
                if (bean.android_package_name.isNullOrEmpty() && bean.game_skip_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            mDatabind.llBindContainer.gone()
            mDatabind.llBehindUndocked.visible()
            loadCircleImage(bean?.avatar, mDatabind.sivCircle)
            // Missing counts show as 0.
            mDatabind.tvCircleBaseMember.text = getFragmentStringFormatted(
                R.string.circle_base_member,
                (bean?.member_num ?: 0).toString(),
                (bean?.feed_count ?: 0L).toString()
            )
        }
    }

    /**
     * A null or empty banner list hides the banner and skips the setup below.
     */
    private fun initBanner(serverHomeBean: CircleV3) {
        if (serverHomeBean.banner_icons.isNullOrEmpty()) {
            mDatabind.behindBannerContainer.gone()
            return
        }
        mDatabind.behindBannerContainer.visible()
        // The listener and adapter are set again on each page load, and refreshData then swaps in
        // the new images.
        mBannerAdapter.setClickImgListener(object : com.galrodex.zaldador.ui.server.adapter.StrategyBannerAdapter.ClickImgListener {
            override fun onImageClick(jumpUrl: String, position: Int, data: com.galrodex.model.bean.BannerBean?) {
                // The click is reported before the link opens.
                reportBannerClick(data?.id, data?.name, mServerID)
                openCommonLink(jumpUrl, curPageReportData)
            }
        })
        mDatabind.behindBanner.adapter = mBannerAdapter
        mDatabind.behindBanner.setLifecycleRegistry(lifecycle)
        mDatabind.behindBanner.create()
        mDatabind.behindBanner.refreshData(serverHomeBean.banner_icons)
    }

    private fun initFunctionPages(functions: ArrayList<CircleFunction>?) {
        // A null list from updateFunctionTipsVisibility counts as empty and hides the grid.
        val list = updateFunctionTipsVisibility(functions) ?: emptyList()
        if (list.isEmpty()) {
            mDatabind.llFunction.gone()
            return
        }
        mDatabind.llFunction.visible()
        // Ten functions per page, as the function grid shows two rows of five.
        val pages = list.chunked(10).map { ArrayList(it) }
        mFunctionPageCount = pages.size
        // A new adapter is built on each page load, holding this load's pages.
        mDatabind.vp2Fun.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment =
                CircleFunctionPageFragment.newInstance(pages[position])
            // The server id is mixed into each id, so after a circle switch FragmentStateAdapter
            // builds new page fragments instead of keeping the previous circle's.
            override fun getItemId(position: Int): Long = (mServerID + position).hashCode().toLong()
            // It must accept exactly the ids getItemId gives for the current pages; otherwise page
            // fragments are dropped or kept wrongly.
            override fun containsItem(itemId: Long): Boolean =
                (0 until pages.size).any { (mServerID + it).hashCode().toLong() == itemId }
        }
    }

    private fun initChatRoom(serverHomeBean: CircleV3) {
        val channels = serverHomeBean.channels
        mHomeChatRoomListAdapter.setCircleData(channels, serverHomeBean.is_follow)
        // A null or empty channel list hides the chat room section.
        mDatabind.chatroomCl.visibility = if (channels.isNullOrEmpty()) View.GONE else View.VISIBLE
        mDatabind.roomMemberCount.text = serverHomeBean.chatting_count.toString()
        serverHomeBean.all_channels?.let {
            // Channels without a group id have no IM conversation and are skipped; the rest are
            // turned into IM group ids.
            val imGroupIds = it.filter { channel -> !channel.group_id.isNullOrEmpty() }
                .map { channel -> DodConversationKit.getInstance().toGroupId(channel.group_id) }
            getIMConversationList(imGroupIds)
        }
        // Recounts the badge from the adapter's new data.
        getUnReadMessageNum()
    }

    /**
     * On success, only a group conversation provider gets the UI callback; any other result is
     * ignored, and so are errors.
     */
    private fun getIMConversationList(groupIds: List<String>) {
        DodConversationKit.getInstance().loadConversationListByIds(groupIds, object : IMKitCallBack {
            override fun onSuccess(data: Any?) {
                if (data is DodGroupConversationProvider) {
                    data.setUICallBack(ServerHomeFragmentConversationCallBack(this@ServerHomeFragment))
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }

    /**
     * 把 IM 会话的未读、草稿与最后一条消息同步到聊天室列表。
     */
    fun platformAndImTopSort(synList: ArrayList<DodConversationItem>) {
        // Matches are made on group_id against the IM item's id. IM items with no matching channel
        // are skipped, and only the first matching channel is updated.
        val list = mHomeChatRoomListAdapter.data
        for (imChat in synList) {
            val platformChat = list.firstOrNull { it.group_id == imChat.id } ?: continue
            platformChat.unReadATNum = imChat.unNumRead
            platformChat.unReadNum = imChat.unRead
            platformChat.draft = imChat.draft
            platformChat.lastMessageTime = imChat.lastMessageTime
            platformChat.lastMessageContent = imChat.lastMsgDisplayString
        }
        // The whole list is redrawn, and the badge is then recounted.
        mHomeChatRoomListAdapter.notifyDataSetChanged()
        getUnReadMessageNum()
    }

    /**
     * 汇总聊天室未读数，显示在“去聊天”入口上。
     */
    fun getUnReadMessageNum() {
        // Skipped when the view is gone, since the badge lives in it.
        if (!isViewBound()) return
        var total = 0
        for (channel in mHomeChatRoomListAdapter.data) {
            total += channel.unReadNum
        }
        // Only a joined circle shows the badge. Counts of 60 and 45 give 105, shown as "99+".
        if (total > 0 && mViewModel.isJoinCircle) {
            mDatabind.txtUnReadTotalNum.visible()
            mDatabind.txtUnReadTotalNum.text = if (total > 99) "99+" else total.toString()
        } else {
            mDatabind.txtUnReadTotalNum.gone()
        }
    }

    /**
     * Link channels open their URL. Of the others, only text channels with a group id open the
     * group chat; any other channel does nothing.
     */
    private fun openChannel(channel: ChannelV2) {
        if (channel.type == ChannelType.LINK.type) {
            openCommonLink(channel.url, curPageReportData)
            return
        }
        if (channel.type != ChannelType.TEXT.type) return
        val groupId = channel.group_id ?: return
        // The circle's ban-talk expiry is stored before the chat opens.
        mServerHomeBean?.ban_talking_expire_time?.let {
            GApp.putCircleBanTalkTimeStamp(mServerID, it)
        }
        // Nothing opens while the fragment has no activity.
        activity?.let { ctx ->
            GroupChatFragmentV2.navigateToGroupChat(
                activity = ctx,
                serverId = mServerID,
                channelId = channel.id,
                groupId = groupId,
                channelName = channel.name,
                serverName = mServerHomeBean?.nickname,
                previousPageData = curPageReportData
            )
        }
    }
    //endregion

    //region 频道动态分页
    private val mOnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Bold is applied to the custom view's tab_text, which exists only for tabs made by the
        // mediator in initTabAndPage.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.tab_text)?.paint?.isFakeBoldText = true
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.tab_text)?.paint?.isFakeBoldText = false
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Shows the stored sort of the new page; with no stored entry the label stays as it is.
        override fun onPageSelected(position: Int) {
            selectedOrderType.getOrNull(position)?.let { updateDynamicSortLabel(it) }
        }
    }

    fun initTabAndPage() {
        // The old mediator is detached before the adapter is replaced.
        if (mTabLayoutMediator?.isAttached == true) {
            mTabLayoutMediator?.detach()
        }
        // A new adapter on each call makes ViewPager2 build all feed pages from channelList again.
        fragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = channelList.size

            override fun createFragment(position: Int): Fragment {
                // A position past channelList gives a blank Fragment.
                val channel = channelList.getOrNull(position) ?: return Fragment()
                // With no stored sort, the page starts sorted by newest publish.
                val sort = selectedOrderType.getOrNull(position) ?: DynamicSort.SORT_NEW_PUBLISH.sort
                return ServerDynamicListFragment.newInstance(
                    type = 3,
                    orderType = sort,
                    serverId = mServerID,
                    circleChannelId = channel.circle_channel_id,
                    displayType = channel.activity_display,
                    homePageCircleChannelType = channel.circle_channel_type,
                    pageID = EventPageProperties.circleHomePageId,
                    pageName = EventPageProperties.circleHomePageName,
                    previousPageData = curPageReportData
                )
            }
        }
        mDatabind.vp2Content.adapter = fragmentStateAdapter
        // Old tabs are cleared; the mediator then creates one tab per page with the channel name,
        // or "" when out of range.
        mDatabind.tabLayout.removeAllTabs()
        mTabLayoutMediator = TabLayoutMediator(mDatabind.tabLayout, mDatabind.vp2Content) { tab, position ->
            tab.setCustomView(R.layout.tab_item_circle_channel)
            tab.customView?.findViewById<TextView>(R.id.tab_text)?.text =
                channelList.getOrNull(position)?.name ?: ""
        }
        mTabLayoutMediator?.attach()
        // The label shows the sort of whichever page is current once the tabs are attached.
        selectedOrderType.getOrNull(mDatabind.vp2Content.currentItem)?.let { updateDynamicSortLabel(it) }
    }

    /**
     * 子列表切换排序后同步到首页的排序文案。
     */
    fun updateDynamicSortFromChild(sortType: Int, channelId: String?) {
        // An unknown channel id gives -1, so nothing is stored and the label stays. For a channel
        // at index 2, the sort is always stored, and the label changes only if page 2 is current.
        val index = channelList.indexOfFirst { it.circle_channel_id == channelId }
        if (index >= 0 && index < selectedOrderType.size) {
            selectedOrderType[index] = sortType
        }
        if (index == mDatabind.vp2Content.currentItem) {
            updateDynamicSortLabel(sortType)
        }
    }

    /**
     * 排序弹窗：当前频道的 tab_list 给出可选排序（没有时为热门、最新发布），选中后切换当前列表。
     */
    private fun showDynamicSortDialog() {
        // The page is captured when the popup opens, so the chosen sort goes to that page even if
        // the user swipes meanwhile.
        val position = mDatabind.vp2Content.currentItem
        val sortPw = DynamicSortPw(requireContext())
        // The choices come from that channel's sort list, with its stored sort marked; unknown
        // positions start at newest publish.
        sortPw.populate(getPopDySortList(channelList.getOrNull(position)), selectedOrderType.getOrNull(position) ?: DynamicSort.SORT_NEW_PUBLISH.sort)
        sortPw.setSelectSortListener(object : DynamicSortPw.SelectSortListener {
            override fun onSortSelected(sortItem: DynamicSortItem) {
                // Stored only when the position has an entry.
                if (position < selectedOrderType.size) selectedOrderType[position] = sortItem.order_type
                updateDynamicSortLabel(sortItem.order_type)
                (findChildFragmentByPosition(position) as? BaseHomeDynamicListFragment<*, *>)?.switchDynamicSort(sortItem.order_type)
            }
        })
        sortPw.showAsDropDown(mDatabind.tvDynamicSort)
    }

    /**
     * 置顶动态跑马灯：有置顶时显示。
     */
    fun updateMarqueeView(topActivities: ArrayList<MineActivity>?) {
        if (!isViewBound()) return
        // A null or empty list hides the marquee.
        mDatabind.mvTop.visibility = if (topActivities.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Jumps to the channel's page without smooth scrolling; a null or unknown id is ignored.
     */
    fun locateCircleChannel(channelId: String?) {
        channelId ?: return
        val index = channelList.indexOfFirst { it.circle_channel_id == channelId }
        if (index >= 0) {
            mDatabind.vp2Content.setCurrentItem(index, false)
        }
    }

    fun locateNoticeChannel() {
        // Goes to the first channel whose publish type is the notice type; if there is none, the
        // page stays.
        val index = channelList.indexOfFirst {
            it.publish_type == com.galrodex.model.bean.PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value
        }
        if (index >= 0) {
            mDatabind.vp2Content.setCurrentItem(index, false)
        }
    }

    /**
     * Only a dynamic list page can scroll to top; anything else is ignored.
     */
    private fun currentChannelScrollToTop() {
        (findChildFragmentByPosition(mDatabind.vp2Content.currentItem) as? BaseHomeDynamicListFragment<*, *>)
            ?.scrollToTop()
    }
    //endregion

    //region 福利
    fun setWelfareCardView(
        meetingCard: NormalWelfareCard?,
        signInCard: NormalWelfareCard?,
        videoCard: NormalWelfareCard?
    ) {
        // The card order comes from sortWelfareCards; an empty result hides the whole welfare
        // section.
        val cards = sortWelfareCards(meetingCard, signInCard, videoCard)
        mWelfareCardAdapter.setList(cards)
        mDatabind.clWelfareContainer.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * clearMqtt is passed through; rewardAdResult passes true.
     */
    fun getVideoWelfareConfig(clearMqtt: Boolean) {
        mViewModel.getWelfareConfig(mServerID, 2, clearMqtt)
    }

    fun getDayWelfareConfig() {
        mViewModel.getWelfareConfig(mServerID, 1, false)
    }

    fun showDayWelfarePop() {
        // Returns while a request is running, so repeat taps send one request.
        if (isDayWelfareRequesting) return
        isDayWelfareRequesting = true
        mViewModel.getDayWelfare(mServerID)
    }

    fun showMeetingGiftPop() {
        mViewModel.getMeetingGift(mServerID)
    }

    /**
     * A user-started open marks itself active and clears the guard, so it always sends a request.
     */
    fun activeDayWelfarePop() {
        isActiveShowDayWelfare = true
        isDayWelfareRequesting = false
        showDayWelfarePop()
    }

    /**
     * Marked active before the request; the meeting gift request has no in-flight guard.
     */
    fun activeShowMeetingGiftPop() {
        isActiveShowMeetingGift = true
        showMeetingGiftPop()
    }

    /**
     * 先登录，再要求绑定角色；都满足才执行 action。
     */
    fun funAfterBindRole(action: () -> Unit) {
        // The role check runs after login and reads mServerHomeBean then. If no role is bound, the
        // user goes to the bind method page with an empty source type.
        funAfterLogin {
            if (isRoleBound(mServerHomeBean)) {
                action()
            } else {
                jumpGameBindMethod()
            }
        }
    }

    /**
     * 按展示频率决定是否弹出相遇礼包与每日签到。
     */
    private fun showWelfarePop() {
        // If the user is logged out, has no bound role, or the fragment is not resumed, both
        // welfare popups are unregistered and nothing is requested.
        if (!isLogined() || !isRoleBound(mServerHomeBean) || !isResumed) {
            sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.MeetingGift)
            sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.DayWelfare)
            return
        }
        val meetingDisplay = mServerHomeBean?.meeting_gift_card?.display_type
        // The meeting gift is requested when its display type allows it, using the cached shown
        // flag and time for this circle; otherwise it is unregistered.
        if (shouldShowByDisplayType(meetingDisplay, CacheUtil.isMeetingGiftPopShown(mServerID), CacheUtil.getMeetingGiftPopTime(mServerID))) {
            showMeetingGiftPop()
        } else {
            sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.MeetingGift)
        }
        val signInCard = mServerHomeBean?.sign_in_gift_card
        // The sign-in popup is skipped when today_status is true, whatever its display type.
        if (signInCard?.today_status != true &&
            shouldShowByDisplayType(signInCard?.display_type, CacheUtil.isSignInPopShown(mServerID), CacheUtil.getSignInPopTime(mServerID))
        ) {
            showDayWelfarePop()
        } else {
            sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.DayWelfare)
        }
    }

    /**
     * display_type: 0 never, 1 only once, 2 every time, 3 once a day
     */
    private fun shouldShowByDisplayType(displayType: Int?, hasShown: Boolean, lastShowTime: Long): Boolean {
        // Examples: type 1 already shown gives false; type 3 last shown on an earlier day gives
        // true; null or any other value gives false.
        return when (displayType) {
            1 -> !hasShown
            2 -> true
            // The current time is passed in seconds, so lastShowTime is compared as seconds.
            3 -> !DateTimeUtil.isSameDay(lastShowTime, System.currentTimeMillis() / 1000)
            else -> false
        }
    }

    fun showPop() {
        // Only the circle selected on home shows its popups.
        if (CacheUtil.getHomeSelectServerId() != mServerID) {
            return
        }
        showWelfarePop()
        serverOperationPromotion()
    }

    /**
     * Removes the welfare and promotion popups only; the notification and pull-new popups are
     * left.
     */
    fun unregisterPop() {
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.MeetingGift)
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.DayWelfare)
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.ServiceOperate)
    }

    /**
     * The promotion needs an op id, an image and a context. Its display type is judged like
     * shouldShowByDisplayType, except that "only once" means no stored time for this op id.
     */
    private fun serverOperationPromotion() {
        val serverOp = mServerHomeBean?.operation_promotion
        val opId = serverOp?.op_id
        val image = serverOp?.image
        val ctx = context
        if (serverOp == null || opId.isNullOrEmpty() || image.isNullOrEmpty() || ctx == null) {
            sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.ServiceOperate)
            return
        }
        val lastTime = CacheUtil.getServerOperationDialogTime(mServerID, opId)
        val toShow = when (serverOp.display_type) {
            1 -> lastTime == 0L
            2 -> true
            3 -> !DateTimeUtil.isSameDay(lastTime, System.currentTimeMillis() / 1000)
            else -> false
        }
        if (!toShow) {
            sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.ServiceOperate)
            return
        }
        // The server id is put on the bean before it goes to the dialog.
        serverOp.serverId = mServerID
        val isShown = Ref.BooleanRef()
        isShown.element = toShow
        // The image is fetched as a file; the result goes to PromotionImageTarget along with the
        // bean, this fragment and isShown.
        Glide.with(ctx).asFile().load(image).into(PromotionImageTarget(serverOp, this, isShown))
    }

    /**
     * Nothing happens unless toShow is true and the promotion has an op id.
     */
    fun showServerOperationPremotionDialog(serverOperationPromotion: ServerOperationPromotion?, toShow: Boolean = false) {
        serverOperationPromotion ?: return
        val opId = serverOperationPromotion.op_id ?: return
        if (toShow) {
            serverOperationPromotion.serverId = mServerID
            sharedViewModel.activateCircleTabPopup(
                CircleTabPopup.ServiceOperate,
                ServiceOperateDialog.newInstance(serverOperationPromotion).also {
                    // The shown time is stored as soon as the dialog is built and handed to the
                    // shared view model, before it appears.
                    CacheUtil.saveServerOperationDialogTime(mServerID, opId)
                    it.setGravity(Gravity.CENTER)
                })
        }
    }

    fun showNotifyDialog() {
        // The notification dialog is offered at most once: the flag is set as soon as it is
        // activated.
        if (!isNotificationEnabled(context) && !CacheUtil.isNotifyPermissionDialogShown()) {
            val dlg = NotifyDlg()
            dlg.setGoSettingCallBack(OpenNotifySettingsAction(dlg))
            sharedViewModel.activateCircleTabPopup(CircleTabPopup.Notify, dlg)
            CacheUtil.setNotifyPermissionDialogShown(true)
        } else {
            sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.Notify)
        }
    }

    /**
     * Options are refreshed only when there is a video gift card. The ad loads only for the
     * selected circle with options set, so with no card and no earlier options nothing loads.
     */
    fun saveAdOptionsAndLoad() {
        if (hasVideoGiftCard(mServerHomeBean)) {
            mRewardAdOptions.clear()
            mRewardAdOptions.putAll(mapOf("circle_id" to mServerID, "module" to "1"))
        }
        if (CacheUtil.getHomeSelectServerId() == mServerID && mRewardAdOptions.isNotEmpty()) {
            AdsSdkService.instance.loadAdByType(1, mRewardAdOptions)
        }
    }

    /**
     * 激励视频结果：只处理本圈子；module "1" 刷新视频福利，"2" 刷新签到福利。
     */
    fun rewardAdResult(rewardBean: RewardResultBean) {
        // Results for other circles are ignored.
        if (rewardBean.circleId != mServerID) return
        if (rewardBean.module == "1") {
            // A result under either ad-free type does not show the sent toast.
            val isOpenFreeAd = rewardBean.ad_free_type == AdFreeType.VIP.type ||
                    rewardBean.ad_free_type == AdFreeType.CARD.type
            // The sent toast needs remaining video rewards above 0; it names the bound role as
            // zone, area, space, role name.
            if ((mServerHomeBean?.video_gift_card?.remain ?: 0) > 0 && !isOpenFreeAd) {
                val roleName = mServerHomeBean?.bind_game?.let {
                    "${it.zone_name}${it.area_name} ${it.role_name}"
                }
                ZHToastUtils.showShortFormat(getFragmentStringFormatted(R.string.reward_welfare_sent, roleName))
            }
            // The video welfare config is reloaded with clearMqtt true for module "1", and the
            // daily config for module "2".
            getVideoWelfareConfig(true)
        }
        if (rewardBean.module == "2") {
            getDayWelfareConfig()
        }
        // The message is toasted for any module, after the reloads.
        rewardBean.msg?.let { ZHToastUtils.showShortFormat(it) }
    }
    //endregion

    //region 拉新
    fun pullNewActivity(activity: PullNewActivity?) {
        // A null activity does nothing; a closed one removes the pull-new popup.
        activity ?: return
        if (activity.isClose) {
            sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.PullNew)
            return
        }
        // Invited users get the guest dialog, users in this or another group get the already
        // dialog, and any other status removes the popup.
        when (activity.userStatus) {
            UserStatus.PULL_NEW_INVITE_USER_INVITED.status -> {
                val dlg = PullNewGuestDlg()
                dlg.setData(activity)
                dlg.setBtnClickCallback {
                    // The click runs pullNewDlgClick in the fragment's lifecycleScope, which is
                    // cancelled when the fragment is destroyed.
                    lifecycleScope.launch { pullNewDlgClick(activity, dlg) }
                }
                showPullNewDlg(dlg)
            }

            UserStatus.PULL_NEW_INVITE_USER_GROUP.status,
            UserStatus.PULL_NEW_INVITE_USER_OTHER_GROUP.status -> {
                val dlg = PullNewAlreadyDlg()
                dlg.setData(activity)
                dlg.setBtnClickCallback {
                    lifecycleScope.launch { pullNewDlgClick(activity, dlg) }
                }
                showPullNewDlg(dlg)
            }

            else -> sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.PullNew)
        }
    }

    private fun showPullNewDlg(dlg: DialogFragment) {
        // The popup is registered, then activated with the dialog. A dialog that is not an
        // IPopupView fails the cast.
        sharedViewModel.registerCircleTabPopup(CircleTabPopup.PullNew)
        sharedViewModel.activateCircleTabPopup(CircleTabPopup.PullNew, dlg as com.galrodex.zaldador.widget.popManager.IPopupView)
    }
    //endregion

    //region 游戏与角色
    override fun showSelectGameDlg() {
        // The platform list comes back on mBasePlatformInfoResult, whose success handler follows.
        mGameViewModel.getGamePlatformList(mServerID)
    }

    /**
     * A null source type is sent as "".
     */
    override fun jumpGameBindMethod(fromType: String?) {
        val bean = GameBean(mServerID, null, mServerHomeBean?.avatar, mServerHomeBean?.server_name, 0)
        SelectGameBindMethodFragment.navigateTo(activity, bean, curPageReportData, fromType ?: "")
    }

    /**
     * select and bindSelectedGame both lead to jumpGameBindMethod.
     */
    fun select(fromType: String? = "") {
        jumpGameBindMethod(fromType)
    }

    fun bindSelectedGame() {
        jumpGameBindMethod()
    }

    /**
     * The bind result arrives on mBindGameResult.
     */
    fun bindGame(platform: Int, areaId: String, roleId: String) {
        mGameViewModel.bindGameAccount(mServerID, platform, areaId, roleId)
    }

    /**
     * The download is skipped if a listed package is installed, the URL is blank, or CacheUtil's
     * flag is set, and also when the activity is not HomeActivity.
     */
    fun silenceDownloadK5(packageList: ArrayList<String>?, downloadUrl: String?) {
        if (findInstalledPackage(packageList) != null) return
        if (downloadUrl.isNullOrBlank() || CacheUtil.isSilenceDownloadK5()) return
        (activity as? HomeActivity)?.startDownload(downloadUrl, null, false, 2)
    }

    fun onFunctionClick(circleFunction: CircleFunction) {
        // Functions closed to visitors send logged-out users to login instead.
        if (!circleFunction.visitor_access && !isLogined()) {
            startLoginActivity()
            return
        }
        openCommonLink(circleFunction.fenberex_skip_url, curPageReportData)
    }

    fun reportCancelFunctionRedDot(data: CircleFunction) {
        mMineViewModel.functionRedDot(data.red_dot_type, data.red_dot_id, mServerID)
    }

    fun dealCircleFunctionRedDot(redDotType: String?) {
        // Blank types are ignored. Only function page fragments currently held by
        // childFragmentManager are updated.
        if (redDotType.isNullOrBlank()) return
        childFragmentManager.fragments.filterIsInstance<CircleFunctionPageFragment>().forEach {
            it.updateNoticeTips(redDotType)
        }
    }

    fun modifyChannelMsgNotify(channelNotify: UpdateChannelNotifyBean?) {
        channelNotify ?: return
        // The adapter item and the bean's all_channels copy are both updated, so the two agree.
        mHomeChatRoomListAdapter.data.firstOrNull { it.id == channelNotify.id }?.msg_tip = channelNotify.msg_tip
        mServerHomeBean?.all_channels?.firstOrNull { it.id == channelNotify.id }?.msg_tip = channelNotify.msg_tip
        mHomeChatRoomListAdapter.notifyDataSetChanged()
        getUnReadMessageNum()
    }

    fun chatingUpdate(chattingUser: PostChattingUser?) {
        // The chatting layout is shown when any user has an IM group id; nothing here hides it
        // again.
        val users: List<ChattingUser> = chattingUser?.users ?: return
        val count = users.count { !TextUtils.isEmpty(it.imGroupId) }
        if (count > 0 && isViewBound()) {
            mDatabind.llChatingLayout.visible()
        }
    }
    //endregion

    //region AI 游戏伙伴与悬浮窗
    private fun updateFloatingView(serverHomeBean: CircleV3) {
        // The AI mate floating view needs both the bot switch and the float switch on. The hi
        // request goes out only while resumed and logged in.
        val config = serverHomeBean.game_partner_config
        mGamePartnerConfig = config
        if (config != null && config.system_bot_status == GamePartnerSwitch.SWITCH_ON.type &&
            config.show_float == GamePartnerSwitch.SWITCH_ON.type
        ) {
            mDatabind.aiMateFloating.loadAIImage(config.float_avatar)
            mDatabind.aiMateFloating.visible()
            mDatabind.aiMateFloating.setOnClickListener { funAfterLogin(GamePartnerEnterAction(this)) }
            if (isResumed && isLogined()) {
                mAiMateViewModel.triggerGamePartnerHi(mServerID, config.bot_im_id)
            }
        } else {
            mDatabind.aiMateFloating.gone()
        }
        val floatingWindow = serverHomeBean.floating_window
        // The floating window needs a non-empty icon; its tap opens the window's URL.
        if (floatingWindow != null && !floatingWindow.icon.isNullOrEmpty()) {
            loadImage(floatingWindow.icon, mDatabind.ivFloating)
            mDatabind.ivFloating.visible()
            mDatabind.ivFloating.setOnClickListener { openCommonLink(floatingWindow.url, curPageReportData) }
        } else {
            mDatabind.ivFloating.gone()
        }
    }

    fun closeFloatingView(isClose: Boolean?) {
        if (!isViewBound()) return
        // Null or false shows the floating window.
        mDatabind.ivFloating.visibility = if (isClose == true) View.GONE else View.VISIBLE
    }

    fun noticeAiMateUserSwitch(notifyBean: NoticeAiMateUserSwitch?) {
        if (!isViewBound()) return
        // Ignored when there is no config, the bot is off, or the notice is for another bot; then
        // the user's switch decides visibility.
        val config = mGamePartnerConfig ?: return
        if (config.system_bot_status != GamePartnerSwitch.SWITCH_ON.type) return
        if (notifyBean?.robId != config.bot_im_id) return
        if (notifyBean?.userStatus == GamePartnerSwitch.SWITCH_ON.type) {
            mDatabind.aiMateFloating.visible()
        } else {
            mDatabind.aiMateFloating.gone()
        }
    }

    fun gamePartnerHi(hiBean: GamePartnerHiBean?) {
        if (!isViewBound()) return
        mDatabind.aiMateFloating.setHiText(hiBean?.content)
        // The floating view reappears after a minute without list scrolling.
        mScrollTimer?.cancel()
        // Restarts the 60_000 ms timer, so only the latest hi counts.
        mScrollTimer = ServerHomeListScrollTimer(this, 60_000L).also { it.start() }
    }

    fun tdAiGamePartner(buttonType: String) {
        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.circleHomePageId,
            pageName = EventPageProperties.circleHomePageName,
            contentName = EventContentProperties.eventLabel515,
            contentType = EventContentProperties.eventId515,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to mServerID,
                "buttonType" to buttonType,
            )
        )
    }
    //endregion

    //region 可见性与浏览时长
    fun setHomePage(homePage: Boolean) {
        isHomePage = homePage
    }

    fun isHomePage(): Boolean = isHomePage

    fun visibleToUser() {
        // Timing starts only while the channel list is adsorbed.
        if (isChannelAdsorb) {
            startBrowseTiming()
        }
    }

    fun invisibleToUser() {
        stopBrowseTiming()
    }

    fun startBrowseTiming() {
        mBrowseStartTime = System.currentTimeMillis()
    }

    /**
     * 两次上报至少间隔 1 秒，0 秒的停留不上报。
     */
    fun stopBrowseTiming() {
        val endTime = System.currentTimeMillis()
        // Returns when timing is not running, or within 1000 ms of the last report. In that second
        // case the start time is kept, so the next stop measures from it.
        if (mBrowseStartTime == 0L || endTime - mLastReportBrowseTime <= 1000) return
        mLastReportBrowseTime = endTime
        // Example: a start at 10_000 and a stop at 13_400 report millisToSeconds(3_400). The start
        // is then reset, so a second stop reports nothing.
        val gapSecond = millisToSeconds(endTime - mBrowseStartTime)
        mBrowseStartTime = 0L
        if (gapSecond > 0) {
            ThinkingDataUtils.trackStayDuration(2, gapSecond, mServerID, "")
        }
        DkLogUtils.i("dynamic_browse_report gap = $gapSecond")
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // Popups wait for the first successful page load.
        if (mHadLoadHomeSuccess) {
            showPop()
        }
    }

    override fun retry() {
        // Retry reloads with the loading indicator, unlike the refresh button.
        freshServerData(true)
    }

    override fun onDestroyView() {
        // The timer is cancelled so it cannot reach views after they are destroyed.
        mScrollTimer?.cancel()
        mScrollTimer = null
        // Callbacks and the mediator are released before super.onDestroyView, while mDatabind
        // still refers to this view.
        mDatabind.vp2Content.unregisterOnPageChangeCallback(mPageChangeCallback)
        mDatabind.tabLayout.removeOnTabSelectedListener(mOnTabSelectedListener)
        mTabLayoutMediator?.detach()
        super.onDestroyView()
    }

    override fun setClickListener() {
        mDatabind.txtGoChat.setOnClickListener {
            ServerContentFragment.navigateTo(activity, mServerID, curPageReportData)
        }
        mDatabind.ivToTop.setOnClickListener { currentChannelScrollToTop() }
        mDatabind.tvDynamicSort.setOnClickListener { showDynamicSortDialog() }
        // Refresh reloads without the loading indicator.
        mDatabind.ivRefresh.setOnClickListener { freshServerData() }
        mDatabind.ivAdd.setOnClickListener {
            // The invite link needs login; its result arrives on getInviteLinkResult.
            funAfterLogin { mViewModel.getInviteLink(mServerID) }
        }
        mDatabind.tvMoreWelfare.setOnClickListener {
            funAfterLogin(OpenVipSkipAction(this))
        }
        mDatabind.llBindInfo.setOnClickListener {
            // Sends the current user id and the bound role id, or "" when there is none; the
            // result arrives on checkGamePageResult.
            mViewModel.checkGamePage(mServerID, CacheUtil.getUid(), mServerHomeBean?.bind_game?.role_id ?: "")
        }
    }
}
