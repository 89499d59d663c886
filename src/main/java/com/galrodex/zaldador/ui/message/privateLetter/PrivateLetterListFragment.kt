/*
 * Conversations from DodConversationProvider are copied into mSourceList, once in initView and
 * after that through mUICallBack. splitStrangers splits that copy and writes both halves to the
 * activity-scoped CircleAppViewModel. This page observes only mAllPrivateLetterData and draws it
 * in updateView; mStrangeChatListData is left to its other observers. loadConversations asks
 * DodConversationKit to load on creation and after every IM login event, and the results come back
 * through the callback. The callback is registered in initView and removed in onDestroyView.
 */
package com.galrodex.zaldador.ui.message.privateLetter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentPrivateLetterListBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.goChatPage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.DodConversationProvider
import com.galrodex.imkit.callback.DodUICallBack
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 类描述：私信列表页面（消息页）。
 * One-to-one chats with users outside the non-stranger list (ImConfigsApplier pins those ids in
 * DodConfig) are gathered under one "stranger messages" row that opens StrangeChatListFragment.
 */
class PrivateLetterListFragment :
    BaseFragment<PrivateLetterViewModel, FragmentPrivateLetterListBinding>() {
    /**
     * Created in initRVAdapter; null before initView.
     */
    var adapter: PrivateLetterListAdapter? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share the two lists posted
     * here.
     */
    private val circleAppViewModel: CircleAppViewModel by lazy {
        ViewModelProvider(requireActivity())[CircleAppViewModel::class.java]
    }

    private val pageID = EventPageProperties.messagePageId
    private val pageName = EventPageProperties.messagePageName

    /** Latest private-letter list of DodConversationProvider, before the strangers are split off. */
    private var mSourceList = ArrayList<DodConversationItem>()

    private val mUICallBack = object : DodUICallBack {
        // Group changes are ignored; this page lists private letters only.
        override fun onGroupDataChanged(list: ArrayList<DodConversationItem>) {
        }

        override fun onPrivateLetterDataChanged(list: ArrayList<DodConversationItem>) {
            // A new list object, so later changes to the provider's list do not alter mSourceList
            // between splits.
            mSourceList = ArrayList(list)
            splitStrangers()
        }
    }

    /**
     * Kept in a field so the same observer instance is attached in createObserver.
     */
    private val mPrivateLetterObserver = Observer { data: ArrayList<DodConversationItem> ->
        updateView(data)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_private_letter_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        initRVAdapter()
        subscribeBus()
        // A fresh ClickHandler per tap is fine, since it keeps no state of its own.
        mDatabind.ivAddFriend.setOnClickListener { ClickHandler().addFriend() }
        mDatabind.ivContact.setOnClickListener { ClickHandler().openFollowFriend() }
        mDatabind.ivClearChat.setOnClickListener { ClickHandler().clearUnread() }
        // The callback is set before the current list is read and the load starts, so updates from
        // the load reach splitStrangers.
        DodConversationProvider.getInstance().setUICallBack(mUICallBack)
        mSourceList = ArrayList(DodConversationProvider.getInstance().privateLetterDataSource)
        splitStrangers()
        loadConversations()
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(pageID, pageName))
        goUploadPageVisit("", pageID, pageName)
    }

    override fun createObserver() {
        // Observed with the fragment, not its view, as lifecycle owner.
        circleAppViewModel.mAllPrivateLetterData.observe(this, mPrivateLetterObserver)
    }

    private fun loadConversations() {
        ThinkingDataUtils.logBusinessStep("IM PrivateLetterListFragment -> loadConversation2")
        DodConversationKit.getInstance().loadConversation2(null)
    }

    private fun isStranger(item: DodConversationItem): Boolean {
        // An item without an id is never a stranger and stays in the main list.
        val id = item.id ?: return false
        // A stranger is a one-to-one chat that is neither a system bot nor pinned in DodConfig;
        // groups always stay in the main list.
        return !item.isGroup && !DodConfig.isSystemBot(id) && !DodConfig.isPinned(id)
    }

    /**
     * Posts the list without strangers (plus one stranger row when there are any) and the
     * strangers alone.
     */
    private fun splitStrangers() {
        val strangers = ArrayList<DodConversationItem>()
        val others = ArrayList<DodConversationItem>()
        for (item in mSourceList) {
            if (isStranger(item)) strangers.add(item) else others.add(item)
        }
        // The synthetic row exists only when at least one stranger exists.
        if (strangers.isNotEmpty()) {
            val row = DodConversationItem()
            row.id = DodConfig.strangeMsgBotId
            row.title = getFragmentString(R.string.stranger_message)
            // maxOf is safe here because strangers is not empty.
            row.lastMessageTime = strangers.maxOf { it.lastMessageTime }
            // The preview comes from the stranger chat with the newest message; on a tie the first
            // one in the list wins.
            row.lastMsgDisplayString = strangers.maxByOrNull { it.lastMessageTime }?.lastMsgDisplayString
            // The row's unread count is the sum over all stranger chats.
            row.unRead = strangers.sumOf { it.unRead }
            // The row goes before the first non-top item that is older than it, so pinned rows
            // stay above it. For example, [top A t=50, B t=40, C t=10] with the row at t=30 gives
            // index 2: [A, B, row, C]. When nothing is older, the row is appended.
            val index = others.indexOfFirst { !it.isTop && it.lastMessageTime < row.lastMessageTime }
            if (index < 0) others.add(row) else others.add(index, row)
        }
        // The stranger list is posted before the main list, which triggers the redraw here.
        circleAppViewModel.mStrangeChatListData.value = strangers
        circleAppViewModel.mAllPrivateLetterData.value = others
    }

    private fun initRVAdapter() {
        adapter = PrivateLetterListAdapter()
        mDatabind.rvPrivateLetter.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mDatabind.rvPrivateLetter.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isRapidClick(view.id)) {
                return@setOnItemClickListener
            }
            val item = adapter.getItemOrNull(position) as? DodConversationItem ?: return@setOnItemClickListener
            // The synthetic stranger row is recognised only by DodConfig.strangeMsgBotId.
            if (item.id == DodConfig.strangeMsgBotId) {
                StrangeChatListFragment.navigateToStrangeChatList(activity, getCurPageReportData())
            } else {
                goChatPage(this, item, getCurPageReportData())
            }
        }
    }

    private fun subscribeBus() {
        // The non-stranger ids changed (ImConfigsApplier), so the strangers are split again.
        LiveEventBus.get<Boolean>("BUS_CHAT_FOLLOW_CHANGE").observe(this) {
            // Re-splits the cached list without reloading from IM.
            splitStrangers()
        }
        LiveEventBus.get<Any>("BUS_KEY_IM_LOGIN_SUCCESS").observe(this) {
            // Conversations are loaded again after each IM login.
            loadConversations()
        }
    }

    fun updateView(list: ArrayList<DodConversationItem>?) {
        // Null or empty clears the adapter and shows the empty view.
        if (list.isNullOrEmpty()) {
            adapter?.setList(null)
            mDatabind.rlEmpty.visible()
        } else {
            mDatabind.rlEmpty.gone()
            adapter?.setList(list)
        }
    }

    override fun onDestroyView() {
        // Removed first, so a late provider update cannot reach this fragment after its view is
        // gone.
        DodConversationProvider.getInstance().removeUICallBack(mUICallBack)
        super.onDestroyView()
    }

    inner class ClickHandler {
        fun addFriend() {
            navigate2(activity, R.id.action_to_addFriendFragment, bundleOf("KEY_PREVIOUS_PAGE_DATA" to getCurPageReportData()))
        }

        fun openFollowFriend() {
            navigate2(activity, R.id.action_global_to_followFriendFragment, bundleOf("KEY_PREVIOUS_PAGE_DATA" to getCurPageReportData()))
        }

        /** Marks every one-to-one chat in the list as read. */
        fun clearUnread() {
            // Goes over mSourceList, so stranger chats are marked read too; groups are skipped.
            for (item in mSourceList) {
                if (!item.isGroup && item.unRead > 0) {
                    DodConversationKit.getInstance().markC2cRead(item.id)
                }
            }
        }
    }
}
