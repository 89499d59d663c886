/*
 * Fetches one page of the at-user list for the given at_type, passing limit and cursor through.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicAtMemberListBean
import com.galrodex.mvvm.network.BaseResponse

// 用户列表
suspend fun getDynamicAtMemberList(
    limit: Int,
    cursor: String,
    at_type: Int
): BaseResponse<DynamicAtMemberListBean> {
    // The keyword is always sent empty here, so no keyword search is requested.
    return getApiService().getAtUserList(limit, cursor = cursor, keyword = "", at_type = at_type)
}
