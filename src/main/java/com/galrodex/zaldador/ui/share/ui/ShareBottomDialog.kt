/*
 * Shows a bottom-sheet share panel for the InviteLinkBean that newInstance stores in the fragment
 * arguments. Its shareContentType and review status decide which sections appear: recent
 * conversations, third-party platforms, a circle/channel tree and a row of operations on a
 * dynamic. A tap on a conversation or channel either opens SharePhrasesDialogFragment or sends an
 * IM web card directly. A tap on a channel first goes through a can-speak request whose observer
 * continues the share. Results of top, essence, push and recommend requests update the matching
 * menu item and are forwarded to OnDynamicMoreListener, while analytics go to ThinkingDataUtils
 * and to mWebCardListener.
 */
package com.galrodex.zaldador.ui.share.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.databinding.FragmentShareBottomDialogBinding
import com.galrodex.zaldador.ext.buildShareTree
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.isQqInstalled
import com.galrodex.zaldador.ext.isWeChatInstalled
import com.galrodex.zaldador.ext.navigateToShareFriend
import com.galrodex.zaldador.ext.needsMbtiCheck
import com.galrodex.zaldador.ext.safeSubstring
import com.galrodex.zaldador.ext.sendC2CWebCard
import com.galrodex.zaldador.ext.sendGroupWebCard
import com.galrodex.zaldador.ui.share.adapter.ShareDialogFriendAdapter
import com.galrodex.zaldador.ui.share.adapter.SharePlatformAdapter
import com.galrodex.zaldador.ui.share.adapter.channelTree.ChannelTreeAdapter
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.ChannelNode
import com.galrodex.zaldador.ui.share.adapter.channelTree.entity.CircleNode
import com.galrodex.zaldador.ui.share.vm.ShareViewModel
import com.galrodex.zaldador.util.ShareUtil
import com.galrodex.zaldador.util.share.ShareMenuAction
import com.galrodex.zaldador.util.share.ShareType
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.ChannelV3
import com.galrodex.model.bean.DyCurrentStatus
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.SharePhrasesChatItem
import com.galrodex.model.bean.SharePhrasesContent
import com.galrodex.model.bean.ShareSucBean
import com.galrodex.model.bean.bus.SharePlatformType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.mvvm.state.ResultState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWebCard
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject

/**
 * Implements OnItemClickListener so the same onItemClick can be registered on both
 * SharePlatformAdapter instances; the clicked item's shareType, not the adapter, decides the
 * action.
 */
class ShareBottomDialog : BottomSheetDialogFragment(), OnItemClickListener {

    /**
     * Assigned in onCreateView, so every method that touches the views must run after it; initView
     * is only reached from onViewCreated.
     */
    private lateinit var mDataBinding: FragmentShareBottomDialogBinding
    /**
     * Channel tapped most recently in the channel tree. channelItemClick stores it before the
     * asynchronous can-speak request, and shareToChannel reads it later from the observer.
     */
    var clickItem: ChannelV3? = null
    var mOnDialogFragmentDismiss: (() -> Unit)? = null
    /**
     * Receives the dynamic-management actions this dialog does not carry out itself, plus the new
     * state after top, essence, push or recommend succeeds. Every call uses ?., so with no
     * listener the action does nothing.
     */
    internal var mOnDynamicMoreListener: OnDynamicMoreListener? = null
    /**
     * Set only in onViewCreated when the argument really is an InviteLinkBean. Otherwise it stays
     * null, initView never runs and onItemClick returns at once.
     */
    private var mShareData: InviteLinkBean? = null
    /**
     * Gets a JSON string naming the share channel, and the target ids where known. It is fired
     * after a conversation or channel share for type 8, after a copy link or third-party share for
     * type 8, and on every share-success bus event.
     */
    internal var mWebCardListener: ((extra: String) -> Unit)? = null
    /**
     * Invoked only from the GeneratePicture action, after the dialog has been dismissed.
     */
    private var mWebPicUrlListener: (() -> Unit)? = null

    private val mShareDialogFriendAdapter by lazy {
        ShareDialogFriendAdapter()
    }

    /**
     * Platform row: WeChat, QQ, copy link and similar entries built in initData's normal branch.
     */
    private val mSharePlatformAdapter by lazy {
        SharePlatformAdapter()
    }

    /**
     * Operations row. It uses the same adapter class as the platform row, and its items are the
     * ones replaced in place by setToppingView and its siblings.
     */
    private val mShareOperateAdapter by lazy {
        SharePlatformAdapter()
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the conversation list, channel
     * list and can-speak results live only as long as this dialog.
     */
    private val mViewModel: ShareViewModel by lazy {
        ViewModelProvider(this)[ShareViewModel::class.java]
    }

    private val mDynamicViewModel: DynamicViewModel by lazy {
        ViewModelProvider(this)[DynamicViewModel::class.java]
    }

    /**
     * Previous-page JSON for this share page, built in initView and passed to
     * SharePhrasesDialogFragment so its tracking knows where it came from.
     */
    private var curPageReportData: String = ""

    companion object {
        /**
         * Same key is written by newInstance and read back in onViewCreated.
         */
        const val shareDataKey = "Share_data"
        private const val titleMaxLength = 200
        /**
         * Shortens a moment title longer than titleMaxLength with safeSubstring(0, 200) before
         * serializing; a 250-character title keeps its first 200. The title is assigned back onto
         * the caller's own moment object, so the caller sees the shortened title too.
         */
        fun newInstance(shareData: InviteLinkBean): ShareBottomDialog {
            val fragment = ShareBottomDialog()
            val bundle = Bundle()
            if ((shareData.moment?.title?.length ?: 0) > titleMaxLength) {
                shareData.moment?.title =
                    shareData.moment?.title?.safeSubstring(0, titleMaxLength)
            }
            bundle.putSerializable(shareDataKey, shareData)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Label ids looked up by position with dataMore.visible as the index, so visibility values 0,
     * 1 and 2 pick these three entries in this order.
     */
    private var mVisibleTypeArray: ArrayList<Int> = arrayListOf(
        R.string.publicly_visible,
        R.string.only_author_visible,
        R.string.only_channel_visible
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_share_bottom_dialog, container, false
        )
        // Lets LiveData-bound expressions in the layout follow this fragment's lifecycle.
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        // The type check covers a missing bundle and a foreign value alike, and in both cases
        // nothing is initialised.
        val serializable = arguments?.getSerializable(shareDataKey)
        if (serializable is InviteLinkBean) {
            mShareData = serializable
            initView(serializable)
        }
    }

    /**
     * The order matters. The header and the three RecyclerViews are set up first, then initData
     * fills the adapters, then observers and the bus subscription are registered, and only after
     * that are the conversation and channel requests started, so their results always find an
     * observer.
     */
    private fun initView(data: InviteLinkBean) {
        //可选择分享对象
        addHeadView(data)

        mDataBinding.rlvContacts.run {
            isNestedScrollingEnabled = false
            // Each row scrolls horizontally on its own; nested scrolling is off so it does not
            // fight the bottom sheet's drag.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mShareDialogFriendAdapter
        }
        //第三方分享
        mDataBinding.rlvShare.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mSharePlatformAdapter
        }
        //操作选项
        mDataBinding.rlvOpeate.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mShareOperateAdapter
        }
        // initData reads the operate adapter's data to decide rlvOpeate's visibility, so it must
        // run after the adapters are attached.
        initData(data)
        initObserver()
        subscribeBus()
        mSharePlatformAdapter.setOnItemClickListener(this)
        mShareOperateAdapter.setOnItemClickListener(this)
        // The friend row uses its own lambda instead of onItemClick because its items are
        // ConversationInfo, not ShareMenuAction.
        mShareDialogFriendAdapter.setOnItemClickListener { _, _, position ->
            conversationShare(
                mShareDialogFriendAdapter.data[position]
            )
        }

        // The conversation list is only loaded when the row will be shown; the observer then fills
        // the adapter.
        if (contactsEnable()) {
            mViewModel.getConversationInfoList_2()
            mDataBinding.rlvContacts.visibility = View.VISIBLE
        } else {
            mDataBinding.rlvContacts.visibility = View.GONE
        }

        // Only the request is made here; the observer later creates the tree adapter and shows the
        // footer and title when servers come back non-empty.
        if (circleChannelEnable()) {
            val mServerID = mShareData?.mServerID
            mViewModel.getShareChannelList(mServerID, mShareData?.channelIds)
        }

        if (outstationEnable()) {
            mDataBinding.rlvShare.visibility = View.VISIBLE
        } else {
            mDataBinding.rlvShare.visibility = View.GONE
        }

        // Only type 5 gets the footer entry that leads to the friend page; getFriendFootView
        // repeats the same type check on click.
        if (data.shareContentType == 5) { //好友分享底部添加页面
            mShareDialogFriendAdapter.setFooterView(getFriendFootView(data))
        }
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.platformShareId,
            EventPageProperties.platformShareName
        )
        // Records the page visit with an empty first argument and the caller's previousPageData as
        // the source page.
        ThinkingDataUtils.trackPageVisit(
            "",
            EventPageProperties.platformShareName,
            EventPageProperties.platformShareId,
            EventResultProperties.successValue,
            data.previousPageData,
            null
        )
    }

    /**
     * The recent-conversation row appears for type 2 always, and for type 8 only when
     * sharePlatformTypes lists TYPE_CONTACTS. A moment under review or rejected in review hides it
     * for every type, and any other type returns false.
     */
    private fun contactsEnable(): Boolean {
        if (reviewingFailed() || reviewing()) {
            return false
        }
        if (mShareData?.shareContentType == 2) {
            return true
        }
        if (mShareData?.shareContentType == 8) {
            if (mShareData?.sharePlatformTypes
                    ?.contains(SharePlatformType.TYPE_CONTACTS.getType()) == true
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Type 1 does nothing and type 5 only shows a taken-down toast. Type 2 opens the phrases
     * dialog for this one chat and confirms the share with code 5. Type 8 opens the phrases dialog
     * when contentType is 1, and otherwise sends the web card straight to the chat.
     */
    private fun conversationShare(conversationInfo: ConversationInfo) {
        when (mShareData?.shareContentType) {
            1 -> {

            }
            2 -> {
                if (mShareData?.moment != null) {
                    // The localized "current chat" string is used as the channel label in the
                    // tracking event.
                    tdShareReport(getFragmentString(R.string.cur_chat))
                }
                sharePhrasesDialog(
                    arrayListOf(
                        SharePhrasesChatItem(
                            conversationInfo.id,
                            name = conversationInfo.title,
                            avatar = conversationInfo.iconPath,
                            false
                        )
                    )
                )
                // Share code 5 marks a share to a conversation; channel shares use 6 and the four
                // third-party platforms use 1 to 4.
                reportShare(mShareData, 5)
            }
            5 -> {
                ZHToastUtils.showLongResId(R.string.feature_taken_down)
            }
            8 -> {
                if (mShareData?.contentType == 1) {
                    sharePhrasesDialog(
                        arrayListOf(
                            SharePhrasesChatItem(
                                conversationInfo.id,
                                name = conversationInfo.title,
                                avatar = conversationInfo.iconPath,
                                false
                            )
                        )
                    )
                } else {
                    sendC2CWebCard(
                        conversationInfo.id,
                        conversationInfo.title,
                        getWebCard(),
                        mShareData?.externalContent
                            ?: "",
                        object : IUIKitCallback<TUIMessageBean> {
                            override fun onSuccess(data: TUIMessageBean?) {
                                ZHToastUtils.showLongResId(R.string.txt_share_success)
                                // The dialog closes only on success; after a failure it stays open
                                // so the user can pick another target.
                                dismiss()
                            }

                            override fun onError(
                                module: String?,
                                errCode: Int,
                                errMsg: String?
                            ) {
                                ZHToastUtils.showLongResId(R.string.send_failed)
                            }
                        })
                }
                // Fires right after the phrases dialog opens or the send is dispatched, without
                // waiting for the send result, with the recent-chat channel and the target's id.
                mWebCardListener?.invoke(
                    ConversionEntityUtils.buildJsonString(
                        "shareChannel" to ThinkingDataUtils.TdShareType.TD_RECENT_CHAT.value,
                        "toUserId" to conversationInfo.id
                    )
                )
            }
        }
    }

    /**
     * Builds the card from the bean's top-level fields, turning each null into an empty string so
     * the card never carries null text.
     */
    private fun getWebCard(): CustomWebCard {
        return CustomWebCard().apply {
            this.avatar = mShareData?.avatar ?: ""
            this.title = mShareData?.title ?: ""
            this.desc = mShareData?.desc ?: ""
            this.link = mShareData?.link ?: ""
            this.fenberexUrl = mShareData?.fenberexUrl ?: ""
        }
    }

    /**
     * Inflated with a null parent because the adapter attaches it as a footer itself.
     */
    private fun getFriendFootView(data: InviteLinkBean): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.footer_share_friend, null, false).apply {
                setOnClickListener {
                    if (data.shareContentType == 5) {
                        activity?.let { navigateToShareFriend(it, 1) }
                        dismiss()
                    }
                }
            }
    }

    /**
     * When buildHeadView returns null, no header is added and the rest of the dialog still works.
     * Types 1 and 4 rewrite the header text with the channel or server name, and their settings
     * icon only shows a "stay tuned" toast.
     */
    private fun addHeadView(data: InviteLinkBean) {
        val headView = data.buildHeadView(requireContext()) ?: return
        headView.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
        if (data.shareContentType == 1) { //邀请好友加入频道
            headView.findViewById<TextView>(R.id.tv_sub_title).text =
                getFragmentStringFormatted(R.string.invite_friends_join, data.channelName)
            headView.findViewById<ImageView>(R.id.iv_setting).setOnClickListener {
                ZHToastUtils.showLongText(getFragmentString(R.string.stay_tuned_for_features))
            }
        }
        if (data.shareContentType == 4) {//邀请好友加入服务器
            headView.findViewById<TextView>(R.id.tv_title).text =
                getFragmentStringFormatted(R.string.invite_friend_join_server, data.server_name)
            headView.findViewById<ImageView>(R.id.iv_setting).setOnClickListener {
                ZHToastUtils.showLongText(getFragmentString(R.string.stay_tuned_for_features))
            }
        }
        mDataBinding.flHeadContent.addView(headView)
    }

    /**
     * Fills both action rows. For a moment under review or rejected in review, only the operations
     * row is filled: re-edit (rejected only) and delete. Otherwise the platform row gets WeChat,
     * Moments, QQ and QZone, plus optional extras, and the operations row is built from
     * mDynamicMore.
     */
    private fun initData(data: InviteLinkBean) {
        if (reviewingFailed() || reviewing()) {
            val shareDataList = ArrayList<ShareMenuAction>()
            if (reviewingFailed()) {
                shareDataList.add(ShareMenuAction.createReedit(requireContext()))
            }
            shareDataList.add(ShareMenuAction.createDelete(requireContext()))

            mShareOperateAdapter.setNewInstance(shareDataList)
        } else {
            val shareDataList = arrayListOf(
                ShareMenuAction.createWeChatFriend(requireContext()),
                ShareMenuAction.createWeChatCircle(requireContext()),
                ShareMenuAction.createQQFriend(requireContext()),
                ShareMenuAction.createQZone(requireContext()),
            )
            // add(0) puts the in-app friend entry first. A later picture entry is also inserted at
            // 0, so for type 2 with isSharePic the row starts GeneratePicture, C2CFriend, WeChat.
            if (data.shareContentType == 8
                || data.shareContentType == 2
            ) {
                shareDataList.add(0, ShareMenuAction.createC2CFriend(requireContext()))
            }
            if (data.isSharePic) {
                shareDataList.add(0, ShareMenuAction.createGeneratePicture(requireContext()))
            }
            // Copy link is added unconditionally for types 0, 1, 2, 4 and 6, and for type 8 only
            // when a non-empty link exists. For example, type 8 with a null link shows no copy
            // entry.
            if (data.shareContentType == 1) {
                shareDataList.add(ShareMenuAction.createCopyLink(requireContext()))
            }
            if (data.shareContentType == 2) {
                shareDataList.add(ShareMenuAction.createCopyLink(requireContext()))
            }
            if (data.shareContentType == 0) {
                shareDataList.add(ShareMenuAction.createCopyLink(requireContext()))
            }
            if (data.shareContentType == 4) {
                shareDataList.add(ShareMenuAction.createCopyLink(requireContext()))
            }
            if (data.shareContentType == 6) {
                shareDataList.add(ShareMenuAction.createCopyLink(requireContext()))
            }
            if (data.shareContentType == 8 && data.link
                    ?.isNotEmpty() == true
            ) {
                shareDataList.add(ShareMenuAction.createCopyLink(requireContext()))
            }

            mSharePlatformAdapter.setNewInstance(shareDataList)

            // Stays empty when the bean has no mDynamicMore, which later hides the whole
            // operations row.
            val shareMoreList = ArrayList<ShareMenuAction>()
            val dataMore = data.mDynamicMore
            if (dataMore != null) {
                // These two privilege flags come from privilegeInCircle. touTop gates top,
                // essence, push and recommend, and touVisible gates visibility and delete, each
                // alongside the platform-admin flag.
                val touTop = PrivilegeConstant2.isOpen(
                    dataMore.privilegeInCircle, 21
                )
                val touVisible = PrivilegeConstant2.isOpen(
                    dataMore.privilegeInCircle, 8
                )
                // Report is shown only when mIsMine is explicitly false; a null mIsMine adds
                // neither report nor the owner actions.
                if (dataMore.mIsMine == false) {
                    shareMoreList.add(ShareMenuAction.createReport(requireContext()))
                }
                if (!reviewing() && dataMore.mIsMine == true) { //审核中状态不展示
                    // Long-text dynamics and vote posts never get re-edit, even for their author.
                    if (dataMore.mediaType != DynamicType.DYNAMIC_LONG_TEXT.status && dataMore.mPublishType != PublishCircleChannelType.PUBLISH_TYPE_VOTE.value) {
                        shareMoreList.add(ShareMenuAction.createReedit(requireContext()))
                    }
                }
                if (dataMore.mIsMine == true) {
                    shareMoreList.add(ShareMenuAction.createCommentManage(requireContext()))
                }
                // Push is offered to any privileged user. Top, essence and recommend are left out
                // for square dynamics, so a privileged user on a square dynamic sees only push
                // from this group.
                if (touTop || mShareData?.selfIsPlatformAdmin == true) {
                    if (!isSquareDynamic()) { //广场动态不需要置顶
                        shareMoreList.add(
                            ShareMenuAction.createTop(
                                requireContext(),
                                dataMore.is_top == true
                            )
                        )
                    }
                    if (!isSquareDynamic()) {
                        shareMoreList.add(
                            ShareMenuAction.createEssence(
                                requireContext(),
                                dataMore.is_essence == true
                            )
                        )
                    }
                    shareMoreList.add(
                        ShareMenuAction.createPush(
                            requireContext(), dataMore.is_push == true
                        )
                    )
                    if (!isSquareDynamic()) {
                        shareMoreList.add(
                            ShareMenuAction.createRecommend(
                                requireContext(),
                                dataMore.is_recommend == true
                            )
                        )
                    }
                }
                if (dataMore.can_modify_channel == true && !isSquareDynamic()) {
                    shareMoreList.add(ShareMenuAction.createModifyBelongs(requireContext()))
                }
                if (touVisible || mShareData?.selfIsPlatformAdmin == true) {
                    // A null visible falls back to the public value. For example, visible 1
                    // selects only_author_visible as the label shown on the visibility entry.
                    val visibleValue =
                        mVisibleTypeArray[dataMore.visible
                            ?: DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value]
                    shareMoreList.add(ShareMenuAction.createSetVisibility(requireContext(), visibleValue))
                }

                // Delete appears at most once: for the author, for a user with the visibility
                // privilege, or for a platform admin.
                if (dataMore.mIsMine == true || touVisible) {
                    shareMoreList.add(ShareMenuAction.createDelete(requireContext()))
                } else if (mShareData?.selfIsPlatformAdmin == true) {
                    shareMoreList.add(ShareMenuAction.createDelete(requireContext()))
                }
            }

            mShareOperateAdapter.setNewInstance(shareMoreList)
        }
        // Hidden when both branches left the list empty, for example in the normal branch with no
        // mDynamicMore.
        mDataBinding.rlvOpeate.visibility =
            if (mShareOperateAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Every observer is bound to this fragment, so results arriving after the dialog is destroyed
     * are dropped.
     */
    private fun initObserver() {
        mViewModel.conversationInfoList.observe(this) { conversationInfoList ->
            val data = ArrayList(conversationInfoList)
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                // Conversations whose id DodConfig.isSystemBot flags are removed, so they never
                // appear as share targets.
                if (DodConfig.isSystemBot(iterator.next().id)) {
                    iterator.remove()
                }
            }
            mShareDialogFriendAdapter.setNewInstance(data)
        }
        mViewModel.getShareChannelListResult.observe(this) {
            if (it is ResultState.Success) {
                // A new tree adapter is made on every successful result, so a repeated result
                // replaces the whole tree and its expansion state.
                val adapter = ChannelTreeAdapter()
                mDataBinding.rvCircleChannel.adapter = adapter
                adapter.setList(it.data.run { this.buildShareTree() })
                adapter.setOnItemClickListener { _, _, position ->
                    when (val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener) {
                        is ChannelNode -> channelItemClick(item.circleName, item.channel, item.circleIcon)
                        is CircleNode -> adapter.expandOrCollapse(position, true, true, 1)
                    }
                }
                // The footer and the "share to channel" title appear only when at least one server
                // came back; a null or empty list hides both.
                mDataBinding.circleChannelFooter.visibleOrGone(
                    !it.data.servers.isNullOrEmpty()
                )
                mDataBinding.tvShareToChannel.visibleOrGone(
                    !it.data.servers.isNullOrEmpty()
                )
            }
        }
        // A null can_speak counts as allowed; only an explicit false shows the server's message
        // and stops. Any result that is not Success also goes on to shareToChannel.
        mViewModel.getUserCanSpeakResult.observe(this) {
            if (it is ResultState.Success) {
                val canSpeak = it.data
                if (canSpeak.can_speak != false) {
                    shareToChannel()
                } else {
                    ZHToastUtils.showLongText(canSpeak.msg)
                }
            } else {
                shareToChannel()
            }
        }

        // parseState is given an empty error handler, so a failed request leaves the menu item and
        // listener untouched; only success swaps the item and notifies the listener. The same
        // pattern holds for the seven observers below.
        mDynamicViewModel.topDynamicResult.observe(this) {
            parseState(it, {
                setToppingView(true)
                mOnDynamicMoreListener?.onTopping(true)
            }, {})
        }
        mDynamicViewModel.cancelTopDynamicResult.observe(this) {
            parseState(it, {
                setToppingView(false)
                mOnDynamicMoreListener?.onTopping(false)
            }, {})
        }
        mDynamicViewModel.quintessenceDynamicResult.observe(this) {
            parseState(it, {
                setQuintessenceView(true)
                mOnDynamicMoreListener?.onQuintessence(true)
            }, {})
        }
        mDynamicViewModel.cancelQuintessenceDynamicResult.observe(this) {
            parseState(it, {
                setQuintessenceView(false)
                mOnDynamicMoreListener?.onQuintessence(false)
            }, {})
        }
        mDynamicViewModel.recommendDynamicResult.observe(this) {
            parseState(it, {
                setRecommendView(true)
                mOnDynamicMoreListener?.onRecommend(true)
            }, {})
        }
        mDynamicViewModel.cancelRecommendDynamicResult.observe(this) {
            parseState(it, {
                setRecommendView(false)
                mOnDynamicMoreListener?.onRecommend(false)
            }, {})
        }
        mDynamicViewModel.pushDynamicResult.observe(this) {
            parseState(it, {
                setPushView(true)
                mOnDynamicMoreListener?.onPush(true)
            }, {})
        }
        mDynamicViewModel.cancelPushDynamicResult.observe(this) {
            parseState(it, {
                setPushView(false)
                mOnDynamicMoreListener?.onPush(false)
            }, {})
        }
    }

    /**
     * Delegates to needsMbtiCheck with the dynamic's publish type and server id. When true,
     * channel sharing is disabled and top, essence, recommend and modify-belongs are dropped from
     * the menu.
     */
    private fun isSquareDynamic(): Boolean {
        return needsMbtiCheck(
            mShareData?.mDynamicMore?.mPublishType,
            mShareData?.mDynamicMore?.mServerId
        )
    }

    /**
     * Third-party sharing is off while the moment is under review or rejected, and always off for
     * type 5. Type 8 needs TYPE_OUTSTATION in sharePlatformTypes, and every other type shows it.
     * For example, type 8 with a null list returns false.
     */
    private fun outstationEnable(): Boolean {
        if (reviewingFailed() || reviewing()) {
            return false
        }
        if (mShareData?.shareContentType == 5) {
            return false
        }
        if (mShareData?.shareContentType == 8) {
            if (mShareData?.sharePlatformTypes
                    ?.contains(SharePlatformType.TYPE_OUTSTATION.getType()) != true
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Same review rule as the other two checks, plus off for square dynamics. Otherwise it is on
     * for type 2, and on for type 8 only when TYPE_CIRCLE_CHANNEL is listed.
     */
    private fun circleChannelEnable(): Boolean {
        if (reviewingFailed() || reviewing()) {
            return false
        }
        if (isSquareDynamic()) {
            return false
        }
        if (mShareData?.shareContentType == 2) {
            return true
        }
        if (mShareData?.shareContentType == 8) {
            if (mShareData?.sharePlatformTypes
                    ?.contains(SharePlatformType.TYPE_CIRCLE_CHANNEL.getType()) == true
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The ban check uses the timestamp for the shared content's server (mShareData.mServerID), not
     * the tapped circle's. A timestamp later than now blocks the share with a toast.
     */
    private fun channelItemClick(
        circleName: String,
        item: ChannelV3,
        circleIcon: String
    ) {
        if (GApp.getCircleBanTalkTimeStampMillis(mShareData?.mServerID) > System.currentTimeMillis()) {
            ZHToastUtils.showLongText(getFragmentString(R.string.ban_talk_tips))
            return
        }
        // State is stored before the request because the result arrives later in the
        // getUserCanSpeakResult observer, which calls shareToChannel with no arguments.
        clickItem = item
        this.circleName = circleName
        this.circleIcon = circleIcon
        mViewModel.getChannelUserCanSpeak(item.id)
    }

    /**
     * Written by channelItemClick and read by shareToChannel for the tracking label and the
     * phrases dialog avatar.
     */
    var circleName: String? = ""
    var circleIcon: String? = ""
    /**
     * Keeps the text the user typed in the phrases dialog, so reopening it for another target
     * starts with the same text.
     */
    private var shareTxt: String? = ""
    /**
     * Channel counterpart of conversationShare: it targets clickItem's group_id instead of a user
     * id. It handles only types 2 and 8; any other type does nothing.
     */
    private fun shareToChannel() {
        when (mShareData?.shareContentType) {
            2 -> {
                if (mShareData?.moment != null) {
                    val sb = StringBuilder()
                    // The tracking label joins circle and channel names with a dash; circle
                    // "Games" and channel "lobby" give "Games-lobby", and a null channel name
                    // appears as "null".
                    tdShareReport(
                        sb.append(circleName ?: "")
                            .append('-').append(clickItem?.name).toString()
                    )
                    reportShare(mShareData, 6)
                }
                sharePhrasesDialog(
                    arrayListOf(
                        SharePhrasesChatItem(
                            clickItem?.group_id,
                            name = clickItem?.name ?: "",
                            avatar = circleIcon,
                            true
                        )
                    )
                )
            }
            8 -> {
                if (mShareData?.contentType == 1) {
                    sharePhrasesDialog(
                        arrayListOf(
                            SharePhrasesChatItem(
                                clickItem?.group_id,
                                name = clickItem?.name ?: "",
                                avatar = circleIcon,
                                true
                            )
                        )
                    )
                } else {
                    sendGroupWebCard(
                        clickItem?.group_id,
                        clickItem?.name ?: "",
                        getWebCard(),
                        mShareData?.externalContent
                            ?: "",
                        object : IUIKitCallback<TUIMessageBean> {
                            override fun onSuccess(data: TUIMessageBean?) {
                                ZHToastUtils.showLongResId(R.string.txt_share_success)
                                dismiss()
                            }

                            override fun onError(
                                module: String?,
                                errCode: Int,
                                errMsg: String?
                            ) {
                                ZHToastUtils.showLongResId(R.string.send_failed)
                            }
                        })
                }
                // Fires immediately after dispatch, like the conversation case, with the
                // text-channel type and the IM group id.
                mWebCardListener?.invoke(
                    ConversionEntityUtils.buildJsonString(
                        "shareChannel" to ThinkingDataUtils.TdShareType.TD_TXT_CHANNEL.value,
                        "imGroupId" to clickItem?.group_id
                    )
                )
            }
        }
    }

    /**
     * newInstance may return null, so both the listener and show use ?.; showing on
     * childFragmentManager ties the phrases dialog to this one.
     */
    private fun sharePhrasesDialog(shareList: ArrayList<SharePhrasesChatItem>) {
        val dialog = SharePhrasesDialogFragment.newInstance(
            shareList,
            getSharePhrasesContent(),
            shareTxt,
            curPageReportData
        )
        dialog?.saveShareTxtListener = {
            shareTxt = it
        }
        dialog?.show(childFragmentManager, "sharePhrasesDialogFragment")
    }

    /**
     * A long-text moment is always passed as the moment, whatever the type, and type 2 also passes
     * its moment. Only a non-long-text type 8 gets a web card. For example, type 8 with a
     * long-text moment sends the moment and no card.
     */
    private fun getSharePhrasesContent(): SharePhrasesContent {
        val isLongText = mShareData?.moment?.media_type == DynamicType.DYNAMIC_LONG_TEXT.status
        return SharePhrasesContent(
            if (isLongText || mShareData?.shareContentType == 2) mShareData?.moment else null,
            if (!isLongText && mShareData?.shareContentType == 8) getWebCard() else null,
            mShareData?.externalContent ?: ""
        )
    }

    private fun subscribeBus() {
        // Listens while this fragment is alive. Each event joins group and friend ids with commas,
        // so groups [g1, g2] become "g1,g2", and a null list is passed as a null value.
        LiveEventBus.get("BUS_KEY_SHARE_SUCCESS", ShareSucBean::class.java).observe(this) {
            val groupList = it.groupList
            val friendList = it.friendList
            val shareCallBackData = ConversionEntityUtils.buildJsonString(
                "shareChannel" to ThinkingDataUtils.TdShareType.TD_FRIEND.value,
                "imGroupId" to groupList?.joinToString(","),
                "toUserId" to friendList?.joinToString(",")
            )
            mWebCardListener?.invoke(shareCallBackData)
        }
    }

    /**
     * Serves both the platform and operations rows. After the action, tdShareReport always runs
     * with the item's name, including for management actions and for positions with no item.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (mShareData == null) return
        val shareMenuAction = adapter.getItemOrNull(position) as? ShareMenuAction
        val moment = mShareData?.moment
        val shareContentName = shareMenuAction?.name
        when (shareMenuAction?.shareType) {
            ShareType.C2CChat -> {
                // Passes the loaded recent-conversation list to the member picker; the as? cast
                // yields null if the adapter's list is not an ArrayList.
                DynamicSharePhrasesMemberActivity.start(
                    requireContext(),
                    getSharePhrasesContent(),
                    mShareDialogFriendAdapter.data as? ArrayList,
                    ConversionEntityUtils.buildPreviousPageJson(
                        EventPageProperties.platformShareId,
                        EventPageProperties.platformShareName
                    )
                )
            }
            ShareType.WeChat -> {
                shareThird(
                    mShareData,
                    SHARE_MEDIA.WEIXIN,
                    ThinkingDataUtils.TdShareType.TD_WECHAT.value
                )
            }
            ShareType.WeChatCircle -> {
                shareThird(
                    mShareData,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    ThinkingDataUtils.TdShareType.TD_WECHAT_MOMENT.value
                )
            }
            ShareType.QZone -> {
                shareThird(
                    mShareData,
                    SHARE_MEDIA.QZONE,
                    ThinkingDataUtils.TdShareType.TD_QZONE.value
                )
            }
            ShareType.QQ -> {
                shareThird(
                    mShareData,
                    SHARE_MEDIA.QQ,
                    ThinkingDataUtils.TdShareType.TD_QQ.value
                )
            }
            // Types 1 and 4 copy a formatted message containing the server name and link; every
            // other type copies the raw link, which may be null.
            ShareType.CopyLink -> {
                val link = mShareData?.link
                val result =
                    if (mShareData?.shareContentType == 1 || mShareData?.shareContentType == 4) {
                        getFragmentStringFormatted(
                            R.string.copy_server_link_des,
                            mShareData?.server_name, link
                        )
                    } else {
                        link
                    }
                // 获取ClipboardManager
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建一个新的ClipData对象
                val clip = ClipData.newPlainText("Label", result)
                clipboard.setPrimaryClip(clip)
                ZHToastUtils.showLongResId(R.string.copy_success)
                // Only type 8 reports a link share to mWebCardListener.
                if (mShareData?.shareContentType == 8) {
                    mWebCardListener?.invoke(
                        ConversionEntityUtils.buildJsonString(
                            "shareChannel" to ThinkingDataUtils.TdShareType.TD_LINK.value,
                        )
                    )
                }
            }

            ShareType.QrCode -> {
                ZHToastUtils.showLongText(getFragmentString(R.string.stay_tuned_for_features))
            }
            ShareType.Photo -> {
                ZHToastUtils.showLongText(getFragmentString(R.string.stay_tuned_for_features))
            }
            // topDynamic takes activity id then server id, while cancelTopDynamic takes server id
            // then activity id, so the two calls list their arguments in different orders.
            ShareType.MoreTop -> {
                moment?.let {
                    mDynamicViewModel.topDynamic(it.activity_id, it.server_id)
                }
            }
            ShareType.MoreCancelTop -> {
                moment?.let {
                    mDynamicViewModel.cancelTopDynamic(it.server_id, it.activity_id)
                }
            }
            // Essence, recommend and push requests all need only the activity id; their results
            // come back through the observers in initObserver.
            ShareType.MoreEssence -> {
                moment?.let {
                    mDynamicViewModel.quintessenceDynamic(it.activity_id)
                }
            }
            ShareType.MoreCancelEssence -> {
                moment?.let {
                    mDynamicViewModel.cancelQuintessenceDynamic(it.activity_id)
                }
            }
            ShareType.MoreRecommend -> {
                moment?.let {
                    mDynamicViewModel.essenceRecommend(it.activity_id)
                }
            }
            ShareType.MoreCancelRecommend -> {
                moment?.let {
                    mDynamicViewModel.cancelEssenceRecommend(it.activity_id)
                }
            }
            ShareType.MoreModifyBelongs -> {
                mOnDynamicMoreListener?.onModifyBelongs()
            }
            ShareType.MoreSetVisibility -> {
                mOnDynamicMoreListener?.onSetVisibility()
            }
            ShareType.MoreDelete -> {
                mOnDynamicMoreListener?.onDelete()
            }
            // Dismisses before notifying, so the listener's comment-management page is not opened
            // under this sheet.
            ShareType.CommentManage -> {
                dismiss()
                mOnDynamicMoreListener?.onCommentManage()
            }
            ShareType.MoreReport -> {
                mOnDynamicMoreListener?.onReport()
            }
            ShareType.MoreModify -> {
                mOnDynamicMoreListener?.onModify()
            }
            // Picture generation is left entirely to the caller's listener once the dialog is
            // closed.
            ShareType.GeneratePicture -> {
                dismiss()
                mWebPicUrlListener?.invoke()
            }
            ShareType.MorePush -> {
                // Push and cancel push are skipped when the moment or its activity_id is null.
                moment?.activity_id?.let {
                    mDynamicViewModel.pushDynamic(it)
                }
            }
            ShareType.MoreCancelPush -> {
                moment?.activity_id?.let {
                    mDynamicViewModel.cancelPushDynamic(it)
                }
            }
            else -> {
            }
        }
        tdShareReport(shareContentName)
    }

    /**
     * WeChat and Moments need WeChat installed, and QQ and QZone need QQ; a missing app shows a
     * toast and returns before any report or share. Otherwise the share is confirmed with codes 1
     * to 4 and sent through ShareUtil, and the dialog closes.
     */
    private fun shareThird(
        shareData: InviteLinkBean?,
        media: SHARE_MEDIA,
        typeInt: Int
    ) {
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!isWeChatInstalled()) {
                ZHToastUtils.showLongResId(R.string.wechat_not_installed)
                return
            }else{
                ZHToastUtils.showLongResId(R.string.wait_open_wechat)
            }
        }
        if (media == SHARE_MEDIA.QZONE || media == SHARE_MEDIA.QQ) {
            if (!isQqInstalled()) {
                ZHToastUtils.showLongResId(R.string.qq_not_installed)
                return
            }else{
                ZHToastUtils.showLongResId(R.string.wait_open_qq)
            }
        }
        when (media) {
            SHARE_MEDIA.WEIXIN -> {
                reportShare(shareData, 1)
            }
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                reportShare(shareData, 2)
            }
            SHARE_MEDIA.QQ -> {
                reportShare(shareData, 3)
            }
            SHARE_MEDIA.QZONE -> {
                reportShare(shareData, 4)
            }
            else -> {}
        }

        // 分享文本内容
        if (media == SHARE_MEDIA.WEIXIN && shareData != null && shareData.shareContentType == 8 && shareData.contentType == 2) {
            ShareUtil.shareText(
                requireActivity(),
                shareData.desc ?: "",
                media
            )
            dismiss()
        } else if (shareData != null) {
            //分享链接
            ShareUtil.shareWebLink(
                requireActivity(),
                shareData.link ?: "",
                shareData.title ?: "",
                shareData.desc ?: "",
                shareData.avatar ?: "",
                media
            )
            dismiss()
        }
        // Checks mShareData rather than the parameter; onItemClick passes mShareData, so both
        // refer to the same bean.
        if (mShareData?.shareContentType == 8) {
            mWebCardListener?.invoke(
                ConversionEntityUtils.buildJsonString(
                    "shareChannel" to typeInt,
                )
            )
        }
    }

    /**
     * 埋点分享
     */
    private fun tdShareReport(shareChannel: String?) {
        // Type 8 starts from the bean's own tdReportStr, with blank becoming "{}", and adds
        // shareType; a non-blank value that is not a JSON object makes the JSONObject constructor
        // throw. Types 2 and 4 send their own fixed content labels, and type 2 adds the moment's
        // publish type. Every other type sends only the channel and server id.
        val shareContentType = mShareData?.shareContentType
        val shareServerID = mShareData?.mServerID ?: ""
        if (shareContentType == 8) {
            val json = JSONObject(
                mShareData?.tdReportStr.takeIf { it.isNullOrBlank().not() }
                        ?: "{}"
            )
            json.put("shareType", shareChannel ?: "")
            ThinkingDataUtils.trackPageVisibility(json.toString())
        } else if (shareContentType == 2) {
            // 动态卡片分享
            val dynamicPublishType = mShareData?.moment?.publish_type
            ThinkingDataUtils.trackPageVisibility(
                ConversionEntityUtils.buildJsonString(
                    "shareType" to (shareChannel ?: ""),
                    "shareContent" to "动态",
                    "serverID" to shareServerID,
                    "dynamicPublishType" to dynamicPublishType,
                )
            )
        } else if (shareContentType == 4) {
            // 圈子分享
            ThinkingDataUtils.trackPageVisibility(
                ConversionEntityUtils.buildJsonString(
                    "shareType" to (shareChannel ?: ""),
                    "shareContent" to "圈子",
                    "serverID" to shareServerID
                )
            )
        } else {
            ThinkingDataUtils.trackPageVisibility(
                ConversionEntityUtils.buildJsonString(
                    "shareType" to (shareChannel ?: ""),
                    "serverID" to shareServerID,
                )
            )
        }
    }

    /**
     * A missing moment or server id is sent as an empty string, so confirmShare always gets
     * non-null ids.
     */
    private fun reportShare(shareData: InviteLinkBean?, shareType: Int) {
        val shareId = shareData?.moment?.activity_id ?: ""
        val serverId = shareData?.mServerID ?: ""
        mViewModel.confirmShare(shareId, serverId, shareType)
    }

    /**
     * A null argument is ignored, so this setter can replace a listener but never clear one; the
     * field itself can still be set to null directly.
     */
    fun setWebCardListener(listener: ((extra: String) -> Unit)?) {
        if (listener != null) {
            mWebCardListener = listener
        }
    }

    /**
     * Same rule: null does not clear an earlier picture listener.
     */
    fun setWebPicUrlListener(listener: (() -> Unit)?) {
        if (listener != null) {
            mWebPicUrlListener = listener
        }
    }

    /**
     * Compares the moment's current_status with the rejected-review status; with no moment this is
     * false.
     */
    private fun reviewingFailed(): Boolean {
        return mShareData?.moment?.current_status == DyCurrentStatus.STATUS_REVIEW_FAILED.getStatus()
    }

    /**
     * True only while the moment is still being reviewed; it and reviewingFailed together switch
     * the dialog into its reduced layout.
     */
    private fun reviewing(): Boolean {
        return mShareData?.moment?.current_status == DyCurrentStatus.STATUS_REVIEWING.getStatus()
    }

    /**
     * Callbacks for the management actions, with the boolean variants reporting the state the
     * server just accepted.
     */
    interface OnDynamicMoreListener {
        fun onModify()
        fun onReport()
        fun onTopping(isTopping: Boolean)
        fun onQuintessence(isQuintessence: Boolean)
        fun onModifyBelongs()
        fun onPush(isPush: Boolean)
        fun onSetVisibility()
        fun onRecommend(isRecommend: Boolean)
        fun onCommentManage()
        fun onDelete()
    }

    fun setOnDynamicMoreListener(listener: OnDynamicMoreListener) {
        mOnDynamicMoreListener = listener
    }

    /**
     * Replaces the first top or cancel-top item with a freshly built one for the new state and
     * refreshes just that row. Without such an item nothing changes, and the adapter's data list
     * is modified in place.
     */
    fun setToppingView(isTopping: Boolean) {
        val shareOperateData = mShareOperateAdapter.data
        for ((index, action) in shareOperateData.withIndex()) {
            if (action.shareType == ShareType.MoreCancelTop || action.shareType == ShareType.MoreTop) {
                shareOperateData[index] = ShareMenuAction.createTop(requireContext(), isTopping)
                mShareOperateAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Same in-place swap for the essence item; only the first match is replaced.
     */
    fun setQuintessenceView(isQuintessence: Boolean) {
        val shareOperateData = mShareOperateAdapter.data
        for ((index, action) in shareOperateData.withIndex()) {
            if (action.shareType == ShareType.MoreEssence || action.shareType == ShareType.MoreCancelEssence) {
                shareOperateData[index] = ShareMenuAction.createEssence(
                    requireContext(), isQuintessence
                )
                mShareOperateAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Same in-place swap for the push item, driven by the push observers.
     */
    fun setPushView(isPush: Boolean) {
        val shareOperateData = mShareOperateAdapter.data
        for ((index, action) in shareOperateData.withIndex()) {
            if (action.shareType == ShareType.MorePush || action.shareType == ShareType.MoreCancelPush) {
                shareOperateData[index] =
                    ShareMenuAction.createPush(requireContext(), isPush)
                mShareOperateAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Same in-place swap for the recommend item; with no recommend entry, as for square dynamics,
     * it does nothing.
     */
    fun setRecommendView(isRecommend: Boolean) {
        val shareOperateData: MutableList<ShareMenuAction> = mShareOperateAdapter.data
        for ((index, action) in shareOperateData.withIndex()) {
            if (action.shareType == ShareType.MoreRecommend || action.shareType == ShareType.MoreCancelRecommend) {
                shareOperateData[index] = ShareMenuAction.createRecommend(requireContext(), isRecommend)
                mShareOperateAdapter.notifyItemChanged(index)
                break
            }
        }
    }

}
