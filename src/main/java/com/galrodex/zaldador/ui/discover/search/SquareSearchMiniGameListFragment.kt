/*
 * Shows paged game search results for keyWords. initView wires the adapter and requests the first
 * page from DiscoverViewModel. Each result published on getSquareSearchBeanResult goes through
 * updateView, which replaces or appends rows and advances mPageNo. Scrolling near the end calls
 * requestData again with the current mPageNo, so the page number and keyword are state shared by
 * the request and response paths.
 */
package com.galrodex.zaldador.ui.discover.search

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSquareSearchListBinding
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ui.discover.DiscoverViewModel
import com.galrodex.model.bean.DiscoveryPageSearchType
import com.galrodex.model.bean.SquareSearchBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils

class SquareSearchMiniGameListFragment : BaseFragment<DiscoverViewModel, FragmentSquareSearchListBinding>() {
    companion object {
        fun newInstance(): SquareSearchMiniGameListFragment {
            val args = Bundle()
            val fragment = SquareSearchMiniGameListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mAdapter: SquareSearchMiniGameAdapter by lazy { SquareSearchMiniGameAdapter() }
    /**
     * The setter only forwards the value to the adapter for highlighting; it does not reset
     * mPageNo or start a new request.
     */
    var keyWords: String = ""
        set(value) {
            field = value
            mAdapter.keyWords = value
        }

    /**
     * mLimit is the page size sent with each request and compared against the returned row count;
     * mPageNo starts at 1.
     */
    private var mLimit = 20
    private var mPageNo = 1

    private fun initAdapter() {
        mDatabind.rlvContent.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener { requestData() }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.getOrNull(position)?.run {
                this@SquareSearchMiniGameListFragment.openCommonLinkWithDefaults(fenberex_url)
            }
        }
    }

    private fun requestData() {
        mViewModel.getSquarePageSearch(
            DiscoveryPageSearchType.GAME.type, keyWords, mPageNo.toString(), mLimit.toString()
        )
    }

    private fun updateView(data: SquareSearchBean) {
        // Page 1 counts as a refresh: rows are replaced rather than appended.
        val isRefresh = mPageNo == 1

        data.plays?.let {
            if (isRefresh) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            // Paging ends on a short page or when mPageNo reaches total, e.g. total 3 at page 3
            // calls loadMoreEnd, passing isRefresh so the end footer is hidden on the first page.
            if (it.size < mLimit || mPageNo >= data.total) {
                mAdapter.loadMoreModule.loadMoreEnd(isRefresh)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            // Incrementing only while below total keeps mPageNo from passing total.
            if(mPageNo < data.total) mPageNo ++
        } ?: run {
            if (!isRefresh) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.setList(mutableListOf())
            }
        }

    }

    override fun createObserver() {
        mViewModel.getSquareSearchBeanResult.observe(this) {
            // On failure the toast is shown and loadMoreFail lets the user retry the same mPageNo.
            parseState(it, {
                updateView(it)
            }, {
                ZHToastUtils.showToast(it.errorMsg)
                mAdapter.loadMoreModule.loadMoreFail()
            })
            // Load more is re-enabled after every response, whether it succeeded or failed.
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // The empty view is set once, only when there are no rows and none is installed yet.
            if(mAdapter.data.isEmpty() && mAdapter.emptyLayout == null) {
                mAdapter.setEmptyView(R.layout.empty_search_dynamic)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        // The first request uses whatever keyWords holds at this point, with mPageNo still 1.
        requestData()
    }

    override fun layoutId(): Int = R.layout.fragment_square_search_list
}
