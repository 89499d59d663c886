/*
 * After a reward is sent, reloads the fragment and toasts that it went to the bound role's mail.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.mvvm.util.ZHToastUtils

class RewardSentCallback(
    private val fragment: OfficialRecommendFragment
) : (Void) -> Unit {
    override fun invoke(data: Void) {
        fragment.refreshData()
        ZHToastUtils.showLongFormat("奖励已发到绑定游戏角色的邮件里")
    }
}
