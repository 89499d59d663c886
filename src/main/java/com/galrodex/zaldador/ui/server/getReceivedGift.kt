/*
 * Asks getNewReceivingGifts for the ReceivingGiftsBean using userId then giveUserId; both ids are
 * passed in that order, so swapping them changes the request.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ReceivingGiftsBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getReceivedGiftRequest(userId: String, giveUserId: String): BaseResponse<ReceivingGiftsBean> {
    return getApiService().getNewReceivingGifts(userId, giveUserId)
}
