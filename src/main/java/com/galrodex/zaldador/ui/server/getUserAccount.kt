/*
 * Fetches the account of the given user and returns the wrapped response as is.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.UserAccount
import com.galrodex.mvvm.network.BaseResponse

suspend fun getUserAccount(userId:String): BaseResponse<UserAccount> {
    val apiService = getApiService()
    return apiService.getUserAccount(userId)
}
