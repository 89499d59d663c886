/*
 * Suspending wrapper that deletes a feed comment by its id through the API service.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DeleteLogicBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * 删除动态评论
 */
suspend fun deleteFeedComment(id: String): BaseResponse<DeleteLogicBean> {
    return getApiService().deleteComment(id)
}
