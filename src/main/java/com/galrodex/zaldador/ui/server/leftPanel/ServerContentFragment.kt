/*
 * Requests a circle page by id through CircleViewModel.getCircleServerPage and caches privilege
 * and ordering values in GApp for each reply. Only the reply matching mCurSelectServerID is drawn.
 * Drawing fills the header and ServiceCategoryListAdapter, then loads the IM conversations of the
 * text channels' group ids and hooks a ConversationListCallback whose updates reach
 * platformAndImTopSort. The more icon requests extra circle data, which opens ServiceMoreDialog,
 * and from there come the nickname, invite and setting flows whose replies are observed here.
 * tempCircleForMoreV3 and tempNickName carry state from a dialog to the reply to its request.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentServerContentBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import com.galrodex.zaldador.lib_multistatepage.MultiState
import com.galrodex.zaldador.lib_multistatepage.state.ErrorState
import com.galrodex.zaldador.lib_multistatepage.state.NetworkErrorState
import com.galrodex.zaldador.lib_multistatepage.state.SuccessState
import com.galrodex.zaldador.ui.circle.server.ServerInfoFragment
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.zaldador.widget.dialog.QuickSettingMessageNotifyDialogFragment
import com.galrodex.zaldador.widget.dialog.ServiceMoreDialog
import com.galrodex.zaldador.widget.dialog.ServiceMoreSettingDialogFragment
import com.galrodex.zaldador.widget.dialog.SetServerNickNameDlg
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.DodGroupConversationProvider
import com.galrodex.imkit.callback.IMKitCallBack
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.CircleForMoreV3
import com.galrodex.model.bean.CircleV3
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.mvvm.util.ZHToastUtils
import kotlin.jvm.internal.Ref

/**
 * One circle's channels by category, with the circle's name and picture on top. It sits inside
 * the message drawer (LeftPanelFragment, from type 2) or opens as a page of its own
 * ([navigateTo]). Tapping a text channel opens its group chat.
 */
class ServerContentFragment : BaseFragment<CircleViewModel, FragmentServerContentBinding>(),
    MultiState.OnRetryClickListener {

    companion object {
        /**
         * Argument key for the host type; anything but 2 counts as a standalone page.
         */
        private const val KEY_FROM_TYPE = "KEY_FROM_TYPE"

        /** From type 2: nested in the message drawer. */
        private const val FROM_TYPE_MSG_TAB = 2

        /**
         * No server id goes in, so a nested instance stays empty until switchCircle is called.
         */
        fun newInstance(fromType: Int): ServerContentFragment {
            return ServerContentFragment().apply {
                arguments = bundleOf(KEY_FROM_TYPE to fromType)
            }
        }

        /**
         * Passes no from type, so the page opened this way reads 0 and is not treated as nested.
         */
        fun navigateTo(activity: Activity?, serverId: String?, previousPageData: String?) {
            navigate2(
                activity, R.id.action_to_serverContentFragment,
                bundleOf("KEY_SERVER_ID" to serverId, "KEY_PREVIOUS_PAGE_DATA" to previousPageData)
            )
        }
    }

    /**
     * Activity-scoped; set in initView and used to publish the new server nickname.
     */
    var circleAppViewModel: CircleAppViewModel? = null
    var mCategoryAdapter: ServiceCategoryListAdapter? = null
    /**
     * Set only by showCircleContent; while null, the more icon, invite, channel opening and quick
     * settings do nothing.
     */
    var mCurrentServer: CircleV3? = null
    /**
     * The last requested circle id; while empty, any reply is drawn.
     */
    var mCurSelectServerID = ""
    /**
     * Set by each successful more-info reply; the nickname update changes its sname.
     */
    var tempCircleForMoreV3: CircleForMoreV3? = null
    /**
     * Read when the nickname update reply arrives and cleared after a successful update.
     */
    var tempNickName = ""

    /** Dialogs that come back from a request open only while this page is on screen. */
    var isBackGround = false

    /**
     * 0 when there are no arguments.
     */
    private var mFromType = 0

    private val isNestedInMsgTab: Boolean
        get() = mFromType == FROM_TYPE_MSG_TAB

    override fun layoutId(): Int {
        return R.layout.fragment_server_content
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getInt gives 0 when the key is absent, as with navigateTo.
        mFromType = arguments?.getInt(KEY_FROM_TYPE) ?: 0
        circleAppViewModel = ViewModelProvider(requireActivity()).get(CircleAppViewModel::class.java)
        mDatabind.clickHandler = ClickHandler()
        mDatabind.executePendingBindings() // the binding's listeners now, so that the more icon's below stays
        // The adapter is told whether it sits in the message drawer.
        mCategoryAdapter = ServiceCategoryListAdapter(isNestedInMsgTab)
        mDatabind.rvGroupList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDatabind.rvGroupList.adapter = mCategoryAdapter
        mCategoryAdapter?.setOnChannelClickListener(object : ServiceCategoryListAdapter.OnChannelClickListener {
            override fun onChannelClick(channelV2: ChannelV2?) {
                channelV2?.let { openChannel(it) }
            }

            override fun onChannelLongClick(cateGoryId: String?, channelV2: ChannelV2?) {
                channelV2?.let { showChannelQuickSettingDialog(it) }
            }
        })
        mDatabind.ivMore.setOnClickListener {
            // The extra circle data is requested; its reply opens the more dialog.
            mCurrentServer?.let { mViewModel.getServerDetailPage(it.id) }
        }
        val serverId = arguments?.getString("KEY_SERVER_ID")
        // Without an id, as in the nested case, nothing loads until switchCircle is called.
        if (!serverId.isNullOrEmpty()) {
            switchCircle(serverId)
        }
    }

    /** Shows another circle; a reply for an earlier pick only updates the caches. */
    fun switchCircle(serverId: String) {
        // The id is recorded before the request, so any earlier reply that arrives later is not
        // drawn.
        mCurSelectServerID = serverId
        mViewModel.getCircleServerPage(serverId)
    }

    override fun retry() {
        // Retry does nothing until some circle has been requested.
        if (mCurSelectServerID.isNotEmpty()) {
            mViewModel.getCircleServerPage(mCurSelectServerID)
        }
    }

    override fun createObserver() {
        mViewModel.circleServerPageResult.observe(this) { resultState ->
            parseState(resultState, {
                // These GApp maps are updated for every reply, including ones no longer selected.
                GApp.privilegeMap[it.id] = it.privilege
                GApp.highestOrderMap[it.id] = it.highest_order
                GApp.maxIdentityGroupSortOrderMap[it.id] = it.max_identity_group_sort
                // For example, picking A and then B quickly: A's reply has id A, not B, so it only
                // fills the caches and B's reply is the one drawn.
                if (TextUtils.isEmpty(mCurSelectServerID) || mCurSelectServerID == it.id) {
                    showSuccessStatus()
                    showCircleContent(it)
                }
            }, {
                // The error page depends on whether the network is reachable at the time of the
                // failure.
                if (!NetworkUtil.isNetworkAvailable(requireContext())) {
                    mDatabind.mscServerContent.show<NetworkErrorState>()
                } else {
                    mDatabind.mscServerContent.show<ErrorState>()
                }
                // The shown state gets this fragment as its OnRetryClickListener; retry() requests
                // mCurSelectServerID again.
                mDatabind.mscServerContent.currentState?.retry(this)
            })
        }
        mViewModel.getCircleForMoreV3Result.observe(this) { resultState ->
            parseState(resultState, {
                // Kept so that the nickname reply can update this same object.
                tempCircleForMoreV3 = it
                showServerMoreDlg(it)
            }, {
                ZHToastUtils.showLongText(it.errorMsg)
            })
        }
        mViewModel.updateServerNickNameResult.observe(this) { resultState ->
            parseState(resultState, {
                // Without the more-info bean the reply is ignored and tempNickName is not cleared.
                val bean = tempCircleForMoreV3 ?: return@parseState
                bean.sname = tempNickName
                // The new nickname goes to DodConfig and to the shared view model.
                DodConfig.setServerNickName(tempNickName)
                circleAppViewModel?.updateServerNickNameResult?.value = tempNickName
                // Every channel with a group id gets the new member nickname; a blank sname falls
                // back to the user's own nickname.
                mCategoryAdapter?.data?.flatMap { it.channels ?: arrayListOf() }?.forEach { channel ->
                    channel.group_id?.let {
                        QCloudManager.instance.setGroupMemberInfo(it, CacheUtil.getUid(), if (TextUtils.isEmpty(bean.sname)) CacheUtil.getUserNickname() else bean.sname)
                    }
                }
                tempNickName = ""
            }, {
                ZHToastUtils.showLongText(it.errorMsg)
            })
        }
        mViewModel.getInviteLinkResult.observe(this) { resultState ->
            parseState(resultState, {
                // isBackGround is true only between onResume and onPause; a reply that comes while
                // paused shows no share dialog, and it is not shown later.
                if (isBackGround) {
                    it.shareContentType = 4
                    it.previousPageData = getCurPageReportData()
                    ShareBottomDialog.newInstance(it).show(childFragmentManager, "share")
                }
            }, {
                ZHToastUtils.showLongText(it.errorMsg)
            })
        }
    }

    fun showSuccessStatus() {
        mDatabind.mscServerContent.show<SuccessState>()
    }

    fun showCircleContent(circle: CircleV3) {
        // Later actions on this page use this circle.
        mCurrentServer = circle
        mDatabind.tvCircleName.text = circle.name
        mDatabind.tvMemberCount.text = circle.member_num.toString()
        loadImage(circle.avatar, mDatabind.sivCover)
        loadImage(circle.background, mDatabind.sivCircleBg)
        // Stores the circle's ban-talking expiry in GApp.
        GApp.putCircleBanTalkTimeStamp(circle.id, circle.ban_talking_expire_time)
        mCategoryAdapter?.setCurServerId(circle.id)
        // Channel permission is granted when privilege is non-empty.
        mCategoryAdapter?.setChannelPermission(!circle.privilege.isNullOrEmpty())
        mCategoryAdapter?.setList(circle.categories)
        // Channels without a group id are skipped; the rest are turned into IM group ids with
        // toGroupId.
        val imGroupIds = circle.categories.flatMap { it.channels ?: arrayListOf() }
            .filter { !it.group_id.isNullOrEmpty() }
            .map { DodConversationKit.getInstance().toGroupId(it.group_id) }
        // No IM request is made for a circle without text-chat groups.
        if (imGroupIds.isNotEmpty()) {
            DodConversationKit.getInstance().loadConversationListByIds(imGroupIds, object : IMKitCallBack {
                override fun onSuccess(data: Any?) {
                    if (data is DodGroupConversationProvider) {
                        // Only a DodGroupConversationProvider result hooks the callback; load
                        // errors are ignored.
                        data.setUICallBack(ConversationListCallback(this@ServerContentFragment))
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                }
            })
        }
    }

    /**
     * Copies the IM conversations' unread counts, drafts and last messages onto the channels with
     * the same group id.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun platformAndImTopSort(synList: ArrayList<DodConversationItem>, notify: Boolean) {
        // Returns without change when the adapter or its data is absent.
        val channels = mCategoryAdapter?.data?.flatMap { it.channels ?: arrayListOf() } ?: return
        for (imChat in synList) {
            // Each IM item updates only the first channel whose group_id equals its id; IM items
            // with no such channel are skipped.
            val platformChat = channels.firstOrNull { it.group_id == imChat.id } ?: continue
            platformChat.unReadATNum = imChat.unNumRead
            platformChat.unReadNum = imChat.unRead
            // With no last message, status becomes 0 and isSelf false.
            platformChat.lastMsgStatus = imChat.lastMessage?.status ?: 0
            platformChat.lastMsgIsSelf = imChat.lastMessage?.isSelf ?: false
            platformChat.draft = imChat.draft
            platformChat.isTipMsg = imChat.isTipMsg
            val senderDisplayName = DodConversationKit.getInstance().getSenderDisplayName(imChat.lastMessage)
            platformChat.lastMsgExtra = imChat.lastMsgDisplayString ?: ""
            platformChat.lastMsgUserName = senderDisplayName
            platformChat.lastMessageTime = imChat.lastMessageTime
            // Sender "Ann" and extra "hi" give "Ann：hi" with a full-width colon; a tip message or
            // an empty sender name gives just "hi".
            platformChat.lastMessageContent =
                "${if (imChat.isTipMsg || TextUtils.isEmpty(senderDisplayName)) "" else "$senderDisplayName："}${platformChat.lastMsgExtra}"
        }
        // When notify is false, the channel objects change but the list is not redrawn here.
        if (notify) {
            mCategoryAdapter?.notifyDataSetChanged()
        }
    }

    private fun openChannel(channel: ChannelV2) {
        // Link channels open their URL and nothing else.
        if (channel.type == ChannelType.LINK.type) {
            openCommonLink(channel.url, getCurPageReportData())
            return
        }
        val groupId = channel.group_id
        // Only text channels with a group id open a chat; other types are ignored.
        if (channel.type != ChannelType.TEXT.type || groupId.isNullOrEmpty()) return
        val server = mCurrentServer ?: return
        // The channel is marked as selected before the chat opens.
        mCategoryAdapter?.setSelectChannelId(server.id, channel.id)
        GroupChatFragmentV2.navigateToGroupChat(
            requireActivity(), server.id, channel.id, groupId, channel.name, server.name, getCurPageReportData()
        )
    }

    private fun showChannelQuickSettingDialog(channel: ChannelV2) {
        val server = mCurrentServer ?: return
        // Circle-type channels get no quick-setting dialog.
        if (channel.type == ChannelType.CIRCLE.type) return
        val dlg = QuickSettingMessageNotifyDialogFragment(server.id, channel, isNestedInMsgTab)
        dlg.setOnDlgListener(ChannelQuickSettingListener(channel, this))
        dlg.setGravity(Gravity.BOTTOM)
        dlg.show(childFragmentManager, "QuickSettingMessageNotifyDialogFragment")
    }

    fun showServerMoreDlg(bean: CircleForMoreV3) {
        // mCurrentServer may still be null here.
        val dlg = ServiceMoreDialog.newInstance(bean, mCurrentServer)
        dlg.setOnDlgListener(object : ServiceMoreDialog.OnDlgListener {
            override fun onInviteFriend(circleID: String) {
                ClickHandler().inviteFriend()
            }

            override fun onNicknameClick(circleID: String?) {
                val nickNameDlg = SetServerNickNameDlg(requireContext(), bean.sname)
                nickNameDlg.setOnEditServerNameListener(ServerNickNameListener(this@ServerContentFragment, bean))
                nickNameDlg.show()
            }

            override fun onSettingClick(isOwner: Boolean, circleID: String) {
                val settingDlg = ServiceMoreSettingDialogFragment(isOwner, circleID)
                // The more dialog is wrapped in an ObjectRef so that the settings listener keeps a
                // reference to it.
                settingDlg.setOnDlgListener(ServiceMoreSettingListener(this@ServerContentFragment, Ref.ObjectRef<ServiceMoreDialog>().apply { element = dlg }))
                settingDlg.show(childFragmentManager, "ServiceMoreSettingDialogFragment")
            }
        })
        dlg.show(childFragmentManager, "ServiceMoreDialog")
    }

    override fun onResume() {
        super.onResume()
        // Lets reply-driven dialogs open while the page is resumed.
        isBackGround = true
    }

    override fun onPause() {
        super.onPause()
        // Stops reply-driven dialogs from opening while paused.
        isBackGround = false
    }

    override fun resetStatusBar() {
        // Inside the drawer the host keeps control of the status bar.
        if (!isNestedInMsgTab) {
            setDefaultInvadeStatusBar()
        }
    }

    inner class ClickHandler {
        fun popBack() {
            popBackFragment()
        }

        fun openServerDetail() {
            // Does nothing until a circle has been shown.
            mCurrentServer?.let { ServerInfoFragment.start(requireActivity(), it.id) }
        }

        fun inviteFriend() {
            // The invite link's reply opens the share dialog only while the page is resumed.
            mCurrentServer?.let { mViewModel.getInviteLink(it.id) }
        }
    }
}
