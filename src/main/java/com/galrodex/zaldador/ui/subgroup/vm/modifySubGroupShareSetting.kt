/*
 * Passes shareSetting as the sixth positional argument to modifyGroupInfo, with empty strings for
 * name, avatar and circleId.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun modifySubGroupShareSettingRequest(
    id: String,
    biz: Int,
    shareSetting: Int
): BaseResponse<Void> {
    return getApiService().modifyGroupInfo(id, biz, "", "", "", shareSetting)
}
