/*
 * Uses the same modifyGroupInfo call as the avatar request, so a name change still sends avatar
 * and circleId with it.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun modifyGroupNameRequest(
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
