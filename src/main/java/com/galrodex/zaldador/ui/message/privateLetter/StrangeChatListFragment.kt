/*
 * Shows the stranger private-letter list held in an activity-scoped CircleAppViewModel LiveData
 * and lets the user open, close or clear those conversations. Every list, whether the initial
 * snapshot or a later LiveData emission, goes through updateView. updateView debounces on the
 * RecyclerView: it cancels any pending runnable and posts a new one 50 ms later, so only the last
 * list in a burst is applied to the adapter and the empty view. A long press on an allowed row
 * builds a one-entry popup whose action forwards to mOnPopActionClickListener. The clear button
 * deletes everything currently in mList after the user confirms.
 */
package com.galrodex.zaldador.ui.message.privateLetter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentStrangeChatListBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.goChatPage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.component.PopupListView
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction

/**
 * 类描述：陌生人私信列表页面
 */
class StrangeChatListFragment :
    BaseFragment<PrivateLetterViewModel, FragmentStrangeChatListBinding>() {
    /**
     * Created in initRVAdapter; it stays null until initView has run.
     */
    var adapter: PrivateLetterListAdapter? = null
    /**
     * Remembers the last scheduled update so the next updateView call can cancel it before posting
     * a new one.
     */
    private var mPendingUpdateRunnable: Runnable? = null
    /**
     * Scoped to the activity, so this fragment reads the same stranger-list LiveData instance as
     * other fragments of that activity.
     */
    private val circleAppViewModel: CircleAppViewModel by lazy {
        ViewModelProvider(requireActivity())[CircleAppViewModel::class.java]
    }

    private val pageID = EventPageProperties.strangerMessagePageId
    private val pageName: String = EventPageProperties.strangerMessagePageName

    /**
     * Set to the list that was last applied, which happens inside the delayed runnable, so it
     * trails a new emission by up to 50 ms; the clear dialog deletes from it.
     */
    private var mList: ArrayList<DodConversationItem>? = ArrayList()
    /**
     * Rebuilt before each popup; its index order matches the popup row positions.
     */
    private var mPopActions: ArrayList<PopMenuAction> = ArrayList()
    private var mOnPopActionClickListener: OnPopActionClickListener = PopActionClickListener()

    /**
     * 注册LiveData观察者
     */
    override fun createObserver() {
        // Uses the activity as lifecycle owner, so the observer is removed by hand in
        // onDestroyView.
        circleAppViewModel.mStrangeChatListData.observe(requireActivity(), mStrangeChatDataObserver)
    }

    /**
     * Sets the status bar for this page to the white color resource.
     */
    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //绑定点击事件
        mDatabind.clickHandler = ClickHandler()
        //初始化视图
        subscribeBus()
        // The adapter is built before the first updateView so the posted runnable has a list to
        // fill.
        initRVAdapter()

        // Any Throwable from reading or copying the snapshot is caught and ignored, and the rest
        // of initView still runs.
        try {
            val strangeList: ArrayList<DodConversationItem>? =
                circleAppViewModel.mStrangeChatListData.getValue()
            if (strangeList != null) {
                // Copies the list so that mList does not hold the same list instance as the
                // LiveData.
                mList = ArrayList(strangeList)
                updateView(mList)
            } else {
                // With no current value, an empty list makes the runnable show the empty view.
                updateView(ArrayList<DodConversationItem>())
            }
        } catch (e: Throwable) {

        }
        mDatabind.ivClearStrangeChat.setOnClickListener {
            val dlg = CommonButtonDlg()
            dlg.setTitle(getFragmentString(R.string.txt_clear_strange_chat_des))
            dlg.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
            dlg.setRightBtnTxt(getFragmentString(R.string.determine))
            dlg.setLeftCallBack {
                dlg.dismiss()
            }
            dlg.setRightCallBack {
                // Copies mList when the user confirms; if mList is null, nothing is deleted and
                // strangerNum is reported as "0".
                val deleteList: MutableList<DodConversationItem> =
                    ArrayList<DodConversationItem>()
                if (mList != null) {
                    deleteList.addAll(mList!!)
                    DodConversationKit.getInstance().deleteConversations(deleteList)
                }
                ThinkingDataUtils.trackPageClick(
                    "",
                    pageName,
                    pageID,
                    EventContentProperties.eventLabel166,
                    EventContentProperties.eventId166,
                    visibilityInfo = ConversionEntityUtils
                        .buildJsonString(
                            "strangerNum" to deleteList.size.toString()
                        )
                )
                dlg.dismiss()
            }
            // Shown through childFragmentManager, so the dialog is tied to this fragment.
            dlg.show(childFragmentManager, "adDisclaimer")
        }
        setCurPageReportData(
            ConversionEntityUtils
                .buildPreviousPageJson(pageID, pageName)
        )
        goUploadPageVisit("", pageID, pageName)
    }

    override fun onDestroyView() {
        // The observer is bound to the activity and would outlive this view, so it is removed
        // before the view goes.
        circleAppViewModel.mStrangeChatListData.removeObserver(mStrangeChatDataObserver)
        super.onDestroyView()
    }


    private fun initRVAdapter() {
        adapter = PrivateLetterListAdapter()
        mDatabind.rvPrivateLetter.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mDatabind.rvPrivateLetter.adapter = adapter
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Drops a repeated tap on the same view id that comes too soon after the last one.
                if (ClickUtils.isRapidClick(view.id)) {
                    return
                }
                // A safe cast with getItemOrNull means a stale or out-of-range position does
                // nothing.
                val chatInfo = adapter.getItemOrNull(position) as? DodConversationItem
                if (chatInfo != null) {
                    goChatPage(this@StrangeChatListFragment, chatInfo, getCurPageReportData())
                    ThinkingDataUtils.trackPageClick(
                        "", pageName, pageID,
                        EventContentProperties.eventLabel167,
                        EventContentProperties.eventId167,
                        visibilityInfo = ConversionEntityUtils.buildJsonString(
                            "strangerUserID" to chatInfo.getId()
                        )
                    )
                }
            }
        })

        // Activity-helper, official-number and new-friend bots, team-hall ids and group chats get
        // no menu.
        adapter?.setOnItemLongClickListener { adapter, view, position ->
            if (context != null) {
                val chatInfo = adapter.getItemOrNull(position) as? DodConversationItem
                if (chatInfo != null && "system_activity_helper_bot" != chatInfo.getId() &&
                    !DodConfig.isGroupTeamHallId(chatInfo.getId()) &&
                    "system_official_number_bot" != chatInfo.getId() && DodConfig.newFriendBotId != chatInfo.getId()
                    && !chatInfo.isGroup
                ) {
                    showItemPopMenu(position, chatInfo, view)
                }
            }
            // Returning true consumes the long press even when no menu is shown.
            true
        }
    }

    inner class ClickHandler {
        fun back() {
            popBackFragment()
        }
    }

    private fun showItemPopMenu(itemPosition: Int, chatInfo: DodConversationItem, view: View?) {
        initPopActions(chatInfo)
        // With no actions built there is nothing to list, so no popup opens.
        if (mPopActions.size == 0) {
            return
        }
        val popupList = PopupListView(context)
        val iemList: MutableList<String> = ArrayList<String>()
        // Names are added in mPopActions order, so a popup row index maps straight back to its
        // action.
        for (action in mPopActions) {
            iemList.add(action.getActionName())
        }
        popupList.showPopupListWindow(view, iemList, object : PopupListView.PopupListListener {
            override fun showPopupList(
                adapterView: View,
                contextView: View,
                contextPosition: Int
            ): Boolean {
                return true
            }

            override fun onPopupListClick(contextView: View, contextPosition: Int, position: Int) {
                // position is the popup row, while itemPosition and chatInfo are the list row
                // captured when the menu opened.
                val info = mPopActions[position]
                if (info.getActionClickListener() != null) {
                    info.getActionClickListener().onActionClick(itemPosition, chatInfo)
                }
            }
        })
        // Hides the popup after 10000 ms if it is still open.
        view?.postDelayed({
            popupList.hidePopupListWindow()
        }, 10000)
    }

    private fun initPopActions(info: DodConversationItem?) {
        if (info == null) {
            return
        }
        // Builds a single close-private-letter action; its click casts data back to
        // DodConversationItem and hands it to mOnPopActionClickListener.
        val actions: MutableList<PopMenuAction> = ArrayList<PopMenuAction>()
        var action = PopMenuAction()
        action.actionName = getFragmentString(R.string.close_private_letter)
        action.setActionClickListener { position, data ->
            mOnPopActionClickListener.onPopActionClick(position, data as DodConversationItem)
        }
        actions.add(action)
        // Clears first so actions from earlier popups do not pile up.
        mPopActions.clear()
        mPopActions.addAll(actions)
    }

    private fun subscribeBus() {
        // The event carries a conversation id, which is passed straight to deleteC2cConversation;
        // the observer is bound to this fragment's lifecycle.
        LiveEventBus.get("bus_key_im_close_chat_and_remove_from_list", String::class.java)
            .observe(this
            ) { s: String ->
                DodConversationKit.getInstance().deleteC2cConversation(s)
            }
    }

    /**
     * 视图更新
     */
    private val mStrangeChatDataObserver =
        Observer { data: ArrayList<DodConversationItem> ->
            ThinkingDataUtils
                .logBusinessStep("IM StrangeChatListFragment -> circleAppViewModel.mStrangeChatListData -> 收到陌生人消息数据监听")
            // Every emission is routed through the debounced update and is never applied directly.
            updateView(
                data
            )
        }

    fun updateView(list: ArrayList<DodConversationItem>?) {
        ThinkingDataUtils
            .logBusinessStep("IM StrangeChatListFragment -> updateView start")
        // For example, three emissions 20 ms apart cancel each other's runnables, and only the
        // third list reaches the adapter 50 ms after it arrives.
        mPendingUpdateRunnable?.let {
            mDatabind.rvPrivateLetter.removeCallbacks(it)
        } // 先取消之前的任务

        // A null or empty list clears the adapter and shows rlEmpty; otherwise rlEmpty is hidden
        // and the list is set.
        mPendingUpdateRunnable = Runnable {
            mList = list
            if (list == null || list.isEmpty()) {
                adapter?.setList(null)
                mDatabind.rlEmpty.visible()
            } else {
                mDatabind.rlEmpty.gone()
                adapter?.setList(list)
            }
        }

        // Posting on the RecyclerView runs the runnable on the main thread.
        mDatabind.rvPrivateLetter.postDelayed(mPendingUpdateRunnable, 50)  // 延迟 50ms 执行
    }

    override fun layoutId(): Int {
        return R.layout.fragment_strange_chat_list
    }

    /**
     * Receives the list position and the conversation chosen from the long-press menu.
     */
    interface OnPopActionClickListener {
        fun onPopActionClick(itemPosition: Int, data: DodConversationItem?)
    }

    companion object {
        /**
         * Opens this page through its navigation action and passes the caller's page data under
         * KEY_PREVIOUS_PAGE_DATA.
         */
        fun navigateToStrangeChatList(
            activity: Activity?,
            previousPageData: String?
        ) {
            activity.navigate2(
                R.id.action_main_to_strangeChatListFragment,
                bundleOf("KEY_PREVIOUS_PAGE_DATA" to previousPageData)
            )
        }
    }

}
