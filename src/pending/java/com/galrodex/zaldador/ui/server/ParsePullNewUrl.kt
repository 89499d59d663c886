package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.mvvm.network.BaseResponse

/**
 * shortUrl is forwarded unchanged, and the payload may be null for callers.
 */
suspend fun parsePullNewUrl(
    shortUrl: String
): BaseResponse<PullNewActivity?> {
    return getApiService().parseInviteLink(
        shortUrl
    )
}
