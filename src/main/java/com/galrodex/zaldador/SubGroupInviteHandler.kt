/*
 * Opens the group chat when p1.is_join is true; otherwise records the group on the activity and
 * shows a cancelable invite dialog wired to ShareInviteListener.
 */
package com.galrodex.zaldador

import com.galrodex.zaldador.ext.navigateToGroupChat
import com.galrodex.zaldador.widget.dialog.ShareSubGroupInviteDlg
import com.galrodex.model.bean.ShareSubGroupBean

class SubGroupInviteHandler(private val activity: HomeActivity) : (ShareSubGroupBean) -> Unit {
    override fun invoke(p1: ShareSubGroupBean) {
        if (p1.is_join) {// 已经加入，直接跳转子群
            navigateToGroupChat(activity, serverID = "", channelID = "", groupID = p1.im_group_id, groupName = p1.name)
        } else {
            activity.mSubIMgroupId = p1.im_group_id
            activity.mSubGroupName = p1.name
            // The activity's pending invite link goes into the bean before newInstance and is
            // reset to empty after show, so one dialog consumes it.
            p1.subGroupInviteLink = activity.mSubGroupInviteLink
            val serverDlg = ShareSubGroupInviteDlg.newInstance(p1)
            serverDlg.isCancelable = true
            serverDlg.setCanceledOnTouchOutside(true)
            serverDlg.setVersionUpdateClickListener(ShareInviteListener(activity, serverDlg))
            serverDlg.show(activity.supportFragmentManager, "shareSubGroupInviteDlg")
            activity.mSubGroupInviteLink = ""
        }
    }
}
