/*
 * Shows a paged list of welfare items for one server id and opens a destination when an item is
 * tapped. requestData asks OfficialViewModel for a page using the current cursor and page size.
 * The result arrives through the mServerListWelfare observer, which ends the refresh, re-enables
 * load-more and passes a success to updateView. updateView replaces the list when the cursor is
 * blank and appends otherwise, then stores the returned cursor for the next request.
 * Pull-to-refresh clears the cursor, while reaching the end of the list triggers requestData
 * through the adapter's load-more module.
 */
package com.galrodex.zaldador.ui.official.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentWelfarBinding
import com.galrodex.zaldador.ext.checkActivityType
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ui.official.adapter.WelfareAdapter
import com.galrodex.zaldador.ui.official.vm.OfficialViewModel
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.ServerListWelfare
import com.galrodex.mvvm.ext.parseState

class WelfareFragment : BaseFragment<OfficialViewModel, FragmentWelfarBinding>() {

    private var mServerId = ""
    /**
     * A blank cursor means the next response is a first page and replaces the list; updateView
     * advances it from next_cursor.
     */
    private var mCursor = ""
    /**
     * Sent to the view model as the page size, and also used as the threshold: a page shorter than
     * this ends load-more.
     */
    private var mPageCount = 15

    companion object {
        /**
         * The server id travels in the arguments, and initView reads it back under the same key.
         */
        fun newInstance(serverId: String): WelfareFragment {
            val fragment = WelfareFragment()
            val bundle = Bundle()
            bundle.putString("KEY_SERVER_ID", serverId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_welfar
    }

    internal val mWelfareAdapter: WelfareAdapter by lazy { WelfareAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.getString("KEY_SERVER_ID")?.let {
            mServerId = it
        }
        mDatabind.rlvWelfare.adapter = mWelfareAdapter
        mWelfareAdapter.loadMoreModule.setOnLoadMoreListener {
            requestData()
        }
        mWelfareAdapter.loadMoreModule.isAutoLoadMore = true
        // Each tap picks one destination in priority order: the skip URL, then url_type 1, 2 or 4
        // as a web page, then 3 after an asynchronous link check, and any other type through the
        // common link opener.
        mWelfareAdapter.setOnItemClickListener { adapter, _, position ->
            mWelfareAdapter.data.getOrNull(position)?.run {
                when {
                    // A non-blank fenberex_skip_url wins over url_type.
                    !fenberex_skip_url.isNullOrBlank() -> {
                        fenberex_skip_url?.let { this@WelfareFragment.openCommonLinkWithDefaults(
                            it, curPageReportData
                        ) }
                    }

                    url_type == 1 || url_type == 2 || url_type == 4 -> {
                        this@WelfareFragment.openWebPage(
                            url = url,
                            type = url_type,
                            previousPageData = curPageReportData
                        )
                    }

                    url_type == 3 -> {
                        // Only success is overridden here; in that case the dynamic opens with the
                        // long-essay URL and media type returned by the check.
                        checkActivityType(
                            url,
                            viewLifecycleOwner.lifecycleScope,
                            object : DataCallBack<CheckLinkBean> {
                                override fun onSuccess(data: CheckLinkBean) {
                                    val longEssayUrl = data.new_long_essay_url
                                    val mediaType = data.media_type
                                    this@WelfareFragment.openDynamic(
                                        url,
                                        previousPageData = curPageReportData,
                                        longEssayUrl = longEssayUrl,
                                        mediaType = mediaType
                                    )
                                }
                            }
                        )
                    }

                    else -> {
                        this@WelfareFragment.openCommonLink(url, curPageReportData, url_type)
                    }
                }
            }
        }
        mDatabind.srlWelfare.setOnRefreshListener {
            // Load-more is switched off while the cursor is reset so a scroll cannot fire a second
            // request; the observer turns it back on when any response arrives.
            mWelfareAdapter.loadMoreModule.isEnableLoadMore = false
            mCursor = ""
            requestData()
        }
        // curPageReportData is set after this first request; item clicks read it only when tapped.
        requestData()
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.circleHomePageName,
            EventPageProperties.circleHomePageId
        )
    }

    private fun requestData() {
        mViewModel.getWelfareList(mServerId, mCursor, mPageCount)
    }

    override fun createObserver() {
        super.createObserver()
        // Runs for both success and error: refresh stops and load-more is re-enabled either way,
        // and an error also shows its message and marks the load-more as failed.
        mViewModel.mServerListWelfare.observe(viewLifecycleOwner) { serverData ->
            mDatabind.srlWelfare.finishRefresh()
            mWelfareAdapter.loadMoreModule.isEnableLoadMore = true
            parseState(serverData, onSuccess = {
                updateView(it, mWelfareAdapter)
            }, onError = {
                ToastUtils.showShort(it.errorMsg)
                mWelfareAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }

    internal fun updateView(data: ServerListWelfare, adapter: WelfareAdapter) {
        val welfare = data.welfare
        if (welfare != null) {
            // This is checked before mCursor is updated below, so it tells whether the response
            // answers a first-page request.
            if (mCursor.isBlank()) {
                adapter.setList(welfare)
            } else {
                adapter.addData(welfare)
            }
            // With mPageCount 15, a page of 15 items calls loadMoreComplete and allows another
            // request, while a page of 7 calls loadMoreEnd and ends paging.
            if (welfare.size < mPageCount) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            // A null next_cursor leaves mCursor unchanged.
            data.next_cursor?.let { nextCursor ->
                mCursor = nextCursor
            }
        } else {
            // When the response has no list, a first-page request empties the list; otherwise
            // paging ends and the existing items stay.
            if (mCursor.isBlank()) {
                adapter.setList(mutableListOf())
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }

    }
}
