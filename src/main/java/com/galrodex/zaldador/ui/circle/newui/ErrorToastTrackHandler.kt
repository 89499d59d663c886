/*
 * Handles a failed game page request by showing the error text as a long toast. It then records a
 * page click event whose visibility payload carries the selected server id and isData 0.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.ZHToastUtils

/**
 * Shows the error message of a failed game page request and tracks the failure.
 */
internal class ErrorToastTrackHandler(
    private val officialFragment: OfficialRecommendFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ZHToastUtils.showLongFormat(it.errorMsg)
        // isData 0 marks the failure; GamePageUrlHandler sends the same event with isData 1 on
        // success.
        ThinkingDataUtils.trackPageClick(
            pageName = officialFragment.pageName,
            pageId = officialFragment.pageID,
            contentName = EventContentProperties.eventLabel591,
            contentType = EventContentProperties.eventId591,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to CacheUtil.getHomeSelectServerId(),
                "isData" to 0
            )
        )
    }
}
