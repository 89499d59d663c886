/*
 * Shows one server's activity list with pull-to-refresh and cursor-based load-more, and sends each
 * tap to a link opener. newInstance stores the server id in the arguments, and initView reads it,
 * wires the adapter and listeners, and makes the first request. Each request goes through the view
 * model with the current cursor. The observer passes successes to updateView, which replaces rows
 * when the cursor is blank and appends them otherwise.
 */
package com.galrodex.zaldador.ui.official.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentActivityBinding
import com.galrodex.zaldador.ext.checkActivityType
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openSkipLink
import com.galrodex.zaldador.ui.official.adapter.ActivityAdapter
import com.galrodex.zaldador.ui.official.vm.OfficialViewModel
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.ServerListActivity
import com.galrodex.mvvm.ext.parseState

class ActivityFragment : BaseFragment<OfficialViewModel, FragmentActivityBinding>() {

    companion object {
        /**
         * Stores serverId under KEY_SERVER_ID, the key that initView reads back.
         */
        fun newInstance(serverId: String): ActivityFragment {
            val fragment = ActivityFragment()
            val bundle = Bundle()
            bundle.putString("KEY_SERVER_ID", serverId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_activity

    private val mAdapter: ActivityAdapter by lazy { ActivityAdapter() }

    /**
     * Stays empty if the argument is missing, and is sent in requests as is.
     */
    private var mServerId:String = ""

    /**
     * A blank cursor means the first page, so updateView replaces the list rather than appending.
     * Refresh resets it, and updateView advances it from next_cursor.
     */
    private var mCursor = ""

    /**
     * Sent as the page size, and compared with the returned count to detect the last page.
     */
    private var mPageCount = 15

    override fun createObserver() {
        super.createObserver()

        // finishRefresh and re-enabling load-more run for both success and error, which undoes the
        // disable done by the refresh listener.
        mViewModel.mServerListActivity.observe(viewLifecycleOwner) { resultState ->
            mDatabind.srlActivity.finishRefresh()
            mAdapter.loadMoreModule.isEnableLoadMore = true
            parseState(resultState, {
               updateView(it, mAdapter)
            }, {
                // On error the message is toasted and the load-more is marked failed.
                ToastUtils.showShort(it.errorMsg)

                mAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }


    /**
     * Requests one page from the current cursor; the first load, refresh and load-more all use it.
     */
    private fun requestData() {
        mViewModel.getActivityList(mServerId, mCursor, mPageCount)
    }

    private fun updateView(data: ServerListActivity, adapter: ActivityAdapter) {
        val activity = data.activity
        if (activity != null) {
            if (mCursor.isBlank()) {
                adapter.setList(activity)
            } else {
                adapter.addData(activity)
            }

            // A short page or a null next_cursor ends paging: with mPageCount 15, a page of 12 items
            // is the last, while 15 with a next_cursor keeps loading open.
            if (activity.size < mPageCount || data.next_cursor == null) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }

            // A null next_cursor keeps the previous cursor; paging has already ended above.
            data.next_cursor?.let {
                mCursor = it
            }
        } else {
            // With a null activity list, a first page clears the rows and a later page ends
            // paging.
            if (mCursor.isBlank()) {
                adapter.setList(ArrayList())
            } else {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing bundle or key leaves mServerId empty.
        arguments?.let {
            it.getString("KEY_SERVER_ID")?.let { serverId -> mServerId = serverId }
        }
        mDatabind.rlvActivity.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            requestData()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.setOnItemClickListener { adapter, view, position ->

            val item = mAdapter.data.getOrNull(position)
            item?.let {
                // A non-blank fenberex_skip_url takes priority over url and url_type.
                if (!item.fenberex_skip_url.isNullOrBlank()) {
                    openSkipLink(item.fenberex_skip_url, curPageReportData)
                } else {
                    // 类型 3 需先校验链接，再打开动态
                    if (item.url_type == 3) {
                        // The link is checked asynchronously in the view lifecycle scope. Only
                        // onSuccess is handled, and it opens the dynamic with the returned media
                        // type and long-essay URL.
                        checkActivityType(item.url, this.viewLifecycleOwner.lifecycleScope, object: DataCallBack<CheckLinkBean> {
                            override fun onSuccess(data: CheckLinkBean) {
                                openDynamic(item.url, previousPageData = curPageReportData, mediaType = data.media_type, longEssayUrl = data.new_long_essay_url)
                            }
                        })
                    } else {
                        // Any other url_type goes to the common link opener together with that
                        // type.
                        openCommonLink(item.url, curPageReportData, item.url_type)
                    }
                }

                // The click is tracked for every tapped item, whichever branch opened it, with the
                // item id as activityID.
                ThinkingDataUtils.trackPageClick(
                    pageId = EventPageProperties.officialPageId,
                    pageName = EventPageProperties.officialPageName,
                    contentType = EventContentProperties.eventId212,
                    contentName = EventContentProperties.eventLabel212,
                    visibilityInfo = ConversionEntityUtils.buildJsonString("activityID" to it.id.toString())
                )
            }
        }
        mDatabind.srlActivity.setOnRefreshListener {
            // Load-more is switched off during refresh so it cannot fire with the reset cursor,
            // and the observer turns it back on.
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mCursor = ""
            requestData()
        }

        requestData()


        // Clicks come later, so the link openers above read the value set here.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(pageName = EventPageProperties.officialPageName, pageID = EventPageProperties.officialPageId)
    }
}
