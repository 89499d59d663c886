/*
 * Clears chat history in two passes after the user confirms a dialog. The confirm callback first
 * clears every conversation the conversation kit currently lists, group or one-to-one, and then
 * asks MineViewModel for all circle channels. When that result arrives, createObserver clears the
 * group history of each channel that has a non-empty group_id and shows a completion toast. A
 * failed request shows its error message instead. Page-visit tracking is reported during view
 * setup.
 */
package com.galrodex.zaldador.ui.mine.setting

import android.os.Bundle
import android.text.TextUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityClearAllChatHistoryBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.user.ui.ClearCacheDialogFragment
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.imkit.DodConversationKit
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.MineViewModel

class ClearAllChatHistoryFragment : BaseFragment<MineViewModel, ActivityClearAllChatHistoryBinding>() {
    override fun layoutId(): Int = R.layout.activity_clear_all_chat_history
    /**
     * Replaces the base status bar with a white one, matching the white title bar set in initView.
     */
    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.rlTitleBar.setBackgroundResource(R.color.white)
        // The layout's data binding gets a ClickHandler. Its goClearAllChat method is the only way
        // the clearing starts.
        mDatabind.clickHandler = ClickHandler()
        mDatabind.titleLayout.ivTitleBack.setImageResource(R.drawable.ic_close_x)
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.clearChatHistoryPageId,
                EventPageProperties.clearChatHistoryPageName
            )
        )
        goUploadPageVisit(
            "",
            EventPageProperties.clearChatHistoryPageId,
            EventPageProperties.clearChatHistoryPageName
        )
    }

    override fun createObserver() {
        mViewModel.allCircleChannelBeanResult.observe(this) {
            parseState(it, { allCircleChannelBeans ->
                if(allCircleChannelBeans.list != null && allCircleChannelBeans.list.isNotEmpty()) {
                    for(allCircleChannelBean in allCircleChannelBeans.list) {
                        // Circles whose channels are null or empty are skipped, but the loop
                        // continues with the next circle.
                        if (allCircleChannelBean.channels != null && allCircleChannelBean.channels.isNotEmpty()) {
                            for (channelBean in allCircleChannelBean.channels) {
                                // A channel's group_id is used as its conversation id, so channel
                                // history is cleared as group history. TextUtils.isEmpty skips
                                // both null and empty ids.
                                val conversationId = channelBean.group_id
                                if (!TextUtils.isEmpty(conversationId)) {
                                    // No callback is passed, so the toast below does not wait for
                                    // any of these clears to report back.
                                    DodConversationKit.getInstance().clearGroupHistory(conversationId, null)
                                }
                            }
                        }
                    }
                    // The finish toast appears only when the circle list is non-empty. An empty
                    // result shows no message, and a failed request shows its error message.
                    ZHToastUtils.showLongFormat(getFragmentString(this, R.string.txt_clear_cache_finish))
                }
            },
                {
                    ZHToastUtils.showLongFormat(it.errorMsg)
                })
        }
    }

    inner class ClickHandler {
        fun goClearAllChat() {
            val dialog = ClearCacheDialogFragment.newInstance(
                getFragmentString(this@ClearAllChatHistoryFragment, R.string.txt_will_clear_all_chat_history),
                getFragmentString(this@ClearAllChatHistoryFragment, R.string.txt_clear_all_chat_history)
            )
            // Runs only when the user confirms in the dialog. The click is tracked before anything
            // is cleared.
            dialog.mClearCacheClick = {
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.clearChatHistoryPageName,
                    pageId = EventPageProperties.clearChatHistoryPageId,
                    contentName = EventContentProperties.eventLabel710,
                    contentType = EventContentProperties.eventId710,
                    visibilityInfo = null
                )
                val conversationList = DodConversationKit.getInstance().conversationItems
                if(conversationList != null && conversationList.isNotEmpty()) {
                    // Each listed conversation is cleared according to its type, keyed by the
                    // item's id: groups through clearGroupHistory and the rest through
                    // clearC2cHistory. A null or empty list skips this pass, but
                    // getAllCircleChannel is still requested afterwards, which starts the second
                    // pass.
                    for (item in conversationList) {
                        if (item.isGroup) {
                            DodConversationKit.getInstance().clearGroupHistory(item.id, null)
                        } else {
                            DodConversationKit.getInstance().clearC2cHistory(item.id)
                        }
                    }
                }
                mViewModel.getAllCircleChannel()
            }
            dialog.show(childFragmentManager, "ClearCacheDialogFragment")
        }
    }

}
