/*
 * On success, calls the fragment's getPetChatState and then shows a long toast from the
 * sub_group_invite_succ string.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.R
import com.galrodex.mvvm.util.ZHToastUtils

class C2CChatObserver21Success(private val fragment: C2CChatFragment) : (Void) -> Unit{
    override fun invoke(result: Void) {
        fragment.getPetChatState()
        ZHToastUtils.showLongResId(R.string.sub_group_invite_succ)
    }
}
