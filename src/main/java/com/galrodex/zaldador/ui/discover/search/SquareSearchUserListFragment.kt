/*
 * Shows paged user search results for the current keyWords and lets the user open a profile,
 * follow someone or start a one-to-one chat. initView subscribes to bus events, wires the adapter
 * and requests the first page through DiscoverViewModel. createObserver sends each result to
 * updateView, which replaces or appends rows and advances mPageNo. A follow tap stores the row in
 * mFollowingBean so the follow result can show its nickname and post BUS_KEY_FOLLOW_SUCCESS, which
 * this fragment's own subscription then applies to the list.
 */
package com.galrodex.zaldador.ui.discover.search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSquareSearchListBinding
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.navigateAvoidingChat
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.setUserFollowed
import com.galrodex.zaldador.ui.discover.DiscoverViewModel
import com.galrodex.zaldador.ui.message.friend.FriendshipViewModel
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.DiscoveryPageSearchType
import com.galrodex.model.bean.SquareSearchBean
import com.galrodex.model.bean.UserInfoV1
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

class SquareSearchUserListFragment : BaseFragment<DiscoverViewModel, FragmentSquareSearchListBinding>() {

    companion object {
        fun newInstance(): SquareSearchUserListFragment = SquareSearchUserListFragment().apply {
            arguments = Bundle()
        }
    }

    private val mAdapter:SquareSearchUserAdapter by lazy {
        SquareSearchUserAdapter()
    }

    private val mFriendshipViewModel:FriendshipViewModel by lazy {
        ViewModelProvider(this)[FriendshipViewModel::class.java]
    }

    /**
     * Setting this does not reset mPageNo or start a request; the next requestData call uses the
     * new value.
     */
    var keyWords : String = ""
        set(value) {
            field = value
            mAdapter.keyWords = field
        }

    private var mLimit:Int = 20
    /**
     * One-based page to request next; a value of 1 makes updateView treat the result as a refresh,
     * and only updateView advances it.
     */
    private var mPageNo:Int = 1

    /**
     * Row whose follow button was tapped last, read when the follow result arrives; a second tap
     * before that result overwrites it.
     */
    var mFollowingBean :UserInfoV1?= null

    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        initAdapter()
        requestData()
    }

    override fun layoutId(): Int  = R.layout.fragment_square_search_list

    private fun initAdapter(){
        mDatabind.rlvContent.adapter = mAdapter
        // Load-more requests reuse requestData with mPageNo, which updateView has already advanced
        // past the last page shown.
        mAdapter.loadMoreModule.setOnLoadMoreListener { requestData() }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.setOnItemClickListener { _, _, i ->
            val data = mAdapter.data.getOrNull(i) ?: return@setOnItemClickListener
            navigateToUserPersonalPage(previousPageData = curPageReportData, userID = data.id)
        }
        mAdapter.addChildClickViewIds(R.id.tv_follow, R.id.tv_msg)

        mAdapter.setOnItemChildClickListener { _, view, i ->
            val data = mAdapter.data.getOrNull(i) ?: return@setOnItemChildClickListener
            when(view.id) {
                R.id.tv_follow -> {
                    // Stored before the call so the follow observer can find the nickname and id.
                    mFollowingBean = data
                    mFriendshipViewModel.follow(data.id, AddFriendWayType.DEFAULT.value)
                }
                R.id.tv_msg -> {
                    val chatInfo = ChatInfo().apply {
                        this.type = V2TIMConversation.V2TIM_C2C
                        this.id = data.id
                        this.chatName = data.nickname
                    }
                    requireActivity().navigateAvoidingChat(
                        R.id.action_global_C2CChatFragment,
                        bundle = bundleOf(
                            C2CChatFragment.getChatInfoKey() to chatInfo,
                            C2CChatFragment.getChatTypeKey() to chatInfo.type,
                            "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                        )
                    )
                }
            }
        }
    }

    private fun requestData() {
        mViewModel.getSquarePageSearch(
            DiscoveryPageSearchType.USER.type,
            keyWords, mPageNo.toString(), mLimit.toString()
        )
    }

    private fun subscribeBus(){
        // Only follow success also calls setUserFollowed; unfollow only updates the adapter row.
        LiveEventBus.get("BUS_KEY_FOLLOW_SUCCESS",String::class.java).observe(this){
            mAdapter.updateItemFollow(it, true)
            setUserFollowed(it, true)
        }
        LiveEventBus.get("BUS_KEY_UNFOLLOW_SUCCESS",String::class.java).observe(this){
            mAdapter.updateItemFollow(it,false)
        }
    }

    fun updateView(data: SquareSearchBean){
        val isRefresh = mPageNo == 1
        val usersList = data.users
        if(usersList != null){
            if (isRefresh) {
                mAdapter.setList(usersList)
            } else {
                mAdapter.addData(usersList)
            }
            // Ends paging on a short page or when mPageNo reaches data.total. With mLimit 20, page
            // 1 returning 20 users and total 3, paging continues; a page of 12 ends it, passing
            // isRefresh as loadMoreEnd's flag.
            if(usersList.size < mLimit || mPageNo >= data.total) {
                mAdapter.loadMoreModule.loadMoreEnd(isRefresh)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            // mPageNo stops at data.total, so any further request repeats that page number.
            if(mPageNo < data.total) {
                mPageNo ++
            }
        } else {
            // A null user list ends paging on later pages and clears the list on the first.
            if(!isRefresh) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.setList(arrayListOf())
            }
        }
    }

    override fun createObserver() {
        mViewModel.getSquareSearchBeanResult.observe(this) {
            parseState(
                it,
                { data ->
                    updateView(data)
                },
                { e ->
                    ZHToastUtils.showLongFormat(e.errorMsg)
                    // mPageNo is unchanged on error, so a retried load asks for the same page
                    // again.
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            )
            // Load-more is enabled again after every result, whether it succeeded or failed.
            mAdapter.loadMoreModule.isEnableLoadMore = true
            if(mAdapter.data.isEmpty()){
                // The empty view is set only once, the first time the list is empty with no empty
                // layout yet.
                if(mAdapter.emptyLayout == null) {
                    mAdapter.setEmptyView(R.layout.empty_search_dynamic)
                }
            }
        }

        mFriendshipViewModel.followResult.observe(this) {
            parseState(
                it,
                {
                    ZHToastUtils.showLongFormat(getFragmentStringFormatted(R.string.success_follow_sb, mFollowingBean?.nickname))
                    // Posting the id reaches this fragment's own bus subscription, which marks the
                    // row as followed.
                    mFollowingBean?.id?.let { id ->
                        LiveEventBus.get<Any>("BUS_KEY_FOLLOW_SUCCESS").post(id)
                    }
                },
                { e ->
                    ZHToastUtils.showLongFormat(e.errorMsg)
                }
            )
        }
    }

}
