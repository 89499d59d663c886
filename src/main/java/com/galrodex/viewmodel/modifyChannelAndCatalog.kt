/*
 * Updates an activity's catalog and circle channel through one API service call.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun modifyChannelAndCatalog(
    activityId: String,
    catalogId: String,
    oldCircleChannelId: String,
    newCircleChannelId: String
): BaseResponse<Void> {
    // newCircleChannelId fills the service's circleChannelId, next to the old id.
    return getApiService().updateActivityCatalogChannel(
        activityId = activityId,
        catalogId = catalogId,
        oldCircleChannelId = oldCircleChannelId,
        circleChannelId = newCircleChannelId
    )
}
