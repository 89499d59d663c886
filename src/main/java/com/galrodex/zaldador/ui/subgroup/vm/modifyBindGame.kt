/*
 * Sends name, avatar and circleId with an unbind flag through modifyGroupInfo, which is the same
 * call the other group edits use.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun modifyBindGameRequest(
    id: String,
    biz: Int,
    name: String,
    avatar: String,
    circleId: String,
    unbind: Boolean
): BaseResponse<Void> {
    // The share setting keeps its default value
    return getApiService().modifyGroupInfo(
        id, biz, name, avatar, circleId, unbind = unbind
    )
}
