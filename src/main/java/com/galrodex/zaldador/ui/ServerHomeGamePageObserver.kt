/*
 * Opens the game page for the received string and records the click. It walks up the parent
 * fragment chain to the nearest MainFragment, builds a link from that fragment's current game page
 * URL with the cached uid and the string, and opens it from the home fragment. The event is
 * recorded whether or not a link was opened.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.ext.buildUrl
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils

/**
 * 打开游戏页面并上报埋点
 */
internal class ServerHomeGamePageObserver(private val homeFragment: ServerHomeFragment) :
    ((String) -> Unit) {
    override fun invoke(it: String) {
        var parentFragment = homeFragment.parentFragment
        // Stops at the first MainFragment ancestor, or at the top of the chain where
        // parentFragment is null; in both cases the cast below is safe to make nullable.
        while (!(parentFragment == null || parentFragment is MainFragment)) {
            parentFragment = parentFragment.parentFragment
        }
        (parentFragment as MainFragment?)?.getCurrentGamePageUrl()?.let { url ->
            homeFragment.openCommonLinkWithDefaults(url.buildUrl(CacheUtil.getUid(), it))
        }

        // isData 1 sets this event apart from the error path in ServerHomeErrorTrackObserver,
        // which sends 0.
        ThinkingDataUtils.trackPageClick(
            null,
            EventPageProperties.circleHomePageName,
            EventPageProperties.circleHomePageId,
            EventContentProperties.eventLabel591,
            EventContentProperties.eventId591,
            null,
            null,
            null,
            ConversionEntityUtils.buildJsonString(
                Pair("serverID", homeFragment.mServerID),
                Pair("isData", 1)
            )
        )
    }
}
