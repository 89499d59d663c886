/*
 * Resolves a short link into a PullNewActivity by forwarding it to parseInviteLink and returning
 * that BaseResponse as it comes back.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.mvvm.network.BaseResponse

/**
 * shortUrl is forwarded unchanged.
 */
suspend fun ApiService.parsePullNewUrl(
    shortUrl: String
): BaseResponse<PullNewActivity> {
    return getApiService().parseInviteLink(
        shortUrl
    )
}
