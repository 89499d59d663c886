package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicComment
import com.galrodex.mvvm.network.BaseResponse

/**
 * 评论
 */
suspend fun addFeedComment(
    topic_id: String,
    topic_type: Int,
    content: String,
    picture: String?,
    content_link: String?,
    atUserIds: Array<String>?,
    picture_type: Int
): BaseResponse<DynamicComment> {
    // Optional fields go by name, so their order needn't match the service signature. A null
    // picture or link is sent empty; null users are forwarded as is.
    return getApiService().addFeedComment(
        topic_id,
        topic_type,
        content,
        picture = picture ?: "",
        content_link = content_link ?: "",
        at_user_ids = atUserIds,
        picture_type = picture_type
    )
}
