/*
 * Updates a member's nickname in a group via updateGroupMemberBaseInfo, passing id, biz and
 * nickname in that order.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun modifyMySelfNickNameRequest(id: String, biz: Int, nickname: String): BaseResponse<Void> {
    return getApiService().updateGroupMemberBaseInfo(
        id, biz, nickname
    )
}
