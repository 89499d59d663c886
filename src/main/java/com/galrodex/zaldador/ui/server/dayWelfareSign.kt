/*
 * Submits a cumulative sign-in by passing the caller's map straight to submitCumulativeClockin.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.apiService
import com.galrodex.mvvm.network.BaseResponse
import java.util.HashMap

// 累计签到-签到提交
suspend fun dayWelfareSignRequest(params: HashMap<String, String>): BaseResponse<Void> {
    // No keys are added here.
    return apiService.submitCumulativeClockin(params)
}
