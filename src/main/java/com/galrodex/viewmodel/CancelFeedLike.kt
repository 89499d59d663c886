/*
 * Removes a like by passing the topic id and topic type unchanged to the API service's deleteLike
 * call and returns its wrapped like result.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun cancelFeedLike(topicId: String, topicType: Int) : BaseResponse<LikeLogicBean> {
    return getApiService().deleteLike(topicId, topicType)
}
