/*
 * Updates the pinned message banner from a TopMessageBean and wires up its taps. It first clears
 * DodConfig's self name. When top_msg_info has a non-empty msg_extra, it stores the pinned ID and
 * seq, fills in the author and text, and shows the banner unless the message was hidden locally or
 * hide_top_msg is set. Tapping opens the notice page or scrolls to the pin. Closing hides the
 * banner and saves that choice per group, platform and message ID.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.text.TextUtils
import android.view.View
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.ui.server.manager.GroupNoticeFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.CustomMsgType
import com.galrodex.model.bean.MsgInfo
import com.galrodex.model.bean.TopMessageBean
import com.galrodex.model.bean.local.GroupNoticeParams
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter

internal class CreateObserverTopMessageHandler(
    private val fragment: GroupChatFragmentV2
) : (TopMessageBean) -> kotlin.Unit {
    public override operator fun invoke(topMessageBean: TopMessageBean) {
        // This runs on every call, so when the pin is missing or has no msg_extra, the empty value
        // is left in place.
        DodConfig.setSelfName("")
        val topMessageInfo: MsgInfo? = topMessageBean.top_msg_info
        // With no pin info the banner is hidden and the method returns, which also skips the item
        // refresh at the end.
        if (topMessageInfo == null) {
            fragment.mDatabind.clTopMessageLayout.setVisibility(View.GONE)
            return
        }
        if (!TextUtils.isEmpty(topMessageInfo.msg_extra)) {
            DodConfig.setSelfName(topMessageInfo.msg_id)
            fragment.hasTopIMMsgID = topMessageInfo.msg_id
            fragment.hasTopIMMsgSeq = topMessageInfo.msg_seq
            fragment.mDatabind.tvTopAuthor.setText(
                "${topMessageInfo.operate_name} 置顶了："
            )
            fragment.mDatabind.tvTopDes.setText(topMessageInfo.msg_extra)
            val groupId: String = DodConversationKit.getInstance().toGroupId(fragment.groupID)
            // Reads the local hide flag that the close button below writes, keyed by the converted
            // group ID, the platform ID and the pinned message ID.
            val isMessageHidden: Boolean = CacheUtil.isMessageHide(
                groupId,
                fragment.platformID,
                fragment.hasTopIMMsgID
            )
            if (isMessageHidden) {
                fragment.mDatabind.clTopMessageLayout.setVisibility(View.GONE)
            } else {
                // The server's hide_top_msg also hides it.
                fragment.mDatabind.clTopMessageLayout.setVisibility(
                    if (!topMessageBean.hide_top_msg) View.VISIBLE else View.GONE
                )
            }
            fragment.mDatabind.clTopMessageLayout.setOnClickListener {
                // Announcements open the notice page, other pinned messages jump to the message.
                if (topMessageInfo.custom_msg_type == CustomMsgType.CUSTOM_MSG_TYPE_ANNOUNCEMENT.type) {
                    GroupNoticeFragment.startGroupNotice(
                        fragment.activity,
                        GroupNoticeParams(
                            fragment.serverID,
                            fragment.platformID,
                            fragment.groupBiz
                        )
                    )
                    return@setOnClickListener
                }
                // hasTopIMMsgSeq is read when the tap happens, so if a later result changes the
                // field, the jump goes to the new seq.
                fragment.mDatabind.chatLayout.locateAtOriginMessageBySeq(fragment.hasTopIMMsgSeq)
            }
            fragment.mDatabind.ivCloseTop.setOnClickListener {
                fragment.mDatabind.clTopMessageLayout.setVisibility(View.GONE)
                val closedGroupId: String = DodConversationKit.getInstance().toGroupId(fragment.groupID)
                CacheUtil.saveMessageHide(
                    closedGroupId,
                    fragment.platformID,
                    fragment.hasTopIMMsgID,
                    true
                )
            }
        } else {
            fragment.mDatabind.clTopMessageLayout.setVisibility(View.GONE)
        }
        // This runs for any non-empty msg_id, even when msg_extra was empty and the banner is
        // hidden, and asks the presenter to redraw that message; a null presenter skips it.
        if (!TextUtils.isEmpty(topMessageInfo.msg_id)) {
            val presenter: ChatPresenter? = fragment.presenter
            if (presenter != null) {
                presenter.notifyItemByMsgID(topMessageInfo.msg_id)
            }
        }
    }
}
