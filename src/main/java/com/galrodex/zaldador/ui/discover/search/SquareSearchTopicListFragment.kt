/*
 * Shows topic search results as a paged list. initView wires the adapter and asks for page one,
 * the view model's result LiveData hands each page to updateView, and each load-more asks for the
 * next page with the same keyword. mPageNo is the cursor they share: requestData reads it and
 * updateView advances it, so page 1 replaces the list and later pages are appended. Tapping a row
 * opens that topic when the row has an id.
 */
package com.galrodex.zaldador.ui.discover.search

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSquareSearchListBinding
import com.galrodex.zaldador.ui.discover.DiscoverViewModel
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.model.bean.DiscoveryPageSearchType
import com.galrodex.model.bean.SquareSearchBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils

class SquareSearchTopicListFragment :
    BaseFragment<DiscoverViewModel, FragmentSquareSearchListBinding>() {

    companion object {
        fun newInstance(): SquareSearchTopicListFragment {
            val args = Bundle()
            val fragment = SquareSearchTopicListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mAdapter: SquareSearchTopicAdapter by lazy { SquareSearchTopicAdapter() }
    /**
     * Setting the keyword also pushes it to the adapter for highlighting; the next requestData
     * call sends the new value.
     */
    var keyWords: String = ""
        set(value) {
            field = value
            mAdapter.keyWords = value
        }
    private var mLimit = 20
    private var mPageNo = 1

    private fun initAdapter() {
        mDatabind.rlvContent.adapter = mAdapter
        // Each load-more asks for whatever page mPageNo points to at that moment, so it depends on
        // updateView having advanced the cursor.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            requestData()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.getOrNull(position)?.let {
                it.id?.let { id ->
                    DynamicTopicFragment.openTopic(
                        requireActivity(),
                        id,
                        curPageReportData
                    )
                }
            }
        }
    }

    private fun requestData() {
        mViewModel.getSquarePageSearch(
            DiscoveryPageSearchType.TOPIC.type,
            keyWords,
            mPageNo.toString(),
            mLimit.toString()
        )
    }

    private fun updateView(data: SquareSearchBean) {
        // The page number is checked before it is incremented below, so it tells whether this
        // response is the first page.
        val isRefresh = mPageNo == 1
        data.topics?.let { list ->
            if (isRefresh) {
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list)
            }
            // data.total is compared with the page number, so it acts as a page count. With a
            // limit of 20, a page of 15 items ends paging, and so does page 3 when total is 3.
            if (list.size < mLimit || mPageNo >= data.total) {
                mAdapter.loadMoreModule.loadMoreEnd(isRefresh)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            // Advance to the next page only while more pages remain
            if (mPageNo < data.total) {
                mPageNo++
            }
        } ?: run {
            if (!isRefresh) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.setList(mutableListOf())
            }
        }
    }

    override fun createObserver() {
        mViewModel.getSquareSearchBeanResult.observe(this) { resultState ->
            parseState(
                resultState,
                {
                    updateView(it)
                },
                {
                    ZHToastUtils.showLongFormat(it.errorMsg)
                    mAdapter.loadMoreModule.loadMoreFail()
                })
            // Load-more is turned back on after every result, whether it succeeded or failed.
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // The empty view is added only once, the first time a result leaves the list empty.
            if (mAdapter.data.isEmpty() && mAdapter.emptyLayout == null) {
                mAdapter.setEmptyView(R.layout.empty_search_dynamic)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        requestData()
    }

    override fun layoutId() = R.layout.fragment_square_search_list
}
