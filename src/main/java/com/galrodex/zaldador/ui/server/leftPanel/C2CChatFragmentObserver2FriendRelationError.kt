/*
 * When the friend-relation request fails, shows its message as a short toast, still loads chat
 * messages through loadIMMessage, and reports the failure to ThinkingDataUtils.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.network.AppException

internal class C2CChatFragmentObserver2FriendRelationError(
    private val fragment: C2CChatFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
        fragment.loadIMMessage()
        ThinkingDataUtils.trackRequestError("C2CChatFragment --> 好友关系 接口失败 -> 加载本地缓存的聊天消息")
    }
}
