/*
 * After a successful join, shows a toast and opens the group chat with the id and name that
 * ShareSubGroupHandler stored on the fragment.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigateToGroupChat

/**
 * 加入子群成功：提示并进入子群群聊，随后清空子群信息。
 */
internal class SubGroupJoinSuccessHandler(
    private val fragment: C2CChatFragment
) : (Void) -> Unit {
    override fun invoke(void: Void) {
        val f = fragment
        ToastUtils.showShort(R.string.sub_group_join_succ)
        navigateToGroupChat(
            f.requireActivity(),
            serverID = "",
            channelID = "",
            groupID = f.mSubIMgroupId,
            groupName = f.mSubGroupName
        )
        // These fields are cleared only after navigation, because the navigation call still needs
        // their values.
        f.mSubIMgroupId = ""
        f.mSubGroupName = ""
    }
}
