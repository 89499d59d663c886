/*
 * Shows a one-to-one chat screen on top of the IM kit's chat layout, in one of two modes: a plain
 * user chat or a game-partner bot chat, chosen once from the chat id. initView reads the
 * arguments, builds the chat view and presenter, then starts requests whose results arrive in the
 * observers set up in createObserver. The spark, pet and co-raising entries are filled from
 * outside through the public render and update methods, and by bus events filtered on the peer id
 * curId. The lifecycle callbacks pause and resume the presenter, save drafts, and undo the MQTT
 * subscription and the timers on destroy.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentC2cChatBinding
import com.galrodex.zaldador.ext.checkActivityType
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigateToGroupChat
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.requestStoragePermission
import com.galrodex.zaldador.ext.setImageGrayscale
import com.galrodex.zaldador.ext.showDropDownAvoidingBottom
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import com.galrodex.zaldador.ui.discover.DiscoverViewModel
import com.galrodex.zaldador.ui.face.ui.MyFaceListActivity
import com.galrodex.zaldador.ui.face.vm.FaceViewModel
import com.galrodex.zaldador.ui.gifts.flygifts.FLyGiftsController
import com.galrodex.zaldador.ui.gifts.ui.SendGiftsDialogFragment
import com.galrodex.zaldador.ui.message.FriendRequestViewModel
import com.galrodex.zaldador.ui.message.MenterViewModel
import com.galrodex.zaldador.ui.server.C2CChatViewModel
import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.leftPanel.adapter.RecommendPhraseAdapter
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.util.PetCacheUtil
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.libpag.FullScreenAnimHelper
import com.galrodex.zaldador.util.mqtt.MqttSubscribeUtils
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.JsonConversionUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.MenterInviteDlg
import com.galrodex.zaldador.widget.popup.AiMateSwitchPw
import com.galrodex.zaldador.widget.popup.ChatTopPw
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.helper.BotChatLayoutSetting
import com.galrodex.imkit.helper.ChatLayoutSetting
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.CircleBotTextParamBean
import com.galrodex.model.bean.FriendRelation
import com.galrodex.model.bean.FriendRelationBean
import com.galrodex.model.bean.FunCheckIn
import com.galrodex.model.bean.GamePartnerSwitch
import com.galrodex.model.bean.GiftWay
import com.galrodex.model.bean.ImConfigType
import com.galrodex.model.bean.MentorRelation
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.SparkLitPhase
import com.galrodex.model.bean.SparkRelation
import com.galrodex.model.bean.SparkTodayLitState
import com.galrodex.model.bean.local.C2cChatSparkRefreshBean
import com.galrodex.model.bean.local.RefreshC2cChatPetBean
import com.galrodex.model.bean.mqtt.ActionType
import com.galrodex.model.bean.mqtt.CommandImGameBean
import com.galrodex.model.bean.mqtt.PetCoRaisingNoticeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.AiMateViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.dod.SayHiWelcomBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit
import com.tencent.qcloud.tuikit.tuichat.bean.message.FaceMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSendGiftBean
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.AIMateInputView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import org.json.JSONObject
import org.libpag.PAGScaleMode
import org.libpag.PAGView
import kotlin.jvm.internal.Ref

/**
 * Hosts the chat. curId, set in initChatInfo, is the peer id that every request, bus filter and
 * tracking event below is keyed on.
 */
class C2CChatFragment : BaseFragment<CircleViewModel, FragmentC2cChatBinding>() {

    companion object {
        /**
         * Argument bundle keys. Callers that build this fragment's arguments get them through the
         * getters below, so both sides use the same strings.
         */
        private var KEY_CHAT_TYPE = "KEY_CHAT_TYPE"
        private var KEY_CHAT_INFO = "KEY_CHAT_INFO"
        private var KEY_GAME_TYPE = "KEY_GAME_TYPE"
        private var KEY_GAME_ZONE = "KEY_GAME_ZONE"
        private var KEY_SELF_ROLE_ID = "KEY_SELF_ROLE_ID"
        private var KEY_THY_ROLE_ID = "KEY_THY_ROLE_ID"
        private var KEY_RELATION_TYPE = "KEY_RELATION_TYPE"

        fun getChatInfoKey(): String {
            return KEY_CHAT_INFO
        }

        fun getChatTypeKey(): String {
            return KEY_CHAT_TYPE
        }

        fun getGameTypeKey(): String {
            return KEY_GAME_TYPE
        }

        fun getGameZoneKey(): String {
            return KEY_GAME_ZONE
        }

        fun getRelationTypeKey(): String {
            return KEY_RELATION_TYPE
        }

        fun getSelfRoleIdKey(): String {
            return KEY_SELF_ROLE_ID
        }

        fun getThyRoleIdKey(): String {
            return KEY_THY_ROLE_ID
        }
    }

    /**
     * Game context of the chat, read from the arguments and passed unchanged to friendRelation and
     * friendHello.
     */
    var game_type = 0

    /**
     * Each lazy view model is scoped to this fragment through ViewModelProvider(this), so each
     * instance lives and dies with the fragment.
     */
    val friendRequestViewModel by lazy { ViewModelProvider(this).get(FriendRequestViewModel::class.java) }

    private val mFaceViewModel by lazy { ViewModelProvider(this).get(FaceViewModel::class.java) }

    val mC2CChatViewModel by lazy { ViewModelProvider(this).get(C2CChatViewModel::class.java) }

    val mSubGroupViewModel by lazy { ViewModelProvider(this).get(SubGroupViewModel::class.java) }

    val mAiMateViewModel by lazy { ViewModelProvider(this).get(AiMateViewModel::class.java) }

    val mMenterViewModel by lazy { ViewModelProvider(this).get(MenterViewModel::class.java) }

    val mDiscoverViewModel by lazy { ViewModelProvider(this).get(DiscoverViewModel::class.java) }

    /**
     * Overwritten in initArgData, which falls back to 0, not to this initial 1, when the arguments
     * are null.
     */
    private var mChatType: Int = 1
    var relation_type = 0
    var game_zone: String = ""
    var self_role_id: String = ""
    var thy_role_id: String = ""

    /** 宠物窝地址 */
    var mPetNestUrl: String? = ""

    /** 亲密火花状态 */
    var mSparkRelation: SparkRelation? = null

    /**
     * Holds the invite link between the joinGroup call and its result, because joinGroupResult
     * needs the link to ask for share info.
     */
    var mSubGroupInviteLink = ""
    var mSubIMgroupId = ""

    var mSubGroupName = ""

    var mChatInfo = ChatInfo()

    /**
     * Stays null unless the chat type is 1 (see initChatInfo), so every presenter?. call elsewhere
     * does nothing for other types.
     */
    var presenter: C2CChatPresenter? = null
    var curId = ""
    /**
     * The peer name that the typing countdown puts back into the title when it finishes.
     */
    private var curUserName = ""
    /**
     * Set once in initArgData. Title colours, background, input layout, stacking, gifting rules
     * and the more menu all branch on it.
     */
    private var isGamePartnerBot = false
    var administrator: String = "administrator"

    /**
     * Lazy because it needs the binding's llGifts. Its first use, in initView, registers it as a
     * lifecycle observer.
     */
    val mGiftControl by lazy {
        FLyGiftsController(requireContext(), mDatabind.llGifts)
    }
    var mFunCheckIn: FunCheckIn? = null
    var mMentorRelation: MentorRelation? = null

    /** 页面内部共用的 Spark 状态展示模型 */
    data class SparkStatusVisual(
        val text: String = "",
        val visible: Boolean,
        val isLit: Boolean
    )

    var clickHttpStr = ""  //点击了什么链接
    var gameRoomFenberexUrl: String? = ""

    /**
     * The bot typing indicator: it is restarted on each send, cancelled by an incoming message,
     * and cancelled again in onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Length of the typing indicator; the countdown below ticks every 1000 ms, so it runs for five
     * ticks.
     */
    private var mTimeLeftInMillis: Long = 5000
    private var mKeyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * Last keyboard height reported by the provider. resetAiInputView treats any value above 0 as
     * "keyboard open".
     */
    private var mKeyboardHeight = 0
    /**
     * Visibility last reported by the AI input's emoji panel. VISIBLE keeps the input shown even
     * after the keyboard closes.
     */
    private var mEmojiVisibility = View.GONE
    /**
     * Bot switch states from getAIMateSwitchResult. The user value sets the checked state of the
     * more-menu switch.
     */
    var mAIBotSystemSwitch = GamePartnerSwitch.SWITCH_OFF.type
    var mAIBotUserSwitch = GamePartnerSwitch.SWITCH_OFF.type

    /**
     * Must run first in initView: initChatView and initChatInfo both read isGamePartnerBot and
     * mChatInfo, which are set here.
     */
    private fun initArgData() {
        // Bundle.getInt gives 0 for a missing key, so the ?: 0 only covers the case where the
        // arguments themselves are null.
        game_type = arguments?.getInt(KEY_GAME_TYPE) ?: 0
        relation_type = arguments?.getInt(KEY_RELATION_TYPE) ?: 0
        game_zone = arguments?.getString(KEY_GAME_ZONE) ?: ""
        self_role_id = arguments?.getString(KEY_SELF_ROLE_ID) ?: ""
        thy_role_id = arguments?.getString(KEY_THY_ROLE_ID) ?: ""
        mChatType = arguments?.getInt(KEY_CHAT_TYPE) ?: 0
        mChatInfo = arguments?.getSerializable(KEY_CHAT_INFO) as ChatInfo
        // The mode is derived from the chat id alone. Every later isGamePartnerBot branch depends
        // on this line running before them.
        isGamePartnerBot = DodConfig.isGamePartnerBot(mChatInfo.id)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_c2c_chat
    }

    /**
     * The order matters: the arguments come first, then the view, and initChatInfo sets curId
     * before the gift, relation and MQTT calls that use it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initArgData()
        subscribeBus()
        mDatabind.clickHandler = ClickHandler()
        initChatView()
        // This is the first touch of the lazy gift controller, so it is built here from the now
        // bound view and follows the fragment's lifecycle.
        lifecycle.addObserver(mGiftControl)
        initChatInfo(mChatInfo)
        if (isGamePartnerBot) {
            // Fetches the bot's system and user switch states; the result is stored by the
            // getAIMateSwitchResult observer.
            mAiMateViewModel.getAIMateSwitch(curId)
            val layoutParams = mDatabind.clTitleLayout.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // In bot mode the title sits over a transparent, status-bar-invading background
                // (see initChatView and resetStatusBar), so it is pushed down by the status bar
                // height.
                layoutParams.topMargin = ZHScreenUtils.instance.getStatusBarHeight()
            }
        }
        mDatabind.draggablePet.setScaleMode(PAGScaleMode.LetterBox)
        // Keeps the draggable pet inside the message list area.
        mDatabind.draggablePet.boundaryView = mDatabind.chatLayout.messageLayout

        getPetChatState()
        // Loads both the user's own face list and the app face list; their results go to
        // C2CChatObserver8Emojis and C2CChatObserver9FaceBean.
        mFaceViewModel.getFaces()
        mFaceViewModel.getAppFaces("")
        // Asks for gifts this user got from the peer. It is called again from onRecGiftMessage
        // whenever a gift message arrives.
        mViewModel.getReceivedGift(user_id = CacheUtil.getUid(), give_user_id = curId)
        mDatabind.tvFollow.setOnClickListener {
            friendRequestViewModel.friendApply(curId, AddFriendWayType.C2C.value, true)
        }
        // Subscribed with the user's own uid; onDestroy unsubscribes the same uid.
        MqttSubscribeUtils.subscribeC2cChat(CacheUtil.getUid())
        val previousPageJson = ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.privateMessagePageName, EventPageProperties.privateMessagePageId)
        // Later navigation calls pass curPageReportData as previousPageData, so it has to be set
        // before any click can fire.
        curPageReportData = previousPageJson
        goUploadPageVisit(
            "",
            EventPageProperties.privateMessagePageName,
            EventPageProperties.privateMessagePageId,
            ConversionEntityUtils.buildJsonString("imId" to mChatInfo.id, "userAttributes" to if (isGamePartnerBot) "Ai助手" else "用户")
        )
    }

    /**
     * Only chat type 1 sets the title and goes on to build the presenter. Any other type returns
     * before the presenter exists, leaving the chat unwired.
     */
    private fun initChatInfo(b: ChatInfo?) {
        if (b == null) return
        curId = b.id ?: ""
        // The local user is stamped as the sender name on the shared ChatInfo before it reaches
        // the presenter.
        b.senderName = CacheUtil.getUserNickname()
        when (b.type) {
            1 -> c2cChatLayout(b)
            else -> return
        }
        presenter = C2CChatPresenter()
        presenter?.initListener()
        presenter?.setChatFragmentShow(true)
        presenter?.setOnDodLogicListener(object : OnDodLogicListener() {
            // IM error messages are only forwarded to tracking; the user sees nothing.
            override fun onIMErrorCallBack(msg: String?) {
                ThinkingDataUtils.trackImCallbackError(msg)
            }

            override fun onRecGiftMessage(msg: TUIMessageBean?) {
                super.onRecGiftMessage(msg)
                // Only gift messages trigger a new received-gift request; other messages are
                // ignored here.
                if (msg is CustomSendGiftBean) {
                    mViewModel.getReceivedGift(user_id = CacheUtil.getUid(), give_user_id = curId)
                }
            }

            override fun onReceiveNewMessage(msg: TUIMessageBean?) {
                super.onReceiveNewMessage(msg)
                // In bot mode an incoming reply ends the "typing" state at once: it stops the
                // countdown and restores the title to the chat name.
                if (isGamePartnerBot) {
                    mCountDownTimer?.cancel()
                    mDatabind.tvC2cTitle.text = b.chatName
                }
            }
        })
        // The presenter gets the chat info and listener before it is attached to the layout and
        // before getC2CUsersInfo runs.
        presenter?.setChatInfo(b)
        mDatabind.chatLayout.inputLayout.setFragment(this)
        mDatabind.chatLayout.aiInputLayout.setFragment(this)
        mDatabind.chatLayout.setPresenter(presenter)
        if (isGamePartnerBot) {
            // Bot chats stack from the bottom, so the first messages sit near the input; user
            // chats fill from the top.
            mDatabind.chatLayout.messageLayout.setStackFromEnd(true)
        } else {
            mDatabind.chatLayout.messageLayout.setStackFromEnd(false)
        }
        presenter?.getC2CUsersInfo()
        // The relation lookup carries the game context from the arguments. Its result is handled
        // by C2CChatFragmentObserver2FriendRelation.
        friendRequestViewModel.friendRelation(userId = b.id, game_type = game_type, game_zone = game_zone, self_role_id = self_role_id, thy_role_id = thy_role_id, relation_type = relation_type)
        // The input hint takes the peer's chat name as its format argument.
        mDatabind.chatLayout.setInputHintText(String.format(getFragmentString(this, R.string.txt_c2c_input_send_to_tips), b.chatName))
    }

    private fun initChatView() {
        // The default icon is set first and then replaced in bot mode, so user chats always get
        // icon_point_more.
        mDatabind.ivMore.setImageResource(R.drawable.icon_point_more)

        if (isGamePartnerBot) {
            mDatabind.ivMore.setImageResource(R.drawable.ic_more_c2c_chat)
            mDatabind.tvC2cTitle.setTextColor(getFragmentColor(this, R.color.white))
            mDatabind.ivGoBack.setImageResource(R.drawable.ic_back_c2c_chat_t5)
            mDatabind.clTitleLayout.setBackgroundResource(R.color.transparent)
            mDatabind.clRoot.setBackgroundResource(R.color.transparent)
            // Sizes the bot background to the screen width and a height that keeps the 1125:2436
            // ratio, plus 60 dp of slack.
            val layoutParams = mDatabind.flGamePartnerBg.layoutParams
            val screenWidth = ZHScreenUtils.instance.getScreenWidth()
            layoutParams.width = screenWidth
            // 背景按 1125x2436 的比例铺满屏宽
            layoutParams.height = (screenWidth * 2436f / 1125f).toInt() + ZHScreenUtils.instance.dpToPx(60f)
            mDatabind.flGamePartnerBg.layoutParams = layoutParams
            mDatabind.flGamePartnerBg.visible()
            mDatabind.chatLayout.setChatViewBackgroundRes(R.color.transparent)
            // Bot mode layout: transparent chat background and a top padding of two fifths of the
            // screen height (960 px on a 2400 px screen), which resetAiInputView removes once the
            // input opens.
            mDatabind.chatLayout.setChatObjectType(1)
            mDatabind.chatLayout.changePaddingTopOnScroll(ZHScreenUtils.instance.getScreenHeight() * 2 / 5)
            mDatabind.chatLayout.messageLayout.enableBottomFadingEdge(false)
            // Fades the top of the message list over 100 dp so messages blend into the background
            // image; the bottom edge does not fade.
            mDatabind.chatLayout.messageLayout.setFadingEdgeLength(ZHScreenUtils.instance.dpToPx(100f))
            mDatabind.chatLayout.messageLayout.isVerticalFadingEdgeEnabled = true
            mDatabind.chatLayout.messageLayout.clipToPadding = true
            // Each message sent from the AI input sets the title to "typing" and restarts the
            // countdown below.
            mDatabind.chatLayout.aiInputLayout.setSendMsgListener {
                mDatabind.tvC2cTitle.setText(R.string.typing)
                // Shows "typing" for 5000 ms with 1 s ticks that do nothing, then restores the
                // peer name. A new incoming message cancels it earlier.
                mCountDownTimer?.cancel()
                // mTimeLeftInMillis is never changed in this code, so every send restarts a fresh
                // 5000 ms countdown.
                mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        // Restores curUserName, which c2cChatLayout set to the chat name.
                        mDatabind.tvC2cTitle.text = curUserName
                    }
                }.start()
            }
        }
        mDatabind.ivMore.visible()
        // initDefault runs before the disable calls and before the layout settings, so those calls
        // adjust the default inputs rather than being reset by them.
        mDatabind.chatLayout.initDefault(null)
        mDatabind.chatLayout.inputLayout.disableCollectInput(true)
        mDatabind.chatLayout.inputLayout.disableRedEnvelopeInput(true)
        mDatabind.chatLayout.aiInputLayout.disableCollectInput(true)
        if (isGamePartnerBot) {
            // The bot and user chats each apply their own layout settings object to the same chat
            // layout.
            BotChatLayoutSetting(requireContext()).apply(mDatabind.chatLayout)
        } else {
            ChatLayoutSetting(requireContext()).apply(mDatabind.chatLayout)
        }
        // Adds one more-panel action per game configured for C2C chat. A missing config adds none;
        // every entry uses priority 810.
        CacheUtil.getImConfigsGameBean(ImConfigType.C2C_CHAT.type)?.games?.forEach { item ->
            mDatabind.chatLayout.inputLayout.addAction(object : InputMoreActionUnit() {
                override fun onAction(chatInfoId: String?, actionId: Int) {
                    // Creates an IM game room for that game with the peer. The response is handled
                    // by FenberexUrlHandler in createObserver.
                    mDiscoverViewModel.createImGameRoom(item.game_id, null, curId)
                }
            }.apply {
                iconUrl = item.im_cover_url
                name = item.name
                priority = 810
            })
        }
        val messageRecyclerView = mDatabind.chatLayout.messageLayout
        messageRecyclerView.setOnItemClickListener(object : OnItemClickListener {
            override fun onMessageLongClick(view: View?, position: Int, messageInfo: TUIMessageBean?) {
                // A long press opens the message's pop menu at that position.
                messageRecyclerView.showItemPopMenu(position, messageInfo, view)
            }

            override fun onUserIconClick(view: View?, position: Int, messageInfo: TUIMessageBean?) {
                // A tap on an avatar opens the sender's personal page; messages without a sender
                // do nothing.
                messageInfo?.sender?.let {
                    navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                }
            }
        })
        // the messages' own taps (cards, mentor tips ...) reach the chat's full listener, as in the group chat
        messageRecyclerView.setOnItemClickListener(ChatItemClickListener(Ref.ObjectRef<MessageRecyclerView>().apply { element = messageRecyclerView }, this))
        messageRecyclerView.setOnDodLogicListener(object : OnDodLogicListener() {
            override fun onMsgSend() {}
            override fun checkUserInfo(userID: String?) {
                userID?.let {
                    navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                }
            }

            override fun httpLinkClick(httpStr: String?) {
                // The link is stored before the check, so the checkLinkResult handlers can still
                // reach it when the result comes back.
                if (httpStr != null) {
                    clickHttpStr = httpStr
                    mViewModel.checkLink(2, clickHttpStr)
                }
            }

            override fun onPinMessageClick(msg: TUIMessageBean?) {
                // Pinning is not offered here; the user only gets a "stay tuned" toast.
                ToastUtils.showShort(R.string.stay_tuned_for_features)
            }

            override fun onColloctFaceClick(msg: TUIMessageBean?) {
                if (msg is FaceMessageBean) {
                    // For a face message the raw data bytes become the face string; for an image
                    // message the first image's URL is used. Either one is added with a loading
                    // tip.
                    msg.data?.let { mFaceViewModel.addFace(String(it), getFragmentString(this@C2CChatFragment, R.string.add_face_loading_tips)) }
                } else if (msg is ImageMessageBean) {
                    val url = msg.v2TIMMessage?.imageElem?.imageList?.get(0)?.url
                    if (url != null) {
                        mFaceViewModel.addFace(url, getFragmentString(this@C2CChatFragment, R.string.add_face_loading_tips))
                    }
                }
            }

            override fun onRaid(msg: TUIMessageBean?, raid_id: String?, uin: String?) {
                // Raid and adventure rescue messages only show a "feature taken down" toast.
                ZHToastUtils.instance.showLongResId(R.string.feature_taken_down)
            }

            override fun onAdventureRescue(msg: TUIMessageBean?, adventure_id: String?, uin: String?) {
                ZHToastUtils.instance.showLongResId(R.string.feature_taken_down)
            }

            override fun onPopReportClick(messageInfo: TUIMessageBean?) {
                // The reported message id joins msgSeq, the random value and the timestamp with
                // underscores, e.g. 12, 345 and 99 give "12_345_99". The peer is passed as a C2C
                // conversation id.
                CircleReportReasonFragment.openReportReason(requireActivity(),
                    "${messageInfo?.msgSeq}_${messageInfo?.v2TIMMessage?.random}_${messageInfo?.v2TIMMessage?.timestamp}",
                    ReportObjectType.REPORT_MESSAGE.value, DodConversationKit.getInstance().toC2cId(curId))
            }

            override fun onCircleBotTextClick(text: String?, param: String?) {
                try {
                    // Parses the bot text's JSON param and routes on type: 1, 2 and 5 open a web
                    // page, 3 joins a sub group, 4 opens a group chat, and anything else asks the
                    // user to update. A click is tracked afterwards.
                    param?.let { piJson ->
                        var uploadData: JSONObject? = null
                        var json: JSONObject? = null
                        GsonUtils.fromJson(piJson, CircleBotTextParamBean::class.java)?.let {
                            when (it.type) {
                                1, 2, 5 -> {
                                    when (it.h5Type) {
                                        // h5Type 5 goes through interceptCommonLink into the
                                        // built-in browser. Any other value opens a web page with
                                        // that h5Type, or 1 when it is null.
                                        5 -> {
                                            interceptCommonLink(it.url)
                                        }
                                        else -> {
                                            openWebPage(url = it.url, previousPageData = this@C2CChatFragment.curPageReportData, type = it.h5Type ?: 1)
                                        }
                                    }
                                }
                                3 -> {
                                    // The group is only joined after checkActivityType's callback
                                    // runs for this id.
                                    it.dynamicID?.let { dynamicID ->
                                        dynamicID.checkActivityType(viewLifecycleOwner.lifecycleScope) {
                                            // The link is kept so joinGroupResult can fetch share
                                            // info for it. It is cleared on success or failure.
                                            mSubGroupInviteLink = dynamicID
                                            mSubGroupViewModel.joinGroup(dynamicID)
                                        }
                                    }
                                }
                                4 -> {
                                    it.imGroupID?.let { groupId ->
                                        val groupJson = ConversionEntityUtils.buildGroupJson(serverID = it.serverID ?: "", imGroupID = groupId)
                                        // The group json is kept here so its keys are added to the
                                        // tracking payload below.
                                        json = JSONObject(groupJson)
                                        navigateToGroupChat(requireActivity(), serverID = it.serverID ?: "", channelID = "", groupID = groupId, groupName = text ?: "", previousPageData = JsonConversionUtils.mergeJsonStrings(curPageReportData, groupJson))
                                    }
                                }
                                else -> {
                                    ZHToastUtils.instance.showLongResId(R.string.please_update_to_newest_version)
                                }
                            }
                            // Blank uploadData leaves uploadData null, so only userID and any
                            // group keys are tracked.
                            if (!TextUtils.isEmpty(it.uploadData)) {
                                uploadData = JSONObject(it.uploadData)
                            }
                        }
                        // Builds the tracking payload in order: userID first, then uploadData
                        // keys, then group json keys. A later put with the same key wins, so
                        // uploadData carrying "userID":"x" replaces curId.
                        val jsonObject = JSONObject()
                        jsonObject.put("userID", curId)
                        uploadData?.let {
                            it.keys().forEach { key ->
                                jsonObject.put(key, it[key])
                            }
                        }
                        json?.let {
                            it.keys().forEach { key ->
                                jsonObject.put(key, it[key])
                            }
                        }
                        ThinkingDataUtils.trackPageClick(
                            pageId = EventPageProperties.privateMessagePageId,
                            pageName = EventPageProperties.privateMessagePageName,
                            contentName = EventContentProperties.eventLabel202,
                            contentType = EventContentProperties.eventId202,
                            visibilityInfo = jsonObject.toString()
                        )
                    }
                } catch (e: Throwable) {

                }
            }
        })
        mDatabind.chatLayout.inputLayout.setChatInputPicHandler(object : InputView.ChatInputPicHandler {
            // Each input tool first tracks its own event label and id, then opens its page with
            // the current FunCheckIn or mentor state and the peer id.
            override fun gomFunCheckIn() {
                reportInputToolsClick(EventContentProperties.eventLabel153, EventContentProperties.eventId153)
                FunCheckInMethodFragment.start(requireActivity(), mFunCheckIn, curId)
            }

            // Red envelope, collect and more-button callbacks do nothing here; red envelope input
            // is also turned off in initChatView.
            override fun goRedEnvelope() {
            }

            override fun goMasterRelation() {
                reportInputToolsClick(EventContentProperties.eventLabel152, EventContentProperties.eventId152)
                MenterInviteDlg.newInstance(mMentorRelation, curId).show(childFragmentManager, "menterInviteDlg")
            }

            override fun goPublishCollect() {
            }

            override fun goMyCustomFacePage() {
                MyFaceListActivity.start(requireActivity())
            }

            override fun moreBtnClick() {
            }

            override fun selectPic(selectPicCallBack: InputView.SelectPicCallBack?) {
                requestStoragePermission {
                    // Asks for storage permission first, then lets the user pick at most one
                    // image; the callback goes back to the input through
                    // C2CChatStartPhotoListener.
                    PictureSelectorUtil.pickImages(requireActivity(), 1, null, C2CChatStartPhotoListener(selectPicCallBack))
                }
            }

            override fun startPhoto(selectPicCallBack: InputView.SelectPicCallBack?) {
                // The camera does not go through requestStoragePermission here, unlike the picker
                // above.
                PictureSelectorUtil.takePhotoWithCallback(requireActivity(), C2CChatStartPhotoListener(selectPicCallBack))
            }

            override fun startVideo(selectPicCallBack: InputView.SelectPicCallBack?) {
                PictureSelectorUtil.takeVideoWithCallback(requireActivity(), C2CChatStartVideoListener(selectPicCallBack))
            }
        })
        // In the AI input only the custom-face page does anything; its picture, photo and video
        // callbacks are empty.
        mDatabind.chatLayout.aiInputLayout.setChatInputPicHandler(object : AIMateInputView.ChatInputPicHandler {
            override fun goPublishCollect() {
            }

            override fun goMyCustomFacePage() {
                MyFaceListActivity.start(requireActivity())
            }

            override fun selectPic(selectPicCallBack: AIMateInputView.SelectPicCallBack?) {
            }

            override fun startPhoto(selectPicCallBack: AIMateInputView.SelectPicCallBack?) {
            }

            override fun startVideo(selectPicCallBack: AIMateInputView.SelectPicCallBack?) {
            }
        })
        // Both input layouts' gift buttons share onClickGift, so the bot check lives in one place.
        mDatabind.chatLayout.inputLayout.ic_send_gift.setOnClickListener {
            onClickGift()
        }
        mDatabind.chatLayout.aiInputLayout.ic_send_gift.setOnClickListener {
            onClickGift()
        }
    }

    /**
     * 拦截宠物页/火花页的 h5 链接，交给内置浏览器打开
     */
    fun interceptCommonLink(url: String?) {
        // A null or blank url is dropped before the status bar flag is touched, so no skip is left
        // pending.
        if (url.isNullOrBlank()) return
        // Called before the page opens, so the onPause that follows the navigation skips clearing
        // the status bar.
        skipClearStatusBarOnNextPause()
        openCommonLinkWithDefaults(
            url = url,
            previousPageData = getCurPageReportData()
        )
    }

    /**
     * Gifting is blocked only for system bots that are not the game-partner bot. Everyone else
     * gets the dialog, with the gift way chosen by the mode.
     */
    private fun onClickGift() {
        if (DodConfig.isSystemBot(curId) && !isGamePartnerBot) {
            ZHToastUtils.instance.showLongFormat(getFragmentString(this, R.string.this_scenario_not_support_gifting))
        } else {
            SendGiftsDialogFragment.newInstance(userID = curId, fromWay = if (isGamePartnerBot) GiftWay.AI_GAME_PARTNER.value else GiftWay.C2C_CHAT.value).apply {
                // When a gift is sent, it is played in this chat's gift area through mGiftControl.
                mSendSuccessListener = {
                    mGiftControl.loadGift(it, false)
                }
            }.apply {
                show(this@C2CChatFragment.childFragmentManager, "gift")
                // The receiver id is set right after show, on the same dialog instance.
                setReceiverUserImId(curId)
            }
        }
    }

    /**
     * Registers every result observer. Each one passes the result to parseState with a success
     * handler and an optional error handler; the named handler classes get this fragment.
     */
    override fun createObserver() {
        mViewModel.receivingGiftsResult.observe(this) {
            parseState(this,
                it, C2CChatObserver7Gifts(this), {
                })
        }
        // The hello result is observed but both outcomes are ignored.
        friendRequestViewModel.friendHelloResult.observe(this) {
            parseState(this,
                it, {
                }, {
                })
        }
        mViewModel.checkLinkResult.observe(this) {
            parseState(this,
                it, CheckLinkResultHandler(this), CheckLinkErrorHandler(this))
        }
        friendRequestViewModel.friendApplyResult.observe(this) {
            parseState(this,
                it, {
                    ToastUtils.showShort(R.string.txt_request_send_success)
                }, {
                })
        }
        friendRequestViewModel.topUserSessionResult.observe(this) {
            parseState(this,
                it, {
                    // The trusted flag follows the top-session call: true when pinning succeeds,
                    // false when unpinning succeeds. The more menu reads it to show the pin state.
                    DodConfig.setTrusted(curId, true)
                    ToastUtils.showShort(R.string.txt_top_sessions_success)
                }, {
                })
        }
        friendRequestViewModel.cancelTopUserSessionResult.observe(this) {
            parseState(this,
                it, {
                    DodConfig.setTrusted(curId, false)
                    ToastUtils.showShort(R.string.txt_top_sessions_cancel_success)
                }, {
                })
        }
        friendRequestViewModel.friendRelationBeanResult.observe(this) {
            parseState(this,
                it, C2CChatFragmentObserver2FriendRelation(this), C2CChatFragmentObserver2FriendRelationError(this))
        }
        mViewModel.pullNewActivityResult.observe(this) { resultState ->
            parseState(this,
                resultState, C2CChatFragmentObserver19PullNewHandler(this), C2CChatFragmentObserver19ErrorLog)
        }
        mFaceViewModel.addFaceResult.observe(this) {
            parseState(this, it, {
                // Adding a face posts true on this bus key; subscribeBus listens to the same key
                // and refreshes both inputs' custom faces.
                LiveEventBus.get(
                    "BUS_KEY_REFRESH_CUSTOM_FACE",
                    Boolean::class.java
                ).post(true)
            }, {
            })
        }
        mFaceViewModel.getFacesResult.observe(this) {
            parseState(this, it, C2CChatObserver8Emojis, {
            })
        }
        mFaceViewModel.appFaceBeanResult.observe(this) {
            parseState(this, it, C2CChatObserver9FaceBean, {
            })
        }
        mDiscoverViewModel.pdateImGameRoomRespond.observe(this) {
            parseState(this, it, FenberexUrlHandler(this), FenberexUrlErrorHandler(this))
        }
        mSubGroupViewModel.getShareSubGroupBeanResult.observe(this) { resultState ->
            parseState(this, resultState, ShareSubGroupHandler(this), ShareSubGroupErrorHandler)
        }
        mSubGroupViewModel.joinGroupResult.observe(this) { resultState ->
            parseState(this, resultState, {
                // Uses the link stored before joinGroup. A failure clears it, so a later join
                // cannot reuse a stale link.
                mSubGroupViewModel.getShareLinkInfo(mSubGroupInviteLink)
            }, {
                mSubGroupInviteLink = ""
            })
        }
        mAiMateViewModel.getAIMateSwitchResult.observe(this) { resultState ->
            parseState(this, resultState, { aiMateSwitchBean ->
                aiMateSwitchBean ?: return@parseState
                mAIBotSystemSwitch = aiMateSwitchBean.system_status
                mAIBotUserSwitch = aiMateSwitchBean.user_status
            })
        }
        mAiMateViewModel.switchAIMateResult.observe(this) { resultState ->
            parseState(this, resultState, {
                // 1 - value flips 0 to 1 and 1 to 0, so the stored user switch follows each
                // successful toggle without another fetch.
                mAIBotUserSwitch = 1 - mAIBotUserSwitch
            })
        }
        mMenterViewModel.discipleAcceptReqResult.observe(this) { resultState ->
            parseState(this, resultState, {
                ToastUtils.showShort(R.string.accept_succeeded)
            }, {

            })
        }
        mMenterViewModel.goMenterFunCheckInAcceptResult.observe(this) { resultState ->
            parseState(this, resultState, {
                ToastUtils.showShort(R.string.accept_succeeded)
            }, {

            })
        }
        mMenterViewModel.goMenterFunCheckInGenResult.observe(this) { resultState ->
            parseState(this, resultState, {
                ToastUtils.showShort(R.string.binding_code_botted)
            }, {

            })
        }
        mC2CChatViewModel.getPetChatStateResult.observe(this) { resultState ->
            parseState(this, resultState, C2CChatPetStateHandler(this), {

            })
        }
        mC2CChatViewModel.inviteCoRaisingResult.observe(this) { resultState ->
            parseState(this, resultState, {
                ToastUtils.showShort(R.string.invitation_sent)
                // After a co-raising invite or accept succeeds, the pet state is fetched again so
                // the card and pet can redraw; cancel and reject only consume the result.
                getPetChatState()
            })
        }
        mC2CChatViewModel.cancelCoRaisingResult.observe(this) { resultState ->
            parseState(this, resultState, { r -> })
        }
        mC2CChatViewModel.acceptCoRaisingResult.observe(this) { resultState ->
            parseState(this, resultState, {
                getPetChatState()
            })
        }
        mC2CChatViewModel.rejectCoRaisingResult.observe(this) { resultState ->
            parseState(this, resultState, { r -> })
        }
        mC2CChatViewModel.remindContinueSparkResult.observe(this) { resultState ->
            parseState(this, resultState, { r -> })
        }
    }

    /**
     * The one entry point for pet state refresh. It always uses the current peer, and its result
     * goes to C2CChatPetStateHandler.
     */
    fun getPetChatState() {
        mC2CChatViewModel.getPetChatState(curId)
    }

    /**
     * Applies a friend relation: sends a hello and shows the welcome card only when both game
     * avatars are present, always loads the IM messages, and fills the shortcut phrases.
     */
    fun c2cChatData(relationBean: FriendRelationBean?) {
        // With a null relation both avatar checks see null, so no hello or welcome is sent, but
        // the messages still load.
        if (!TextUtils.isEmpty(relationBean?.my_game_avatar) && !TextUtils.isEmpty(relationBean?.thy_game_avatar)) {
            friendRequestViewModel.friendHello(
                mChatInfo.id, relation_type, game_type, game_zone,
                relationBean?.self_game_server_name ?: "", self_role_id
            )
            val bean = SayHiWelcomBean()
            bean.my_game_avatar = relationBean?.my_game_avatar
            bean.thy_game_avatar = relationBean?.thy_game_avatar
            bean.thy_game_nickname = relationBean?.thy_game_nickname
            bean.we_can = relationBean?.we_can
            bean.we_can_icon = relationBean?.we_can_icon
            bean.game_server_name = relationBean?.game_server_name
            bean.thy_user_id = mChatInfo.id
            bean.my_user_id = CacheUtil.getUid()
            // The welcome bean is passed to the presenter before loadIMMessage sets the chat info
            // on the layout.
            presenter?.setSayHiWelcomBean(bean)
        }
        loadIMMessage()

        // 推荐快捷语
        relationBean?.chat_guidance.apply {
            // The apply receiver is the nullable list, so a null list and an empty list both hide
            // the shortcut row.
            if (isNullOrEmpty()) {
                mDatabind.chatLayout.rlvShortcuts.gone()
            } else {
                mDatabind.chatLayout.rlvShortcuts.visible()
                mDatabind.chatLayout.rlvShortcuts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                val noticeStyleAdapter = RecommendPhraseAdapter().apply {
                    setNewInstance(relationBean?.chat_guidance)
                }
                mDatabind.chatLayout.rlvShortcuts.adapter = noticeStyleAdapter
                noticeStyleAdapter.setOnItemClickListener { adapter, view, position ->
                    adapter.getItemOrNull(position)?.let {
                        // Tapping a phrase sends its toString() as a text message right away.
                        mDatabind.chatLayout.sendTextMsg(it.toString())
                    }
                }
            }
        }
    }

    /** 展示屏幕级火花点燃 PAG 动效，未展示过才显示 */
    fun showScreenSparkPag(uniqueKey: String, pagUrl: String?) {
        // Plays at most once per uniqueKey, and only with a url, an attached activity and a
        // context.
        if (PetCacheUtil.isLitShown(uniqueKey)) return
        if (pagUrl.isNullOrBlank()) return
        val ctx = getActivity() ?: return
        val fragmentCtx = getContext() ?: return
        // The square size is 161 dp. Its top offset is 270/650 of the free height, clamped at 0:
        // with a 2400 px screen and 483 px size, 1917 × 270 / 650 = 796.29, so 796 px.
        val sizPx = ZHScreenUtils.instance.dpToPx(80f + 81f)
        // 按 270/650 的比例计算顶部偏移
        val topPx = (ZHScreenUtils.instance.getScreenHeight() - sizPx).coerceAtLeast(0)
        val initTopPx = (topPx * 270f / 650f).toInt()
        val pagView = PAGView(fragmentCtx).apply {
            layoutParams = FrameLayout.LayoutParams(sizPx, sizPx).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        val layout = FrameLayout(fragmentCtx).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setPadding(0, initTopPx, 0, 0)
            addView(pagView)
        }
        // The key is marked as shown inside the load callback, just before playing, not when the
        // overlay is added.
        pagView.setPathAsync(pagUrl) {
            PetCacheUtil.markLitShown(uniqueKey)
            pagView.play()
        }
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {}
            override fun onAnimationEnd(view: PAGView?) {
                // 播放结束后移除遮罩
                (view?.parent as? ViewGroup)?.let { overlay ->
                    (overlay.parent as? ViewGroup)?.removeView(overlay)
                }
            }
            override fun onAnimationCancel(view: PAGView?) {}
            override fun onAnimationRepeat(view: PAGView?) {}
            override fun onAnimationUpdate(view: PAGView?) {}
        })
        pagView.setScaleMode(PAGScaleMode.LetterBox)
        // The overlay goes into the activity, not this fragment's layout, so it covers the whole
        // screen.
        FullScreenAnimHelper.showInActivity(ctx, layout)
    }

    /**
     * 渲染亲密火花独立入口
     */
    fun renderSparkRelation(relation: SparkRelation) {
        // The icon is only loaded when the config has one; the previous image stays otherwise.
        relation.spark_config?.icon?.let {
            it.loadImage(mDatabind.ivSpark)
        }
        val visual = computeSparkVisual(relation)
        applySparkVisual(visual)
    }

    /**
     * 将“Spark 业务数据”转换为“页面展示状态”
     */
    private fun computeSparkVisual(relation: SparkRelation): SparkStatusVisual {
        // Today's lit state only changes styling in the LIGHTING and RELIGHTING phases; ACTIVATING
        // is always drawn lit.
        val isTodayLit = relation.today_lit_state == SparkTodayLitState.LIT.state
        return when (relation.lit_phase) {
            // Maps each phase to a visual. ACTIVATING shows progress, LIGHTING shows lit days,
            // RELIGHTING shows "重燃中 2/3" for progress 2 of total 3. Missing numbers show as 0.
            SparkLitPhase.PREPARING.phase -> {
                SparkStatusVisual(visible = false, isLit = false)
            }
            SparkLitPhase.ACTIVATING.phase -> {
                SparkStatusVisual(
                    text = "${relation.progress ?: 0}",
                    visible = true,
                    isLit = true
                )
            }
            SparkLitPhase.LIGHTING.phase -> {
                SparkStatusVisual(
                    text = "${relation.cur_lit_days ?: 0}",
                    visible = true,
                    isLit = isTodayLit
                )
            }
            SparkLitPhase.RELIGHTING.phase -> {
                SparkStatusVisual(
                    text = "重燃中 ${relation.progress ?: 0}/${relation.progress_total ?: 0}",
                    visible = true,
                    isLit = isTodayLit
                )
            }
            SparkLitPhase.DISCONNECTED.phase -> {
                // The text is set but visible is false, so applySparkVisual returns before showing
                // it.
                SparkStatusVisual(text = "火花已断", visible = false, isLit = false)
            }
            else -> {
                // Unknown phases hide the entry, like PREPARING.
                SparkStatusVisual(visible = false, isLit = false)
            }
        }
    }

    /**
     * 应用展示状态（仅做 UI 赋值）
     */
    private fun applySparkVisual(v: SparkStatusVisual) {
        // The draggable pet's visibility is tied to the spark entry, so hiding the spark hides the
        // pet too.
        mDatabind.llSpark.isVisible = v.visible
        mDatabind.draggablePet.isVisible = v.visible
        // When hidden, the old text and style are left in place; the next visible state overwrites
        // them.
        if (!v.visible) return
        mDatabind.tvSparkStatus.text = v.text
        if (v.isLit) {
            // The lit style uses a coloured background, main text colour and a full-colour icon;
            // the unlit style uses grey for all three.
            mDatabind.llSpark.setBackgroundResource(R.drawable.rect_c12_ffede7)
            mDatabind.tvSparkStatus.setTextColor(getFragmentColor(this, R.color.txt_main))
            mDatabind.ivSpark.setImageGrayscale(enable = false)
        } else {
            mDatabind.llSpark.setBackgroundResource(R.drawable.rect_c12_eeeff0)
            mDatabind.tvSparkStatus.setTextColor(getFragmentColor(this, R.color.txt_secondary))
            mDatabind.ivSpark.setImageGrayscale(enable = true)
        }
    }

    private fun c2cChatLayout(chatInfo: ChatInfo) {
        curUserName = chatInfo.chatName
        mDatabind.tvC2cTitle.text = chatInfo.chatName
    }

    /**
     * The subscriptions are bound to this fragment as lifecycle owner. Each peer-specific one
     * checks its id against curId before acting.
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_KEY_REFRESH_CUSTOM_FACE", Boolean::class.java)
            .observe(this) { refresh ->
                if (refresh) {
                    mDatabind.chatLayout?.inputLayout?.updateCustomFaceData()
                    mDatabind.chatLayout?.aiInputLayout?.updateCustomFaceData()
                }
            }
        LiveEventBus.get("BUS_KEY_SYS_FRIEND", FriendRelation::class.java)
            .observe(this) { relation ->
                if (relation?.userID == curId) {
                    // The add-friend bar shows only for non-friends who are not system bots. A
                    // null isFriend counts as "not a friend".
                    mDatabind.llAddFriendLayout.isVisible = relation?.isFriend != true && !DodConfig.isSystemBot(curId)
                }
            }
        LiveEventBus.get("BUS_MQTT_PET_CO_RAISING", PetCoRaisingNoticeBean::class.java)
            .observe(this) { coRaisingNotice ->
                coRaisingNotice?.let {
                    // A co-raising notice refreshes the pet state only when the inviter is the
                    // current peer.
                    if (it.inviter_user_id == curId) {
                        getPetChatState()
                    }
                }
            }
        LiveEventBus.get("BUS_REFRESH_C2C_CHAT_PET", RefreshC2cChatPetBean::class.java)
            .observe(this) { refreshPet ->
                refreshPet?.let {
                    if (it.targetUserId == curId) {
                        getPetChatState()
                    }
                }
            }
        LiveEventBus.get("BUS_MQTT_COMMAND_IM_GAME_BEAN", CommandImGameBean::class.java)
            .observe(this) { commandIm ->
                if (isResumed && TextUtils.equals(curId, commandIm.receiver) && commandIm.action == ActionType.open_game.type) {
                    interceptCommonLink(commandIm.fenberex_url)
                }
            }
    }

    fun loadIMMessage() {
        // Setting the chat info on the layout is what starts the message load. c2cChatData calls
        // this after it has passed the welcome bean.
        mDatabind.chatLayout.setChatInfo(mChatInfo)
    }

    override fun reportStayTime(stayTime: Double) {
        val json = ConversionEntityUtils.buildJsonString("chatUID" to curId)

        // Stay time is tracked under scene 13 with the peer id.
        ThinkingDataUtils.trackStayDuration(scene = 13, stayDuration = stayTime, visibilityInfo = json)
    }

    override fun resetStatusBar() {
        if (isGamePartnerBot) {
            // The bot mode draws under the status bar; the user chat gets a white status bar.
            setDefaultInvadeStatusBar(false, isForce = true)
        } else {
            setDefaultStatusBar(R.color.white, isForce = true)
        }
    }

    fun reportInputToolsClick(eventLabel: String, eventId: String) {
        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.privateMessagePageId,
            pageName = EventPageProperties.privateMessagePageName,
            contentName = eventLabel,
            eventId = eventId,
            contentType = ConversionEntityUtils.buildJsonString("userID" to curId)
        )
    }

    /** 上报宠物弹窗点击 */
    fun petPopupClickEvent(cardName: String, buttonID: Int) {
        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.privateMessagePageId,
            pageName = EventPageProperties.privateMessagePageName,
            contentName = EventContentProperties.eventLabel198,
            contentType = EventContentProperties.eventId198,
            visibilityInfo = ConversionEntityUtils.buildJsonString("cardName" to cardName, "buttonID" to buttonID)
        )
    }

    /** 上报FunCheckIn点击 */
    fun reportFunCheckInClick(contentName: String, contentType: String, recipientID: String, level: Int) {
        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.privateMessagePageId, pageName = EventPageProperties.privateMessagePageName, contentName = contentName, contentType = contentType,
            visibilityInfo = ConversionEntityUtils.buildJsonString("recipientID" to recipientID, "curLevel" to getFragmentStringFormatted(R.string.txt_level_prefix, (mFunCheckIn?.intimacy_level ?: 0).toString()), "curIntimacy" to (mFunCheckIn?.intimacy ?: 0), "level" to getFragmentStringFormatted(R.string.txt_level_prefix, level.toString()))
        )
    }

    /**
     * Stores the state and, when it is present, shows the tip only the first time for the key made
     * of server_id and the last unlocked item's id, then hides the entry if is_show is false.
     */
    fun updateFunCheckIn(funCheckIn: FunCheckIn?) {
        mFunCheckIn = funCheckIn
        if (funCheckIn != null) {
            val uid = funCheckIn.server_id ?: ""
            // lastOrNull picks the last unlocked item. If none is unlocked, itemId is null and
            // that null is used in the cache key.
            val item = funCheckIn.items?.lastOrNull { !it.is_lock }
            val itemId = item?.id
            val isTipShown = CacheUtil.isFunCheckInTipShown(uid, itemId)
            mDatabind.chatLayout.inputLayout.setFunCheckInTips(funCheckIn.tip, !isTipShown)
            // The tip is marked as shown right after the check, so the next update with the same
            // key passes false.
            CacheUtil.setFunCheckInTipShown(uid, itemId)
            mDatabind.chatLayout.inputLayout.disableFunCheckIn(!funCheckIn.is_show)
        }
    }

    /**
     * Stores the relation for the mentor invite dialog. A null relation keeps the stored null but
     * leaves the entry's enabled state as it was.
     */
    fun updateMasterRelation(mentorRelation: MentorRelation?) {
        mMentorRelation = mentorRelation
        if (mentorRelation != null) {
            mDatabind.chatLayout.inputLayout.disableMasterRelation(!mentorRelation.is_show)
        }
    }

    /**
     * Leaving the screen tells the presenter it is hidden, saves both inputs' drafts, stops audio,
     * and destroys the game room with the peer.
     */
    override fun onPause() {
        super.onPause()
        if (mDatabind.chatLayout != null) {
            presenter?.setChatFragmentShow(false)
            mDatabind.chatLayout.inputLayout?.setDraft()
            mDatabind.chatLayout.aiInputLayout?.setDraft()
        }
        AudioPlayer.getInstance().stopPlay()
        //取消游戏房间
        mDiscoverViewModel.destroyGameRoom(curId)
    }

    override fun onResume() {
        super.onResume()
        if (mDatabind.chatLayout != null) {
            // The presenter is marked shown again, matching onPause; the peer id is tracked only
            // when it is not blank.
            presenter?.setChatFragmentShow(true)
        }
        if (curId.isNotBlank()) {
            ThinkingDataUtils.trackReceiveId(curId)
        }
    }

    override fun setClickListener() {
        // The title opens the peer's page except for system bots or a blank id.
        mDatabind.tvC2cTitle.setOnClickListener {
            if (curId.isNotBlank() && !DodConfig.isSystemBot(curId)) {
                navigateToUserPersonalPage(userID = curId, previousPageData = curPageReportData)
            }
        }
        mDatabind.ivMore.setOnClickListener {
            // The more button opens one of three things: the AI switch popup for the bot, the
            // settings page for a real other user, or the pin popup for system bots and the user's
            // own chat.
            if (isGamePartnerBot) {
                AiMateSwitchPw(requireContext()).apply {
                    // The switch shows the last user switch value. The listener class handles
                    // toggling, and switchAIMateResult flips the stored value on success.
                    setChecked(mAIBotUserSwitch == GamePartnerSwitch.SWITCH_ON.type)
                    setSwitchListener(C2CChatAiMateSwitchListener(this@C2CChatFragment))
                }.apply {
                    val offsetY = -ZHScreenUtils.instance.dpToPx(100f)
                    showDropDownAvoidingBottom(mDatabind.ivMore, offsetY, 0, 5, 0)
                }
            } else {
                if (!DodConfig.isSystemBot(curId) && !TextUtils.equals(curId, CacheUtil.getUid())) {
                    C2CChatSettingFragment.start(activity, curId, curPageReportData)
                } else {
                    ChatTopPw(requireContext()).apply {
                        // The pin popup starts from the trusted flag, which the top-session
                        // observers keep updated.
                        setTop(DodConfig.isTrusted(curId))
                        setTopListener(C2CChatTopListener(this@C2CChatFragment))
                    }.apply {
                        showDropDownAvoidingBottom(mDatabind.ivMore, -ZHScreenUtils.instance.dpToPx(106f), 0, 5, 0)
                    }
                }
            }
        }
        // Only the bot chat tracks the keyboard and emoji panel. Either change calls
        // resetAiInputView to show or hide the AI input.
        if (isGamePartnerBot) {
            mDatabind.chatLayout.aiInputLayout.setEmojiVisibilityListener {
                mEmojiVisibility = it
                resetAiInputView()
            }

            activity?.let {
                // The provider exists only in bot mode. onDestroy's ?. calls do nothing for user
                // chats.
                mKeyboardHeightProvider = KeyboardHeightProvider(it).show()
            }
            mKeyboardHeightProvider?.setHeightListener(object : KeyboardHeightProvider.HeightListener {
                override fun onHeightChanged(height: Int) {
                    mKeyboardHeight = height
                    resetAiInputView()
                }
            })
        }
        // 亲密火花点击跳转
        mDatabind.llSpark.setOnClickListener {
            // Opens the pet nest page, then tracks whether the spark was in "continue" (lit days)
            // or "reburn" (progress) state. Other phases send an empty status and 0.
            interceptCommonLink(mPetNestUrl)
            // 判断是“继续点燃”还是“重燃”
            val (sparkStatus, days) = when (mSparkRelation?.lit_phase) {
                SparkLitPhase.LIGHTING.phase -> "continue" to (mSparkRelation?.cur_lit_days ?: 0)
                SparkLitPhase.RELIGHTING.phase -> "reburn" to (mSparkRelation?.progress ?: 0)
                else -> "" to 0
            }
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.privateMessagePageId,
                pageName = EventPageProperties.privateMessagePageName,
                contentName = EventContentProperties.eventLabel183,
                contentType = EventContentProperties.eventId183,
                visibilityInfo = ConversionEntityUtils.buildJsonString("sparkStatus" to sparkStatus, "days" to days)
            )
        }
        mDatabind.draggablePet.setOnClickListener {
            interceptCommonLink(mPetNestUrl)

            /** 宠物点击埋点 */
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.privateMessagePageId,
                pageName = EventPageProperties.privateMessagePageName,
                contentName = EventContentProperties.eventLabel182,
                contentType = EventContentProperties.eventId182,
                visibilityInfo = ConversionEntityUtils.buildJsonString("petStatus" to if (mSparkRelation?.today_lit_state == SparkTodayLitState.LIT.state) "light" else "gray")
            )
        }
    }

    /**
     * Shows the AI input while the keyboard is open or the emoji panel is visible, removes the bot
     * mode's top padding so messages can fill the space, and scrolls to the newest message.
     */
    private fun resetAiInputView() {
        if (mKeyboardHeight > 0 || mEmojiVisibility == View.VISIBLE) {
            mDatabind.chatLayout.aiInputLayout.showInputView()
            // The padding is only reset when it is above 0, so repeated calls do not relayout for
            // nothing.
            if (mDatabind.chatLayout.messageLayout.paddingTop > 0) {
                mDatabind.chatLayout.messageLayout.setPadding(mDatabind.chatLayout.messageLayout.paddingLeft, 0, mDatabind.chatLayout.messageLayout.paddingRight, 0)
            }
            presenter?.scrollToNewestMessage()
        } else {
            mDatabind.chatLayout.aiInputLayout.hideInputView()
        }
    }

    /**
     * Cleans up before super.onDestroy: stops the timer, the keyboard provider and the chat,
     * unsubscribes MQTT, and posts whether the spark entry was visible for this peer.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        mKeyboardHeightProvider?.unregisterLayoutListener()
        mKeyboardHeightProvider?.dismiss()
        if (mDatabind.chatLayout != null) {
            mDatabind.chatLayout.exitChat()
        }
        MqttSubscribeUtils.unsubscribeC2cChat(CacheUtil.getUid())
        // Uses llSpark's visibility as it stands at destroy, which is the last value
        // applySparkVisual set.
        LiveEventBus.get<Any>("BUS_C2C_CHAT_SPARK_REFRESH").post(C2cChatSparkRefreshBean(curId, mDatabind.llSpark.isVisible))
        super.onDestroy()
    }

    /** 统一管理：渲染宠物共建入口卡片 */
    fun renderCoRaisingCard(bgUrl: String? = null, showText: Boolean, showOperate: Boolean, mainText: CharSequence?, subText: CharSequence?, textColor: Int = R.color.white, dailyShowKey: String? = null, buttonSpec: ButtonSpec) {
        // 已展示过则隐藏卡片
        if (dailyShowKey != null && PetCacheUtil.isCardShown(dailyShowKey)) {
            mDatabind.clCoRaising.gone()
            return
        }
        // 背景图
        bgUrl.loadImage(mDatabind.bgCoRaisingCard)
        // 文案与按钮状态
        setCoRaisingTextAndOperateVisible(showText, showOperate)
        mDatabind.tvCoRaising1.text = mainText ?: ""
        mDatabind.tvCoRaising2.text = subText ?: ""
        mDatabind.tvCoRaising1.setTextColor(getFragmentColor(this, textColor))
        // A blank or null subText hides the second line even when showText is true.
        mDatabind.tvCoRaising2.isVisible = !subText.isNullOrBlank()
        // 根据形态切换按钮布局与点击事件
        when (buttonSpec) {
            is ButtonSpec.LeftRight -> {
                setCoRaisingButtonsVariant(showLeftRight = true)
                mDatabind.btnCoRaisingLeft.text = buttonSpec.leftText
                mDatabind.btnCoRaisingRight.text = buttonSpec.rightText
                mDatabind.btnCoRaisingLeft.setOnClickListener(buttonSpec.leftClick)
                mDatabind.btnCoRaisingRight.setOnClickListener(buttonSpec.rightClick)
                // 按钮模式：将正文向右偏移
                setCoRaisingTextLeftOffset(17)
            }
            is ButtonSpec.Center -> {
                setCoRaisingButtonsVariant(showLeftRight = false)
                mDatabind.btnCoRaisingCenter.text = buttonSpec.text
                mDatabind.btnCoRaisingCenter.setOnClickListener(buttonSpec.click)
                // 正文左对齐
                setCoRaisingTextLeftOffset(0)
            }
            ButtonSpec.None -> {
            }
        }
        // 展示卡片
        mDatabind.clCoRaising.visible()
        // 记录已展示
        if (dailyShowKey != null) {
            PetCacheUtil.markCardShown(dailyShowKey)
        }
    }

    /**
     * Describes the card's buttons: no change, one centred button, or a left and a right button,
     * each with its own text and listener.
     */
    sealed class ButtonSpec {
        object None : ButtonSpec()
        data class Center(val text: CharSequence, val click: View.OnClickListener) : ButtonSpec()
        data class LeftRight(val leftText: CharSequence, val rightText: CharSequence, val leftClick: View.OnClickListener, val rightClick: View.OnClickListener) : ButtonSpec()
    }

    /**
     * showOperate controls the whole operate area, separately from the button group chosen in
     * setCoRaisingButtonsVariant.
     */
    private fun setCoRaisingTextAndOperateVisible(showText: Boolean, showOperate: Boolean) {
        mDatabind.tvCoRaising1.isVisible = showText
        mDatabind.tvCoRaising2.isVisible = showText
        mDatabind.clCoRaisingOperate.isVisible = showOperate
    }

    private fun setCoRaisingButtonsVariant(showLeftRight: Boolean) {
        // Exactly one of the two button groups is visible after this call.
        mDatabind.groupCoRaisingLeftRight.isVisible = showLeftRight
        mDatabind.groupCoRaisingCenter.isVisible = !showLeftRight
    }

    /** 按钮模式时正文向右偏移，非按钮模式恢复左对齐 */
    private fun setCoRaisingTextLeftOffset(offsetDp: Int) {
        // Only the left padding changes; top, right and bottom keep their current values on both
        // text views.
        val left = ZHScreenUtils.instance.dpToPx(offsetDp.toFloat())
        mDatabind.tvCoRaising1.setPadding(left, mDatabind.tvCoRaising1.paddingTop, mDatabind.tvCoRaising1.paddingRight, mDatabind.tvCoRaising1.paddingBottom)
        mDatabind.tvCoRaising2.setPadding(left, mDatabind.tvCoRaising2.paddingTop, mDatabind.tvCoRaising2.paddingRight, mDatabind.tvCoRaising2.paddingBottom)
    }

    /**
     * Bound to the layout through mDatabind.clickHandler in initView, so goBack is called from the
     * binding.
     */
    inner class ClickHandler {
        fun goBack() {
            popBackFragment()
        }
    }
}
