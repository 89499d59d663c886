/*
 * Shows a paged wiki list for one server, fetched by cursor in pages of mLimit items. initView
 * reads the server id from the arguments, sets up the adapter and asks the view model for the
 * first page. Each result comes back through createObserver, which hands successes to updateView
 * and marks failures as failed loads. Load-more calls requestData again with the saved cursor, so
 * mCursor is the only state linking one page to the next.
 */
package com.galrodex.zaldador.ui.server.dynamic

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentWikiDynamicListBinding
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ui.server.adapter.WikiListAdapter
import com.galrodex.zaldador.ui.server.circle.WikiViewModel
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.WikiItemList
import com.galrodex.mvvm.ext.handleResultState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils

class WikiDynamicListFragment :
    BaseFragment<WikiViewModel, FragmentWikiDynamicListBinding>() {
    private var mServerID: String? = null
    /**
     * Lazy, so the keyWords setter and the view setup share one adapter instance.
     */
    private val mWikiListAdapter: WikiListAdapter by lazy { WikiListAdapter() }
    var keyWords: String = ""
        set(value) {
            field = value
            mWikiListAdapter.keyWords = value
        }
    private var mCursor: String = ""
    private var mLimit = 20

    companion object {
        /**
         * The server id is stored under "KEY_SERVER_ID", which initView reads back.
         */
        fun newInstance(serverId: String?): WikiDynamicListFragment {
            val fragment = WikiDynamicListFragment()
            val args = Bundle()
            args.putString("KEY_SERVER_ID", serverId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId() = R.layout.fragment_wiki_dynamic_list

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            mServerID = it.getString("KEY_SERVER_ID")
        }
        initAdapter()
        requestData()
    }

    override fun createObserver() {
        mViewModel.getWikiListResult.observe(this) {
            handleResultState(it, {
                updateView(it)
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
                mWikiListAdapter.loadMoreModule.loadMoreFail()
            })
            // Re-enabled after both success and failure so the user can scroll to retry.
            mWikiListAdapter.loadMoreModule.isEnableLoadMore = true
            // The empty layout is installed once, the first time a result leaves the list empty.
            if (mWikiListAdapter.data.isEmpty() && null == mWikiListAdapter.emptyLayout) {
                mWikiListAdapter.setEmptyView(R.layout.empty_search_dynamic)
            }
        }
    }


    private fun initAdapter() {
        // Adds 10dp white spacing between rows.
        mDatabind.rlvDynamic.addItemDecoration(
            LinearItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                ZHScreenUtils.dpToPx(10f),
                getFragmentColor(this, R.color.white)
            )
        )
        mDatabind.rlvDynamic.adapter = mWikiListAdapter
        mWikiListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView(true)
        mWikiListAdapter.loadMoreModule.setOnLoadMoreListener {
            requestData()
        }
        mWikiListAdapter.loadMoreModule.isAutoLoadMore = true
        mWikiListAdapter.setOnItemClickListener { _, _, position ->
            mWikiListAdapter.data.getOrNull(position)?.let {
                this@WikiDynamicListFragment.openCommonLinkWithDefaults(it.link)
            }
        }
        // The hasHeaderLayout check stops a second spacer from being added if setup runs again.
        if (null == context ||  mWikiListAdapter.hasHeaderLayout()) {
            return
        }
        // A plain 10dp view used as top padding before the first row.
        val headerView = View(context)
        headerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ZHScreenUtils.dpToPx(10f)
        )
        mWikiListAdapter.addHeaderView(headerView)

    }

    private fun requestData() {
        mViewModel.getWikiList(mServerID, keyWords, mCursor, mLimit)
    }

    private fun updateView(it: WikiItemList) {
        // A blank cursor means the first page, so results replace the list instead of being
        // appended.
        val isInit = !mCursor.isNotBlank()
        if (null == it.items) {
            // No items on the first page shows an empty list. On a later page, it ends paging.
            if (isInit) {
                mWikiListAdapter.setList(ArrayList())
            } else {
                mWikiListAdapter.loadMoreModule.loadMoreEnd()
            }
            return
        }
        if (isInit) {
            mWikiListAdapter.setList(it.items!!)
        } else {
            mWikiListAdapter.addData(it.items!!)
        }
        // A short page ends paging. With mLimit 20, a page of 20 leaves load-more on, while a page
        // of 12 is appended and paging stops.
        if (it.items!!.size < mLimit) {
            mWikiListAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mWikiListAdapter.loadMoreModule.loadMoreComplete()
        }
        // The cursor moves on only when the server returns a non-blank next_cursor. For example,
        // "c1" makes the next request start from c1.
        if (it.next_cursor.isNullOrBlank()) {
            return
        }
        mCursor = it.next_cursor!!
    }
}
