/*
 * Fetches folded comments for a topic through the service's getFeedCommentPage call.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getFoldFeedCommentPage(
    topicId: String,
    topicType: Int,
    limit: Int,
    cursor: String,
    commentId: String,
): BaseResponse<DynamicCommentPageBean> {
    // Passes 2 where getFeedCommentPage passes 1, and omits the sort argument.
    return getApiService().getFeedCommentPage(topicId, topicType, limit, cursor, "", commentId, 2)
}
