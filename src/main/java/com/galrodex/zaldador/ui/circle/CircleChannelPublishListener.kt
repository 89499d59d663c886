/*
 * Handles a pick in the publish type popup. It first logs a page click with the fragment's server
 * ID and the chosen type label, then opens the publish screen for that type. The channel may be
 * null, and then no channel ID or name is passed on.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popup.PublishTypeNewPw
import com.galrodex.model.bean.CircleChannel

class CircleChannelPublishListener(
    private val fragment: TabCircleNewFragment,
    private val channel: CircleChannel?,
) : PublishTypeNewPw.NewSelectPublishListener {
    override fun onTypeSelected(tag: Int, tagString: String) {
        // The postType sent here is the label string, while the navigation below uses the numeric
        // tag.
        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.circleHomePageId,
            pageName = EventPageProperties.circleHomePageName,
            contentName = EventContentProperties.eventLabel599,
            contentType = EventContentProperties.eventId599,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to fragment.mServerID,
                "postType" to tagString
            )
        )
        // The server ID is read from the fragment at click time, not captured when the listener is
        // built.
        PublishFragmentHelper.navigateToPublish(
            activity = fragment.activity
            , serverId = fragment.mServerID
            , channelId = channel?.circle_channel_id
            , channelName = channel?.name
            , publishType = tag
        )
    }
}
