/*
 * Fills or hides the fragment's shortcut bar from a QaQuickInstructionsBean. When qa_bot has
 * entries, the bar is shown with a horizontal layout and a new ChannelShortcutsAdapter holding
 * that list. Tapping an item first reports a click event with the server and platform IDs, then
 * opens the item's skip_args link with the page's report data.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ui.server.leftPanel.adapter.ChannelShortcutsAdapter
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.model.bean.QaQuickInstructionsBean
import com.galrodex.model.bean.QaServerRobot
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show

internal class CreateObserverShortcutsHandler(
    private val fragment: GroupChatFragmentV2
) : (QaQuickInstructionsBean) -> kotlin.Unit {
    public override operator fun invoke(qaQuickInstructionsBean: QaQuickInstructionsBean) {
        val list: kotlin.collections.List<QaServerRobot>? = qaQuickInstructionsBean.qa_bot
        // A null or empty qa_bot hides the bar, the same result as the error handler.
        if (list == null || list.isEmpty()) {
            fragment.mDatabind.chatLayout.rlvShortcuts.hide()
        } else {
            val rlvShortcuts: RecyclerView = fragment.mDatabind.chatLayout.rlvShortcuts
            rlvShortcuts.show()
            // Orientation 0 is LinearLayoutManager.HORIZONTAL; reverseLayout false keeps the list
            // order from the start edge.
            rlvShortcuts.setLayoutManager(LinearLayoutManager(fragment.requireContext(), 0, false))
            // A new adapter and layout manager are built on every call, so a later result replaces
            // the bar's contents instead of adding to them.
            val channelShortcutsAdapter: ChannelShortcutsAdapter = ChannelShortcutsAdapter()
            channelShortcutsAdapter.setNewInstance(qaQuickInstructionsBean.qa_bot)
            rlvShortcuts.setAdapter(channelShortcutsAdapter)
            channelShortcutsAdapter.setOnItemClickListener { adapter, _, position ->
                val qaServerRobot: QaServerRobot =
                    adapter.getItemOrNull(position) as? QaServerRobot ?: return@setOnItemClickListener
                fragment.groupChatEventPageClick(
                    EventContentProperties.eventLabel121,
                    EventContentProperties.eventId121,
                    ConversionEntityUtils.buildShortcutsJson(
                        fragment.serverID,
                        fragment.platformID
                    )
                )
                fragment.openCommonLinkWithDefaults(qaServerRobot.skip_args, fragment.curPageReportData)
            }
        }
    }
}
