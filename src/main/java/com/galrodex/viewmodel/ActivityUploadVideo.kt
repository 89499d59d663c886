/*
 * Passes an activity id with total and watched durations to uploadActivityVideo; null durations
 * are forwarded unchanged.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun activityUploadVideo(
    activity_id: String,
    total_duration: Int?,
    watched_duration: Int?
): BaseResponse<Void> {
    return getApiService().uploadActivityVideo(activity_id, total_duration, watched_duration)
}
