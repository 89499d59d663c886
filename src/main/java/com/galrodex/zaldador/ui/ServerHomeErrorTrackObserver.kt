/*
 * On a failed server home load, shows the error message as a long toast and records a click event
 * on the circle home page with the current server id and isData set to 0.
 * ServerHomeGamePageObserver records the same event with isData 1, so the flag separates failures
 * from game-page opens.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.ZHToastUtils

internal class ServerHomeErrorTrackObserver(private val homeFragment: ServerHomeFragment) :
    ((AppException) -> Unit) {
    override fun invoke(it: AppException) {
        ZHToastUtils.showLongFormat(it.errorMsg)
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
                Pair("isData", 0)
            )
        )
    }
}
