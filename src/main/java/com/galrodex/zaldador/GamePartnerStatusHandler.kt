/*
 * Replaces the conversation kit's pinned ids with the IM ids of bots whose system bot status is
 * on, then reloads conversations with a BotListCallback. A null list changes nothing.
 */
package com.galrodex.zaldador

import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.GamePartnerStatusListBean
import com.galrodex.model.bean.GamePartnerSwitch

class GamePartnerStatusHandler(private val homeActivity: HomeActivity) :
    (GamePartnerStatusListBean) -> Unit {
    override fun invoke(it: GamePartnerStatusListBean) {
        it.list?.let { list ->
            DodConversationKit.getInstance().pinnedIds = list.mapNotNullTo(ArrayList<String>()) { pinnedIds ->
                if (pinnedIds.system_bot_status == GamePartnerSwitch.SWITCH_ON.type) {
                    pinnedIds.bot_im_id
                } else {
                    // Switched-off entries and null bot_im_id values are both dropped by
                    // mapNotNullTo.
                    null
                }
            }
            DodConversationKit.getInstance()
                .loadConversation2(BotListCallback(homeActivity))
        }
    }
}
