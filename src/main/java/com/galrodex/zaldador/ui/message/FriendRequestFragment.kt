/*
 * Shows a paged list of incoming follow requests and lets the user accept them one at a time.
 * initView wires the adapter and pull-to-refresh, then calls initData, which clears mCursor and
 * asks the view model for the first page. The userFollowRecordResult observer replaces or appends
 * rows depending on whether mCursor is still blank, then stores the next cursor for load-more.
 * Accepting a row goes through mDealListener to friendApply, and the friendApplyResult observer
 * updates the row at mDealPosition and releases the mDealingRelation guard.
 */
package com.galrodex.zaldador.ui.message

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentFriendRequestBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.setUserFollowed
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.FollowRecordItem
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class FriendRequestFragment : BaseFragment<FriendRequestViewModel, FragmentFriendRequestBinding>() {
    var mRequestList = ArrayList<FollowRecordItem>()
    var mAdapter = FollowRequestAdapter(mRequestList)
    /**
     * A blank cursor marks a first-page request; the list observer relies on this to decide
     * between replacing and appending rows.
     */
    var mCursor: String = ""
    private val mPageSize = 20
    /**
     * Index of the row being accepted, read back when the friendApply result arrives.
     */
    var mDealPosition = 0
    /**
     * True while an accept call is pending, so further taps are ignored until a result comes back.
     */
    private var mDealingRelation = false
    var mIsPass = false

    override fun createObserver() {
        super.createObserver()
        mViewModel.userFollowRecordResult.observe(this) {
            mDatabind.srl.finishRefresh()
            parseState(it, { base ->
                if (base.records.isNullOrEmpty()) {
                    // An empty page on a first-page request means there are no requests at all, so
                    // the list is cleared and the empty view shows.
                    if (mCursor.isBlank()) {
                        mAdapter.setNewInstance(ArrayList())
                    }
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // mCursor still holds the cursor this response was requested with, because it
                    // is only updated below. So a blank value here means a first page, and the
                    // rows replace the list instead of being appended.
                    if (mCursor.isBlank()) {
                        base.records?.let { data ->
                            mAdapter.setNewInstance(data)
                        }
                    } else {
                        base.records?.let { data ->
                            mAdapter.addData(data)
                        }
                    }
                    // A null next_cursor means there are no more pages, so load-more is switched
                    // off instead of completed.
                    if (null != base.next_cursor) {
                        mCursor = base.next_cursor as String
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.isEnableLoadMore = false
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }, {
                // A failed load only marks load-more as failed. The refresh spinner was already
                // stopped above, whatever the outcome.
                mAdapter.loadMoreModule.loadMoreFail()
            })
            // The empty view is attached once, on the first result, and is reused after that.
            if (!mAdapter.hasEmptyView()) {
                mAdapter.setEmptyView(
                    createEmptyView(
                        layoutInflater,
                        iconResourceId = R.drawable.ic_empty_friend,
                        emptyStrId = R.string.no_receive_follow,
                        iconMarginTopDp = 190f,
                        textSize = 12f
                    )
                )
            }
        }

        mViewModel.friendApplyResult.observe(this) {
            parseState(it, { data ->
                mAdapter.getItemOrNull(mDealPosition)?.user?.let { user ->
                    ZHToastUtils.showLongFormat(getString(R.string.success_follow_sb, user.nickname))
                    LiveEventBus.get<Any>("BUS_KEY_FOLLOW_SUCCESS").post(user.id)
                    user.id.setUserFollowed(true)
                }
                // The guard is cleared on both success and failure so the next accept tap is
                // processed.
                mDealingRelation = false
                mAdapter.getItemOrNull(mDealPosition)?.status = 1
                mAdapter.notifyItemChanged(mDealPosition)
            }, {
                mDealingRelation = false
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }
    }

    private fun initAdapter() {
        mDatabind.rvRequest.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mAdapter.setOnDealListener(mDealListener)
        mDatabind.rvRequest.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // Load-more continues from the cursor saved by the last successful page.
            getFriendRequestList(mCursor)
        }

        mAdapter.loadMoreModule.isAutoLoadMore = true
        // If the first page does not fill the screen, no extra page is fetched automatically.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItemOrNull(position) as? FollowRecordItem
            item?.let {
                // A row with no user id still navigates, with an empty string as the id.
                val uidStr = item.user?.id ?: ""
                navigateToUserPersonalPage(userID = uidStr, previousPageData = curPageReportData)
            }
        }
    }

    private val mDealListener = object : FollowRequestAdapter.OnDealListener {
        override fun onDeal(friendRequest: FollowRecordItem, index: Int) {
            // For example, a second tap on any row while the first accept is in flight returns
            // here without a call.
            if (mDealingRelation) return
            mDealingRelation = true
            mDealPosition = index
            mIsPass = true
            val uid = friendRequest.user?.id
            // With no id, no request is sent and no result will arrive to clear the guard, so it
            // is released here.
            if (uid == null) mDealingRelation = false
            uid?.let {
                mViewModel.friendApply(it, AddFriendWayType.DEFAULT.value, true)
            }
        }
    }

    private fun getFriendRequestList(cursor: String) {
        // Every page asks for mPageSize (20) rows.
        mViewModel.userFollowRecords(cursor, mPageSize, 2, false)
    }

    override fun initData() {
        // Used for both the first load and pull-to-refresh, so the cursor is reset first and the
        // observer replaces the list.
        mCursor = ""
        getFriendRequestList("")
    }

    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        println("FriendRequestFragment -> getPreviousPageReportData = $previousPageReportData")
        initTitleBar()
        initAdapter()
        mDatabind.srl.setOnRefreshListener {
            initData()
        }

        initData()
        // Opening this page marks the conversation with DodConfig.newFriendBotId as read.
        DodConversationKit.getInstance().markC2cRead(DodConfig.newFriendBotId)
        // The item click listener reads curPageReportData only when a row is tapped, so assigning
        // it after initAdapter still reaches navigation.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.newFriendsPageName,
            EventPageProperties.newFriendsPageId,
        )
        goUploadPageVisit("", EventPageProperties.newFriendsPageName, EventPageProperties.newFriendsPageId)
    }

    private fun subscribeBus() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_friend_request
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.bg_secondary)
    }

    fun initTitleBar() {
        mDatabind.ivTitleBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Both the title-bar back icon and this method pop the fragment.
     */
    fun onBackPressed() {
        popBackFragment()
    }
}
