package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.velrilio.sdk.models.AdInfo

/**
 * adInfo is ignored. The banner exposure is reported on the content-exposure page with the fixed
 * 543 content ids.
 */
internal object WebFragmentAdTrackingHandler : (AdInfo?) -> Unit {
    override fun invoke(adInfo: AdInfo?) {
        ThinkingDataUtils.trackPageClick(
            pageName = EventPageProperties.contentExposurePageName(),
            pageId = EventPageProperties.contentExposurePageId(),
            contentName = EventContentProperties.eventLabel543,
            contentType = EventContentProperties.eventId543,
        )
    }
}
