/*
 * Submits a supplementary sign-in through the same submitCumulativeClockin call as
 * dayWelfareSignRequest.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.mvvm.network.BaseResponse
import java.util.HashMap

// 累计签到-补签提交
suspend fun dayWelfareSupplementarySignRequest(params: HashMap<String, String>): BaseResponse<Void> {
    // Only the passed map can differ between the two requests.
    return apiService.submitCumulativeClockin(params)
}
