/*
 * Sends all the given activity ids in one reportActivityBehavior call; the response carries no
 * data.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun activityBehaviorReport(activity_id: Array<String>): BaseResponse<Void> {
    return getApiService().reportActivityBehavior(activity_id)
}
