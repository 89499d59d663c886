/*
 * Receives the companion switch settings, copies the system and user switch states onto the
 * fragment, and then shows or hides the more button based on the system state alone.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.model.bean.AIMateSwitchBean
import com.galrodex.model.bean.GamePartnerSwitch
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible

/**
 * 获取陪伴开关设置：保存开关状态，系统开关打开时显示更多按钮。
 */
internal class AIMateSwitchHandler(
    private val fragment: C2CChatFragment
) : (AIMateSwitchBean) -> Unit {
    override fun invoke(bean: AIMateSwitchBean) {
        val f = fragment
        f.mAIBotSystemSwitch = bean.system_status
        f.mAIBotUserSwitch = bean.user_status
        // Any value other than SWITCH_ON's type hides the button, and the user switch has no
        // effect on visibility.
        if (f.mAIBotSystemSwitch == GamePartnerSwitch.SWITCH_ON.type) {
            f.mDatabind.ivMore.visible()
        } else {
            f.mDatabind.ivMore.gone()
        }
    }
}
