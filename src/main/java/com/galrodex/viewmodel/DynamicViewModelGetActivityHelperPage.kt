/*
 * Fetches a cursor-paged list of helper entries, adding a comment-reply flag that it derives from
 * the requested type.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicHelperPageBean
import com.galrodex.model.bean.TrackPointType
import com.galrodex.mvvm.network.BaseResponse

/**
 *  获取接收小助手
 */
suspend fun getActivityHelperPage(
    limit: Int,
    cursor: String,
    type: Int
): BaseResponse<DynamicHelperPageBean> {
    // 1 for comment replies, otherwise 0
    val isCommentReply = if (TrackPointType.COMMENT_REPLY_CODE.value == type) 1 else 0
    // Limit, cursor and type pass through unchanged; the extra flag is 1 only when type equals
    // COMMENT_REPLY_CODE's value, otherwise 0.
    return getApiService().getActivityHelperPage(
        limit,
        cursor,
        type,
        isCommentReply
    )
}
