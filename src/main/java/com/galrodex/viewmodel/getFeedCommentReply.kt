/*
 * Fetches one page of replies within a topic's comments, forwarding all six arguments in the same
 * order to the shared API service.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getFeedCommentReply(
    topicId: String,
    topicType: Int,
    limit: Int,
    cursor: String,
    pid: String,
    childId: String
): BaseResponse<DynamicCommentPageBean> {
    return getApiService().getFeedCommentReply(topicId, topicType, limit, cursor, pid, childId)
}
