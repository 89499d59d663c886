package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.velrilio.sdk.models.AdInfo

/**
 * adInfo is ignored. Exposure uses the current page label as position, the page id as previous
 * page, the fixed 543 content ids as current page, and an empty adsId.
 */
internal object WebFragmentAdTrackingHandler : (AdInfo?) -> Unit {
    override fun invoke(adInfo: AdInfo?) {
        ThinkingDataUtils.trackAdExposure(
            adsPosition = EventPageProperties.pageEventLabel,
            prePage = EventPageProperties.pageEventId,
            currentPage = EventContentProperties.eventId543,
            currentPageName = EventContentProperties.eventLabel543,
            adsId = "",
        )
    }
}
