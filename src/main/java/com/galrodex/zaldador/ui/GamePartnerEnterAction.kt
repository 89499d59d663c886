/*
 * Opens a one-to-one chat with the server's AI game partner and records the entry. If
 * mGamePartnerConfig is null, no chat is opened, but tdAiGamePartner is still called, so the entry
 * is recorded on every invocation.
 */
package com.galrodex.zaldador.ui

import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigateAvoidingChat
import com.galrodex.zaldador.ext.openAiMateChat
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

class GamePartnerEnterAction(private val fragment: ServerHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.mGamePartnerConfig?.let { gamePartnerConfigBean ->
            openAiMateChat(fragment.activity) {
                val chatInfo = ChatInfo().apply {
                    // The bot's IM id is the chat target, and the partner's configured name is
                    // shown as the title.
                    id = gamePartnerConfigBean.bot_im_id
                    chatName = gamePartnerConfigBean.name
                    type = 1
                }
                // The chat type goes in both inside ChatInfo and under its own key, and the two
                // values are always equal. The current page's report data travels along as the
                // previous page.
                navigateAvoidingChat(
                    fragment.requireActivity(),
                    R.id.action_global_C2CChatFragment,
                    bundleOf(
                        C2CChatFragment.getChatInfoKey() to chatInfo,
                        C2CChatFragment.getChatTypeKey() to chatInfo.type,
                        "KEY_PREVIOUS_PAGE_DATA" to fragment.curPageReportData
                    ),
                )
            }
        }
        fragment.tdAiGamePartner("进入")
    }
}
