/*
 * Sends a channel id, message tip value and biz code to the API's member message tip update,
 * returning an UpdateChannelNotifyBean response.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun CircleViewModel.updateChannelMemberMstTipRequest(id: String, msgTip: Int, biz: Int): BaseResponse<UpdateChannelNotifyBean> = getApiService().updateChannelMemberMsgTip(id, msgTip, biz)
