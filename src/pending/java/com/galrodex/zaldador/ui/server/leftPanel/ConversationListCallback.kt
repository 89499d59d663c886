package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.callback.DodUICallBack

class ConversationListCallback(private val mFgm: ServerContentFragment) : DodUICallBack {
    override fun onSuccess(data: Any?) {
        // 设置平台会话列表
        // 并处理最上方平台会话和我的IM会话的先后顺序
        val list = data as ArrayList<DodConversationItem>
        // data must be an ArrayList or the cast throws; element types go unchecked.
        mFgm.platformAndImTopSort(list, true)
    }

    override fun onError(data: Any?) {
    }
}
