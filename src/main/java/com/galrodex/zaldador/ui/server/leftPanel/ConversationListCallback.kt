/*
 * Hands each group conversation list change from the IM kit callback to the owner fragment, which
 * orders the list.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.callback.DodUICallBack

class ConversationListCallback(private val mFgm: ServerContentFragment) : DodUICallBack {
    override fun onGroupDataChanged(list: ArrayList<DodConversationItem>) {
        // 设置平台会话列表
        // 并处理最上方平台会话和我的IM会话的先后顺序
        mFgm.platformAndImTopSort(list, true)
    }
}
