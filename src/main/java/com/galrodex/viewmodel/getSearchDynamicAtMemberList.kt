/*
 * Requests the API service's at-user member list, forwarding every argument unchanged.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicAtMemberListBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getSearchDynamicAtMemberList(
    limit: Int,
    cursor: String,
    keyword: String,
    atType: Int
): BaseResponse<DynamicAtMemberListBean> {
    // Only the name changes: atType maps to the service's at_type parameter.
    return getApiService().getAtUserList(
        limit = limit,
        cursor = cursor,
        keyword = keyword,
        at_type = atType,
    )
}
