/*
 * Shows the home page of one selected circle and wires its buttons, cards and lists to navigation,
 * tracking and popups. selectCircle stores the circle id and layout version and calls refreshData,
 * which asks CircleViewModel for the page. The circleServerPageResult observer hands a successful
 * result to updateView, which keeps it in mServerHomeBean and builds the role banner, image
 * banner, welfare cards and module list from it, then loads IM conversations and the guide. Popups
 * only claim or release CircleTabPopup slots on the activity-scoped ActivityShareViewModel. Most
 * handlers read mServerID and mServerHomeBean, so both must describe the same circle.
 */
package com.galrodex.zaldador.ui.circle.newui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentOfficialRecommendBinding
import com.galrodex.zaldador.ext.*
import com.galrodex.zaldador.ui.SelectGameBindMethod
import com.galrodex.zaldador.ui.circle.TabCircleNewFragment
import com.galrodex.zaldador.ui.circle.TabMainCircleFragment
import com.galrodex.zaldador.ui.circle.adapter.NewHomeWelfareCardAdapter
import com.galrodex.zaldador.ui.circle.adapter.NewMeetingWelfareCardAdapter
import com.galrodex.zaldador.ui.circle.adapter.NewOfficialRecommendModuleAdapter
import com.galrodex.zaldador.ui.dynamic.GridSpacingItemDecoration
import com.galrodex.zaldador.ui.game.ui.SelectGameBindMethodFragment
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.ui.guide.FlowType
import com.galrodex.zaldador.ui.guide.GuideConfig
import com.galrodex.zaldador.ui.guide.GuideFlowManager
import com.galrodex.zaldador.ui.guide.step.StepId
import com.galrodex.zaldador.ui.official.ui.OfficialFragment
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.adapter.StrategyBannerAdapter
import com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.zaldador.util.ChannelHelper
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.NotifyDlg
import com.galrodex.zaldador.widget.dialog.QuickSettingMessageNotifyDialogFragment
import com.galrodex.zaldador.widget.dialog.ServiceOperateDialog
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.DodGroupConversationProvider
import com.galrodex.imkit.callback.IMKitCallBack
import com.galrodex.model.bean.AdFreeType
import com.galrodex.model.bean.BannerBean
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.ChattingUser
import com.galrodex.model.bean.CircleFunction
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.NormalWelfareCard
import com.galrodex.model.bean.PostChattingUser
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.model.bean.mqtt.RewardResultBean
import com.galrodex.mvvm.ext.*
import com.galrodex.mvvm.ext.view.*
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.ActivityShareViewModel
import com.galrodex.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import kotlinx.coroutines.launch
import java.io.File

/**
 * The type arguments choose the view model and binding this fragment uses as mViewModel and
 * mDatabind; curServerID, jumpGameBindMethod and showSelectGameDlg near the end are its overrides.
 */
class OfficialRecommendFragment : BaseFragment<CircleViewModel, FragmentOfficialRecommendBinding>(),
    SelectGameBindMethod {
    companion object {
        /**
         * Takes no arguments; the circle to show is passed in later through selectCircle.
         */
        fun newInstance(): OfficialRecommendFragment {
            return OfficialRecommendFragment()
        }
    }

    /**
     * Scoped to the activity, so the popup slots registered and released here are the same ones
     * other fragments of that activity see.
     */
    val sharedViewModel: ActivityShareViewModel by activityViewModels()
    /**
     * Keyed by server id; only the list stored under mServerHomeBean's server_id is ever read.
     */
    private var unReadMessages: HashMap<String, ArrayList<DodConversationItem>>? = null
    /**
     * Replaced by a new instance on every successful page load in initModule, so listeners set on
     * an older instance stop firing.
     */
    var newOfficialRecommendModuleAdapter: NewOfficialRecommendModuleAdapter? = null
    private var dayAndVideoWelfareAdapter: NewHomeWelfareCardAdapter? = null
    private var newMeetingWelfareCardAdapter: NewMeetingWelfareCardAdapter? = null
    /**
     * Null from selectCircle until the next successful load. Code reading it through ?. then does
     * nothing or falls back to defaults, for example 0 members or an unbound role.
     */
    var mServerHomeBean: CircleV3? = null
    /**
     * Copied from mServerHomeBean in updateView and redrawn by the getMeetingGiftResult observer,
     * which writes new gifts into it.
     */
    private var mMeetingCard: NormalWelfareCard? = null
    /**
     * mSignInCard and mVideoCard are replaced by the day-welfare response, while the
     * welfare-config observer edits the cards inside mServerHomeBean instead.
     */
    var mSignInCard: NormalWelfareCard? = null
    var mVideoCard: NormalWelfareCard? = null
    /**
     * Blank until selectCircle runs; refreshData and onResumeChild do nothing while it is blank.
     */
    var mServerID: String = ""
    /**
     * Set by startBrowseTiming on resume and read by stopBrowseTiming to measure the stay.
     */
    private var mBrowseStartTime = 0L
    /**
     * Stops a second day-welfare request while one is in flight; both result branches clear it,
     * and so do activeDayWelfarePop and resetParams.
     */
    var isDayWelfareRequesting = false
    /**
     * Becomes true once showWelfarePop has scheduled a welfare popup, which stops onResume from
     * scheduling it again. Only resetParams sets it back to false.
     */
    private var isLoadWelfare = false
    var isFragmentResume = false
    /**
     * Both flags are only set to true here, when the user opens a gift popup from a card.
     */
    var isActiveShowMeetingGift = false
    var isActiveShowDayWelfare = false
    /**
     * Follows the latest page result: true after a success, false after a failure.
     */
    var mHadLoadHomeSuccess = false
    /**
     * Set on the first successful page load. Nothing in this class sets it back to false, not even
     * selectCircle.
     */
    var firstLoadServerPageResult = false
    /**
     * Time of the last stay report; stopBrowseTiming uses it to drop reports that come less than a
     * second apart.
     */
    private var mLastReportBrowseTime = 0L
    /**
     * Supplied by selectCircle and passed on unchanged to every page and welfare-config request.
     */
    private var mLayoutVersion: Int? = 0
    var pageID: String? = EventPageProperties.officialRecommendPageId
    var pageName: String? = EventPageProperties.officialRecommendPageName
    /**
     * Filled by saveAdOptionsAndLoad; left as it was when the page has no video gift card.
     */
    val mRewardAdOptions: HashMap<String, String> = HashMap()

    /**
     * Uses the activity as owner, so unread-channel data comes from a model the activity shares;
     * the two models below are owned by this fragment. Each is created on first access.
     */
    private val mCircleAppViewModel: CircleAppViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[CircleAppViewModel::class.java]
    }
    private val mMineViewModel: MineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }

    private val mGameViewModel: GameViewModel by lazy {
        ViewModelProvider(this)[GameViewModel::class.java]
    }


    /**
     * A single adapter, reused by the banner on every load.
     */
    private val mBannerAdapter: StrategyBannerAdapter by lazy {
        StrategyBannerAdapter()
    }

    /**
     * Runs once the view exists. The bus subscription and the report data must be set before any
     * click can navigate.
     */
    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        mBannerAdapter.setClickImgListener(object : StrategyBannerAdapter.ClickImgListener {
            override fun onImageClick(jumpUrl: String, position: Int, data: BannerBean?) {
                // The banner's id and name are reported before the jump, and the link is opened
                // with this page as the previous page.
                reportBannerClick(
                    data?.id,
                    data?.name,
                    mServerID
                )
                openCommonLink(jumpUrl, getCurPageReportData())
            }
        })
        // getCurPageReportData returns this JSON, which every navigation from this page passes on
        // as its previous-page data.
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                pageID, pageName
            )
        )

        // Claims the guide slot at once; showNewGuide later either activates it or releases it.
        sharedViewModel.registerNewCircleTabPopup(CircleTabPopup.NewGuide)

        // Pull-to-refresh reloads the current circle; with a blank mServerID the spinner is only
        // stopped by a later page result.
        mDatabind.srl.setOnRefreshListener {
            refreshData()
        }
    }

    override fun createObserver() {
        // The refresh spinner and the parent's loading state are stopped before the result is
        // examined, so they end on failure as well as on success.
        mViewModel.circleServerPageResult.observe(this) { resultState ->
            mDatabind.srl.finishRefresh()
            // Climbs the parent chain until it reaches a TabMainCircleFragment, because this
            // fragment may sit several levels below it; if there is none, nothing is notified.
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is TabMainCircleFragment) {
                parent = parent.parentFragment
            }
            (parent as? TabMainCircleFragment)?.finishCircleLoading()

            // On success the page is rebuilt. Popups are started here only when resumed; otherwise
            // onResume starts the welfare popups, while the operation promotion only runs through
            // showPop.
            handleResult(resultState, {
                firstLoadServerPageResult = true
                mHadLoadHomeSuccess = true
                updateView(it)
                if (isResumed) {
                    showPop()
                }
            }, {
                mHadLoadHomeSuccess = false
            })
        }
        // When the ad-free VIP request succeeds, the whole page is reloaded so counts and cards
        // reflect it.
        mViewModel.vipAdFreeResult.observe(this) { resultState ->
            handleResult(resultState, {
                refreshData()
            }, {
            })
        }

        // The game platform list is handed to ShowRoleChoiceCallback, which is built with this
        // fragment.
        mGameViewModel.mBasePlatformInfoResult.observe(this) {
            handleResult(it, ShowRoleChoiceCallback(this))
        }
        // A successful bind only updates bind_game in the stored page and redraws the role banner,
        // without reloading the page.
        mGameViewModel.mBindGameResult.observe(this) {
            handleResult(it, { bindGame ->
                mServerHomeBean?.bind_game = bindGame.bind_game
                setBehindContent()
            })
        }
        // welfare_type 1 refreshes the sign-in card's gifts and 2 the video card's gifts, and 2
        // also prepares the reward ad again; any other value is ignored. For example, a type 2
        // reply with three gifts redraws the grid and then calls saveAdOptionsAndLoad.
        mViewModel.getWelfareConfigResult.observe(this) { resultState ->
            handleResult(resultState, {
                when (it.welfare_type) {
                    1 -> {
                        mServerHomeBean?.sign_in_gift_card?.gifts = it.gifts
                        setDayAndVideoWelfareCardView(mServerHomeBean?.sign_in_gift_card, mServerHomeBean?.video_gift_card)
                    }

                    2 -> {
                        mServerHomeBean?.video_gift_card?.gifts = it.gifts
                        setDayAndVideoWelfareCardView(mServerHomeBean?.sign_in_gift_card, mServerHomeBean?.video_gift_card)
                        saveAdOptionsAndLoad()
                    }
                }
            }, {
            })
        }

        // New gifts are written into mMeetingCard and the card is redrawn, so its visibility
        // follows the new claim status.
        mViewModel.getMeetingGiftResult.observe(this) { resultState ->
            handleResult(resultState, {
                mMeetingCard?.gifts = it.gifts
                setMeetingWelfareCardView(mMeetingCard)
            })
        }

        // After a meeting gift is received, it is requested again so the card shows the updated
        // status.
        mViewModel.recieveMeetingGiftResult.observe(this) { resultState ->
            handleResult(resultState, {
                showMeetingGiftPop()
            })
        }

        // The flag is cleared in both branches; otherwise showDayWelfarePop would refuse every
        // later request.
        mViewModel.getDayWelfareResult.observe(this) { resultState ->
            handleResult(resultState, {
                mSignInCard = it.sign_in_gift_card
                mVideoCard = it.video_gift_card
                isDayWelfareRequesting = false
                setDayAndVideoWelfareCardView(mSignInCard, mVideoCard)
            }, {
                isDayWelfareRequesting = false
            })
        }

        // Unread data for other circles is dropped. If no entry exists under the current
        // server_id, the module list is left unsorted.
        mCircleAppViewModel.mChannelUnreadNormalData.observe(this) {
           if (CacheUtil.getHomeSelectServerId() == mServerID) {
               unReadMessages = it
               unReadMessages?.let { data ->
                   val listData = data[mServerHomeBean?.server_id]
                   listData?.let {
                       platformAndImTopSort(listData)
                   }
               }
           }
        }

        // Successful channel notify changes go to modifyChannelMsgNotify, which updates both the
        // adapter and the stored page.
        mViewModel.updateChannelMemberMstTipResult.observe(this) {
            handleResult(it, { update ->
                modifyChannelMsgNotify(update)
            }, {
            })
        }

        // The URL returned by checkGamePage is opened as a normal link.
        mViewModel.checkGamePageResult.observe(this) {
            handleResult(it, { url ->
                openCommonLink(url, getCurPageReportData())
            }, {

            })
        }
    }

    /**
     * Only TEXT channels open a chat; LINK channels open their url. group_id must be non-null for
     * TEXT channels, or the !! throws a NullPointerException.
     */
    private fun setSelectGroupAndOpenCenterPanel(it: ChannelV2) {
        val type = it.type
        if (type == ChannelType.TEXT.type) {
            DodConfig.clearTitles()
            // The circle's ban-talk expiry is stored before the chat opens.
            mServerHomeBean?.ban_talking_expire_time?.let { expiredTime ->
                GApp.putCircleBanTalkTimeStamp(mServerID, expiredTime)
            }

            ConversionEntityUtils.buildGroupJson(
                serverID = mServerID,
                imGroupID = it.group_id!!
            )
            // The chat opens only while the fragment is attached to an activity.
            activity?.let { ctx ->
                GroupChatFragmentV2.navigateToGroupChat(
                    activity = ctx,
                    serverId = mServerID,
                    channelId = it.id,
                    groupId = it.group_id!!,
                    channelName = it.name,
                    serverName = mServerHomeBean?.nickname,
                    previousPageData = getCurPageReportData()
                )
            }
        } else if (type == ChannelType.LINK.type) {
            openCommonLink(it.url, getCurPageReportData())
        }
    }

    /**
     * CIRCLE channels have no quick settings; every other type gets the bottom dialog, whose
     * listener receives the channel and this fragment.
     */
    private fun showChannelQuickSettingDialog(channelV2: ChannelV2) {
        if (channelV2.type == ChannelType.CIRCLE.type) {
            return
        }
        val dialog = QuickSettingMessageNotifyDialogFragment(mServerID, channelV2, false)
        dialog.setOnDlgListener(OfficialRecommendChannelSettingListener(channelV2, this))
        dialog.setGravity(Gravity.BOTTOM)
        dialog.show(childFragmentManager, "quickSettingMessageNotifyDialogFragment")
    }

    private fun initAnnouncementListener() {
        // The page click is always tracked, but the position report and the post opening need a
        // non-null id. The reported position is 1-based, so the item at index 0 is sent as
        // position 1.
        newOfficialRecommendModuleAdapter?.announcementItemClickListener = { announcement, index ->
            ThinkingDataUtils.trackPageClick(
                "",
                pageName,
                pageId = pageID,
                contentName = EventContentProperties.eventLabel595,
                contentType = EventContentProperties.eventId595,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "serverID" to mServerID,
                    "postID" to announcement.id
                )
            )
            announcement.id?.let { id ->
                ThinkingDataUtils.trackPostPosition(
                    serverID = mServerID,
                    postsID = id,
                    position = index + 1
                )
                val newLongEssayUrl = announcement.new_long_essay_url
                openDynamic(dynamicId = id, isFromServer = true,
                    fromPageCircleId = mServerID, previousPageData = getCurPageReportData(),
                    longEssayUrl = newLongEssayUrl, listItem = announcement,
                    mediaType = announcement.media_type)
            }
        }

        // The URL goes to the nearest TabCircleNewFragment above this one; if none is found, the
        // click does nothing.
        newOfficialRecommendModuleAdapter?.moreAnnouncementClickListener = { url ->
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is TabCircleNewFragment) {
                parent = parent.parentFragment
            }
            (parent as? TabCircleNewFragment)?.locateCircleChannel(url)
        }
    }

    private fun initChatRoomListener() {
        // A visitor can only open LINK channels and is sent to login for any other type. A
        // logged-in user opens the channel; CIRCLE channels are tracked by circle_channel_id, LINK
        // channels by id, and TEXT channels get no channel report. The page click with group_id is
        // tracked in every case.
        newOfficialRecommendModuleAdapter?.setChatRoomOnItemClickListener = {
            if (!isLogined()) {
                val type = it.type
                if (type == ChannelType.LINK.type) {
                    setSelectGroupAndOpenCenterPanel(it)
                    ThinkingDataUtils.trackGroupChannel(mServerID, it.id)
                } else {
                    startLoginActivity()
                }
            } else {
                setSelectGroupAndOpenCenterPanel(it)
                val type = it.type
                when (type) {
                    ChannelType.CIRCLE.type -> {
                        ThinkingDataUtils.trackGroupChannel(mServerID, it.circle_channel_id)
                    }

                    ChannelType.LINK.type -> {
                        ThinkingDataUtils.trackGroupChannel(mServerID, it.id)
                    }
                }
            }
            ThinkingDataUtils.trackPageClick(
                "",
                pageName,
                pageId = pageID,
                contentName = EventContentProperties.eventLabel503,
                contentType = EventContentProperties.eventId503,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "serverID" to mServerID,
                    "imGroupID" to it.group_id
                )
            )
        }

        // Quick settings on long press are only offered to members who have joined the circle.
        newOfficialRecommendModuleAdapter?.setChatRoomOnItemLongClickListener = { channelV2 ->
            if (mViewModel.isJoinCircle) {
                showChannelQuickSettingDialog(channelV2)
            }
        }

        // Tapping the chat room header opens the full channel list of this circle.
        newOfficialRecommendModuleAdapter?.setChatRoomClickListener = {
            ServerContentFragment.navigateTo(activity, mServerID, getCurPageReportData())
            ThinkingDataUtils.trackPageClick(
                "",
                pageName,
                pageId = pageID,
                contentName = EventContentProperties.eventLabel598,
                contentType = EventContentProperties.eventId598,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "serverID" to mServerID
                )
            )
        }
    }

    private fun initRankingListener() {
        // The ranking type from the adapter becomes KEY_FROM; the ranking page also gets the
        // server id and a previous-page JSON built from it.
        newOfficialRecommendModuleAdapter?.dynamicMoreRankingClickListener = { rankType ->
            navigate2(
                requireActivity(),
                com.galrodex.zaldador.R.id.action_main_to_rankingFragment,
                bundleOf(
                    "KEY_FROM" to rankType,
                    "KEY_SERVER_ID" to mServerID,
                    "KEY_PREVIOUS_PAGE_DATA" to ConversionEntityUtils.buildJsonString(
                        "serverID" to mServerID
                    )
                )
            )
            ThinkingDataUtils.trackPageClick(
                "",
                pageName,
                pageId = pageID,
                contentName = EventContentProperties.eventLabel587,
                contentType = EventContentProperties.eventId587,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "serverID" to mServerID
                )
            )
        }
    }

    private fun initWonderfulActivitiesListener() {
        // The "more" entry opens OfficialFragment with 1 and this circle's id.
        newOfficialRecommendModuleAdapter?.wonderfulActivitiesMoreClickListener = {
            OfficialFragment.open(activity, 1, mServerID, getCurPageReportData())
            ThinkingDataUtils.trackPageClick(
                "",
                pageName,
                pageId = pageID,
                contentName = EventContentProperties.eventLabel597,
                contentType = EventContentProperties.eventId597,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "serverID" to mServerID
                )
            )
        }
        // After whichever route opens the activity, the click is reported with the activity's id
        // and title.
        newOfficialRecommendModuleAdapter?.wonderfulActivitiesItemClickListener = { data ->
            val dakokeSkipUrl = data.fenberex_skip_url
            // fenberex_skip_url takes priority. Otherwise, url_type 3 goes through checkActivityType,
            // where only onOpenUrl opens anything.
            if (dakokeSkipUrl.isNullOrBlank()) {
                if (data.url_type != 3) {
                    openCommonLink(data.url, getCurPageReportData(), data.url_type)
                } else {
                    // The check runs in the view's lifecycle scope, so it ends with the view. Only
                    // a success opens the link.
                    checkActivityType(data.url, viewLifecycleOwner.lifecycleScope, object : DataCallBack<CheckLinkBean> {
                        override fun onSuccess(checkLink: CheckLinkBean) {
                            openCommonLink(data.url, getCurPageReportData())
                        }
                    })
                }
            } else {
                openCommonLink(data.fenberex_skip_url, getCurPageReportData())
            }
            ThinkingDataUtils.trackPageClick(
                "",
                pageName,
                pageId = pageID,
                contentName = EventContentProperties.eventLabel596,
                contentType = EventContentProperties.eventId596,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "serverID" to mServerID,
                    "activityID" to data.id,
                    "activityName" to data.title
                )
            )
        }
    }

    private fun initHotFunListener() {
        // Hot-function clicks go through onFunctionClick. When the adapter clears a red dot, it is
        // reported so the server drops it too.
        newOfficialRecommendModuleAdapter?.hotFunItemClickListener = {
            onFunctionClick(it)
        }
        newOfficialRecommendModuleAdapter?.reportCancelFunctionRedDot = {
            reportCancelFunctionRedDot(it)
        }
    }

    /**
     * A function without visitor_access sends a visitor to login and stops. Its link is opened
     * without this page's report data, unlike the other entries on this page.
     */
    private fun onFunctionClick(circleFunction: CircleFunction) {
        if (!circleFunction.visitor_access && !isLogined()) {
            startLoginActivity()
            return
        }
        openCommonLink(circleFunction.fenberex_skip_url)
        ThinkingDataUtils.trackPageClick(
            "",
            pageName,
            pageId = pageID,
            contentName = EventContentProperties.eventLabel502,
            contentType = EventContentProperties.eventId502,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to mServerID,
                "inletID" to circleFunction.function_id,
                "inletName" to (circleFunction.name ?: "")
            )
        )
    }

    /**
     * The adapter gets is_follow and the server id before the modules are set. The listeners are
     * attached after it is created, because they belong to this new instance.
     */
    private fun initModule(serverHomeBean: CircleV3) {
        newOfficialRecommendModuleAdapter = NewOfficialRecommendModuleAdapter(this, serverHomeBean.is_follow)
        mDatabind.rvModules.adapter = newOfficialRecommendModuleAdapter
        serverHomeBean.server_id?.let { newOfficialRecommendModuleAdapter?.mServerID = it }
        newOfficialRecommendModuleAdapter?.setList(serverHomeBean.modules)

        initRankingListener()
        initWonderfulActivitiesListener()
        initAnnouncementListener()
        initHotFunListener()
        initChatRoomListener()
    }

    /**
     * Clearing the flag first lets a tap on the card request again even if an automatic request is
     * still pending.
     */
    fun activeDayWelfarePop() {
        isActiveShowDayWelfare = true
        isDayWelfareRequesting = false
        showDayWelfarePop()
    }

    fun activeShowMeetingGiftPop() {
        isActiveShowMeetingGift = true
        showMeetingGiftPop()
    }

    /**
     * Login comes first; after that a bound role runs the action, and an unbound one opens the
     * bind flow instead. The action is not run again after binding.
     */
    private fun funAfterBindRole(action: () -> Unit) {
        funAfterLogin {
            if (isRoleBound(mServerHomeBean)) {
                action()
            } else {
                jumpGameBindMethod()
            }
        }
    }

    /**
     * With at least one icon, the banner is set up and created on every load, then fed the icons.
     * With no icons, the whole container is hidden.
     */
    private fun initBanner(serverHomeBean: CircleV3) {
        if (!serverHomeBean.banner_icons.isNullOrEmpty()) {
            mDatabind.bannerRole.behindBannerContainer.show()
            val banner = mDatabind.bannerRole.behindBanner
            banner?.let {
                it.adapter = mBannerAdapter
                it.setLifecycleRegistry(lifecycle)
                it.setAutoPlay(true)
                it.setIndicatorMargin(0, 0, 0, 0)
                it.setIndicatorSliderGap(it.resources.getDimension(com.galrodex.zaldador.R.dimen.dp_4).toInt())
                it.setIndicatorHeight(it.resources.getDimension(com.galrodex.zaldador.R.dimen.dp_3).toInt())
                it.setIndicatorSlideMode(0)
                it.setIndicatorStyle(4)
                it.setIndicatorSliderColor(getFragmentColor(com.galrodex.zaldador.R.color.white_p50), getFragmentColor(com.galrodex.zaldador.R.color.white))
                it.setIndicatorSliderWidth(
                    it.resources.getDimension(com.galrodex.zaldador.R.dimen.dp_3).toInt(),
                    it.resources.getDimension(com.galrodex.zaldador.R.dimen.dp_6).toInt()
                )
                it.create()
            }
            // Reads mServerHomeBean, which updateView has already set to the same page passed in
            // here.
            mDatabind.bannerRole.behindBanner?.refreshData(mServerHomeBean?.banner_icons)
        } else {
            mDatabind.bannerRole.behindBannerContainer.hide()
        }
    }

    /**
     * Sets up the meeting gift card and the day and video welfare grid from the page.
     */
    private fun initWelfareCard(serverHomeBean: CircleV3) {
        serverHomeBean.meeting_gift_card?.let {
            loadImage(
                it.background, mDatabind.viewWelfare.ivMeetingBg, com.galrodex.zaldador.R.color.white, com.galrodex.zaldador.R.color.white
            )
            if (newMeetingWelfareCardAdapter == null) {
                newMeetingWelfareCardAdapter = NewMeetingWelfareCardAdapter()
                mDatabind.viewWelfare.rvMeetingWelfare.adapter = newMeetingWelfareCardAdapter
            }
            setMeetingWelfareCardView(mMeetingCard)
            // The gift exposure is reported on every tap, even when login or role binding stops
            // the popup from opening.
            mDatabind.viewWelfare.cvMeetingWelfare.setOnClickListener {
                funAfterBindRole {
                    activeShowMeetingGiftPop()
                }
                reportGiftExposure(1, mServerID)
            }
        } ?: run {
            mDatabind.viewWelfare.cvMeetingWelfare.hide()
        }

        // Builds the day and video grid; a card counts only when its gifts list exists and is
        // non-empty.
        val signInCard = serverHomeBean.sign_in_gift_card
        val videoCard = serverHomeBean.video_gift_card
        val hasDayWelfare = signInCard?.gifts?.isNotEmpty() ?: false
        val hasVideoWelfare = videoCard?.gifts?.isNotEmpty() ?: false
        mDatabind.viewWelfare.rvDayAndVideoWelfare.hide()
        // The grid is hidden first and shown again if either card has gifts. For example, an empty
        // sign-in list and a video card with two gifts still show the grid.
        if (hasDayWelfare || hasVideoWelfare) {
            mDatabind.viewWelfare.rvDayAndVideoWelfare.show()
            if (dayAndVideoWelfareAdapter == null) {
                dayAndVideoWelfareAdapter = NewHomeWelfareCardAdapter()
                mDatabind.viewWelfare.rvDayAndVideoWelfare.layoutManager = GridLayoutManager(context, 2)
                // The count check stops spacing from stacking if the decoration has already been
                // added.
                if (mDatabind.viewWelfare.rvDayAndVideoWelfare.itemDecorationCount == 0) {
                    mDatabind.viewWelfare.rvDayAndVideoWelfare.addItemDecoration(GridSpacingItemDecoration(2,
                        ZHScreenUtils.dpToPx(7f), false))
                }
                mDatabind.viewWelfare.rvDayAndVideoWelfare.adapter = dayAndVideoWelfareAdapter
            }
            setDayAndVideoWelfareCardView(signInCard, videoCard)

            // Re-set on every load. Type 2 prepares the reward ad and type 3 opens the day-welfare
            // popup, both after role binding; other types do nothing.
            dayAndVideoWelfareAdapter?.setOnItemClickListener { adapter, _, position ->
                (adapter.getItemOrNull(position) as? NormalWelfareCard)?.let {
                    when (it.localWelfareType) {
                        2 -> {
                            funAfterBindRole {
                                saveAdOptionsAndLoad()
                            }
                            reportGiftExposure(2, mServerID)
                        }

                        3 -> {
                            funAfterBindRole {
                                activeDayWelfarePop()
                            }
                            reportGiftExposure(3, mServerID)
                        }
                    }
                }
            }
        }
        // When neither welfare area is GONE, the guide keeps its BIND_ROLE step; when both are
        // GONE, the step has nothing to point at, so it is skipped.
        if (mDatabind.viewWelfare.cvMeetingWelfare.visibility == View.GONE && mDatabind.viewWelfare.rvDayAndVideoWelfare.visibility == View.GONE) {
            GuideFlowManager.skipStep(StepId.BIND_ROLE)
        }
    }

    /**
     * True when any one of the package name, package link or game skip URL is non-empty.
     */
    private fun hasStartGameParams(): Boolean {
        return !mServerHomeBean?.android_package_name.isNullOrEmpty() ||
                !mServerHomeBean?.android_package_link.isNullOrEmpty() ||
                !mServerHomeBean?.game_skip_url.isNullOrEmpty()
    }

    /**
     * Chooses one of three banner states: no bound game shows the circle summary; a bound game
     * without a role shows the bind prompt; a bound role shows the role details.
     */
    private fun setBehindContent() {
        val hasBindGame = mServerHomeBean?.has_bind_game ?: false
        if (hasBindGame) {
            mDatabind.bannerRole.llNewCircleBindContainer.show()
            mDatabind.bannerRole.llBehindUndocked.hide()
            // When GApp.isHideGameRecommend is set, the start button is not touched at all, so it
            // keeps whatever state it had.
            if (!GApp.isHideGameRecommend) {
                val startGame = mDatabind.bannerRole.ivStartGame
                if (hasStartGameParams()) {
                    startGame.show()
                } else {
                    startGame.hide()
                }
                startGame.layoutParams.width = getScaledWidthByUrl(mServerHomeBean?.download_button ?: "", 85f, 28f, 28f)
                loadImage(mServerHomeBean?.download_button, startGame, com.galrodex.zaldador.R.drawable.ic_new_home_start_game, com.galrodex.zaldador.R.drawable.ic_new_home_start_game)
            }

            // In the bound state, taps are handled by the switch icon and the avatar, plus
            // llBindInfo, which setClickListener wires.
            if (isRoleBound(mServerHomeBean)) {
                mDatabind.bannerRole.tvUnbindRole.hide()
                mDatabind.bannerRole.ivBindGame.hide()
                mDatabind.bannerRole.ivSwitchRole.show()
                mDatabind.bannerRole.llBindInfo.show()
                // The arrow appears only when the nearest MainFragment gives a non-blank game page
                // URL, which is the same condition the llBindInfo click checks.
                var parent: Fragment? = parentFragment
                while (parent != null && parent !is MainFragment) {
                    parent = parent.parentFragment
                }
                val mainFragment = parent as? MainFragment
                mDatabind.bannerRole.ivRoleNameArrow.setVisible(!mainFragment?.getCurrentGamePageUrl().isNullOrBlank())
                val bindGame = mServerHomeBean?.bind_game
                bindGame?.let {
                    // Null parts become empty strings. Role "Ayla" at level 30 reads "Ayla 30";
                    // zone "S1" and area "East" read "S1East", with no space between them.
                    mDatabind.bannerRole.tvRoleName.text = "${it.role_name?:""} ${it.level?:""}"
                    mDatabind.bannerRole.tvRoleArea.text = "${it.zone_name ?: ""}${it.area_name?:""}"
                    loadImage(it.role_avatar, mDatabind.bannerRole.sivRoleAvatar, com.galrodex.zaldador.R.drawable.ic_new_default_role,
                        com.galrodex.zaldador.R.drawable.ic_new_default_role)
                } ?: run {
                    mDatabind.bannerRole.sivRoleAvatar.setImageResource(com.galrodex.zaldador.R.drawable.ic_new_default_role)
                }
                // The container itself no longer reacts in this state, so the listener from an
                // earlier unbound state is removed.
                mDatabind.bannerRole.llNewCircleBindContainer.setOnClickListener(null)

                mDatabind.bannerRole.ivSwitchRole.setOnClickListener {
                    funAfterLogin {
                        showSelectGameDlg()
                    }
                }

                mDatabind.bannerRole.clRoleAvatar.setOnClickListener {
                    funAfterLogin {
                        showSelectGameDlg()
                    }
                    reportRoleStatusClick(mServerHomeBean)
                }
            } else {
                mDatabind.bannerRole.tvUnbindRole.show()
                mDatabind.bannerRole.ivBindGame.show()
                mDatabind.bannerRole.ivSwitchRole.hide()
                mDatabind.bannerRole.llBindInfo.hide()
                mDatabind.bannerRole.sivRoleAvatar.setImageResource(com.galrodex.zaldador.R.drawable.ic_new_default_role)
                mDatabind.bannerRole.tvUnbindRole.text = getFragmentString(com.galrodex.zaldador.R.string.role_not_yet_bound)

                mDatabind.bannerRole.llNewCircleBindContainer.setOnClickListener {
                    funAfterLogin {
                        jumpGameBindMethod()
                    }
                    reportRoleStatusClick(mServerHomeBean)
                }
                mDatabind.bannerRole.clRoleAvatar.setOnClickListener {
                    funAfterLogin {
                        jumpGameBindMethod()
                    }
                    reportRoleStatusClick(mServerHomeBean)
                }
            }
        }else {
            // Without a bound game, the circle's avatar and its member and feed counts are shown;
            // both counts default to 0.
            mDatabind.bannerRole.llNewCircleBindContainer.hide()
            mDatabind.bannerRole.llBehindUndocked.show()
            loadCircleImage(mServerHomeBean?.avatar, mDatabind.bannerRole.sivCircle)
            mDatabind.bannerRole.tvCircleBaseMember.text = getFragmentStringFormatted(
                com.galrodex.zaldador.R.string.circle_base_member,
                (mServerHomeBean?.member_num ?: 0).toString(),
                (mServerHomeBean?.feed_count ?: 0L).toString()
            )
            // Tapping this summary only reloads the page, and only after login.
            mDatabind.bannerRole.llNewCircleBindContainer.setOnClickListener {
                funAfterLogin {
                    refreshData()
                }
            }
        }
    }

    /**
     * Wired once. The handlers read mServerHomeBean when tapped, so they follow whichever page is
     * current.
     */
    override fun setClickListener() {
        mDatabind.bannerRole.ivStartGame.setOnClickListener {
            val launchResult = openOrDownloadApk(
                mServerHomeBean?.android_package_name,
                mServerHomeBean?.android_package_link,
                mServerHomeBean?.game_skip_package,
                mServerHomeBean?.game_skip_url
            )
            reportGameOpenClick(launchResult, mServerHomeBean?.bind_game?.zone, mServerHomeBean?.server_name, mServerID)
        }
        // The game page check runs only if the nearest MainFragment has a non-blank game page URL.
        // A missing role id is sent as an empty string, and the returned URL is opened by the
        // checkGamePageResult observer.
        mDatabind.bannerRole.llBindInfo.setOnClickListener {
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is MainFragment) {
                parent = parent.parentFragment
            }
            val gamePageUrl = (parent as? MainFragment)?.getCurrentGamePageUrl()
            if (!gamePageUrl.isNullOrBlank()) {
                mViewModel.checkGamePage(mServerID, CacheUtil.getUid(), mServerHomeBean?.bind_game?.role_id ?: "")
            }
        }
    }

    /**
     * Null area and role ids are sent as empty strings; the mBindGameResult observer applies the
     * result.
     */
    fun bindGame(platform: Int, areaId: String?, roleId: String?) {
        mGameViewModel.bindGameAccount(mServerID, platform, areaId ?: "", roleId ?: "")
    }

    /**
     * The gift list is set before visibility is chosen. Only an unclaimed status shows the card;
     * none and claimed hide it, and any other status leaves it unchanged.
     */
    private fun setMeetingWelfareCardView(meetingCard: NormalWelfareCard?) {
        newMeetingWelfareCardAdapter?.setList(meetingCard?.gifts)
        when (getWelfareCardListStatus(meetingCard, null, null)) {
            WelfareCardListStatus.WELFARE_NONE -> {
                mDatabind.viewWelfare.cvMeetingWelfare.hide()
            }
            WelfareCardListStatus.WELFARE_CLAIMED -> {
                mDatabind.viewWelfare.cvMeetingWelfare.hide()
            }
            WelfareCardListStatus.WELFARE_UNCLAIMED -> {
                mDatabind.viewWelfare.cvMeetingWelfare.show()
            }
            else -> {}
        }
    }

    /**
     * Replaces the grid's whole data set; nothing happens before initWelfareCard has created the
     * adapter.
     */
    fun setDayAndVideoWelfareCardView(dayCard: NormalWelfareCard?, videoCard: NormalWelfareCard?) {
        val cardList = collectDayAndVideoCards(dayCard, videoCard)
        dayAndVideoWelfareAdapter?.setNewInstance(cardList)
    }

    /**
     * Results for other circles are ignored. Module "1" toasts a sent-reward message only while
     * the video card has remaining rewards and the ad was not skipped through VIP or CARD ad-free,
     * then reloads the video config. Module "2" reloads the day config, and any msg is toasted in
     * every case.
     */
    fun rewardAdResult(rewardBean: RewardResultBean) {
        if (rewardBean.circleId == mServerID) {
            if (rewardBean.module == "1") {
                val isOpenFreeAd = (rewardBean.ad_free_type == AdFreeType.VIP.type) || (rewardBean.ad_free_type == AdFreeType.CARD.type)
                // A missing remain counts as 0, so there is no toast. For example, remain 2 and a
                // non-ad-free result toast with "S1East Ayla"; with no bind_game, the role name is
                // null.
                if ((mServerHomeBean?.video_gift_card?.remain?: 0) > 0 && !isOpenFreeAd) {
                    val bindGame = mServerHomeBean?.bind_game
                    val roleName = bindGame?.let {
                        "${it.zone_name}${it.area_name} ${it.role_name}"
                    }
                    ZHToastUtils.showShortFormat(getFragmentStringFormatted(com.galrodex.zaldador.R.string.reward_welfare_sent, roleName))
                }
                getVideoWelfareConfig(true)
            }
            if (rewardBean.module == "2") {
                getDayWelfareConfig()
            }
            rewardBean.msg?.let { ZHToastUtils.showShortFormat(it) }
        }
    }

    override fun layoutId(): Int {
        return com.galrodex.zaldador.R.layout.fragment_official_recommend
    }

    /**
     * closeMainFragmentDrawer leaves a callback on the shared GuideFlowManager that uses this
     * fragment's parents; it is dropped when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (GuideFlowManager.onCompleteCallback != null) {
            GuideFlowManager.onCompleteCallback = null
        }
    }

    /**
     * Starts the stay timer and marks the fragment as resumed before the welfare check reads
     * isFragmentResume.
     */
    override fun onResume() {
        super.onResume()
        visibleToUser()
        GApp.officialRecommendFragmentResume = true
        isFragmentResume = true

        // Welfare popups come back on resume only after a first successful load, and only if none
        // has been scheduled since the last reset.
        if (firstLoadServerPageResult) {
            if (!isLoadWelfare) {
                showWelfarePop()
            }
        }
    }

    /**
     * The stay is reported before super.onPause and before the resumed flags are cleared.
     */
    override fun onPause() {
        invisibleToUser()
        super.onPause()
        GApp.officialRecommendFragmentResume = false
        isFragmentResume = false
    }

    fun visibleToUser() {
        startBrowseTiming()
    }

    fun invisibleToUser() {
        stopBrowseTiming()
    }

    /**
     * Loads only if a circle is selected and no page has loaded yet; posting waits until the root
     * view's queue runs.
     */
    fun onResumeChild() {
        if (mServerID.isNotBlank() && !firstLoadServerPageResult) {
            mDatabind.root.post {
                refreshData()
            }
        }
    }

    fun onPauseChild() {
    }

    /**
     * Does nothing while no circle is selected or the view model is not yet set up; the result
     * arrives through circleServerPageResult.
     */
    fun refreshData() {
        if (mServerID.isBlank() || !isViewModelInitialized()) {
            return
        }

        mViewModel.getCircleServerPage(mServerID, false, mLayoutVersion)
    }

    /**
     * A null id is ignored. The welfare flags and the old page are cleared before loading, the
     * scroll to top waits until after layout, and the visit is reported with the new id.
     */
    fun selectCircle(circleId: String?, layoutVersion: Int? = 0) {
        circleId ?: return
        resetParams()
        mServerHomeBean = null
        mServerID = circleId
        mLayoutVersion = layoutVersion
        refreshData()
        mDatabind.root.post {
            mDatabind.nsvGameInfo.scrollTo(0, 0)
        }
        goUploadPageVisit(
            "",
            pageID,
            pageName,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to circleId
            )
        )
    }

    private fun resetParams() {
        isLoadWelfare = false
        isDayWelfareRequesting = false
    }

    /**
     * The provider may call the UI callback more than once, and each list re-sorts the chat rooms.
     * Errors are ignored.
     */
    private fun getIMConversationList(groupIds: List<String>) {
        DodConversationKit.getInstance().loadConversationListByIds(groupIds, object : IMKitCallBack {
            override fun onSuccess(data: Any?) {
                if (data is DodGroupConversationProvider) {
                    data.setUICallBack { conversations ->
                        platformAndImTopSort(conversations)
                    }
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }

    fun platformAndImTopSort(synList: ArrayList<DodConversationItem>) {
        newOfficialRecommendModuleAdapter?.platformAndImTopSort(synList)
    }

    private fun startBrowseTiming() {
        mBrowseStartTime = TimeUtils.getNowMills()
    }

    /**
     * Reports the time since startBrowseTiming, at most once per second.
     */
    fun stopBrowseTiming() {
        val endTime = TimeUtils.getNowMills()
        // For example, a pause 500 ms after the last report is dropped and mLastReportBrowseTime
        // stays the same; only gaps that turn into more than 0 seconds are tracked.
        if (endTime - mLastReportBrowseTime > 1000) {
            mLastReportBrowseTime = endTime
            val gapSecend = millisToSeconds(endTime - mBrowseStartTime)
            if (gapSecend > 0) {
                ThinkingDataUtils.trackStayDuration(14, gapSecend, mServerID, "")
            }
            DkLogUtils.debug("official_recommend_browse_report gap = $gapSecend; ")
        }
    }

    /**
     * When the guide is about to start with true, the info scroll view smoothly returns to the top
     * after its pending layout.
     */
    private fun subscribeBus() {
        LiveEventBus.get<Boolean>("BUS_GUIDE_PRE_START")
            .observe(this@OfficialRecommendFragment) { needGuide ->
                if (needGuide == true) {
                    mDatabind.nsvGameInfo.post {
                        lifecycleScope.launch {
                            mDatabind.nsvGameInfo.smoothScrollTo(0, 0)
                        }
                    }
                }
            }
    }

    /**
     * Releases the meeting, day-welfare and operation slots through unregisterCircleTabPopup,
     * which is a different call from the unregisterNewCircleTabPopup used elsewhere.
     */
    fun unregisterPop() {
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.MeetingGift)
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.DayWelfare)
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.ServiceOperate)
    }

    /**
     * Does nothing unless this circle is the one selected on the home page.
     */
    @SuppressLint("SuspiciousIndentation")
    fun showPop() {
        if (CacheUtil.getHomeSelectServerId() != mServerID) {
            return
        }

        showWelfarePop()
        serverOperationPromotion()
    }

    /**
     * imageTarget is only set once a Glide download has started. If there is no promotion, no
     * image or no context, the ServiceOperate slot is released so other popups can go on.
     */
    private fun serverOperationPromotion() {
        var imageTarget: CustomTarget<File>? = null
        mServerHomeBean?.operation_promotion?.let { serverOp ->
            var toShow = isHasShowOperationDialog(serverOp)
            if (!toShow || serverOp.op_id.isNullOrEmpty()) {
                sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.ServiceOperate)
                return
            }
            serverOp.serverId = mServerID
            serverOp.image?.let { image ->
                DkLogUtils.info("showPop serverOperationPromotion -> start load img serverOp.serverId = ${serverOp.serverId} selectServerID = ${CacheUtil.getHomeSelectServerId()}")
                context?.let { ctx ->
                    // The dialog is only shown once its image has been downloaded
                    imageTarget = Glide.with(ctx).asFile().load(image).into(object : CustomTarget<File>() {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            showServerOperationPremotionDialog(serverOp, toShow)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }
            }
        }
        // Also reached after the early return inside let is skipped, so a promotion with an image
        // keeps its slot until the download finishes.
        if (imageTarget == null) {
            sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.ServiceOperate)
        }
    }

    /**
     * The last display time is stored in seconds per circle and op_id, with 0 when nothing is
     * stored. For example, type 3 last shown yesterday gives true, and type 1 with any stored time
     * gives false.
     */
    private fun isHasShowOperationDialog(serverOperationPromotion: ServerOperationPromotion?): Boolean {
        val lastDialogDisplayTime =
            CacheUtil.getServerOperationDialogTime(mServerID, serverOperationPromotion?.op_id?:"")
        val isSameDay =
            DateTimeUtil.isSameDay(
                lastDialogDisplayTime,
                System.currentTimeMillis() / 1000
            )
        // display_type: 1 only once, 2 every time, 3 once a day
        val toShow = when (serverOperationPromotion?.display_type) {
            1 -> {
                lastDialogDisplayTime == 0L
            }
            2 -> {
                true
            }
            3 -> {
                !isSameDay
            }
            else -> {
                false
            }
        }
        DkLogUtils.info("showPop serverOperationPromotion -> isHasShowOperationDialog toShow = $toShow")
        return toShow
    }

    /**
     * The default toShow of false does nothing, and a null promotion or op_id returns early.
     */
    fun showServerOperationPremotionDialog(serverOperationPromotion: ServerOperationPromotion?, toShow: Boolean = false) {
        serverOperationPromotion ?: return
        val opId = serverOperationPromotion.op_id ?: return
        DkLogUtils.info("showPop serverOperationPromotion -> showServerOperationPremotionDialog toShow = $toShow")
        if (toShow) {
            serverOperationPromotion.serverId = mServerID
            // The display time is saved as soon as the dialog is built and handed to its slot,
            // even before the slot actually shows it.
            sharedViewModel.activateNewCircleTabPopup(CircleTabPopup.ServiceOperate, ServiceOperateDialog.newInstance(serverOperationPromotion).also {
                CacheUtil.saveServerOperationDialogTime(mServerID, opId)
                it.setGravity(Gravity.CENTER)
            })
        }
    }

    /**
     * The notify dialog is claimed only when notifications are off and it has never been shown;
     * the flag is saved right away, so it is offered once. Otherwise the slot is released.
     */
    fun showNotifyDialog() {
        val notShownYet = !CacheUtil.isNotifyPermissionDialogShown()
        if (!isNotificationEnabled(context) && notShownYet) {
            sharedViewModel.activateNewCircleTabPopup(CircleTabPopup.Notify, NotifyDlg().apply {
                setGoSettingCallBack { dismiss() }
            })
            CacheUtil.setNotifyPermissionDialogShown(true)
        } else {
            sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.Notify)
        }
    }

    /**
     * At most one day-welfare request is in flight; the getDayWelfareResult observer clears the
     * flag in both branches.
     */
    fun showDayWelfarePop() {
        if (isDayWelfareRequesting) {
            return
        }
        isDayWelfareRequesting = true
        mViewModel.getDayWelfare(mServerID)
    }

    /**
     * The getMeetingGiftResult observer redraws the card with the returned gifts.
     */
    fun showMeetingGiftPop() {
        mViewModel.getMeetingGift(mServerID)
    }

    /**
     * Decides the meeting gift and day welfare popups independently for the selected circle. Each
     * one either claims its slot and starts its request, or releases the slot.
     */
    fun showWelfarePop() {
        if (CacheUtil.getHomeSelectServerId() != mServerID) {
            return
        }

        var showMeetingPop = false
        if (isLogined() && isRoleBound(mServerHomeBean) && isFragmentResume) {
            mServerHomeBean?.meeting_gift_card?.display_type?.let { displayType ->
                // display_type: 0 never, 1 only once, 2 every time, 3 once a day
                showMeetingPop = when (displayType) {
                    0 -> {
                        false
                    }

                    1 -> {
                        val hasShown = CacheUtil.isMeetingGiftPopShown(mServerID)
                        !hasShown
                    }

                    2 -> {
                        true
                    }

                    3 -> {
                        val lastDialogDisplayTime = CacheUtil.getMeetingGiftPopTime(mServerID)
                        val isSameDay = DateTimeUtil.isSameDay(
                            lastDialogDisplayTime,
                            System.currentTimeMillis() / 1000
                        )
                        !isSameDay
                    }

                    else -> {
                        false
                    }
                }
            }
        }
        // Scheduling either popup sets isLoadWelfare, so onResume won't repeat it until
        // resetParams clears the flag.
        if (showMeetingPop
        ) {
            isLoadWelfare = true
            sharedViewModel.registerNewCircleTabPopup(CircleTabPopup.MeetingGift)
            showMeetingGiftPop()
        } else {
            sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.MeetingGift)
        }
        var showDayPop = false
        if (isLogined() && isRoleBound(mServerHomeBean)) {
            // A sign-in already done today, or a missing card, means no day popup. The display
            // types then follow the same rules as the meeting gift above.
            val todayStatus = mServerHomeBean?.sign_in_gift_card?.today_status ?: false
            if (!todayStatus && isFragmentResume) {
                mServerHomeBean?.sign_in_gift_card?.display_type?.let { displayType ->
                    showDayPop = when (displayType) {
                        0 -> {
                            false
                        }

                        1 -> {
                            val hasShown = CacheUtil.isSignInPopShown(mServerID)
                            !hasShown
                        }

                        2 -> {
                            true
                        }

                        3 -> {
                            val lastDialogDisplayTime =
                                CacheUtil.getSignInPopTime(mServerID)
                            val isSameDay = DateTimeUtil.isSameDay(
                                lastDialogDisplayTime,
                                System.currentTimeMillis() / 1000
                            )
                            !isSameDay
                        }

                        else -> {
                            false
                        }
                    }

                }
            }
        }
        if (showDayPop
        ) {
            isLoadWelfare = true
            sharedViewModel.registerNewCircleTabPopup(CircleTabPopup.DayWelfare)
            showDayWelfarePop()
        } else {
            sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.DayWelfare)
        }
    }

    /**
     * GuideConfig is set up and the guide slot claimed before the login check.
     */
    fun showNewGuide() {
        GuideConfig.initialize()
        sharedViewModel.registerNewCircleTabPopup(CircleTabPopup.NewGuide)
        if (!isLoggedIn()) {
            // A visitor gets no guide, so the slot is released and other popups go on.
            sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.NewGuide)
            return
        }
        // Waits 350 ms. NewUser is chosen when CacheUtil.isLogin is false and neither flow reports
        // canStartFlow true; OldUser when logged in and OldUser reports false; otherwise the slot
        // is released.
        mDatabind.srl.postDelayed({
            val hasLogin = CacheUtil.isLogin
            if (!hasLogin && !GuideFlowManager.canStartFlow(FlowType.NewUser) &&
                !GuideFlowManager.canStartFlow(FlowType.OldUser)
            ) {
                closeMainFragmentDrawer()
                GuideFlowManager.setFlow(FlowType.NewUser)
                sharedViewModel.activateNewCircleTabPopup(
                    CircleTabPopup.NewGuide,
                    GuideFlowManager
                )
            } else if (hasLogin && !GuideFlowManager.canStartFlow(FlowType.OldUser)){
                closeMainFragmentDrawer()
                GuideFlowManager.setFlow(FlowType.OldUser)
                sharedViewModel.activateNewCircleTabPopup(
                    CircleTabPopup.NewGuide,
                    GuideFlowManager
                )
            } else {
                sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.NewGuide)
            }
        }, 350)
    }

    /**
     * Nothing closes now: the callback runs when the guide completes and looks up the nearest
     * MainFragment only at that moment.
     */
    private fun closeMainFragmentDrawer() {
        GuideFlowManager.onCompleteCallback = {
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is MainFragment) {
                parent = parent.parentFragment
            }
            (parent  as? MainFragment)?.closeDrawer()
        }
    }

    /**
     * The page and its cards are stored first, because setBehindContent, initBanner and the
     * welfare code read these fields instead of the argument.
     */
    fun updateView(serverHomeBean: CircleV3) {
        mServerHomeBean = serverHomeBean
        mMeetingCard = serverHomeBean.meeting_gift_card
        mSignInCard = serverHomeBean.sign_in_gift_card
        mVideoCard = serverHomeBean.video_gift_card
        // Per-circle privilege values and the ban-talk expiry are cached in GApp, and the server
        // id is posted on BUS_GET_PAGE_TAB, but only when server_id is present.
        serverHomeBean.server_id?.let {
            GApp.mPrivilegeMap[it] = serverHomeBean.privilege
            GApp.mHighestOrderMap[it] = serverHomeBean.highest_order
            GApp.mMaxIdentityGroupSortOrderMap[it] = serverHomeBean.max_identity_group_sort
            GApp.putCircleBanTalkTimeStamp(it, serverHomeBean.ban_talking_expire_time)
            LiveEventBus.get("BUS_GET_PAGE_TAB", String::class.java).post(it)
        }
        GApp.setVipAdFreeCount(serverHomeBean.ad_free_count)
        sharedViewModel.updateShareCircle(serverHomeBean)

        // The banner, welfare cards and modules are built in this order; initModule replaces the
        // adapter that the IM sorting below uses.
        setBehindContent()
        initBanner(serverHomeBean)
        initWelfareCard(serverHomeBean)
        initModule(serverHomeBean)
        // Only channels with a non-empty group_id give IM group ids, converted through toGroupId
        // before loading.
        serverHomeBean.all_channels?.let {
            val imGroupIds = it.filter { data -> !data.group_id.isNullOrEmpty() }
                .map { it1 ->
                    DodConversationKit.getInstance().toGroupId(it1.group_id)
                }
            getIMConversationList(imGroupIds)
        }
        showNewGuide()
    }

    private fun reportCancelFunctionRedDot(data: CircleFunction) {
        mMineViewModel.functionRedDot(data.red_dot_type, data.red_dot_id, mServerID)
    }

    override fun retry() {
        resetParams()
        refreshData()
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar()
    }
    /**
     * Both the adapter and the stored channel are updated, so a list rebuilt from mServerHomeBean
     * keeps the new msg_tip.
     */
    fun modifyChannelMsgNotify(channelNotify: UpdateChannelNotifyBean?) {
        channelNotify ?: return
        newOfficialRecommendModuleAdapter?.updateChatMsgTip(channelNotify.id, channelNotify.msg_tip)
        mServerHomeBean?.all_channels?.find { it.id == channelNotify.id }?.msg_tip = channelNotify.msg_tip
    }

    fun dealCircleFunctionRedDot(redDotType: String?) {
        if (redDotType.isNullOrBlank()) return
        newOfficialRecommendModuleAdapter?.dealCircleFunctionRedDot(redDotType)
    }

    /**
     * Requests welfare type 2, which the welfare-config observer treats as the video card.
     */
    fun getVideoWelfareConfig(clearMqtt: Boolean) {
        mViewModel.getWelfareConfig(mServerID, 2, clearMqtt, mLayoutVersion)
    }

    /**
     * Each user goes through addChating, which skips users with no imGroupId.
     */
    fun chatingUpdate(chattingUser: PostChattingUser?) {
        chattingUser?.users?.let {
            if (it.isNotEmpty()) {
                it.forEach { user ->
                    addChating(user)
                }
            }
        }

    }
    private fun addChating(user: ChattingUser) {
        if (TextUtils.isEmpty(user.imGroupId)) {
            return
        }
        newOfficialRecommendModuleAdapter?.addChating(user)
    }

    /**
     * With a video gift card, the options are rewritten to this circle and module "1", which
     * rewardAdResult checks. The ad of type 1 loads only for the selected circle and with
     * non-empty options.
     */
    fun saveAdOptionsAndLoad() {
        if (hasVideoGiftCard(mServerHomeBean)) {
            mRewardAdOptions.clear()
            mRewardAdOptions.putAll(mapOf("circle_id" to mServerID, "module" to "1"))
        }
        if (CacheUtil.getHomeSelectServerId() == mServerID) {
            if (mRewardAdOptions.isNotEmpty()) {
                AdsSdkService.instance.loadAdByType(1, mRewardAdOptions)
            }
        }
    }

    override val curServerID: String
        get() = mServerID

    /**
     * A null fromType is sent as an empty string; the GameBean carries this circle's id, avatar
     * and server name.
     */
    override fun jumpGameBindMethod(fromType: String?) {
        val bean = GameBean(mServerID, null, mServerHomeBean?.avatar, mServerHomeBean?.server_name, 0)
        SelectGameBindMethodFragment.navigateTo(activity, bean, getCurPageReportData(), fromType ?: "")
    }

    /**
     * Only starts the platform request; the mBasePlatformInfoResult observer shows the choice.
     */
    override fun showSelectGameDlg() {
        mGameViewModel.getGamePlatformList(mServerID)
    }

    /**
     * Requests welfare type 1 with clearMqtt false, which the observer treats as the sign-in card.
     */
    fun getDayWelfareConfig() {
        mViewModel.getWelfareConfig(mServerID, 1, false, mLayoutVersion)
    }

    /**
     * Does nothing when any listed package is found installed. Otherwise it stops on a blank URL,
     * when ChannelHelper.isHonorOrVivo is true, or when the cache flag is set; else it starts the
     * download only if the activity is a HomeActivity.
     */
    fun silenceDownloadK5(packageList: ArrayList<String>?, downloadUrl: String?) {
        findInstalledPackage(packageList)?.let {

        } ?: run {
            if (downloadUrl.isNullOrBlank()) {
                return
            }
            if (ChannelHelper.isHonorOrVivo()) {
                return
            }
            if (CacheUtil.isSilenceDownloadK5()) {
                return
            }
            (activity as? HomeActivity)?.startDownload(downloadUrl, null, false, 2)
        }
    }

}
