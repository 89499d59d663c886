/*
 * Deletes the tapped conversation by passing its id, or null when no item was given, to
 * DodConversationKit's deleteC2cConversation.
 */
package com.galrodex.zaldador.ui.message.privateLetter

import com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment.OnPopActionClickListener
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit

class PopActionClickListener : OnPopActionClickListener {
    override fun onPopActionClick(position: Int, data: DodConversationItem?) {
        DodConversationKit.getInstance().deleteC2cConversation(data?.id)
    }
}
