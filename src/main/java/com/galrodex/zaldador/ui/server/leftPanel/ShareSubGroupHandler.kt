/*
 * Routes a shared sub-group. If the user has already joined, it opens the group chat directly.
 * Otherwise it stores the group id and name on the fragment, where the join handlers read them,
 * and shows the invite dialog.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ext.navigateToGroupChat
import com.galrodex.zaldador.widget.dialog.ShareSubGroupInviteDlg
import com.galrodex.model.bean.ShareSubGroupBean

/**
 * 分享子群：已加入则进入群聊，否则弹出邀请对话框。
 */
internal class ShareSubGroupHandler(
    private val fragment: C2CChatFragment
) : (ShareSubGroupBean) -> Unit {
    override fun invoke(bean: ShareSubGroupBean) {
        val f = fragment
        if (bean.is_join) {
            navigateToGroupChat(
                f.requireActivity(),
                serverID = "",
                channelID = "",
                groupID = bean.im_group_id,
                groupName = bean.name
            )
        } else {
            f.mSubIMgroupId = bean.im_group_id
            f.mSubGroupName = bean.name
            // The pending invite link is passed to the dialog and then cleared, so it is not
            // reused for a later share.
            bean.subGroupInviteLink = f.mSubGroupInviteLink
            val dialog = ShareSubGroupInviteDlg.newInstance(bean)
            dialog.isCancelable = true
            dialog.setCanceledOnTouchOutside(true)
            dialog.setVersionUpdateClickListener(InviteLinkClickListener(f, dialog))
            dialog.show(f.childFragmentManager, "shareSubGroupInviteDlg")
            f.mSubGroupInviteLink = ""
        }
    }
}
