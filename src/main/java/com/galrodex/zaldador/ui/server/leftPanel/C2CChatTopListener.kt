/*
 * Forwards pin-to-top changes from the chat top popup to the fragment's view model for the current
 * id, passing the new state as the flag.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.widget.popup.ChatTopPw

class C2CChatTopListener(private val fragment: C2CChatFragment): ChatTopPw.TopListener {

    override fun onTopChanged(isTop: Boolean) {
        if (isTop) {
            fragment.friendRequestViewModel.topUserSession(fragment.curId, true)
        } else {
            fragment.friendRequestViewModel.topUserSession(fragment.curId, false)
        }
    }
}
