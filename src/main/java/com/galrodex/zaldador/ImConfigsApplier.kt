/*
 * Applies fetched IM settings: rebuilds DodConfig's pinned ids, caches the three discovery-game
 * beans by chat type, then posts a follow-change event.
 */
package com.galrodex.zaldador

import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ImConfigType
import com.galrodex.model.bean.ImConfigsBean
import com.jeremyliao.liveeventbus.LiveEventBus

object ImConfigsApplier : (ImConfigsBean) -> Unit {
    override fun invoke(p1: ImConfigsBean) {
        // Runs before pinning so the result reflects only this response's ids; a null
        // non_strangers or ids list pins nothing.
        DodConfig.clearPinned()
        p1.non_strangers?.ids?.forEach {
            DodConfig.pin(it)
        }
        CacheUtil.saveImConfigsGameBean(p1.discovery_game_private_chat, ImConfigType.C2C_CHAT.type)
        CacheUtil.saveImConfigsGameBean(p1.discovery_game_large_group, ImConfigType.LARGE_GROUP.type)
        CacheUtil.saveImConfigsGameBean(p1.discovery_game_small_group, ImConfigType.SMALL_GROUP.type)
        LiveEventBus.get<Boolean>("BUS_CHAT_FOLLOW_CHANGE").post(true)
    }
}
