package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 折叠评论
 */
suspend fun foldComment(commentId: String): BaseResponse<Void?> {
    // second parameter keeps its default value
    return getApiService().foldComment(commentId)
}
