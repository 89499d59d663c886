/*
 * Fetches one cursor-paged list of likes for a topic by calling the service's getLikePage with the
 * arguments unchanged.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.LikePageBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getFeedLikePage(
    topicId: String,
    topicType: Int,
    limit: Int,
    cursor: String
): BaseResponse<LikePageBean> {
    return getApiService().getLikePage(topicId, topicType, limit, cursor)
}
