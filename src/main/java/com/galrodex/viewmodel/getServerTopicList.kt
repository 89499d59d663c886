/*
 * Fetches one server's topic list, passing serverId unchanged to the API service.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ServerTopicListBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getServerTopicList(serverId: String): BaseResponse<ServerTopicListBean> {
    return getApiService().getServerTopics(serverId)
}
