/*
 * Asks the API service to unfold one comment by id, returning its nullable-Void response directly.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 展开评论
 */
suspend fun unfoldComment(commentId: String): BaseResponse<Void?> {
    return getApiService().unfoldComment(commentId)
}
