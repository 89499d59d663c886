/*
 * Reverse of the trust callback: marks the current chat id untrusted in DodConfig, then posts true
 * on BUS_CHAT_TOP_SUCC.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.zaldador.utilslib.DodConfig
import com.jeremyliao.liveeventbus.LiveEventBus

class C2CChatObserver6Success(private val fragment: C2CChatFragment) : (Void) -> Unit{
    override fun invoke(result: Void) {
        DodConfig.untrust(fragment.curId)
        LiveEventBus.get<Any>("BUS_CHAT_TOP_SUCC").post(true)
    }
}
