/*
 * Searches the messages of one group conversation by keyword and shows the results page by page.
 * startSearch resets searchCursor and asks for the first page, and the load-more listener asks for
 * later pages with the stored cursor. The observer accepts only replies that match the current
 * keyword and cursor, then either replaces or appends the list and either advances or ends paging.
 * Tapping a result goes back to the group chat screen and posts that message's chat info on an
 * event bus.
 */
package com.galrodex.zaldador.ui.server.search.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentChannelSearchBinding
import com.galrodex.zaldador.ext.backToDestination
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ui.server.search.adapter.ChSearchMessageAdapter
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuisearch.model.SearchDataProvider

class CHSearchMessageFragment : CHSearchBaseFragment<ChannelSearchViewModel, FragmentChannelSearchBinding>() {

    private val mAdapter: ChSearchMessageAdapter by lazy {
        ChSearchMessageAdapter()
    }
    /**
     * Evaluated once on first use. If it were read before initView sets mGroupID, it would keep
     * the earlier value. For example, group id 123 gives group_123.
     */
    private val conversationId: String by lazy {
        "group_$mGroupID"
    }
    private var mChannelName:String = ""

    /**
     * Always sends a one-keyword list, which is the exact shape the observer compares with
     * listOf(mKeyWords). The cursor is empty when the first page is requested.
     */
    private fun searchMessageData() {
        val keywordList = arrayListOf<String>()
        keywordList.add(mKeyWords)
        mViewModel.searchMessage(keywordList, conversationId, searchCursor)
    }

    private fun setEmptyView(emptyDes: String){
        val layoutView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_ch_search_empty, null)
        layoutView.findViewById<TextView>(R.id.txt_empty).text = emptyDes
        layoutView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.ic_empty_search)
        mAdapter.setEmptyView(layoutView)
    }

    override fun layoutId(): Int = R.layout.fragment_channel_search

    override fun needHideSoftKeyboard(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            mGroupID = it.getString("KEY_GROUP_ID", "")
            mServerID = it.getString("KEY_SERVER_ID", "")
            mPlatformID = it.getString("KEY_PLATFORM_ID", "")
            mChannelName = it.getString("KEY_CHANNEL_NAME", "")
        }
        mDatabind.rlvResult.adapter = mAdapter
        // Before any search, the list shows the search prompt.
        setEmptyView(getFragmentString(R.string.search_message_dialog))
        //添加头部显示当前频道名
        val headView = TextView(requireContext())
        headView.text = mChannelName
        headView.setTextColor(getFragmentColor(R.color.txt_secondary))
        headView.textSize = 13f
        headView.setPadding(ScreenUtil.dip2px(16f),ScreenUtil.dip2px(10f), 0,ScreenUtil.dip2px(12f))
        mAdapter.addHeaderView(headView)
        // Each load-more request sends searchCursor, which the observer set from the last accepted
        // reply.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            searchMessageData()
        }
        mViewModel.getOpenIdResult.observe(this){
            // A reply to an earlier search (an older keyword, or a page asked for before the
            // cursor was reset) is dropped, so it can neither fill the list nor set the cursor.
            if (it?.keywordList != listOf(mKeyWords) || it?.requestCursor != searchCursor) return@observe
            // An empty cursor means this reply is for the first page. With no hits, the list is
            // cleared, the no-result text is shown and paging is closed with the footer hidden.
            if (TextUtils.isEmpty(searchCursor) && it?.searchDataBeanList.isNullOrEmpty()){
                mAdapter.setNewInstance(ArrayList())
                setEmptyView(getFragmentString(R.string.search_message_empty_des))
                mAdapter.loadMoreModule.loadMoreEnd(true)
                return@observe
            }
            // The first page replaces the list, and every later page is appended to it.
            if (TextUtils.isEmpty(searchCursor)){
                mAdapter.setNewInstance(it!!.searchDataBeanList)
            }else{
                mAdapter.addData(it!!.searchDataBeanList)
            }
            // An empty next cursor ends paging, and any other value is stored for the next
            // request. For example, if the first reply returns c1, searchCursor becomes c1. The
            // next load-more then sends c1, and only a reply whose requestCursor is c1 is
            // accepted.
            if (TextUtils.isEmpty(it!!.searchCursor)){
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }else{
               searchCursor = it.searchCursor
               mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            activity?.let { backToDestination(it, R.id.groupChatFragmentV2) }
            val info:ChatInfo? =
                SearchDataProvider().generateChatInfo(mAdapter.data[position])
            LiveEventBus.get<Any>("BUS_SEARCH_MESSAGE_TO_CHANNEL")
                .post(info)
        }
    }

    override fun startSearch() {
        mAdapter.searchKeyword = mKeyWords
        // Resetting the cursor requests the first page, and it also makes the observer drop late
        // replies to the old cursor. An empty keyword sends no request and only resets the list to
        // the prompt.
        if (!TextUtils.isEmpty(mKeyWords)){
            searchCursor = ""
            searchMessageData()
        } else{
            setEmptyView(getFragmentString(R.string.search_message_dialog))
            mAdapter.setNewInstance(ArrayList())
        }
    }

    companion object{
        /**
         * Stores circleID as the server id and chName as the channel name that initView shows in
         * the list header.
         */
        fun newInstance(
            circleID: String,
            platformID: String,
            groupID: String,
            chName: String,
        ): CHSearchMessageFragment {
            val bundle = Bundle()
            val fragment = CHSearchMessageFragment()
            bundle.putString("KEY_GROUP_ID", groupID)
            bundle.putString("KEY_SERVER_ID", circleID)
            bundle.putString("KEY_PLATFORM_ID", platformID)
            bundle.putString("KEY_CHANNEL_NAME", chName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
