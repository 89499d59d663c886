/*
 * Shows the blocked users as a list with cursor-based paging and lets each row be unblocked.
 * initData resets the cursor to "0" and asks for the first page, while the load-more callback asks
 * for the next page with the stored cursor. Both results reach one observer, which clears the list
 * only when the cursor is still "0". An unblock tap goes through the adapter listener, which
 * records the user id and sets a flag so that only one delete is pending at a time. The delete
 * observer then clears that flag and removes the row, which it finds again by id.
 */
package com.galrodex.zaldador.ui.message

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityBlacklistBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.BlacklistV0
import com.galrodex.mvvm.ext.parseState

/**
 * 黑名单Fragment
 */
class BlacklistFragment : BaseFragment<BlacklistViewModel, ActivityBlacklistBinding>() {

    var mBlacklist = arrayListOf<BlacklistV0>()
    /**
     * The adapter is built on this same list, so changes to mBlacklist change the adapter's data
     * directly and only need a notify call.
     */
    var mAdapter = BlacklistAdapter(mBlacklist)
    /**
     * Cursor for the next page; "0" marks the first page and makes the result observer clear the
     * list.
     */
    var mCursor = "0"
    private val mPageSize = 20
    var mDealPosition = 0
    private var mDealUserId: String? = null
    /**
     * True while a delete request is outstanding; further unblock taps are ignored until a success
     * or error result resets it.
     */
    private var mRelieving = false

    override fun layoutId(): Int {
        return R.layout.activity_blacklist
    }

    private fun getBlackList(cursor: String) {
        mViewModel.getBlackList(cursor, mPageSize, false)
    }

    private fun initAdapter() {
        mDatabind.rvBlacklist.layoutManager = LinearLayoutManager(requireContext())
        mAdapter.setOnBlacklistListener(mBlacklistListener)
        mDatabind.rvBlacklist.adapter = mAdapter
        mDatabind.rvBlacklist.itemAnimator?.changeDuration = 0
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Ends any running pull-to-refresh animation before the next page is requested.
            mDatabind.srl.finishRefresh()
            mAdapter.loadMoreModule.isEnableLoadMore = true
            getBlackList(mCursor)
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Load more is not triggered when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? BlacklistV0
            if (item != null) {
                navigateToUserPersonalPage(userID = item.user?.id.orEmpty(), previousPageData = curPageReportData)
            }
        }
    }

    private val mBlacklistListener = object : BlacklistAdapter.OnBlacklistListener {
        override fun onBlacklistAction(blockOperate: Boolean, index: Int) {
            // Only unblock requests act here (blockOperate false, sent from a blocked row); block
            // requests are ignored.
            if (!blockOperate && !mRelieving) {
                mDealPosition = index
                // getOrNull returns null for a position outside the list, such as -1, so such a
                // tap does nothing.
                mBlacklist.getOrNull(index)?.user?.id?.let {
                    mRelieving = true
                    mDealUserId = it
                    mViewModel.deleteBlackList(it)
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.getBlackListResult.observe(this) {
            mDatabind.srl.finishRefresh()
            parseState(it, {
                // A "0" cursor means a first page or a refresh, so the old rows are dropped before
                // the new ones are added.
                if ("0" == mCursor) {
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    mBlacklist.clear()
                    mDatabind.rvBlacklist.smoothScrollToPosition(0)
                }
                if (it.list == null) {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // Each returned entry is marked blocked, so the adapter shows the relieve
                    // label on it.
                    it.list.forEach {v0 ->
                        v0.hasBlack = true
                    }
                    mBlacklist.addAll(it.list)
                    // A present next_cursor keeps paging open; a null one ends load more, so a
                    // last page of 15 items without a cursor shows the end state.
                    it.next_cursor?.let { cursor ->
                        mCursor = cursor
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } ?: kotlin.run {
                        mAdapter.loadMoreModule.isEnableLoadMore = false
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
                with(mAdapter) {
                    notifyDataSetChanged()
                    // The empty view is attached only once, on the first successful result.
                    if (!hasEmptyView()) {
                        setEmptyView(
                            createEmptyView(
                                layoutInflater,
                                R.drawable.rect_top_c12_fefefe,
                                R.drawable.ic_empty_common,
                                R.string.blacklist_empty,
                                null,
                                160f,
                                8f
                            )
                        )
                    }
                }
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        mViewModel.deleteBlackListResult.observe(this) {
            parseState(it, {
                mRelieving = false
                // The list may have changed through a refresh while the delete was pending, so the
                // row is found again by user id before removal.
                mDealPosition = mBlacklist.indexOfFirst { item -> item.user?.id == mDealUserId }
                // indexOfFirst gives -1 when the row is no longer in the list; in that case only
                // the toast appears.
                if (mDealPosition >= 0) {
                    mBlacklist.removeAt(mDealPosition)
                    mAdapter.notifyItemRemoved(mDealPosition)
                }
                ToastUtils.showShort(R.string.already_relieve)
            }, { error ->
                mRelieving = false
                ToastUtils.showShort(error.errorMsg)
            })
        }
    }

    override fun initData() {
        mCursor = "0"
        getBlackList("0")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.blocked)
        initAdapter()
        mDatabind.srl.setOnRefreshListener {
            initData()
        }

        val previousData = ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.blacklistPageName, EventPageProperties.blacklistPageId)
        setCurPageReportData(previousData)
        goUploadPageVisit("", EventPageProperties.blacklistPageName, EventPageProperties.blacklistPageId)
    }
}
