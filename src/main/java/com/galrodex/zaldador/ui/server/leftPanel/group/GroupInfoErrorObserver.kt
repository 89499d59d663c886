package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.network.AppException

/**
 * Handles a failed group info request: leaves the chat when the user is no longer a member,
 * otherwise falls back to the locally cached messages.
 */
internal class GroupInfoErrorObserver(
    private val fragment: GroupChatFragmentV2,
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Only code 429 with one of these two reasons counts as no longer a member; mIsKick is set
        // before ClickHandler().handle() runs.
        if (it.errCode == 429 && (it.errorReason == "GROUP_NOT_FOUND" || it.errorReason == "GROUP_MEMBER_NOT_FOUND")) {
            fragment.mIsKick = true
            fragment.ClickHandler().handle()
            ToastUtils.showShort(it.message)
        } else {
            // Any other error keeps the chat open and shows the locally cached messages.
            ToastUtils.showShort(it.errorMsg)
            fragment.loadIMMessage()
            ThinkingDataUtils.trackRequestError(
                "GroupChatFragmentV2 --> 获取成员群组信息 接口失败 -> 加载本地缓存的聊天消息",
            )
        }
    }
}
