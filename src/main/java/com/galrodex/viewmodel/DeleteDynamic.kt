/*
 * Deletes an activity by id through the API service's deleteActivity call and returns its wrapped
 * Void response.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun deleteDynamic(id: String): BaseResponse<Void> {
    return getApiService().deleteActivity(id)
}
