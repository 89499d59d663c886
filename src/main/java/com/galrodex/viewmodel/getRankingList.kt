/*
 * Fetches one server's dynamic ranking list for a given ranking type.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicRankingListBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getRankingList(serverId: String, rankingType: Int): BaseResponse<DynamicRankingListBean> {
    // The response wrapper is returned as-is, unchecked.
    return getApiService().getDynamicRankingList(serverId, rankingType)
}
