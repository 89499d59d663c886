/*
 * Runs the chat screen for one IM group, which is either a circle channel or a small group.
 * initView first turns the arguments into ids and a GroupInfo. It then wires bus events, the
 * title, the message list callbacks and the input panel, creates a GroupChatPresenter on that
 * GroupInfo, and starts the loads: group info, conversation info, chivalrous configs, shortcuts
 * and faces. createObserver hands each view-model result to parseState with a success handler and
 * an error handler. The public fields and methods stay open for those handlers and for the helper
 * classes that receive this fragment. Slow mode, the kick flag and the pinned-message fields are
 * shared state, updated both from bus events and from chat callbacks.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.CustomCoinRedEnvelope
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGroupChatV2Binding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.requestStoragePermission
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.discover.DiscoverViewModel
import com.galrodex.zaldador.ui.face.ui.MyFaceListActivity
import com.galrodex.zaldador.ui.face.vm.FaceViewModel
import com.galrodex.zaldador.ui.message.CollectOptionViewModel
import com.galrodex.zaldador.ui.message.collect.CreateCollectOptionActivity
import com.galrodex.zaldador.ui.redEnvelope.RedEnvelopeInputFragment
import com.galrodex.zaldador.ui.redEnvelope.RedEnvelopeViewModel
import com.galrodex.zaldador.ui.robot.vm.RobotStoreViewModel
import com.galrodex.zaldador.ui.robot.vm.ShortcutsViewModel
import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.manager.ChannelManageFragmentV2
import com.galrodex.zaldador.ui.server.search.ui.CHSearchFragment
import com.galrodex.zaldador.ui.server.search.ui.ServerGroupAtFragment
import com.galrodex.zaldador.ui.user.chatranking.ChatLeaderBoardFragment
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.mqtt.MqttSubscribeUtils
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CoinRedEnvelopeDlg
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.GroupV2
import com.galrodex.model.bean.ImConfigType
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.mqtt.GroupCloseSlowModeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo as SearchChatInfo
import kotlin.jvm.internal.Ref

/**
 * Chat screen of a circle channel or a small group. The IM group is KEY_GROUP_ID, the platform
 * (channel or small group) id is KEY_PLATFORM_ID and the circle is KEY_SERVER_ID.
 */
class GroupChatFragmentV2 : BaseFragment<CircleViewModel, FragmentGroupChatV2Binding>() {

    companion object {
        /**
         * Argument key under which initArgData reads a DraftInfo. navigateToGroupChat does not set
         * it.
         */
        const val keyDraftInfo = "KEY_DRAFT_INFO"

        /**
         * All values go in as nullable strings. initArgData turns a missing id or name into an
         * empty string, and falls back to the server name when the channel name is empty.
         */
        fun navigateToGroupChat(
            activity: Activity,
            serverId: String?,
            channelId: String?,
            groupId: String?,
            channelName: String?,
            serverName: String?,
            previousPageData: String?
        ) {
            navigate2(
                activity, R.id.action_global_to_groupChatFragmentV2, bundleOf(
                    "KEY_PLATFORM_ID" to channelId,
                    "KEY_GROUP_ID" to groupId,
                    "KEY_SERVER_ID" to serverId,
                    "KEY_CHANNEL_NAME" to channelName,
                    "KEY_SERVER_NAME" to serverName,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                )
            )
        }
    }

    /**
     * Each lazy view model is scoped to this fragment. It is created on first use, which for most
     * of them is in createObserver or initView.
     */
    val mCollectOptionViewModel by lazy { ViewModelProvider(this).get(CollectOptionViewModel::class.java) }

    val mRedEnvelopeViewModel by lazy { ViewModelProvider(this).get(RedEnvelopeViewModel::class.java) }

    val mDiscoverViewModel by lazy { ViewModelProvider(this).get(DiscoverViewModel::class.java) }

    val mRobotStoreViewModel by lazy { ViewModelProvider(this).get(RobotStoreViewModel::class.java) }

    private val mFaceViewModel by lazy { ViewModelProvider(this).get(FaceViewModel::class.java) }

    private val mShortcutsViewModel by lazy { ViewModelProvider(this).get(ShortcutsViewModel::class.java) }

    /**
     * Filled by initArgData before any other step of initView reads them. serverID also keys the
     * privilege map, the chivalrous keyword, the app faces and the MQTT subscription.
     */
    var serverID = ""
    var platformID = ""
    var groupID = ""
    var groupName = ""
    /**
     * Decided in initArgData from the group id alone. It picks the title bar, whether red
     * envelopes are offered, which IM game config is used, and whether the top action opens
     * channel management or search.
     */
    var groupBiz = GroupBiz.GROUP_SERVER.value
    var smallGroupServerId: String? = null
    /**
     * Null until the group info arrives. Its slow-mode fields are read with fallbacks and are also
     * overwritten by the MQTT slow-mode event.
     */
    var mGroup: GroupV2? = null
    /**
     * The same GroupInfo object goes to the presenter in initView and to the chat layout in
     * loadIMMessage, so the fields set in initArgData reach both.
     */
    var mChatInfo = GroupInfo()
    var presenter: GroupChatPresenter? = null

    /** 置顶消息 */
    var hasTopIMMsgID = ""
    var hasTopIMMsgSeq = 0L
    /**
     * Holds the message whose revoke or unpin led to hideTopMsg. It is set just before that call,
     * so it is at hand when hideTopMsgResult arrives.
     */
    var topMsg: TUIMessageBean? = null

    /**
     * Kept in a field because checkLink answers later, through checkLinkResult.
     */
    var clickHttpStr = ""  //点击了什么链接
    var gameRoomFenberexUrl: String? = ""
    var tempVoteID = 0
    var mCustomCoinRedEnvelope: CustomCoinRedEnvelope? = null

    var mIsJoinGroup = true
    /**
     * Set only by the kick event. When set, handle also deletes the group conversation on leaving.
     */
    var mIsKick = false
    var mIsAIBot = false

    /** The user's privilege in this circle; the long-press menu offers pinning with one. */
    val privilegeMap: String?
        get() = GApp.privilegeMap[serverID]

    /**
     * Example: with KEY_CHANNEL_NAME empty and KEY_SERVER_NAME set, groupName becomes the server
     * name. The draft is read with as?, so a missing value or one of another type leaves the chat
     * with no draft.
     */
    private fun initArgData() {
        serverID = arguments?.getString("KEY_SERVER_ID") ?: ""
        platformID = arguments?.getString("KEY_PLATFORM_ID") ?: ""
        groupID = arguments?.getString("KEY_GROUP_ID") ?: ""
        groupName = arguments?.getString("KEY_CHANNEL_NAME") ?: ""
        if (TextUtils.isEmpty(groupName)) {
            groupName = arguments?.getString("KEY_SERVER_NAME") ?: ""
        }
        // DodConfig.isSmallGroup looks only at the IM id, so this line must come after groupID is
        // read.
        groupBiz = if (DodConfig.isSmallGroup(groupID)) GroupBiz.GROUP_SMALL.value else GroupBiz.GROUP_SERVER.value
        mChatInfo.id = groupID
        mChatInfo.chatName = groupName
        mChatInfo.senderName = CacheUtil.getUserNickname()
        mChatInfo.draft = arguments?.getSerializable(keyDraftInfo) as? DraftInfo
    }

    override fun layoutId(): Int {
        return R.layout.fragment_group_chat_v2
    }

    /**
     * initArgData must run first, because every later step reads the ids or groupBiz. The
     * presenter gets mChatInfo and its listeners before setPresenter hands the presenter to the
     * chat layout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initArgData()
        mDatabind.clickHandler = ClickHandler()
        subscribeBus()
        initTitle()
        initChatView()
        presenter = GroupChatPresenter()
        presenter?.setGroupInfo(mChatInfo)
        presenter?.initListener()
        presenter?.setChatFragmentShow(true)
        // The send hooks are set on the presenter. Each send restarts the slow-mode wait, and each
        // successful text send is checked for the chivalrous keyword.
        presenter?.setOnDodLogicListener(object : OnDodLogicListener() {
            override fun onIMErrorCallBack(errorMessage: String?) {
                ThinkingDataUtils.trackImCallbackError(errorMessage)
            }

            override fun onMsgSend() {
                // While mGroup is still null this passes 0, and startSlowModeCountDown returns
                // without locking the input.
                startSlowModeCountDown(mGroup?.slow_mode_frequency ?: 0)
            }

            override fun onTextMsgSendSuccess(data: TUIMessageBean?) {
                dropChivalrous(data)
            }
        })
        mDatabind.chatLayout.inputLayout.setFragment(this)
        mDatabind.chatLayout.setPresenter(presenter)
        getGroupInfo()
        // Conversation info is requested again after a message option succeeds, after a
        // top-message change and after a group notice refresh.
        mViewModel.getConversationInfo(groupID)
        mViewModel.getChivalrousConfigs(serverID)
        mShortcutsViewModel.getQaShortcuts(groupID)
        mFaceViewModel.getFaces()
        mFaceViewModel.getAppFaces(serverID)
        MqttSubscribeUtils.subscribeServerGroup(serverID)
        // The same JSON becomes curPageReportData. The user card, leaderboard, search, channel
        // management and member posts receive it as their previous-page data.
        val previousPageJson = ConversionEntityUtils.buildGroupJson(serverID, groupID)
        curPageReportData = previousPageJson
        goUploadPageVisit("", EventPageProperties.chatRoomChatPageId, EventPageProperties.chatRoomChatPageName, previousPageJson)
    }

    private fun getGroupInfo() {
        // Without a platform id the group is looked up by its IM id (type 1).
        if (TextUtils.isEmpty(platformID)) {
            mViewModel.getGroupInfo(groupID, 1, biz = groupBiz)
        } else {
            // Otherwise the lookup uses the platform id with type 0.
            mViewModel.getGroupInfo(platformID, 0, biz = groupBiz)
        }
    }

    /**
     * Small groups use the sub-title bar and other groups the main one, but both get groupName.
     * The pinned banner and the bottom bar start hidden; muteGroupMember shows the bottom bar for
     * read-only users.
     */
    private fun initTitle() {
        val isSmall = groupBiz == GroupBiz.GROUP_SMALL.value
        mDatabind.llSubGroupTitle.isVisible = isSmall
        mDatabind.llGroupTitleLayout.isVisible = !isSmall
        mDatabind.tvGroupTitle.text = groupName
        mDatabind.tvSubGroupTitle.text = groupName
        mDatabind.clTopMessageLayout.gone()
        mDatabind.clBottomLayout.gone()
    }

    private fun initChatView() {
        mDatabind.chatLayout.initDefault(this)
        val messageListRef = Ref.ObjectRef<MessageRecyclerView>()
        messageListRef.element = mDatabind.chatLayout.messageLayout
        messageListRef.element.setOnItemClickListener(ChatItemClickListener(messageListRef, this))
        messageListRef.element.setOnDodLogicListener(object : OnDodLogicListener() {
            override fun checkUserInfo(str: String?) {
                str?.let { showUserInfoDlg(it) }
            }

            // Null links are dropped. The link is stored before the check so the result can be
            // matched to it later.
            override fun httpLinkClick(str: String?) {
                if (str != null) {
                    clickHttpStr = str
                    mViewModel.checkLink(2, clickHttpStr)
                }
            }

            override fun onPinMessageClick(message: TUIMessageBean?) {
                message ?: return
                // msg_opt 1 pins the message; the pinned banner is read again when it is done.
                mViewModel.channelMsgOpt(
                    message.id ?: "", message.msgType, 1, serverID, platformID, 0, groupID,
                    message.msgSeq, message.extra ?: "", 0
                )
            }

            override fun onTopMessageChange() {
                mViewModel.getConversationInfo(groupID)
            }

            // The message is stored before hideTopMsg, so it is available when the hide result
            // comes back.
            override fun onRevokeAndCancleTopMessage(messageBean: TUIMessageBean?) {
                topMsg = messageBean
                mViewModel.hideTopMsg(groupID)
            }

            // Hides the banner only when the revoked message is the pinned one; other revokes
            // leave the banner as it is.
            override fun onRevokeCallBackToHideTopView(message: TUIMessageBean?) {
                if (message != null && TextUtils.equals(message.id, hasTopIMMsgID)) {
                    mDatabind.clTopMessageLayout.gone()
                }
            }

            override fun onRevokeMessageByServer(msg: TUIMessageBean?) {
                msg ?: return
                // Recall through the server uses the message sequence, not the message id,
                // together with the sender.
                mViewModel.groupMsgRecall(groupID, msg.msgSeq, groupBiz, msg.sender)
            }

            // A face message's bytes become a string for addFace. An image message uses its first
            // image's URL, and adds nothing if there is no URL. Other message types are ignored.
            override fun onColloctFaceClick(messageBean: TUIMessageBean?) {
                if (messageBean is FaceMessageBean) {
                    messageBean.data?.let { mFaceViewModel.addFace(String(it), getFragmentString(R.string.add_face_loading_tips)) }
                } else if (messageBean is ImageMessageBean) {
                    val url = messageBean.v2TIMMessage?.imageElem?.imageList?.get(0)?.url
                    if (url != null) {
                        mFaceViewModel.addFace(url, getFragmentString(R.string.add_face_loading_tips))
                    }
                }
            }

            override fun onPopCopyLinkClick(tuiMessageBean: TUIMessageBean?) {
                // Copy and invite both request a link by platform id, but into separate results,
                // which createObserver hands to different handlers.
                mViewModel.getInviteLinkForIMCopy(platformID)
            }

            override fun inviteFriends(conversationId: String?) {
                mViewModel.getInviteLink(platformID)
            }

            override fun onPopReportClick(tuiMessageBean: TUIMessageBean?) {
                // The reported id joins msgSeq, the IM random and the timestamp with underscores,
                // for example 12_345_1700. A missing part shows as the text null.
                CircleReportReasonFragment.openReportReason(requireActivity(),
                    "${tuiMessageBean?.msgSeq}_${tuiMessageBean?.v2TIMMessage?.random}_${tuiMessageBean?.v2TIMMessage?.timestamp}",
                    ReportObjectType.REPORT_MESSAGE.value, DodConversationKit.getInstance().toGroupId(groupID))
            }
        })
        val inputLayout = mDatabind.chatLayout.inputLayout
        // 频道不支持师徒和趣味打卡
        inputLayout.disableMasterRelation(true)
        inputLayout.disableFunCheckIn(true)
        // Red envelopes are offered only in small groups.
        inputLayout.disableRedEnvelopeInput(groupBiz != GroupBiz.GROUP_SMALL.value)
        inputLayout.setOnInputViewListener(object : InputView.OnInputViewListener {
            override fun onStartGroupMemberSelectActivity() {
                ServerGroupAtFragment.navigateToServerGroupAt(requireActivity(), serverID, platformID, groupID,
                    ServerGroupAtFragment.AtFromPage.CHAT.page, groupBiz)
            }

            override fun onDismissGroupMember() {
            }
        })
        inputLayout.setChatInputPicHandler(object : InputView.ChatInputPicHandler {
            override fun gomFunCheckIn() {
            }

            override fun goRedEnvelope() {
                RedEnvelopeInputFragment.navigateTo(requireActivity(), groupID)
            }

            override fun goMasterRelation() {
            }

            override fun goPublishCollect() {
                CreateCollectOptionActivity.start(activity, groupID, platformID)
            }

            override fun goMyCustomFacePage() {
                MyFaceListActivity.start(requireActivity())
            }

            override fun moreBtnClick() {
            }

            override fun selectPic(callback: InputView.SelectPicCallBack?) {
                // A null callback stops here, before any permission request. Otherwise
                // SelectPicAction gets the fragment and the callback for when storage permission
                // is handled.
                callback ?: return
                requestStoragePermission(SelectPicAction(this@GroupChatFragmentV2, callback))
            }

            override fun startPhoto(callback: InputView.SelectPicCallBack?) {
                PictureSelectorUtil.takePhotoWithCallback(requireActivity(), SelectPhotoResultListener(callback))
            }

            override fun startVideo(callback: InputView.SelectPicCallBack?) {
                PictureSelectorUtil.takeVideoWithCallback(requireActivity(), SelectVideoResultListener(callback))
            }
        })
        // Games come from the cached IM config for small or large groups. Each one becomes an
        // input action with priority 810. Without a cached config, no game action is added.
        val gameType = if (groupBiz == GroupBiz.GROUP_SMALL.value) ImConfigType.SMALL_GROUP.type else ImConfigType.LARGE_GROUP.type
        CacheUtil.getImConfigsGameBean(gameType)?.games?.forEach { item ->
            inputLayout.addAction(GroupChatFragmentV2ActionUnit(item, this).apply {
                iconUrl = item.im_cover_url
                name = item.name
                priority = 810
            })
        }
    }

    /**
     * Every result is split by parseState into a success handler and an error handler. Handlers
     * that need the fragment are given it; the others take no fragment.
     */
    override fun createObserver() {
        mViewModel.groupV2Result.observe(this) {
            parseState(it, GroupInfoObserver(this), GroupInfoErrorObserver(this))
        }
        mViewModel.topMessageBeanResult.observe(this) {
            parseState(it, CreateObserverTopMessageHandler(this), CreateObserverTopMessageErrorToast)
        }
        mViewModel.hideTopMsgResult.observe(this) {
            parseState(it, TopMessageClearObserver(this), TopMessageClearErrorObserver)
        }
        mViewModel.channelMsgOptResult.observe(this) {
            // Any successful message option reloads conversation info.
            parseState(it, { mViewModel.getConversationInfo(groupID) }, ErrorToastObserver)
        }
        mViewModel.groupMsgRecallResult.observe(this) {
            // A successful recall needs no action here; only errors are shown.
            parseState(it, NoOpVoidObserver, ErrorToastObserver)
        }
        mViewModel.checkLinkResult.observe(this) {
            parseState(it, CheckLinkObserver(this), CheckLinkErrorObserver(this))
        }
        mViewModel.getInviteLinkResult.observe(this) {
            parseState(it, InviteLinkShareObserver(this), InviteLinkShareErrorObserver)
        }
        mViewModel.getInviteLinkForImResult.observe(this) {
            parseState(it, InviteLinkCopyObserver(this), InviteLinkCopyErrorObserver)
        }
        mViewModel.getChivalrousConfigsResult.observe(this) {
            parseState(it, CreateObserver19SuccessHandler(this), CreateObserver19ErrorHandler)
        }
        mViewModel.dropChivalrousOrderResult.observe(this) {
            parseState(it, CreateObserver20SuccessHandler(this), CreateObserver20ErrorHandler)
        }
        mViewModel.pullNewActivityResult.observe(this) {
            parseState(it, CreateObserver22SuccessHandler(this), CreateObserver22ErrorHandler)
        }
        mDiscoverViewModel.pdateImGameRoomRespond.observe(this) {
            parseState(it, CreateObserver2SuccessHandler(this), CreateObserver2ErrorHandler(this))
        }
        mCollectOptionViewModel.sendCollectOptionAgainResult.observe(this) {
            parseState(it, CreateObserver16SuccessHandler(this), CreateObserver16ErrorHandler(this))
        }
        mCollectOptionViewModel.finishCollectOptionResult.observe(this) {
            parseState(it, CreateObserver17SuccessHandler, CreateObserver17ErrorToast)
        }
        mCollectOptionViewModel.selectCollectOptionResult.observe(this) {
            parseState(it, CreateObserver18SuccessHandler, CreateObserver18ErrorToast)
        }
        mRedEnvelopeViewModel.mOpenedRedEnvelopeInfo.observe(this) {
            // A success state that carries a null envelope is ignored.
            parseState(it, { envelope -> envelope?.let(CreateObserver21SuccessHandler(this)) }, CreateObserver21ErrorHandler)
        }
        mRobotStoreViewModel.mRobotClockin.observe(this) {
            parseState(it, CreateObserverAttendanceHandler(this), CreateObserverAttendanceErrorToast)
        }
        mFaceViewModel.addFaceResult.observe(this) {
            parseState(it, CreateObserverAddFaceHandler(this), CreateObserverAddFaceErrorToast)
        }
        mFaceViewModel.getFacesResult.observe(this) {
            parseState(it, CreateObserverEmojisHandler, CreateObserverEmojisErrorToast)
        }
        mFaceViewModel.appFaceBeanResult.observe(this) {
            parseState(it, CreateObserverFaceBeanHandler, CreateObserverErrorToast)
        }
        mShortcutsViewModel.mQaQuickInstructionsBean.observe(this) {
            parseState(it, CreateObserverShortcutsHandler(this), CreateObserverShortcutsErrorHandler(this))
        }
    }

    /**
     * Each subscription is tied to this fragment's lifecycle by observe(this). Group-specific
     * events are compared with groupID, so events for other chats are skipped.
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_KEY_REFRESH_CUSTOM_FACE", Boolean::class.java)
            .observe(this) { refresh ->
                if (refresh) {
                    mDatabind.chatLayout.inputLayout.updateCustomFaceData()
                }
            }
        // The key is suffixed with the chat page id, so members picked for other pages do not land
        // here. The nickname is preferred and the user name is used when it is empty.
        LiveEventBus.get("BUS_AT_MEMBER_SELECT" + ServerGroupAtFragment.AtFromPage.CHAT.page, ChannelMember::class.java)
            .observe(this) { member ->
                val name = if (TextUtils.isEmpty(member.nickname)) member.uname else member.nickname
                mDatabind.chatLayout.inputLayout.addInputTextDelayed(name, member.uid)
            }
        LiveEventBus.get("BUS_SEARCH_MESSAGE_TO_CHANNEL", SearchChatInfo::class.java)
            .observe(this) { info ->
                val seq = info?.locateMessage?.seq ?: return@observe
                if (TextUtils.equals(info.id, groupID)) {
                    mDatabind.chatLayout.locateAtOriginMessageBySeq(seq)
                }
            }
        LiveEventBus.get("BUS_REFRESH_GROUP_NOTICE", String::class.java).observe(this) {
            mViewModel.getConversationInfo(groupID)
        }
        // A kick for this group sets mIsKick before leaving, so handle deletes the conversation.
        LiveEventBus.get("BUS_KEY_SUB_GROUP_KICK", String::class.java).observe(this) { kickedGroupId ->
            if (TextUtils.equals(kickedGroupId, groupID)) {
                mIsKick = true
                ClickHandler().handle()
            }
        }
        // Updates the mode and frequency used for later sends. Mode 0 also ends any running wait
        // at once, while turning slow mode on does not start a wait by itself.
        LiveEventBus.get("BUS_MQTT_GROUP_SLOW_MODE", GroupCloseSlowModeBean::class.java).observe(this) { slowMode ->
            if (TextUtils.equals(slowMode.im_group, groupID)) {
                mGroup?.slow_mode = slowMode.mode
                mGroup?.slow_mode_frequency = slowMode.frequency
                if (slowMode.mode == 0) {
                    stopSlowModeCountDown()
                }
            }
        }
    }

    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending end before a new one is
     * posted or when the fragment is destroyed.
     */
    private val mSlowModeEnd = Runnable { stopSlowModeCountDown() }

    /** In slow mode a member may send once every [seconds] seconds. */
    private fun startSlowModeCountDown(seconds: Int) {
        // Example: with slow_mode 1 and 30 seconds, the input locks and the end is posted 30000 ms
        // later. A send within that time cancels and re-posts it, so the lock counts from the
        // latest send. Any other mode, or 0 seconds, does nothing.
        if (mGroup?.slow_mode != 1 || seconds <= 0) return
        mDatabind.chatLayout.inputLayout.setSlowModeCountDown(true)
        mDatabind.chatLayout.removeCallbacks(mSlowModeEnd)
        mDatabind.chatLayout.postDelayed(mSlowModeEnd, seconds * 1000L)
    }

    private fun stopSlowModeCountDown() {
        mDatabind.chatLayout.removeCallbacks(mSlowModeEnd)
        mDatabind.chatLayout.inputLayout.setSlowModeCountDown(false)
    }

    /** A sent text that holds the circle's chivalrous keyword asks the server to drop an order. */
    private fun dropChivalrous(msg: TUIMessageBean?) {
        // Non-text messages are ignored, and a blank keyword turns the check off. Example: with
        // the keyword "go", the text "let's go" triggers dropChivalrousOrder with the keyword and
        // the platform id.
        val text = (msg as? TextMessageBean)?.text ?: return
        val command = CacheUtil.getChivalrousKeywordConfig(serverID)
        if (!command.isNullOrBlank() && text.contains(command)) {
            mViewModel.dropChivalrousOrder(serverID, command, platformID)
        }
    }

    /** Loads the chat with the group info set; called once the group info has arrived. */
    fun groupChatData(chatInfo: GroupInfo) {
        // The circle nickname from mGroup is set on chatInfo before the presenter gets it. An
        // active slow mode restarts the wait from slow_mode_countdown, not from the full
        // frequency.
        chatInfo.serverNickName = mGroup?.nickname
        presenter?.setGroupInfo(chatInfo)
        mDatabind.tvGroupTitle.text = chatInfo.chatName
        if (mGroup?.slow_mode == 1) {
            startSlowModeCountDown(mGroup?.slow_mode_countdown ?: 0)
        }
        loadIMMessage()
    }

    fun loadIMMessage() {
        mDatabind.chatLayout.setChatInfo(mChatInfo)
    }

    /**
     * chat_status 3: the user has not joined this channel and may only read; the bottom bar shows
     * instead of the input.
     */
    fun muteGroupMember(chatStatus: Int, showTips: Boolean) {
        val readOnly = chatStatus == 3
        mDatabind.chatLayout.inputLayout.isVisible = !readOnly
        mDatabind.clBottomLayout.isVisible = readOnly
        if (readOnly && showTips) {
            ToastUtils.showShort(R.string.please_join_circle_first_txt)
        }
    }

    /** Small groups show the latest posts of their members above the messages. */
    fun setMemberLastDyView() {
        // The container is made visible on every call, but the child fragment is added only when
        // none is there yet, so repeated calls do not stack fragments. commitAllowingStateLoss
        // lets the commit go through even after state is saved.
        mDatabind.flMemberLastDy.visible()
        if (childFragmentManager.findFragmentById(mDatabind.flMemberLastDy.id) == null) {
            childFragmentManager.beginTransaction()
                .replace(mDatabind.flMemberLastDy.id, GroupMemberLastDyFragment.newInstance(groupID, curPageReportData))
                .commitAllowingStateLoss()
        }
    }

    fun showUserInfoDlg(userID: String) {
        // The dialog is given the circle, the group, biz and the report data, and is shown as a
        // child of this fragment.
        UserInfoDialogFragment.newInstance(userID, serverID, groupID, biz = groupBiz, previousPageData = curPageReportData)
            .show(childFragmentManager, "UserInfoDialogFragment")
    }

    /** Puts "@name" of the message's sender into the input. */
    fun atUser(messageInfo: TUIMessageBean) {
        // A message without a sender adds nothing. A non-empty name card takes precedence over the
        // nickname.
        val sender = messageInfo.sender ?: return
        val name = messageInfo.nameCard.takeUnless { it.isNullOrEmpty() } ?: messageInfo.nickName
        mDatabind.chatLayout.inputLayout.addInputTextDelayed(name, sender)
    }

    fun showCoinRedEnvelopeDlg() {
        // The current mCustomCoinRedEnvelope is passed even if it is null. The account action gets
        // both the dialog and this fragment.
        val dlg = CoinRedEnvelopeDlg.newInstance(mCustomCoinRedEnvelope)
        dlg.mSeeAccount = CoinRedEnvelopeAccountAction(dlg, this)
        dlg.show(childFragmentManager, "CoinRedEnvelopeDlg")
    }

    fun groupChatEventPageClick(contentName: String?, eventId: String?, contentType: String?) {
        ThinkingDataUtils.trackPageClick(
            contentType = eventId,
            pageName = EventPageProperties.chatRoomChatPageName,
            pageId = EventPageProperties.chatRoomChatPageId,
            contentName = contentName,
            visibilityInfo = contentType
        )
    }

    /**
     * Marks the chat as hidden, saves the input's draft and stops any voice that is playing.
     * onResume marks the chat as shown again.
     */
    override fun onPause() {
        super.onPause()
        presenter?.setChatFragmentShow(false)
        mDatabind.chatLayout.inputLayout.setDraft()
        AudioPlayer.getInstance().stopPlay()
    }

    override fun onResume() {
        super.onResume()
        presenter?.setChatFragmentShow(true)
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white, isForce = true)
    }

    override fun onDestroy() {
        // The pending slow-mode end is removed before exitChat, so it cannot fire after the chat
        // is left.
        mDatabind.chatLayout.removeCallbacks(mSlowModeEnd)
        mDatabind.chatLayout.exitChat()
        super.onDestroy()
    }

    /**
     * Set as the binding's clickHandler. The kick event creates a fresh instance just to leave.
     */
    inner class ClickHandler {
        fun goBack() {
            handle()
        }

        /** Leaves the chat; a kicked member's conversation is dropped as well. */
        fun handle() {
            if (mIsKick) {
                DodConversationKit.getInstance().deleteGroupConversation(groupID)
            }
            popBackFragment()
        }

        fun openLeaderBoard() {
            ChatLeaderBoardFragment.navigateToChatLeaderBoard(requireActivity(), serverID, groupID, curPageReportData)
        }

        /**
         * Small groups open channel management; circle channels open message search.
         */
        fun openSearchOrChannelManage() {
            if (groupBiz == GroupBiz.GROUP_SMALL.value) {
                ChannelManageFragmentV2.navigateToChannelManage(requireActivity(), serverID, platformID, groupID, groupBiz, curPageReportData)
            } else {
                CHSearchFragment.navigateToSearch(requireActivity(), serverID, platformID, groupID, groupName, groupBiz, curPageReportData)
            }
        }
    }
}
