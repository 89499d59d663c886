/*
 * Reuses addFeedLike with the topic type fixed at 3, so it returns the same like bean.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 我也想问
 */
suspend fun askSameQuestion(
    topic_id: String,
    source:Int?
): BaseResponse<LikeLogicBean> {
    // Naming type in its own position lets the positional source argument follow it.
    return getApiService().addFeedLike(topic_id, type = 3,source)
}
