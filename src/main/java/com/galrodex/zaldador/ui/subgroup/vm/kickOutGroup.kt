/*
 * Removes a user from a group by forwarding id, userId and biz in that order, returning a
 * GroupKickOutBean response.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.GroupKickOutBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun kickOutGroupRequest(
    id: String,
    userId: String,
    biz: Int
): BaseResponse<GroupKickOutBean> {
    return getApiService().kickOutGroupMember(
        id, userId, biz
    )
}
