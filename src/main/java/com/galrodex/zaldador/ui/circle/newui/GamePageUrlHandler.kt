/*
 * Handles a successful game page request. It finds the nearest ancestor MainFragment, builds a
 * link from that fragment's current game page URL, the user id and the received string, and opens
 * it. It then records a page click event.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.ext.buildPageUrl
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils

/**
 * Opens the current game page of the enclosing MainFragment and tracks the successful request.
 */
internal class GamePageUrlHandler(
    private val officialFragment: OfficialRecommendFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        val parent = officialFragment.parentFragment
        var parentFragment = parent
        // Walks up the parent chain until a MainFragment is found or the top is reached, so
        // nesting depth does not matter.
        while (parentFragment != null && parentFragment !is MainFragment) {
            parentFragment = parentFragment.parentFragment
        }
        val mainFragment = parentFragment as MainFragment?
        val gamePageUrl = mainFragment?.getCurrentGamePageUrl()
        // Without a MainFragment ancestor or a current URL nothing is opened, yet the event below
        // is still tracked with isData 1.
        if (gamePageUrl != null) {
            officialFragment.openCommonLinkWithDefaults(
                gamePageUrl.buildPageUrl(CacheUtil.getUid(), it)
            )
        }

        ThinkingDataUtils.trackPageClick(
            pageName = officialFragment.pageName,
            pageId = officialFragment.pageID,
            contentName = EventContentProperties.eventLabel591,
            contentType = EventContentProperties.eventId591,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to CacheUtil.getHomeSelectServerId(),
                "isData" to 1
            )
        )
    }
}
