package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicComment
import com.galrodex.mvvm.network.BaseResponse

/**
 * 回复评论
 */
suspend fun addFeedCommentReply(
    topic_id: String,
    topic_type: Int,
    content: String,
    pid: String?,
    replied_id: String?,
    picture: String?,
    content_link: String?,
    atUserIds: Array<String>?,
    picture_type: Int
): BaseResponse<DynamicComment> {
    // Arguments are positional, so this order must match the service's parameter list. A null
    // pid, replied_id, picture or link is sent empty.
    return getApiService().addFeedComment(
        topic_id,
        topic_type,
        content,
        pid ?: "",
        replied_id ?: "",
        picture ?: "",
        content_link ?: "",
        atUserIds,
        picture_type
    )
}
