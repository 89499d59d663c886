/*
 * Opens a one-to-one chat with the game partner bot, building the chat info from the config's bot
 * IM id and name and navigating from the fragment's activity.
 */
package com.galrodex.zaldador.ui.circle

import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigateAvoidingChat
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.model.bean.GamePartnerConfig
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

class ChatWithGamePartnerAction(private val config: GamePartnerConfig, private val fragment: TabCircleNewFragment) : () -> Unit {
    override fun invoke() {
        val chatInfo = ChatInfo().apply {
            id = config.bot_im_id
            chatName = config.name
            // 单聊
            type = 1
        }
        // The bundle passes the chat info, its type and the fragment's current page report data as
        // the previous page.
        fragment.requireActivity().navigateAvoidingChat(
            R.id.action_global_C2CChatFragment,
            bundleOf(
                C2CChatFragment.getChatInfoKey() to chatInfo,
                C2CChatFragment.getChatTypeKey() to chatInfo.type,
                "KEY_PREVIOUS_PAGE_DATA" to fragment.curPageReportData
            )
        )
    }
}
