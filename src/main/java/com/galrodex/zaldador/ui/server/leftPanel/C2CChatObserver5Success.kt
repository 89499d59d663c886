/*
 * On success, marks the current chat id trusted in DodConfig, then posts true on the
 * BUS_CHAT_TOP_SUCC event bus channel.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.zaldador.utilslib.DodConfig
import com.jeremyliao.liveeventbus.LiveEventBus

class C2CChatObserver5Success(private val fragment: C2CChatFragment) : (Void) -> Unit{
    override fun invoke(result: Void) {
        DodConfig.trust(fragment.curId)
        LiveEventBus.get<Any>("BUS_CHAT_TOP_SUCC").post(true)
    }
}
