/*
 * Flips the fragment's user companion switch and broadcasts the new state, together with curId, on
 * the event bus.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.model.bean.GamePartnerSwitch
import com.galrodex.model.bean.bus.NoticeAiMateUserSwitch
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 切换用户陪伴开关并通过事件总线通知。
 */
internal class AIMateUserSwitchHandler(
    private val fragment: C2CChatFragment
) : (Void) -> Unit {
    override fun invoke(void: Void) {
        val f = fragment
        // Any value that is not SWITCH_ON, including an unset one, becomes SWITCH_ON; only
        // SWITCH_ON becomes SWITCH_OFF.
        f.mAIBotUserSwitch =
            if (f.mAIBotUserSwitch == GamePartnerSwitch.SWITCH_ON.type) GamePartnerSwitch.SWITCH_OFF.type
            else GamePartnerSwitch.SWITCH_ON.type
        LiveEventBus
            .get<Any>("BUS_NOTICE_AI_MATE_USER_SWITCH")
            .post(NoticeAiMateUserSwitch(f.curId, f.mAIBotUserSwitch))
    }
}
