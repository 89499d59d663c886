/*
 * Forwards each AI mate switch toggle to the fragment's view model along with the fragment's
 * current id.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.widget.popup.AiMateSwitchPw

class C2CChatAiMateSwitchListener(private val fragment: C2CChatFragment): AiMateSwitchPw.SwitchListener {

    override fun onSwitchChanged(isOpen: Boolean) {
        fragment.mAiMateViewModel.switchAIMate(fragment.curId, isOpen)
    }
}
