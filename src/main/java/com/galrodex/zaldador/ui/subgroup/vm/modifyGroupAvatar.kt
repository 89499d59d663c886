/*
 * Changes the avatar through modifyGroupInfo, which also takes name and circleId, so callers pass
 * those alongside the new avatar.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun modifyGroupAvatarRequest(
    id: String,
    biz: Int,
    name: String,
    avatar: String,
    circleId: String
): BaseResponse<Void> {
    return getApiService().modifyGroupInfo(
        id, biz, name, avatar, circleId
    )
}
