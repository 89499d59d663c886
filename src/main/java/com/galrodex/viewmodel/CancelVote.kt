/*
 * Withdraws a vote through the same deleteLike call that cancelFeedLike uses, with a fixed topic
 * type instead of a caller-supplied one.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun cancelVote(topicId: String) : BaseResponse<LikeLogicBean> {
    // Topic type 4 is used for votes
    return getApiService().deleteLike(topicId, 4)
}
