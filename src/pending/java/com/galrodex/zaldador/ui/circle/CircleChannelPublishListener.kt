package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popup.PublishTypeNewPw
import com.galrodex.model.bean.CircleChannel

/**
 * channel may be null; publishing then starts with no preset channel ID or name.
 */
class CircleChannelPublishListener(
    private val fragment: TabCircleNewFragment,
    private val channel: CircleChannel?,
) : PublishTypeNewPw.NewSelectPublishListener {
    override fun onTypeSelected(tag: Int, tagString: String) {
        // Tracked before navigating, so the selection is recorded even if navigation throws.
        ThinkingDataUtils.trackEventU(
            pageId = EventPageProperties.pageId,
            pageName = EventPageProperties.pageName,
            eventLabel = EventContentProperties.eventLabel599,
            eventId = EventContentProperties.eventId599,
            jsonStr = ConversionEntityUtils.buildJsonString(
                "serverID" to fragment.mServerID,
                "postType" to tagString
            )
        )
        // tag becomes the initial post type; tagString is used only in the tracked event.
        PublishFragmentHelper.navigateToPublish(
            context = fragment.activity
            , serverID = fragment.mServerID
            , channelID = channel?.circle_channel_id
            , channelName = channel?.name
            , initialTag = tag
        )
    }
}
