/*
 * Counterpart of askSameQuestion: calls deleteLike with 3, the same value askSameQuestion sends as
 * type.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 取消同问
 */
suspend fun cancelAskSameQuestion(
    topic_id:String
): BaseResponse<LikeLogicBean> {
    return getApiService().deleteLike(topic_id,3)
}
