/*
 * Fetches one cursor-paged discovery play list, passing cursor and then limit to the service in
 * the same order.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PlayTogetherListBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getPlayTogetherList(
    cursor: String, limit: Int
): BaseResponse<PlayTogetherListBean> {
    return getApiService().getDiscoveryPlayList(cursor, limit)
}
