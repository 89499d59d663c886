/*
 * Hands a short URL to the API service's parseInviteLink call and returns the PullNewActivity
 * response unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.mvvm.network.BaseResponse

suspend fun parsePullNewUrlRequest(shortUrl: String): BaseResponse<PullNewActivity> {
    return getApiService().parseInviteLink(shortUrl)
}
