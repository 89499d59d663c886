package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 话题投票
 */
suspend fun vote(topicId: String): BaseResponse<LikeLogicBean> {
    // Votes share the like endpoint: the topic id is the liked object, with type fixed at 4.
    return getApiService().addFeedLike(topicId, 4)
}
