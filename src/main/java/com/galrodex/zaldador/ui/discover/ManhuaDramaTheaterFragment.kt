/*
 * Shows a two-column staggered grid of drama theater items, loaded page by page through
 * DynamicViewModel using a string cursor. initView positions the refresh layout, wires item clicks
 * and the adapter, then sends the first request. Each response reaches updateView via the
 * dramaTheaterResult observer: a blank mCursor means the list is replaced, otherwise items are
 * appended, and next_cursor becomes the cursor for the following request. Pull-to-refresh and
 * visitorLoginSuc clear the cursor so loading restarts from the first page, while clicks and
 * onResume send tracking events.
 */
package com.galrodex.zaldador.ui.discover

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentManhuaDramaTheaterBinding
import com.galrodex.zaldador.ext.getContentOffset
import com.galrodex.zaldador.ext.getFragmentDimenPixelSize
import com.galrodex.zaldador.ext.startDynamicVideo
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.DramaTheater
import com.galrodex.model.bean.DramaTheaterItem
import com.galrodex.model.bean.VideoFromType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel

// 发现页—漫画
class ManhuaDramaTheaterFragment: BaseFragment<DynamicViewModel,FragmentManhuaDramaTheaterBinding>() {

    /**
     * Lazy, so initEvent can attach its click listener before initAdapter installs the adapter on
     * the RecyclerView.
     */
    private val mAdapter: DramaTheaterAdapter by lazy { DramaTheaterAdapter() }

    // 分页游标
    private var mCursor = ""
    /**
     * Page size sent with every request, including refreshes and load-more calls.
     */
    private var mLimit = 10

    companion object {

        /**
         * Only stores the three tracking values in the arguments Bundle; the fragment has no other
         * constructor inputs.
         */
        fun newInstance(
            pageId: String?,
            pageName: String?,
            previousPageData: String?
        ): ManhuaDramaTheaterFragment {
            return ManhuaDramaTheaterFragment().apply {
                arguments = Bundle().apply {
                    //上报页面点击传递的参数，用于埋点
                    putString("KEY_UPLOAD_PAGE_ID", pageId)
                    putString("KEY_UPLOAD_PAGE_NAME", pageName)
                    putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
                }
            }
        }
    }

    override fun layoutId(): Int  = R.layout.fragment_manhua_drama_theater

    override fun initView(savedInstanceState: Bundle?) {
        (mDatabind.srl.layoutParams as FrameLayout.LayoutParams).also {
            // Pushes the refresh layout below the tabs: content offset plus tab height plus twice
            // the tab top margin, e.g. 100 + 40 + 2×8 = 156 px.
            it.topMargin = getContentOffset(this)+getFragmentDimenPixelSize(R.dimen.discover_drama_tab_height)+getFragmentDimenPixelSize(R.dimen.discover_drama_tab_margin_top)*2
        }
        initEvent()
        subscribeBus()
        initAdapter()
        mDatabind.srl.setOnRefreshListener {
            refreshData()
        }
        // The first request runs with the initial blank cursor, so its result replaces the list.
        requestData()
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.discoverComicTheaterPageId,
                EventPageProperties.discoverComicTheaterPageName
            )
        )
    }

    /**
     * 消息总线订阅
     */
    private fun subscribeBus() {

    }

    private fun initAdapter() {
        // Two columns, vertical orientation. IndexOutOfBoundsException thrown while the scroll
        // state changes is swallowed here.
        mDatabind.rlvDynamic.layoutManager = object : StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL){
            override fun onScrollStateChanged(state: Int) {
                try{
                    super.onScrollStateChanged(state)
                }catch (_:IndexOutOfBoundsException){}
            }
        }
        mDatabind.rlvDynamic.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            requestData()
        }
        // Lets the adapter call requestData by itself when the user scrolls near the end, using
        // the cursor stored by the previous response.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mDatabind.rlvDynamic.setHasFixedSize(true)
    }

    private fun initEvent(){
        // getOrNull skips clicks whose position no longer maps to an item in the adapter data.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            requireActivity().startDynamicVideo(
                dynamicId = "",
                previousPageData = ThinkingDataUtils.buildVideoEntity(data.id, 0),
                type = 16,
                fromType = VideoFromType.DRAMA_THEATER.type,
                shortVideoId = data.id,
                episodePosition = data.watched_episode ?: 1
            )

            val pageId = EventPageProperties.discoverComicTheaterPageId
            val pageName = EventPageProperties.discoverComicTheaterPageName
            ThinkingDataUtils.trackPageClick(
                "",
                pageId = pageId,
                pageName = pageName,
                contentType = EventContentProperties.eventId147,
                contentName = EventContentProperties.eventLabel147,
                visibilityInfo = ConversionEntityUtils.buildJsonString("videoList" to data.id)
            )
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.dramaTheaterResult.observe(this) {
            // The refresh indicator is stopped before the success or error branch runs, so it ends
            // either way.
            mDatabind.srl.finishRefresh()
            parseState(it, {
                updateView(data = it)
            },{
                ZHToastUtils.showLongFormat(it.errorMsg)
                // Load-more is re-enabled and marked failed, so the same cursor can be requested
                // again.
                mAdapter.loadMoreModule.isEnableLoadMore = true
                mAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }

    internal fun updateView(data: DramaTheater){
        // A blank cursor means this response answers a first-page or refresh request.
        val noMore = mCursor.isBlank()
        mAdapter.run {
            loadMoreModule.isEnableLoadMore = true
            // The empty view is added only when the first page has no items, and removed once a
            // first page brings items back.
            if(noMore && data.items.isNullOrEmpty() && !hasEmptyView()){
                setEmptyView(R.layout.empty_my_dynamic)
            }else if (noMore&&hasEmptyView()&&!data.items.isNullOrEmpty()){
                removeEmptyView()
            }
            val items = data.items
            if (items != null) {
                if(noMore){
                    setList(items)
                }
                else {
                    addData(items)
                }
                // Example: first response with items [a, b] and next_cursor "c1" calls setList,
                // then loadMoreComplete, and stores "c1"; the next load then appends its items
                // with addData.
                if (TextUtils.isEmpty(data.next_cursor)) {
                    loadMoreModule.loadMoreEnd()
                } else {
                    loadMoreModule.loadMoreComplete()
                }
                // A null next_cursor keeps the old cursor; an empty one is stored as blank.
                data.next_cursor?.let {
                    mCursor = it
                }
            } else {
                // With no item list, a later page just ends loading, while a first page clears the
                // grid.
                if(!noMore) loadMoreModule.loadMoreEnd()
                else setList(mutableListOf<DramaTheaterItem>())
            }
        }
    }

    override fun visitorLoginSuc() {
        refreshData()
    }

    fun refreshData(){
        // Clearing the cursor makes updateView treat the next response as a first page and replace
        // the list.
        mCursor = ""
        requestData()
    }

    fun requestData(){
        mViewModel.getDramaTheaterList(mCursor,mLimit)
    }

    override fun onResume() {
        super.onResume()
        // Reports a page visit on every resume, not only on the first display.
        goUploadPageVisit(
            "",
            pageID = EventPageProperties.discoverComicTheaterPageId,
            pageName = EventPageProperties.discoverComicTheaterPageName
        )
    }
}
