/*
 * Applies an official-flag response: saves the change tag, caches the bean and updates DodConfig
 * only when OfficialFlagInfo exists, then loads the bubble.
 */
package com.galrodex.zaldador

import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.ext.loadBubble
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.AppOfficialFlagBean

object OfficialFlagAction : (AppOfficialFlagBean) -> Unit {
    override fun invoke(p1: AppOfficialFlagBean) {
        CacheUtil.saveOfficialFlagChangeTag(p1.change_tag ?: "")
        if (null != p1.OfficialFlagInfo) {
            CacheUtil.saveOfficialFlag(p1)
            DodConfig.setOfficialById(p1.OfficialFlagInfo)
        }
        loadBubble(p1.bubble)
        // A null or empty vip_level keeps the old extraMap, while vip_url below is copied
        // unconditionally.
        if (null != p1.vip_level && p1.vip_level.isNotEmpty()){
            DodConfig.extraMap = p1.vip_level
        }
        GApp.vipUrl = p1.vip_url
    }
}
