/*
 * Helpers for identity groups on a server: one builds a colour map keyed by group id and records
 * the current user's top group, and the other compares sort orders.
 */
package com.galrodex.zaldador.ext

import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.IdentityGroup

/**
 * Groups with a null colour are skipped entirely, including the remark check. The user's group is
 * the one whose order equals the value stored for serverID in GApp, and if nothing is stored no
 * remark is written.
 */
fun applyIdentityGroupColours(serverID: String, identityGroups: ArrayList<IdentityGroup>) {
    val identityGroupColourMap = HashMap<String, String>()
    val selfHighestOrderId = GApp.mMaxIdentityGroupSortOrderMap[serverID]

    for (identityGroupModel in identityGroups) {
        val colour = identityGroupModel.colour ?: continue
        identityGroupColourMap["identity_group_prefix_" + identityGroupModel.group_id] = colour
        if (selfHighestOrderId != null && selfHighestOrderId == identityGroupModel.order) {
            DodConfig.putRemark(CacheUtil.getUid(), identityGroupModel.group_id)
        }
    }
    DodConfig.setNickMap(identityGroupColourMap)
}

/**
 * 当前用户的身份组order小于当前遍历的IdentityGroup时表示，当前身份组优先级低于当前用户身份组优先级
 */
fun isSelfOrderBelow(selfHighestOrder: Int, currentIdentityGroupOrder :Int? ): Boolean {
    // -1 means the user has no order, and a null group order counts as 0. Example: self 2 against
    // group 5 gives true, and self 2 against null gives false.
    return selfHighestOrder != -1 && selfHighestOrder < (currentIdentityGroupOrder ?: 0)
}

@JvmName("isSelfOrderBelowOf")
fun Int.isSelfOrderBelow(currentIdentityGroupOrder: Int?): Boolean = isSelfOrderBelow(this, currentIdentityGroupOrder)
