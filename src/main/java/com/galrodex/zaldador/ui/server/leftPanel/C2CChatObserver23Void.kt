/*
 * Void-result callback that only calls the fragment's getPetChatState when invoked.
 */
package com.galrodex.zaldador.ui.server.leftPanel

class C2CChatObserver23Void(private val fragment: C2CChatFragment) : (Void) -> Unit{
    override fun invoke(result: Void) {
        fragment.getPetChatState()
    }
}
