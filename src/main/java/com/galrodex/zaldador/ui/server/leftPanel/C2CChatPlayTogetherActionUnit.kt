/*
 * The fragment supplies curId, the current page report data and the child fragment manager, while
 * the item supplies the game id, which gates only the dialog and not the tracking call.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ui.discover.MiniGameRoomDialogFragment
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.PlayTogetherItem
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit

/**
 * Input panel action that opens the mini game room for a play-together item and reports the click.
 */
class C2CChatPlayTogetherActionUnit(
    private val item: PlayTogetherItem,
    private val fragment: C2CChatFragment
) : InputMoreActionUnit() {
    /**
     * chatInfoId and chatType are ignored; the room's target id comes from fragment.curId instead.
     */
    override fun onAction(chatInfoId: String?, chatType: Int) {
        // With a null game_id no dialog opens, yet the click below is still tracked.
        item.game_id?.let {
            MiniGameRoomDialogFragment.newInstance(it, fragment.curId, fragment.getCurPageReportData())
                .show(fragment.childFragmentManager, "MiniGameRoomDialogFragment")
        }

        // Sent on every action under the private-message page and event 222 constants, with gameID
        // taken from item.game_id.
        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.privateMessagePageId,
            pageName = EventPageProperties.privateMessagePageName,
            contentType = EventContentProperties.eventId222,
            contentName = EventContentProperties.eventLabel222,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "gameID" to item.game_id
            )
        )
    }
}
