/*
 * Sends a like for a topic of the given type through addFeedLike; a null source is passed through
 * unchanged.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 点赞
 */
suspend fun addFeedLike(
    topic_id: String,
    topic_type: Int,
    source: Int?
): BaseResponse<LikeLogicBean> {
    return getApiService().addFeedLike(topic_id, topic_type, source)
}
