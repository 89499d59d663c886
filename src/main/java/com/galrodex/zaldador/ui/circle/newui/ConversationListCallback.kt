/*
 * Forwards conversation-list changes from the IM kit to the fragment's top sorting, acting only on
 * group data.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.callback.DodUICallBack

class ConversationListCallback(
    private val fragment: OfficialRecommendFragment
) : DodUICallBack {
    override fun onGroupDataChanged(data: ArrayList<DodConversationItem>) {
        // Any exception thrown while sorting is swallowed, so a failure never reaches the IM kit's
        // caller.
        runCatching {
            @Suppress("UNCHECKED_CAST")
            fragment.platformAndImTopSort(
                data as ArrayList<DodConversationItem>
            )
        }
    }

    override fun onPrivateLetterDataChanged(list: ArrayList<DodConversationItem>) {
    }
}
