/*
 * Fetches one page of a topic's comments through the shared API service.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getFeedCommentPage(
    topicId: String,
    topicType: Int,
    limit: Int,
    cursor: String,
    commentId: String,
    sort: Int
): BaseResponse<DynamicCommentPageBean> {
    // Sends an empty fifth argument and 1 as the seventh, where getFoldFeedCommentPage sends 2 and
    // no sort.
    return getApiService().getFeedCommentPage(topicId, topicType, limit, cursor, "", commentId, 1, sort)
}
