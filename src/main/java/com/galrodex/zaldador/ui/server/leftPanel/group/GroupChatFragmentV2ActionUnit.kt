/*
 * Lets a user in a group chat open a mini-game room for a play-together item and records an
 * analytics click for it. The unit holds the item and the group chat fragment. When the action
 * fires, the fragment supplies the group ID, the current page report data and the child fragment
 * manager.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ui.discover.MiniGameRoomDialogFragment
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.PlayTogetherItem
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

class GroupChatFragmentV2ActionUnit(private val item: PlayTogetherItem, private val fragment: GroupChatFragmentV2) :
    InputMoreActionUnit() {
    override fun onAction(chatInfoId: String?, chatType: Int) {
        // The dialog opens only when game_id is non-null. The click event below is tracked either
        // way, and it carries a null gameID when there is no game.
        item.game_id?.let { id ->
            MiniGameRoomDialogFragment.newInstance(
                id, fragment.groupID, fragment.curPageReportData
            )
                .show(fragment.childFragmentManager, "MiniGameRoomDialogFragment")
        }
        // The event's extra properties are sent as a JSON string that holds the single gameID
        // pair.
        ThinkingDataUtils.trackPageClick(
            null,
            EventPageProperties.chatRoomChatPageName,
            EventPageProperties.chatRoomChatPageId,
            EventContentProperties.eventLabel222,
            EventContentProperties.eventId222,
            null,
            null,
            null,
            ConversionEntityUtils.buildJsonString(
                Pair("gameID", item.game_id)
            )
        )
    }
}
