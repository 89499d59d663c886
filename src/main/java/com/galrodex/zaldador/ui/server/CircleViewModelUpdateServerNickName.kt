/*
 * Sends a member id and new nickname to the API's server nickname update, returning its bodiless
 * response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun CircleViewModel.updateServerNickNameRequest(id: String, nickname: String): BaseResponse<Void> = getApiService().updateServerMemberNickname(id, nickname)
