/*
 * Opens the AI mate chat when the fragment has a game partner config, and always tracks an entry
 * event.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ext.openAiMateChat

class GamePartnerChatAction(private val fragment: TabCircleNewFragment) : () -> Unit {
    override fun invoke() {
        fragment.mGamePartnerConfig?.let { config ->
            fragment.activity.openAiMateChat(ChatWithGamePartnerAction(config, fragment))
        }
        fragment.tdAiGamePartner("进入")
    }
}
