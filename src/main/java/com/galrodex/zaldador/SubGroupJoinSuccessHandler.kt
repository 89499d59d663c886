/*
 * After a sub-group join succeeds, shows a success toast and opens the group chat with the
 * activity's stored group id and name, using empty server and channel ids.
 */
package com.galrodex.zaldador

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.ext.navigateToGroupChat

class SubGroupJoinSuccessHandler(private val homeActivity: HomeActivity) : (Void?) -> Unit {
    override fun invoke(it: Void?) {
        ToastUtils.showShort(R.string.sub_group_join_succ)
        homeActivity.navigateToGroupChat(
            serverId = "",
            channelId = "",
            groupId = homeActivity.mSubIMgroupId,
            groupName = homeActivity.mSubGroupName
        )
        // These are cleared only after navigation has read them.
        homeActivity.mSubIMgroupId = ""
        homeActivity.mSubGroupName = ""
    }
}
