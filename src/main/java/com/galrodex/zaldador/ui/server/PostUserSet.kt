/*
 * Sends a UserSetBody to updateUserSettings; with a Void payload, only the response wrapper
 * carries the outcome.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.UserSetBody
import com.galrodex.mvvm.network.BaseResponse

suspend fun ApiService.postUserSet(
    body: UserSetBody
): BaseResponse<Void> {
    return getApiService().updateUserSettings(
        body
    )
}
