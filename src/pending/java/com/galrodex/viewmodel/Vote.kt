package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 话题投票
 */
suspend fun vote(topicId: String): BaseResponse<LikeLogicBean?> {
    // The topic id is sent as groupId, with type fixed at 4.
    return getApiService().updateGroupMemberBaseInfo(groupId = topicId, type = 4)
}
