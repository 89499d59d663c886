/*
 * Shows one user's profile page inside a collapsing header with four tabs underneath. initView
 * reads the user id, the server id and an optional gift id from the arguments, sizes the header,
 * subscribes to bus events and asks mViewModel for page info. The page-info result goes to a
 * separate observer class, which binds the view and calls initViewPager. Follow, gift, block, mute
 * and ban actions go through the view models, and most successful results fetch page info again so
 * the page stays current. An AppBarLayout offset listener tracks whether the header is fully
 * collapsed; that flag controls the title icons, the toolbar fade and what a tap on the top bar
 * does.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityPersonalPageBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getUserType
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.navigateAvoidingChat
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.setUserFollowed
import com.galrodex.zaldador.ext.showVipDialog
import com.galrodex.zaldador.ui.game.ui.GameRoleBindFragment
import com.galrodex.zaldador.ui.gifts.flygifts.FLyGiftsController
import com.galrodex.zaldador.ui.gifts.ui.SendGiftsDialogFragment
import com.galrodex.zaldador.ui.message.friend.FriendshipContainerFragment
import com.galrodex.zaldador.ui.mine.AccountSettingViewModel
import com.galrodex.zaldador.ui.mine.circle.UserDynamicFragment
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.ui.user.adapter.UserBadgeAdapter
import com.galrodex.zaldador.ui.user.guard.GuardListFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.MBTIDlg
import com.galrodex.zaldador.widget.rvDecoration.GridItemDecoration
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.FriendRelation
import com.galrodex.model.bean.FriendshipType
import com.galrodex.model.bean.GiftBelongType
import com.galrodex.model.bean.GiftWay
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.PersonalInfoBean
import com.galrodex.model.bean.ProhibitSpeechType
import com.galrodex.model.bean.RelationItem
import com.galrodex.model.bean.RelationType
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.User
import com.galrodex.model.bean.UserInfoMoreFrom
import com.galrodex.model.bean.UserPageBean
import com.galrodex.model.bean.UserState
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.draggable.library.extension.ImageViewerHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

/**
 * 个人主页
 */
class PersonalPageFragment : BaseFragment<CircleAppViewModel, ActivityPersonalPageBinding>(),
    View.OnClickListener {

    /**
     * Request code checked in onActivityResult; the page is fetched again only when the result
     * code is also 10034.
     */
    private val EDIT_INFO_CODE = 1

    /**
     * Written only by offsetChangeListener, which sets it true when the header is fully collapsed;
     * the top-bar click handler reads it.
     */
    private var mIsAdsorb = false // 是否吸顶
    val mUserBadgeAdapter by lazy { UserBadgeAdapter() }
    /**
     * Assigned in initView before any gift dialog can open; the delayed gift dialog, the send-gift
     * button and the guard tab all feed sent gifts into it for the flying animation.
     */
    lateinit var giftControl: FLyGiftsController
    /**
     * When the arguments carry a non-empty id, initView opens the gift dialog with this gift
     * preselected in the bag category.
     */
    private var selected_gift_id = ""

    /**
     * Fragment-scoped model used for muting and unmuting inside a server; its results arrive
     * through banTalkingBean and cancleBanTalkingBean.
     */
    private val mCircleAppViewModel by lazy {
        ViewModelProvider(this)[CircleAppViewModel::class.java]
    }

    /**
     * Taken from the arguments and passed to the mute calls and the more-options dialog;
     * reportUser uses the home-selected server id instead.
     */
    private var serverID = ""
    /**
     * Both child pages are held here so a tap on the top bar can scroll them back to the top; they
     * stay null until initViewPager runs.
     */
    private var mUserDynamicFragment: UserDynamicFragment? = null
    private var mGuardListFragment: GuardListFragment? = null

    /**
     * mFragments and mTitles are filled in the same order in initViewPager, because the tab
     * mediator reads mTitles by pager position.
     */
    private val mFragments = ArrayList<Fragment>() // 存放了所有的 Fragment
    private val mTitles = ArrayList<String>()

    // 禁言结果回调
    private val startProhibitActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled result or a result without data changes nothing.
            if (it.data == null || it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // The picked duration in seconds; a missing or zero value means no punishment is sent.
            val time = it.data?.getLongExtra("TOTAL_TIME_SECOND", 0) ?: 0L
            if (time <= 0) return@registerForActivityResult
            // The returned type selects the call; a type that matches neither case is ignored.
            val type = it.data?.getIntExtra("PROHIBIT_SPEECH_TYPE", 0)
            val prohibitType = ProhibitSpeechType.PROHIBIT_SPEECH.type
            val lockType = ProhibitSpeechType.BAN_USER.type
            when (type) {
                prohibitType -> {
                    // Mutes the user in this server; for example, a duration of 3600 is sent as
                    // the string "3600".
                    mCircleAppViewModel.goUserBanTalking(
                        serverID,
                        mUserID,
                        time.toString()
                    )
                }

                lockType -> {
                    // A ban is sent through mViewModel, not through the server-scoped model, and
                    // it takes no server id; banUserResult then fetches the page again.
                    mViewModel.banUser(mUserID, time.toString())
                }
            }
        }
    /**
     * Null until page info is assigned; every reader in this class null-checks it, so taps made
     * before the data arrives do nothing.
     */
    var mPersonalInfoBean: UserPageBean? = null

    /**
     * Handles the personal-background upload; its three LiveData streams are observed in
     * createObserver.
     */
    private val mAccountSettingViewModel by lazy {
        ViewModelProvider(this)[AccountSettingViewModel::class.java]
    }
    /**
     * Holds the uploaded background URL between the upload step and the update step; it is
     * broadcast once the update succeeds.
     */
    var mTempBgUrl = ""

    /**
     * The profile being viewed, or an empty string when the argument is missing; most requests and
     * checks in this class use it.
     */
    var mUserID = ""

    override fun layoutId() = R.layout.activity_personal_page

    override fun resetStatusBar() {
        // Lets the top bar extend under the status bar; the toolbar height in initWidget adds the
        // status bar height to match.
        setViewInvadeStatusBar(mDatabind.flTopBar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        DkLogUtils.i("PersonalPageFragment -> getPreviousPageReportData = $previousPageReportData")
        // Each argument falls back to an empty string, so later code never sees null ids.
        mUserID = arguments?.getString("KEY_USER_ID", "") ?: ""
        serverID = arguments?.getString("KEY_SERVER_ID", "") ?: ""
        selected_gift_id = arguments?.getString("KEY_SELECTED_GIFT_ID", "") ?: ""
        // The header has to be sized before the first layout; the page-info request below fills it
        // later.
        initWidget()
        subscribeBus()
        mViewModel.getUserPageInfo(mUserID)
        // Four-column badge grid with nested scrolling turned off, so the grid does not scroll on
        // its own inside the collapsing layout.
        mDatabind.rvBadges.apply {
            layoutManager =
                GridLayoutManager(requireContext(), 4)
            isNestedScrollingEnabled = false
            adapter = mUserBadgeAdapter
        }
        // getOrNull skips a stale position, and badges without a prop id open nothing.
        mUserBadgeAdapter.setOnItemClickListener { _, _, position ->
            mUserBadgeAdapter.data.getOrNull(position)?.prop_id?.let { propId ->
                AllBadgesDialog.newInstance(
                    propId
                )
                    .show(childFragmentManager, "allBadgesDialog")
            }
        }
        // Spacing for the same four columns, 8 dp between items.
        mDatabind.rvBadges.addItemDecoration(GridItemDecoration(4, ConvertUtils.dp2px(8f), false))

        mDatabind.ivClose.setOnClickListener(this)
        mDatabind.ivRight.setOnClickListener(this)
        mDatabind.txtCharm.setOnClickListener(this)

        mDatabind.txtAddFriends.setOnClickListener(this)
        mDatabind.txtSendGifts.setOnClickListener(this)

        // 礼物特效展示
        giftControl = FLyGiftsController(requireContext(), mDatabind.llGifts)
        // Registered as a lifecycle observer so the gift animation controller receives this
        // fragment's lifecycle events.
        lifecycle.addObserver(giftControl)
        if (!TextUtils.isEmpty(selected_gift_id)) {
            // The dialog opens after a 250 ms delay. A successful send here only plays the
            // animation; the gift button path also fetches page info again.
            mDatabind.txtSendGifts.postDelayed({
                SendGiftsDialogFragment.newInstance(
                    mUserID,
                    GiftWay.PERSONAL_PAGE.value,
                    selectedGiftId = selected_gift_id,
                    defaultSelectGiftType = GiftBelongType.GIFT_BELONG_TYPE_BAG.value
                )
                    .apply {
                        mSendSuccessListener = { giftModel ->
                            giftControl.loadGift(giftModel, false)
                        }
                    }
                    .show(childFragmentManager, "gift")
            }, 250L)
        }
        //上报进入页面
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.userHomePageId, EventPageProperties.userHomePageName
        )
        // Reports the page visit with an empty first argument and this page's id and name;
        // curPageReportData is also passed to the pages opened from here.
        goUploadPageVisit("", EventPageProperties.userHomePageId, EventPageProperties.userHomePageName)

        // 设置 TitleBar 的初始图标（会随着折叠改变）
        freshTitleIcon(false)
        // 处理 AppBarLayout 滑动效果
        mDatabind.appBarLayout.addOnOffsetChangedListener(offsetChangeListener)
    }

    /**
     * Fills relation_cards with generated items. Nothing happens when page info has not been
     * assigned yet.
     */
    fun setTestData(){
        val mentorTimeInDays = 365
        val bindingCount = 5
        val mentorRelations = ArrayList<RelationItem>()
        val customerUser1 = User(
            "50104",
            "",
            "测试用户甲",
            "https://images.example/avatars/user/177069319954539_1170_1170.jpeg",
            "",
            0,
            "",
            "",
            "",null,
        )
        val otherPlayerUser1 = User(
            "50011",
            "",
            "测试用户乙",
            "https://images.example/avatars/user/173146372236169_1170_1170.jpeg",
            "",
            0,
            "",
            "",
            "",null,
        )
        // Even indexes add a mentor card and odd indexes a fishing-buddy card, so five iterations
        // give three mentor cards and two buddy cards, the buddy cards with the users swapped.
        for (i in 0 until bindingCount){
            if (i%2==0){
                // 拜师类型
                val bgTestUrl = "https://cdn.example/multipleSource/dynamic/bg_relation_test_1059_432.webp?T=123"
                val bindingInfo = "拜师时间：2026.03.26 "
                val relationType = RelationType.USER_RELATION_MENTOR.type

                mentorRelations.add(
                    RelationItem(
                        background = bgTestUrl,
                        user_left = customerUser1,
                        user_right = otherPlayerUser1,
                        date_str = bindingInfo,
                        days = mentorTimeInDays,
                        level = bindingCount,
                        relation = relationType
                    )
                )
            }else{
                // 钓友类型
                val bgTestUrl2 = "https://cdn.example/multipleSource/dynamic/bg_relation_diaoyou_test_1059_432.webp?T123"
                val bindingInfo2 = "结伴时间：2026.05.20"
                val relationType2 = RelationType.USER_RELATION_FISHING_BUDDY.type

                mentorRelations.add(
                    RelationItem(
                        background = bgTestUrl2,
                        user_left = otherPlayerUser1,
                        user_right = customerUser1,
                        date_str = bindingInfo2,
                        days = 3000,
                        level = 2,
                        relation = relationType2
                    )
                )
            }

        }

        // Replaces the whole relation list. The relation tab only shows it if initViewPager runs
        // afterwards.
        mPersonalInfoBean?.relation_cards = mentorRelations
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must match before the profile is fetched
        // again.
        if (requestCode == EDIT_INFO_CODE
            && resultCode == 10034
        )
            mViewModel.getUserPageInfo(mUserID)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                ThinkingDataUtils.trackButtonId(1)
                popBackFragment()
            }

            R.id.ivRight -> {
                // Login is required for the right-side action, for adding a friend and for sending
                // gifts; the close and charm buttons work without it.
                if (!isLogined()) {
                    startLoginActivity()
                    return
                }
                // On your own page the right icon opens profile editing; on anyone else's page it
                // opens the options dialog (freshTitleIcon swaps the icon to match).
                if (isOwnPage()) {
                    navigate2(
                        requireActivity(),
                        R.id.action_personal_to_personal_edit,
                        bundleOf("KEY_PREVIOUS_PAGE_DATA" to curPageReportData)
                    )
                } else {
                    ThinkingDataUtils.trackButtonId(2)
                    // The dialog gets the platform-admin flag from page info, which may be null
                    // before the data loads; each callback it fires goes to a method of this
                    // fragment.
                    UserInfoMoreDialogFragment
                        .newInstance(
                            mUserID,
                            serverID,
                            GroupBiz.GROUP_SERVER.value,
                            mPersonalInfoBean?.self_is_platform_admin,
                            UserInfoMoreFrom.FROM_PERSONAL_PAGE.value
                        ).apply {
                            mProhibitionClick = { prohibitSpeech(it) }
                            mDeleteFriendClick = { deleteFriend() }
                            mShieldClick = { shieldMember() }
                            mReportClick = { reportUser() }
                            mBanClick = { banUser() }
                        }.show(childFragmentManager, "manager")
                }
            }

            R.id.txtAddFriends -> {
                if (!isLogined()) {
                    startLoginActivity()
                    return
                }
                // 关注、聊天
                mPersonalInfoBean?.let {
                    // The follow request is sent only when the viewer does not follow this user
                    // and the page is not their own; in every other case the same button opens a
                    // chat, which matches the text that setFriendLeftImage shows.
                    if (!it.is_follow && !it.is_self) {
                        ThinkingDataUtils.trackButtonId(10)
                        // On success, friendApplyResult posts the relation change and fetches the
                        // page again.
                        mViewModel.friendApply(mUserID, AddFriendWayType.PERSONAL_PAGE.value)
                    } else {
                        ThinkingDataUtils.trackButtonId(11)
                        // 聊天
                        val chatInfo = ChatInfo()
                        // The same type value goes into the ChatInfo and into the bundle as the
                        // chat type.
                        chatInfo.type = 1
                        chatInfo.id = mUserID
                        chatInfo.chatName = it.user?.nickname
                        navigateAvoidingChat(
                            requireActivity(),
                            R.id.action_global_C2CChatFragment,
                            bundleOf(
                                C2CChatFragment.getChatInfoKey() to chatInfo,
                                C2CChatFragment.getChatTypeKey() to chatInfo.type,
                                "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                            )
                        )
                    }
                }
            }

            R.id.txtSendGifts -> {
                if (!isLogined()) {
                    startLoginActivity()
                    return
                }
                ThinkingDataUtils.trackButtonId(12)
                SendGiftsDialogFragment.newInstance(
                    mUserID,
                    GiftWay.PERSONAL_PAGE.value
                )
                    .apply {
                        // After a send, the animation plays and the page is fetched again so that
                        // counters shown on the page update.
                        mSendSuccessListener = { giftModel ->
                            giftControl.loadGift(giftModel, false)
                            mViewModel.getUserPageInfo(mUserID)
                        }
                    }
                    .show(childFragmentManager, "gift")
            }

            R.id.txtCharm -> {
                ThinkingDataUtils.trackButtonId(3)
                mPersonalInfoBean?.let {
                    // Without a charm URL the tap is tracked but nothing opens.
                    val charmUrl = it.charm_url ?: return@let
                    openWebPage(
                        url = charmUrl,
                        type = 4,
                        previousPageData = curPageReportData,
                    )
                }
            }
        }
    }

    // 处理禁言成功结果
    private fun banTalkingSuccess(it: Void?) {
        // Toast first, then refreshWhenFollow; because the argument is mUserID, that always
        // fetches this page again.
        ZHToastUtils.showShortResId(R.string.ban_talk_summit)
        refreshWhenFollow(mUserID)
    }

    // 处理解除禁言成功结果
    private fun cancelBanTalkingSuccess(it: Void?) {
        refreshWhenFollow(mUserID)
        ZHToastUtils.showShortResId(R.string.lift_ban_summit)
        refreshWhenFollow(mUserID)
    }

    // 拉黑用户
    fun banUser() {
        // The duration picker opens in ban mode; what it returns is handled in the
        // startProhibitActivity callback, which calls mViewModel.banUser.
        startProhibitActivity.launch(
            Intent(requireContext(), ProhibitSpeechActivity::class.java)
                .putExtra("PROHIBIT_SPEECH_TYPE", ProhibitSpeechType.BAN_USER.type)
        )
    }

    // 取消关注
    fun deleteFriend() {
        // The unfollow request is sent only after the user confirms; deleteFriendResult then posts
        // the change and refetches.
        AlertFragmentDialog(
            requireContext(),
            getFragmentString(R.string.cancel_follow_tips),
            getFragmentString(R.string.sure)
        ).apply {
            mFirstContentClick = {
                mViewModel.deleteFriend(mUserID)
            }
        }.show()
    }

    // 禁言或解除禁言
    fun prohibitSpeech(personalInfoBean: PersonalInfoBean?) {
        // Uses the bean handed over by the options dialog, not mPersonalInfoBean: a muted user
        // gets a confirm dialog to lift the mute, any other user goes to the duration picker in
        // mute mode.
        personalInfoBean?.let {
            if (it.is_ban_talking) {
                AlertFragmentDialog(
                    requireContext(),
                    getFragmentString(R.string.sure_lift_ban),
                    getFragmentString(R.string.sure)
                ).apply {
                    mFirstContentClick = {
                        mCircleAppViewModel.goCancleUserBanTalking(serverID, mUserID)
                    }
                }.show()
            } else {
                startProhibitActivity.launch(
                    Intent(requireContext(), ProhibitSpeechActivity::class.java)
                        .putExtra("PROHIBIT_SPEECH_TYPE", ProhibitSpeechType.PROHIBIT_SPEECH.type)
                )
            }
        }
    }

    // 举报用户
    fun reportUser() {
        // Opens the report-reason screen for this user, tied to the server currently selected on
        // home rather than to serverID.
        CircleReportReasonFragment.openReportReason(
            requireActivity(),
            mUserID,
            ReportObjectType.REPORT_USER.value,
            serverId = CacheUtil.getHomeSelectServerId()
        )
    }

    // 屏蔽或解除屏蔽
    fun shieldMember() {
        // Toggles blocking: removing a blocked user happens at once, while adding one needs
        // confirmation; both results fetch the page again.
        mPersonalInfoBean?.let {
            if (it.in_blacklist) {
                mViewModel.deleteBlackList(mUserID)
            } else {
                AlertFragmentDialog(
                    requireContext(),
                    getFragmentString(R.string.shield_friend_tips),
                    getFragmentString(R.string.sure)
                ).apply {
                    mFirstContentClick = {
                        mViewModel.addBlackList(mUserID)
                    }
                }.show()
            }
        }
    }

    // 同步好友关系
    fun sysFriendRelation(isFriend: Boolean) {
        // Tells other screens on the bus that the relation with this user changed; it is posted
        // before the page fetches itself again.
        LiveEventBus.get<FriendRelation>("BUS_KEY_SYS_FRIEND").post(FriendRelation(mUserID, isFriend))
    }

    // 根据关注状态设置按钮样式与文字
    fun setFriendLeftImage() {
        // The same condition sets the background, the text colour and the label: following or own
        // page gives the filled capsule with send message, otherwise the outlined capsule with
        // follow.
        mDatabind.txtAddFriends.setBackgroundResource(
            if (mPersonalInfoBean?.is_follow == true || mPersonalInfoBean?.is_self == true)
                R.drawable.capsule_e8f4fd
            else
                R.drawable.capsule_stroke_main
        )
        mDatabind.txtAddFriends.setTextColor(
            getFragmentColor(
                this,
                if (mPersonalInfoBean?.is_follow == true || mPersonalInfoBean?.is_self == true)
                    R.color.dk_blue_55b8e6
                else
                    R.color.main_color
            )
        )
        mDatabind.txtAddFriends.text = getFragmentString(
            if (mPersonalInfoBean?.is_follow == true || mPersonalInfoBean?.is_self == true)
                R.string.send_message
            else
                R.string.follow
        )
    }

    override fun onDestroy() {
        // 移除监听
        mDatabind.appBarLayout.removeOnOffsetChangedListener(offsetChangeListener)
        super.onDestroy()
    }

    override fun reportStayTime(stayTime: Double) {
        ThinkingDataUtils.trackStayDuration(
            12,
            stayTime
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not once per visit, with the user type of the profile being
        // viewed.
        ThinkingDataUtils.trackPageView(EventPageProperties.userHomePageName, EventPageProperties.userHomePageId, getUserType(mUserID).toString())
    }

    override fun setClickListener() {
        // Collapsed, a tap scrolls the dynamic and guard lists to the top; expanded, it acts as a
        // tap on the header image, which opens the background viewer.
        mDatabind.flTopBar.setOnClickListener {
            if (mIsAdsorb) {
                mUserDynamicFragment?.scrollToTop()
                mGuardListFragment?.scrollToTop()
            } else {
                mDatabind.zoomImageView.performClick()
            }
        }
        mDatabind.ivMbti.setOnClickListener {
            // Repeated taps within the ClickUtils interval are ignored, keyed on the view id.
            if (ClickUtils.isRapidClick(R.id.iv_mbti)) return@setOnClickListener
            MBTIDlg().apply {
                setUserId(mUserID)
            }.show(childFragmentManager, "mbtiDlg")

            ThinkingDataUtils.trackPageClick(
                pageName = EventPageProperties.userHomePageName,
                pageId = EventPageProperties.userHomePageId,
                contentName = EventContentProperties.eventLabel735,
                contentType = EventContentProperties.eventId735,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "visitUserID" to mUserID
                )
            )
        }
        mDatabind.clAvatar.setOnClickListener {
            // The avatar viewer always gets false for the last flag, while the background viewer
            // below gets isOwnPage().
            mPersonalInfoBean?.user?.avatar?.let {
                PersonalBackgroundViewerFragment.navigateToViewer(
                    activity, arrayListOf(
                        ImageViewerHelper.createDraggableImageInfo(null, it, it, 0L)
                    ), false
                )
            }
        }
        mDatabind.zoomImageView.setOnClickListener {
            mPersonalInfoBean?.background?.let {
                PersonalBackgroundViewerFragment.navigateToViewer(
                    activity, arrayListOf(
                        ImageViewerHelper.createDraggableImageInfo(null, it, it, 0L)
                    ), isOwnPage()
                )
            }
        }
        // A click listener makes the view clickable, so taps on the content area are consumed and
        // do not reach the views behind it.
        mDatabind.contentLayout.setOnClickListener {}

        // 粉丝
        mDatabind.tvFansCount.setOnClickListener { clickFans() }
        mDatabind.tvFansTxt.setOnClickListener { clickFans() }

        // 关注
        mDatabind.tvFollowCount.setOnClickListener { clickFollow() }
        mDatabind.tvFollowTxt.setOnClickListener { clickFollow() }

        // VIP
        mDatabind.ivLogVip.setOnClickListener { showVipDialog(childFragmentManager, curPageReportData) }

        // ID 复制
        mDatabind.tvUserId.setOnClickListener {
            // If the fragment is detached the clipboard lookup gives null and nothing is copied,
            // but the success toast still shows.
            var clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clipData = ClipData.newPlainText("user id", mUserID)
            clipboard?.setPrimaryClip(clipData)
            ToastUtils.showShort(R.string.copy_success)
        }
    }

    /**
     * 点击粉丝：先判断用户状态，再跳转
     */
    private fun clickFans() {
        // The tap is tracked before the state check, so it is counted even when the check blocks
        // the navigation.
        ThinkingDataUtils.trackPageClick("",
            EventPageProperties.userHomePageName, EventPageProperties.userHomePageId,
            EventContentProperties.eventLabel741,
            EventContentProperties.eventId741,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "visitUserId" to mUserID
            )
        )
        // Opens the fans list only if the account is neither banned nor logged out.
        funAfterCheckUseState {
            FriendshipContainerFragment.openFriendship(
                activity,
                mUserID,
                FriendshipType.FRIENDSHIP_FANS.type
            )
        }
    }

    /**
     * 点击关注：先判断用户状态，再跳转
     */
    private fun clickFollow() {
        ThinkingDataUtils.trackPageClick("",
            EventPageProperties.userHomePageName, EventPageProperties.userHomePageId,
            EventContentProperties.eventLabel740,
            EventContentProperties.eventId740,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "visitUserId" to mUserID
            )
        )
        funAfterCheckUseState {
            FriendshipContainerFragment.openFriendship(
                activity,
                mUserID,
                FriendshipType.FRIENDSHIP_FOLLOW.type
            )
        }
    }

    // 账号被封禁或已注销时只提示，否则执行操作
    private fun funAfterCheckUseState(function: () -> Unit) {
        // Null state (no page info yet) falls to the else branch, so the action runs; only the
        // exact BAN or LOGOUT states block it.
        when (mPersonalInfoBean?.user?.state) {
            UserState.BAN.state -> ZHToastUtils.showShortResId(R.string.account_been_banned)
            UserState.LOGOUT.state -> ZHToastUtils.showShortResId(R.string.account_been_logout)
            else -> function()
        }
    }

    private fun freshTitleIcon(isAdsorb: Boolean) {
        // Collapsed and expanded states use separate icon sets, and on each the right icon is edit
        // on your own page and more on others.
        if (isAdsorb) {
            mDatabind.ivClose.setImageResource(R.drawable.ic_personal_back_adsorb)
            mDatabind.ivRight.setImageResource(
                if (isOwnPage())
                    R.drawable.ic_personal_edit_adsorb
                else
                    R.drawable.ic_personal_more_adsorb
            )
        } else {
            mDatabind.ivClose.setImageResource(R.drawable.ic_personal_back)
            mDatabind.ivRight.setImageResource(
                if (isOwnPage())
                    R.drawable.ic_personal_edit
                else
                    R.drawable.ic_personal_more
            )
        }
    }

    /**
     * 根据折叠状态修改标题栏图标与透明度
     */
    private val offsetChangeListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
        // 滑动的比例
        if (appBarLayout.totalScrollRange == Math.abs(i)) {
            // Collapsed means the offset has reached the full scroll range, for example i = -600
            // when totalScrollRange is 600. The small avatar shows only in that state.
            mIsAdsorb = true
            freshTitleIcon(true)
            mDatabind.clAvatarSmall.visible()
        } else {
            mIsAdsorb = false
            freshTitleIcon(false)
            mDatabind.clAvatarSmall.gone()
        }
        // The toolbar fades in over the last 100 dp of collapse. With a range of 600 px and 100 dp
        // equal to 300 px, i = -450 leaves 150, so alpha = 1 - 150/300 = 0.5; i = -200 leaves 400,
        // which exceeds 300, so alpha stays 0.
        val change = ZHScreenUtils.dpToPx(100f).toFloat()
        if (appBarLayout.totalScrollRange - (Math.abs(i)) <= change) {
            val alpha = 1 - (appBarLayout.totalScrollRange - (Math.abs(i))) / change
            mDatabind.toolbar.alpha = alpha
        } else {
            mDatabind.toolbar.alpha = 0.0f
        }
    }

    /**
     * 初始化页签与 ViewPager
     */
    fun initViewPager() {
        // Each call builds new child fragments and replaces the adapter, so calling it again after
        // new page info rebuilds every tab.
        mUserDynamicFragment =
            UserDynamicFragment.newInstance(
                mUserID,
                personalUserType = true
            )

        // 初始化守护团
        mGuardListFragment =
            GuardListFragment.newInstance(mUserID)
                .apply {
                    // Gifts sent from the guard tab play in this page's gift layer.
                    mSendSuccessListener = { giftModel ->
                        giftControl.loadGift(giftModel, false)
                    }
                }

        // Titles get a "·count" suffix only when the count is above zero, for example three game
        // cards give the game label followed by "·3"; activity_number is a string, null is read as
        // "0", and the guard title never has a count.
        mTitles.clear()
        mTitles.addAll(
            listOf(
                // 游戏
                "${getFragmentString( R.string.game)}${run {
                    val cardCount = mPersonalInfoBean?.game_cards?.size ?: 0
                    if (cardCount > 0) {
                        "·$cardCount"
                    } else {
                        ""
                    }
                }}",

                // 动态
                "${getFragmentString( R.string.dynamic)}${run {
                    val activityNumber = mPersonalInfoBean?.activity_number?:"0"
                    if (activityNumber.toInt() > 0) {
                        "·$activityNumber"
                    } else {
                        ""
                    }
                }}",

                // Mentor Relations
                "${getFragmentString(R.string.relation)}${run {
                    val relationCardCount = mPersonalInfoBean?.relation_cards?.size ?: 0
                    if (relationCardCount > 0) {
                        "·$relationCardCount"
                    } else {
                        ""
                    }
                }}",
            // 守护
            getFragmentString(R.string.guard))
        )

        // Order is game, dynamic, relation, guard, the same as mTitles.
        mFragments.clear()
        val gameCards = mPersonalInfoBean?.game_cards
        mFragments.add(
            GameRoleBindFragment.newInstance(
                userID = mUserID,
                gameCards = gameCards,
                pageID = EventPageProperties.userHomePageId,
                pageName = EventPageProperties.userHomePageName,
                showTopPlaceholder = true,
                bindEnable = isOwnPage()
            )
        )
        // The let always adds here, because both nullable fragments were assigned just above.
        mUserDynamicFragment?.let { mFragments.add(it) }
        mFragments.add(
            MentorRelationFragment.newInstance(
                userID = mUserID,
                relation_cards = mPersonalInfoBean?.relation_cards,
                pageID = EventPageProperties.userHomePageId,
                pageName = EventPageProperties.userHomePageName
            )
        )
        mGuardListFragment?.let { mFragments.add(it) }
        // Keeps up to two pages on each side of the current one alive.
        mDatabind.vp2Content.offscreenPageLimit = 2
        // The adapter hands out the stored instances by position instead of creating new ones.
        mDatabind.vp2Content.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int) = mFragments[position]
            override fun getItemCount() = mFragments.size
        }

        TabLayoutMediator(
            mDatabind.tabLayout, mDatabind.vp2Content
        ) { tab, position ->
            tab.setCustomView(R.layout.layout_discover_tab)
            tab.customView?.findViewById<TextView>(R.id.tab_text)?.text = mTitles[position]
            // Guard is matched by equality because its title has no count suffix; game and
            // relation use contains because theirs may end in "·n". The dynamic tab matches no
            // branch and only switches pages.
            tab.customView?.findViewById<TextView>(R.id.tab_text)?.setOnClickListener {
                val title = mTitles[position]
                if (title == getFragmentString(R.string.guard)) {
                    tabClickUpload(
                        EventContentProperties.eventLabel742,
                        EventContentProperties.eventId742
                    )
                } else if (title.contains(getFragmentString(R.string.game))) {
                    tabClickUpload(
                        EventContentProperties.eventLabel731,
                        EventContentProperties.eventId731
                    )
                } else if (title.contains(getFragmentString(R.string.relation))) {
                    tabClickUpload(
                        EventContentProperties.eventLabel748,
                        EventContentProperties.eventId748
                    )
                }
                mDatabind.vp2Content.setCurrentItem(position, true)
            }
            // When the tabs are first built only the first one is bold, since the pager starts at
            // position 0.
            handlerTabLayoutBold(tab, position == 0)
        }.attach()

        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, true)

                // Only the game and dynamic tabs set the bottom bar colour; the other tabs keep
                // whatever colour was set last.
                when (tab?.position) {
                    //    游戏
                    0 -> {
                        mDatabind.bottomBar.setBackgroundColor(
                            getFragmentColor(
                                this@PersonalPageFragment,
                                R.color.white
                            )
                        )
                    }
                    //    动态
                    1 -> {
                        mDatabind.bottomBar.setBackgroundColor(
                            getFragmentColor(
                                this@PersonalPageFragment,
                                R.color.bg_main
                            )
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                handlerTabLayoutBold(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        // Size and font are reset each time; only the text colour tells the selected tab from the
        // others.
        tab?.customView?.findViewById<TextView>(R.id.tab_text)?.let {
            it.textSize = 14f
            if (isBold) {
                it.setTextColor(getFragmentColor(this, R.color.txt_main))
            } else {
                it.setTextColor(getFragmentColor(this, R.color.txt_secondary))
            }
            it.typeface = it.context.resources.getFont(R.font.alibabapuhuiti_medium)
        }
    }

    private fun tabClickUpload(label: String, id: String) {
        // Every tab click event carries the viewed user's id as visibility info, with an empty
        // first argument.
        ThinkingDataUtils.trackPageClick(
            "", EventPageProperties.userHomePageName, EventPageProperties.userHomePageId,
            label, id,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "visitUserId" to mUserID
            )
        )
    }

    /**
     * Each follow, unfollow, block and ban success leads to a fresh getUserPageInfo, which runs
     * the page-info observer again.
     */
    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        mViewModel.userPageInfo.observe(this) { resultState ->
            // binds the page (name, avatar, counts, badges, button style), then rebuilds the tabs
            parseState(resultState, PersonalPageFragmentObserver1_1(this))
        }
        mViewModel.friendApplyResult.observe(this) { resultState ->
            parseState(resultState, {
                // The relation is posted to the bus before the refetch; on failure parseState's
                // default handling applies.
                sysFriendRelation(true)
                mViewModel.getUserPageInfo(mUserID)
            })
        }
        mViewModel.deleteFriendResult.observe(this) { resultState ->
            parseState(resultState, {
                // An empty error handler is passed, so a failed unfollow shows nothing here.
                sysFriendRelation(false)
                mViewModel.getUserPageInfo(mUserID)
            }, {})
        }
        mViewModel.addBlackListResult.observe(this) { resultState ->
            parseState(resultState, {
                mViewModel.getUserPageInfo(mUserID)
            })
        }
        mViewModel.deleteBlackListResult.observe(this) { resultState ->
            parseState(resultState, {
                mViewModel.getUserPageInfo(mUserID)
            })
        }
        mViewModel.banUserResult.observe(this) { resultState ->
            parseState(resultState, {
                mViewModel.getUserPageInfo(mUserID)
            })
        }
        mCircleAppViewModel.banTalkingBean.observe(this) {
            // banTalkingSuccess toasts and refetches; a failure shows only the failure toast.
            parseState(
                it,
                ::banTalkingSuccess,
                { ZHToastUtils.showShortResId(R.string.ban_talk_summit_failed) }
            )
        }
        // 解除禁言结果回调
        mCircleAppViewModel.cancleBanTalkingBean.observe(this) {
            parseState(
                it,
                ::cancelBanTalkingSuccess,
                { ZHToastUtils.showShortResId(R.string.lift_ban_summit_failed) }
            )
        }

        // 监听个人背景上传状态
        mAccountSettingViewModel.uploadPersonalBgState.observe(this) {
            // Only -1 closes the loading dialog here; on success it closes in the
            // updateUserBackgroundResult handler.
            if (it == -1) {
                dismissLoading()
            }
        }
        // 监听个人背景更新成功
        mAccountSettingViewModel.personalBgUrl.observe(this) {
            mTempBgUrl = it
        }
        // 个人背景更新结果
        mAccountSettingViewModel.updateUserBackgroundResult.observe(this) {
            // On success the stored URL is broadcast, and this fragment's own
            // BUS_KEY_UPDATE_USER_BACKGROUND observer then loads it into the header.
            parseState(it, {
                dismissLoading()
                LiveEventBus.get<String>("BUS_KEY_UPDATE_USER_BACKGROUND").post(mTempBgUrl)
            })
        }
    }

    private fun initWidget() {
        // The header takes the full screen width at a 4:3 ratio; on a 1080 px screen it is 810 px
        // high.
        val screenWidth = ZHScreenUtils.getScreenWidth()
        // 头部图片和虚化的背景高度
        val zoomImageViewLayoutParams = mDatabind.zoomImageView.layoutParams
        zoomImageViewLayoutParams.width = screenWidth
        zoomImageViewLayoutParams.height = screenWidth * 3 / 4
        val zoomImageHeight = zoomImageViewLayoutParams.height
        mDatabind.zoomImageView.layoutParams = zoomImageViewLayoutParams
        // 主体内容区域的 marginTop
        val blurLayoutParams = mDatabind.blur.layoutParams
        (blurLayoutParams as? CollapsingToolbarLayout.LayoutParams)?.run {
            // The content starts 20 dp above the bottom of the header, so it overlaps the image;
            // at 3x density that is 810 - 60 = 750 px.
            topMargin = zoomImageHeight - ZHScreenUtils.dpToPx(20f).toInt()
            mDatabind.blur.layoutParams = this
        }
        // 空标题布局高度
        val layoutParams = mDatabind.toolbar.layoutParams
        // Toolbar height is the status bar height plus the title bar dimension, or the status bar
        // height alone when the dimension cannot be read.
        layoutParams.height =
            ZHScreenUtils.getStatusBarHeight() + (mDatabind.toolbar.context?.resources?.getDimension(
                R.dimen.common_title_bar_height
            )?.toInt() ?: 0)
        mDatabind.toolbar.layoutParams = layoutParams
    }

    /**
     * 作用描述: 是否为自己的主页
     * <p>
     */
    private fun isOwnPage(): Boolean {
        // Compares the viewed id with the cached id of the logged-in user.
        return mUserID == CacheUtil.getUid()
    }

    private fun subscribeBus() {
        // Every bus observer here is bound to this fragment's lifecycle, so it stops with the
        // fragment.
        LiveEventBus.get(
            "BUS_KEY_UPDATE_USER_BACKGROUND",
            String::class.java
        )
            .observe(this) {
                // A blank URL is ignored, and only your own page updates its stored background and
                // header image.
                if (it.isNullOrBlank()) return@observe
                // 如果是自己的主页，则更新背景
                if (isOwnPage()) {
                    mPersonalInfoBean?.background = it
                    loadImage(it, mDatabind.zoomImageView)
                }
            }

        LiveEventBus.get(
            "BUS_KEY_FOLLOW_SUCCESS",
            String::class.java
        )
            .observe(this) {
                // The event carries the id of the user whose follow state changed;
                // refreshWhenFollow decides whether this page must be fetched again.
                refreshWhenFollow(it)
                setUserFollowed(it, true)
            }

        LiveEventBus.get(
            "BUS_KEY_UNFOLLOW_SUCCESS",
            String::class.java
        )
            .observe(this) {
                refreshWhenFollow(it)
                setUserFollowed(it, false)
            }

        //更新当前用户的信息
        LiveEventBus.get(
            "BUS_KEY_MODIFY_USER_INFO",
            Boolean::class.java
        ).observe(this) {
            // Only your own page refetches when the current user's info changes.
            if (isOwnPage()) {
                mViewModel.getUserPageInfo(mUserID)
            }
        }

        LiveEventBus.get(
            "BUS_KEY_PERSONAL_BG_CROP",
            UploadImgBean::class.java
        ).observe(this) {
            // A cropped background is uploaded only from your own page; the loading dialog shows
            // and the state is set to 2 before the upload starts.
            if (isOwnPage()) {
                showLoading(getFragmentString(R.string.image_uploading))
                mAccountSettingViewModel.uploadPersonalBgState.value = 2
                mAccountSettingViewModel.uploadPersonalBackground(requireContext(), it)
            }
        }
    }

    private fun refreshWhenFollow(uid: String) {
        // Your own page always refetches, because its follow counts change when you follow anyone;
        // another user's page refetches only when uid is that user, for example uid "50011"
        // refreshes only the page of "50011".
        if (isOwnPage()) {
            mViewModel.getUserPageInfo(mUserID)
        } else {
            if (mUserID == uid) {
                mViewModel.getUserPageInfo(mUserID)
            }
        }
    }

}
