/*
 * Requests the conversation info for a group id and returns the TopMessageBean response just as
 * the service delivers it.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.TopMessageBean
import com.galrodex.mvvm.network.BaseResponse

internal suspend fun CircleViewModel.getConversationInfoRequest(group_id: String): BaseResponse<TopMessageBean> {
    return getApiService().getConversationInfo(group_id)
}
