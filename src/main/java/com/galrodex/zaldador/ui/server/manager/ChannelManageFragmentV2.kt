/*
 * Shows the management screen for either a server channel or a small group chat, chosen by the biz
 * value passed in the navigation arguments. initView reads the IDs, sets up the title bar for that
 * biz, starts the group-info and first member-page requests, then wires click handlers and
 * LiveEventBus subscriptions. Results come back through the observers in createObserver. The
 * paging cursor is shared by getMemberList, updateListView and refreshMemberList, and an empty
 * cursor always means the first page. Reminder state moves through the shared
 * MessageRemindLiveData: group info seeds it, the notify dialog changes it through
 * CircleViewModel, and one observer redraws the bell icon from it.
 */
package com.galrodex.zaldador.ui.server.manager

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.common.ChannelMessageRemindBean
import com.galrodex.zaldador.common.MessageRemindLiveData
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.databinding.FragmentGroupChatManageV2Binding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate
import com.galrodex.zaldador.ui.channel.ChannelViewModel
import com.galrodex.zaldador.ui.circle.server.channel.ChannelSettingFragment
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.leftPanel.adapter.GroupMemberAdapter
import com.galrodex.zaldador.ui.server.search.ui.CHSearchFragment
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.ui.subgroup.SubGroupAddMemberFragment
import com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.ChannelMessageNotifySettingDialogFragment
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.callback.IMKitCallBack
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.GroupSelectMemberType
import com.galrodex.model.bean.MsgTip
import com.galrodex.model.bean.SubGroupBean
import com.galrodex.model.bean.ViewMode
import com.galrodex.model.bean.local.GroupNoticeParams
import com.galrodex.model.bean.mqtt.PrivilegeChangeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Implements View.OnClickListener so initEvent can register the fragment itself on the six setting
 * rows; onClick then dispatches on the view id.
 */
class ChannelManageFragmentV2 : BaseFragment<ChannelViewModel, FragmentGroupChatManageV2Binding>(), View.OnClickListener {
    /**
     * Taken from the editable flag of the first member page only; when false and the notice text
     * is blank, tapping the notice row shows a toast instead of opening the editor.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private var mNoticeEditable = false
    /**
     * Filled from has_small_group_share in the group-info result, so until that result arrives
     * both the share icon and the invite row answer with the no-permission toast.
     */
    var mSmallGroupMgr = false // 小群分享权限
    /**
     * Empty means the next member request is a first page: updateListView replaces the list
     * instead of appending, and stores next_cursor here for the following request.
     */
    private var cursor: String = ""
    /**
     * Page size sent with every member request.
     */
    private val limit = 20
    /**
     * Used as the privilege-map key and matched against the payloads of the server bus events.
     */
    private var mServerID = ""
    /**
     * Blank means the group is looked up by IM group ID rather than by this ID (see getGroupInfo
     * and getMemberList).
     */
    var mPlatformID = ""
    /**
     * Starts from the arguments and is overwritten with group_id when group info arrives, so later
     * follow, unread and clear-history calls use the server's value.
     */
    var mGroupID = ""
    var mMemberAdapter = GroupMemberAdapter()
    var mChannelName = ""
    /**
     * Last reminder mode seen by the MessageRemindLiveData observer; used to restore unread
     * handling when the user follows again.
     */
    var msgTip = MsgTip.ALL.type
    var groupBiz = GroupBiz.GROUP_SERVER.value
    /**
     * Set from the group-info result and exposed through getView_mode and setView_mode.
     */
    private var view_mode = ViewMode.ALL_CAN_SEE.type

    /**
     * Fragment-scoped and created on first access; it owns the follow, unfollow and
     * reminder-update requests.
     */
    private val mCircleViewModel: CircleViewModel by lazy {
        ViewModelProvider(this)[CircleViewModel::class.java]
    }
    /**
     * Fragment-scoped; it supplies the invite link for sharing a small group.
     */
    private val mSubGroupViewModel: SubGroupViewModel by lazy {
        ViewModelProvider(this)[SubGroupViewModel::class.java]
    }

    companion object {
        /**
         * 跳转到服务器/小群聊天设置
         * @param serverID 服务器ID
         * @param platformID 频道ID或者小群ID
         * @param groupID IM 群ID
         * @param biz 群聊类型
         */
        fun navigateToChannelManage(
            activity: Activity,
            serverID: String,
            platformID: String,
            groupID: String,
            biz: Int,
            previousPageData: String?
        ) {
            // The bundle keys must match the ones initView reads, or the fragment falls back to
            // empty IDs and the server biz default.
            activity.navigate(
                R.id.action_to_channelManageFragmentV2,
                bundleOf(
                    "KEY_PLATFORM_ID" to platformID,
                    "KEY_GROUP_ID" to groupID,
                    "KEY_SERVER_ID" to serverID,
                    "KEY_GROUP_BIZ" to biz,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                )
            )
        }
    }


    /**
     * A blank platform ID selects lookup by IM group ID with type 1; otherwise the platform ID is
     * used with type 0. The reply is handled by the getGroupInfoResult observer.
     */
    private fun getGroupInfo() {
        if (mPlatformID.isBlank()) {
            mViewModel.getGroupInfo(id = mGroupID, type = 1, biz = groupBiz)
        } else {
            mViewModel.getGroupInfo(id = mPlatformID, type = 0, biz = groupBiz)
        }
    }

    /**
     * Uses the same ID and type choice as getGroupInfo and sends the current cursor, so the same
     * call serves both the first page and load-more; replies go to updateListView.
     */
    private fun getMemberList() {
        val fromChannel = !TextUtils.isEmpty(mPlatformID)
        mViewModel.getServerChannelMembers(
            channel_id = if (fromChannel) mPlatformID else mGroupID,
            channel_type = if (fromChannel) 0 else 1,
            cursor = cursor,
            limit = limit,
            biz = groupBiz,
        )
    }

    /**
     * True when either privilege code 19 or 20 is open in this server's entry of
     * GApp.privilegeMap.
     */
    private fun hasSettingPrivilege() = PrivilegeConstant2.isOpen(
        GApp.privilegeMap[mServerID],
        19
    ) || PrivilegeConstant2.isOpen(
        GApp.privilegeMap[mServerID],
        20
    )

    private fun initEvent() {
        mDatabind.txtSearch.setOnClickListener(this)
        mDatabind.txtNoti.setOnClickListener(this)
        mDatabind.txtSetting.setOnClickListener(this)
        mDatabind.sbFollowChatRoom.setOnClickListener(this)
        mDatabind.llGroupNotice.setOnClickListener(this)
        mDatabind.llClearChatHistory.setOnClickListener(this)

        // Load-more requests the next page with the cursor left by the previous reply.
        mMemberAdapter.run {
            loadMoreModule.setOnLoadMoreListener {
                loadMoreModule.isEnableLoadMore = true
                getMemberList()
            }

            addChildClickViewIds(R.id.iv_avatar, R.id.tv_user_title)
            // The position indexes the adapter's data. For small groups the platform ID is passed
            // as the server-or-group ID; otherwise the server ID is passed.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_avatar, R.id.tv_user_title -> {
                        // The dialog is skipped when the fragment is no longer attached to an
                        // activity.
                        if (activity != null) {
                            val uid = this.data[position].uid
                            val sID = if (groupBiz == GroupBiz.GROUP_SMALL.value) mPlatformID else mServerID
                            UserInfoDialogFragment.newInstance(
                                userID = uid,
                                serverOrGroupID = sID,
                                groupID = mGroupID,
                                biz = groupBiz,
                                previousPageData = curPageReportData
                            ).show(childFragmentManager, "PersonalInfo")
                        }
                    }
                }
            }
            // Loads the next page automatically when the list end is reached, even when the first
            // page does not fill the screen.
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        }
    }

    /**
     * Load-more is turned off and the cursor cleared so that the reply is handled as a first page
     * and replaces the list. Example: with cursor set to a later page, a kick event resets it to
     * empty, and the reply goes through setList rather than addData.
     */
    private fun refreshMemberList() {
        mMemberAdapter.loadMoreModule.isEnableLoadMore = false
        cursor = ""
        getMemberList()
        // Clears the rows at once; the reply arrives later through LiveData and refills them.
        mMemberAdapter.setNewInstance(ArrayList())
    }

    @SuppressLint("SetTextI18n")
    private fun setGroupNoticeView(hasNotice: Boolean) {
        if (hasNotice) {
            mDatabind.tvGroupNotice.visible()
            mDatabind.tvNoGroupNotice.gone()
        } else {
            mDatabind.tvGroupNotice.gone()
            mDatabind.tvNoGroupNotice.visible()
        }
    }

    /**
     * Only server groups dim the setting button; small groups keep their alpha. The dimming is
     * visual only, and onClick checks the privilege again.
     */
    private fun setSettingStatus() {
        if (groupBiz == GroupBiz.GROUP_SERVER.value) {
            if (hasSettingPrivilege()) {
                mDatabind.txtSetting.alpha = 1.0F
            } else {
                mDatabind.txtSetting.alpha = 0.5F
            }
        }
    }

    fun getView_mode(): Int {
        return view_mode
    }

    fun setView_mode(view_mode: Int) {
        this.view_mode = view_mode
    }

    @SuppressLint("CheckResult")
    private fun subscribeBus() {
        // A privilege change for this server only re-dims or restores the setting button; the tap
        // check in onClick reads the map fresh each time.
        LiveEventBus.get("BUS_SERVER_PRIVILEGE_CHANGE", PrivilegeChangeBean::class.java).observe(this) {
            if (it.server_id == mServerID) {
                //当前界面服务器权限变更
                setSettingStatus()
            }
        }

        // Refreshes on any kick or block event, whatever its payload.
        LiveEventBus.get("BUS_KICK_AND_BLOCK_SERVER_MEMBER", String::class.java).observe(this) {
            refreshMemberList()
        }

        LiveEventBus.get("BUS_REFRESH_SERVER_MEMBER", String::class.java).observe(this) {
            if (it == mServerID) {
                refreshMemberList()
            }
        }

        // Updates both the shown title and mChannelName, which the search screen and the notify
        // dialog receive.
        LiveEventBus.get("BUS_SUB_GROUP_NAME_CHANGE", SubGroupBean::class.java).observe(this){
            if (it != null && TextUtils.equals(it.id, mPlatformID)) {
                mDatabind.txtName.text = it.name ?: ""
                mChannelName = it.name ?: ""
            }
        }

        LiveEventBus.get("BUS_SUB_GROUP_MYSELF_NAME_CHANGE", SubGroupBean::class.java).observe(this){
            if (it != null && TextUtils.equals(it.id, mPlatformID)) {
                // The list is a shallow copy, so setting the nickname on its element changes the
                // adapter's own item; only the current user's first matching row is redrawn.
                val groupMemberList = ArrayList(mMemberAdapter.data)
                for ((index, gData) in groupMemberList.withIndex()) {
                    if (TextUtils.equals(gData.uid, CacheUtil.getUid())) {
                        //替换自己的昵称
                        groupMemberList[index].nickname = it.nickname
                        mMemberAdapter.notifyItemChanged(index)
                        break
                    }
                }
            }
        }

        // Removes the current user's row from the adapter data in place, but only for this IM
        // group. The full refresh runs only if a row was removed.
        LiveEventBus.get("BUS_KEY_SUB_GROUP_KICK", String::class.java).observe(this) { groupID ->
            if (TextUtils.equals(groupID, mGroupID)) {
                val groupMemberList = mMemberAdapter.data
                var deleted = false
                val iterator = groupMemberList.iterator()
                while (iterator.hasNext()) {
                    val gData = iterator.next()
                    if (TextUtils.equals(gData.uid, CacheUtil.getUid())) {
                        //删除自己
                        iterator.remove()
                        deleted = true
                        break
                    }
                }

                if (deleted) {
                    mMemberAdapter.notifyDataSetChanged()
                }
            }
        }

        // Not filtered by group: the first row whose uid equals the payload is removed.
        LiveEventBus.get("BUS_KEY_SUB_GROUP_SYS_KICK_RESULT", String::class.java).observe(this) { uid ->
            //移除被踢的人
            val groupMemberList = mMemberAdapter.data
            var deleted = false
            val iterator = groupMemberList.iterator()
            while (iterator.hasNext()) {
                val gData = iterator.next()
                if (TextUtils.equals(gData.uid, uid)) {
                    //删除群成员
                    iterator.remove()
                    deleted = true
                    break
                }
            }

            if (deleted) {
                mMemberAdapter.notifyDataSetChanged()
            }
        }

        // Replaces the notice text; an empty payload switches to the placeholder.
        LiveEventBus.get("BUS_REFRESH_GROUP_NOTICE", String::class.java).observe(this) {
            mDatabind.tvGroupNotice.text = it
            setGroupNoticeView(!TextUtils.isEmpty(it))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // On success this stores the server's group ID and name, shows the overview only when it
        // is non-empty, and posts a reminder bean that the MessageRemindLiveData observer below
        // picks up.
        mViewModel.getGroupInfoResult.observe(this) {
            parseState(it, { group ->
                mGroupID = group.group_id
                mChannelName = group.name
                mDatabind.txtDesc.visibility =
                    if (TextUtils.isEmpty(group.overview)) View.GONE else View.VISIBLE
                mDatabind.txtDesc.text = group.overview
                this.view_mode = group.view_mode
                mDatabind.txtName.text = mChannelName

                // 同步消息提醒设置
                MessageRemindLiveData.instance.postValue(
                    ChannelMessageRemindBean(
                        msg_tip = group.msg_tip,
                        channel_id = group.id
                    )
                )
                // Sets the follow switch only when is_follow equals 1.
                mDatabind.sbFollowChatRoom.setCheckedImmediatelyNoEvent(group.is_follow == 1)
                // A null has_small_group_share counts as no permission.
                mSmallGroupMgr = group.has_small_group_share == true
                if (mSmallGroupMgr) {
                    mDatabind.titleBar.tvTitleOperate.visible()
                    mDatabind.txtInvite.visible()
                } else {
                    //无权限
                    mDatabind.titleBar.tvTitleOperate.gone()
                    mDatabind.txtInvite.gone()
                }
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }

        // On failure the load-more footer is marked failed so that paging can be retried.
        mViewModel.getChannelMembersResult.observe(this) {
            parseState(it, { result ->
                updateListView(result)
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
                mMemberAdapter.loadMoreModule.loadMoreFail()
            })
        }

        // Beans whose channel_id differs from mPlatformID are ignored. ALL selects the bell icon
        // and AT the at-icon; any other value keeps the current drawable.
        MessageRemindLiveData.instance.observe(this) { messageRemindBean ->
            if (messageRemindBean.channel_id != mPlatformID) return@observe

            mDatabind.txtNoti.alpha = 1.0F
            msgTip = messageRemindBean.msg_tip
            var drawable: Drawable? = null
            if (messageRemindBean.msg_tip == MsgTip.ALL.type) {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_channel_manage_bell_notice)
            } else if (messageRemindBean.msg_tip == MsgTip.AT.type) {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_channel_manage_bell_at)
            }

            if (drawable != null) {
                // setCompoundDrawables draws with the bounds as set, so the bounds are sized to
                // the drawable first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDatabind.txtNoti.setCompoundDrawables(null, drawable, null, null)
            }

            // Non-small groups push the mode to the conversation kit keyed by IM group ID; small
            // groups do this in the update-result observer below.
            if (groupBiz != GroupBiz.GROUP_SMALL.value) {
                DodConversationKit.getInstance().updateC2cUnread(mGroupID, messageRemindBean.msg_tip)
            }
        }

        // Changes msg_tip on the current bean and reposts it so the observer above redraws the
        // icon. If no bean was posted yet, nothing happens, including the small-group unread
        // update.
        mCircleViewModel.updateChannelMemberMstTipResult.observe(this) {
            parseState(it, { bean ->
                val channelMessageRemindBean = MessageRemindLiveData.instance.value
                if (channelMessageRemindBean != null) {
                    channelMessageRemindBean.msg_tip = bean.msg_tip
                    MessageRemindLiveData.instance.postValue(channelMessageRemindBean)

                    if (groupBiz == GroupBiz.GROUP_SMALL.value) {
                        DodConversationKit.getInstance().updateGroupUnread(bean.im_group_id, bean.msg_tip)
                    }
                }
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }

        // After a successful unfollow the conversation is removed from the kit; the switch was
        // already turned off in onClick.
        mCircleViewModel.cancleFollowChannelResult.observe(this) {
            parseState(it, { _ ->
                DodConversationKit.getInstance().removeConversation(mGroupID)
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }

        // After a successful follow the kit gets unread handling with the last known reminder
        // mode.
        mCircleViewModel.addFollowChannelResult.observe(this) {
            parseState(it, { _ ->
                DodConversationKit.getInstance().putC2cUnread(mGroupID, msgTip)
                DodConversationKit.getInstance().removeFromProvider(mGroupID)
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }

        mSubGroupViewModel.getInviteLinkResult.observe(this) {
            // Fills the share payload with type 6, this platform ID, the biz and page data before
            // opening the share dialog.
            parseState(it, { msg ->
                msg.shareContentType = 6
                msg.id = mPlatformID
                msg.biz = groupBiz
                msg.previousPageData = curPageReportData
                ShareBottomDialog.newInstance(msg).show(childFragmentManager, "share")
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }
    }

     /**
      * An empty cursor marks a first page: the list is replaced and the notice and its editable
      * flag are read. Later pages append their members only when non-null.
      */
     fun updateListView(result: ChannelMemberListBean) {
         val members = result.members
         if (TextUtils.isEmpty(cursor)) {
             mMemberAdapter.setList(members)
             mDatabind.tvGroupNotice.text = result.announcement
             setGroupNoticeView(!TextUtils.isEmpty(result.announcement))
             mNoticeEditable = result.editable ?: false
         } else if (members != null) {
             mMemberAdapter.addData(members)
         }

         // An empty next_cursor ends paging. Example: a first reply with next_cursor "p2" stores
         // "p2" and keeps load-more on; a following reply with an empty next_cursor calls
         // loadMoreEnd.
         if (TextUtils.isEmpty(result.next_cursor)) {
             mMemberAdapter.loadMoreModule.isEnableLoadMore = false
             mMemberAdapter.loadMoreModule.loadMoreEnd(true)
         } else {
             cursor = result.next_cursor ?: ""
             mMemberAdapter.loadMoreModule.isEnableLoadMore = true
             mMemberAdapter.loadMoreModule.loadMoreComplete()
         }
     }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments the IDs stay empty and biz stays server.
        arguments?.let {
            mGroupID = it.getString("KEY_GROUP_ID", "")
            mServerID = it.getString("KEY_SERVER_ID", "")
            mPlatformID = it.getString("KEY_PLATFORM_ID", "")
            groupBiz = it.getInt("KEY_GROUP_BIZ", GroupBiz.GROUP_SERVER.value)
        }
        mDatabind.titleBar.rlTitleBar.setBackgroundColor(getFragmentColor(R.color.white))
        mMemberAdapter.setEmptyView(R.layout.layout_empty)
        // Paging stays off until updateListView sees a next_cursor.
        mMemberAdapter.loadMoreModule.isEnableLoadMore = false
        mDatabind.rlvMember.adapter = mMemberAdapter
        mDatabind.titleBar.ivTitleBack.setOnClickListener { popBackFragment() }
        var titleName: String = getFragmentString(R.string.server_channel_detail)
        val tvTitleOperate = mDatabind.titleBar.tvTitleOperate
        // Small groups get the detail title and a share icon; only the other biz values make the
        // follow row visible.
        if (GroupBiz.GROUP_SMALL.value == groupBiz) {
            titleName = getFragmentString(R.string.group_detail)
            //小群
            tvTitleOperate.text = ""
            //设置图片居左
            tvTitleOperate.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_dynamic_share_big), null, null, null
            )
            // Both small-group actions check mSmallGroupMgr at tap time, so they work only after
            // group info has granted share permission.
            tvTitleOperate.setOnClickListener {
                if (mSmallGroupMgr) {
                    //分享群聊
                    mSubGroupViewModel.getGroupInviteLink(mPlatformID, groupBiz)
                } else {
                    //无权限
                    ZHToastUtils.showLongResId(R.string.no_permission_temporarily)
                }
            }

            mDatabind.txtInvite.setOnClickListener {
                if (mSmallGroupMgr) {
                    //跳转到添加页面
                    SubGroupAddMemberFragment.navigateToAddMember(requireActivity(), mPlatformID, GroupSelectMemberType.SHARE_SUB_GROUP.value, groupBiz)
                } else {
                    //无权限
                    ZHToastUtils.showLongResId(R.string.no_permission_temporarily)
                }

            }
        } else {
            mDatabind.llFollowChatRoom.visible()
        }
        mDatabind.titleBar.tvTitleName.text = titleName
        // Requests go out before the handlers are wired, and setSettingStatus must run after the
        // arguments are parsed because it reads mServerID.
        getGroupInfo()
        getMemberList()
        initEvent()
        setSettingStatus()
        subscribeBus()
        // Page data is set here before any tap can read it in the search, avatar or share paths.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            pageID = EventPageProperties.chatRoomListPageId,
            pageName = EventPageProperties.chatRoomListPageName
        )
        goUploadPageVisit(eventID = "", pageID = EventPageProperties.chatRoomListPageId, pageName = EventPageProperties.chatRoomListPageName)
    }

    override fun layoutId(): Int = R.layout.fragment_group_chat_manage_v2

    override fun onClick(view: View) {
        when (view.id) {
            R.id.sb_follow_chat_room -> {
                // Whether the conversation kit already holds this conversation decides follow or
                // unfollow, not the switch state; the switch is flipped right away, before the
                // request returns.
                if (DodConversationKit.getInstance().containsConversation(mGroupID)) {
                    mDatabind.sbFollowChatRoom.setCheckedImmediatelyNoEvent(false)
                    mCircleViewModel.cancleFollowChannel(mPlatformID, mGroupID)
                } else {
                    DodConversationKit.getInstance().removeFromProvider(mGroupID)
                    mDatabind.sbFollowChatRoom.setCheckedImmediatelyNoEvent(true)
                    mCircleViewModel.addFollowChannel(mPlatformID, mGroupID)
                }
            }
            //setting
            R.id.txtNoti -> {
                // The dialog opens only after a reminder bean exists, which group info supplies.
                // The listener asserts a non-null channel ID.
                MessageRemindLiveData.instance.value?.let {
                    ChannelMessageNotifySettingDialogFragment(
                        it.msg_tip,
                        mPlatformID,
                        mChannelName
                    )
                        .apply {
                            setOnDlgListener { channelID, msgTip ->
                                mCircleViewModel.updateChannelMemberMstTip(
                                    channelID!!,
                                    msgTip,
                                    groupBiz
                                )
                            }
                            setGravity(Gravity.BOTTOM)
                        }
                        .show(childFragmentManager, "ChannelMessageNotifySettingDialogFragment")
                }
            }
            //search
            R.id.txtSearch -> {
                CHSearchFragment.navigateToSearch(
                    requireActivity(),
                    mServerID,
                    mPlatformID,
                    mGroupID,
                    mChannelName,
                    groupBiz,
                    curPageReportData
                )
            }
            R.id.txtSetting -> {
                // Small groups always open their settings; server groups need privilege 19 or 20,
                // else a toast is shown.
                if (GroupBiz.GROUP_SMALL.value == groupBiz) {
                    //小群
                    SubGroupSettingFragment.openSettings(requireActivity(), mPlatformID, groupBiz)
                } else {
                    if (hasSettingPrivilege()) {
                        ChannelSettingFragment.start(requireActivity(), mServerID, mPlatformID)
                    } else {
                        ZHToastUtils.showLongResId(R.string.no_permission_temporarily)
                    }
                }
            }
            R.id.ll_group_notice -> {
                // Blocked only when the notice is blank and the user may not edit it; a visible
                // notice can always be opened.
                if (!mNoticeEditable && mDatabind.tvGroupNotice.text.isNullOrBlank()) {
                    ZHToastUtils.showLongResId(R.string.group_notice_edit_limit)
                    return
                }
                GroupNoticeFragment.startGroupNotice(
                    activity, GroupNoticeParams(
                        circleId = mServerID,
                        channelId = mPlatformID,
                        biz = groupBiz,
                    )
                )
            }

            R.id.ll_clear_chat_history -> {
                // The right button logs the click, asks the kit to clear this group's history, and
                // dismisses at once without waiting; other screens are told through
                // BUS_SUB_CLEAR_CHAT_HISTORY only on success.
                val all = CommonButtonDlg().also {
                    it.setTitle(getFragmentString(R.string.txt_clear_this_group_chat_history))
                    it.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
                    it.setRightBtnTxt(getFragmentString(R.string.input_channel_type_clear_txt))
                    it.setRightBtnBackground(resources.getDrawable(R.drawable.capsule_f6f7f7))
                    it.setRightBtnTxtColor(R.color.dk_red)
                    it.setLeftCallBack {
                        it.dismiss()
                    }
                    it.setRightCallBack {
                        ThinkingDataUtils.trackPageClick(
                            eventId = "",
                            pageName = EventPageProperties.chatRoomListPageName,
                            pageId = EventPageProperties.chatRoomListPageId,
                            contentName = EventContentProperties.eventLabel709,
                            contentType = EventContentProperties.eventId709,
                            visibilityInfo = ConversionEntityUtils.buildJsonString(
                                "serverID" to mServerID,
                                "imGroupID" to mGroupID
                            )
                        )

                        DodConversationKit.getInstance().clearGroupHistory(mGroupID, object : IMKitCallBack {
                            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            }

                            override fun onSuccess(data: Any?) {
                                LiveEventBus.get<Any>("BUS_SUB_CLEAR_CHAT_HISTORY").post(mGroupID)
                            }

                        })
                        it.dismiss()
                    }
                }

                all.show(childFragmentManager, "ClearCacheDialogFragment")
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * White status bar, matching the title-bar background set in initView.
     */
    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }
}
