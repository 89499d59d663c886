/*
 * Loads the detail of one topic by id and returns the response unchanged.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DynamicTopicBean
import com.galrodex.mvvm.network.BaseResponse

//获取话题
suspend fun getDynamicTopic(topicId: String): BaseResponse<DynamicTopicBean> {
    return getApiService().getTopicDetail(topicId)
}
