/*
 * Shows a two-column, cursor-paged list of play-together entries with a banner header, fetched
 * through DynamicViewModel. initView sets up pull-to-refresh, load-more, the header, spacing and
 * click handlers, then calls refreshData, which clears the cursor and requests the first page.
 * Each result arrives in the createObserver observer: a success goes to updateView, and a failure
 * shows a toast and marks load-more as failed. updateView treats a blank mCursor as a refresh, so
 * it replaces the list and banner; otherwise it appends. It then stores the next cursor for the
 * following requestData call.
 */
package com.galrodex.zaldador.ui.discover

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSquarePlayTogetherBinding
import com.galrodex.zaldador.databinding.ViewSquarePlayTogetherListTopBinding
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ui.adapter.SquarePlayTogetherBannerAdapter
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.rvDecoration.CustomGridItemDecoration
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.PlayTogetherListBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.galrodex.viewmodel.DynamicViewModel

/**
 * <pre>
 *     desc   : 一起玩列表
 * </pre>
 */
class SquarePlayTogetherListFragment : BaseFragment<DynamicViewModel, FragmentSquarePlayTogetherBinding>() {
    /**
     * Paging cursor sent with every request. An empty value requests the first page, and
     * updateView reads a blank value as "this response is a refresh". It is replaced by
     * next_cursor after successful pages.
     */
    private var mCursor = ""
    /**
     * Page size passed to getPlayTogetherList on every request.
     */
    private var mLimit = 10
    /**
     * Page id and name feed the page-visit report, the previous-page JSON and the banner click
     * tracking.
     */
    private var pageID: String? = EventPageProperties.miniGameCollectionPageId
    private var pageName: String? = EventPageProperties.miniGameCollectionPageName

    // 顶部banner的adapter
    private val mBannerAdapter by lazy { SquarePlayTogetherBannerAdapter(0f, 0f) }
    /**
     * Inflated once, lazily, and kept for the fragment's lifetime, so it can outlive the view.
     * That is why initView checks its parent before adding it as a header.
     */
    private val mTopView by lazy {
        ViewSquarePlayTogetherListTopBinding.inflate(layoutInflater, null, false)
    }
    /**
     * Created with the fragment rather than the view, so it survives onDestroyView and keeps its
     * loaded data.
     */
    val mTogetherAdapter = SquarePlayTogetherListAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-scoped adapter from the RecyclerView being destroyed, so the
        // adapter does not keep the old view hierarchy reachable.
        mDatabind.rlvDynamic.adapter = null
    }

    override fun layoutId(): Int = R.layout.fragment_square_play_together

    override fun onResume() {
        super.onResume()
    }

    companion object {
        fun start(activity: Activity?, previousPageData: String?) {
            navigate2(
                activity,
                R.id.squarePlayTogetherListFragment,
                bundleOf("KEY_PREVIOUS_PAGE_DATA" to previousPageData)
            )
        }
    }

    fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.run {
            //返回事件
            setOnClickListener {
                this@SquarePlayTogetherListFragment.popBackFragment()
            }
        }

        mDatabind.titleLayout.tvTitleName.setText(R.string.txt_play_together)
    }

    private fun initBanner() {
        // When behindBanner is null, all banner setup is skipped. Dimensions are converted to
        // whole pixels by truncating with toInt.
        mTopView.behindBanner?.let { banner ->
            banner.setAdapter(mBannerAdapter)
            // Passing the fragment lifecycle lets the banner follow it while auto-playing.
            banner.setLifecycleRegistry(lifecycle)
            banner.setAutoPlay(true)
            banner.setIndicatorMargin(0, 0, 0, 0)
            // 指示器间距
            banner.setIndicatorSliderGap(banner.resources.getDimension(R.dimen.dp_5).toInt())
            banner.setIndicatorHeight(banner.resources.getDimension(R.dimen.dp_5).toInt())
            banner.setIndicatorSlideMode(0)
            banner.setIndicatorStyle(4)
            banner.setIndicatorSliderColor(
                getFragmentColor(this, R.color.white_p50),
                getFragmentColor(this, R.color.white)
            )
            banner.setIndicatorSliderWidth(
                banner.resources.getDimension(R.dimen.dp_5).toInt(),
                banner.resources.getDimension(R.dimen.dp_10).toInt()
            )
            // Called last, after the adapter and every indicator setting has been applied.
            banner.create()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Every result, success or error, first stops the pull-to-refresh animation.
        mViewModel.getPlayTogetherListBean.observe(this) { resultState ->
            mDatabind.srl.finishRefresh()
            parseState(
                resultState,
                { updateView(it) },
                {
                    ToastUtils.showShort(it.errorMsg)
                    // Load-more is re-enabled before being marked failed. The error path leaves
                    // mCursor untouched, so a retry requests the same page again.
                    mTogetherAdapter.loadMoreModule.isEnableLoadMore = true
                    mTogetherAdapter.loadMoreModule.loadMoreFail()
                }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Built before any click handler can read curPageReportData.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(pageID, pageName)
        goUploadPageVisit("", pageID, pageName)
        // 初始化刷新
        mDatabind.srl.setOnRefreshListener { refreshData() }

        // Init list
        mDatabind.rlvDynamic.layoutManager =
            GridLayoutManager(requireContext(), 2);
        mDatabind.rlvDynamic.adapter = mTogetherAdapter
        // After the view is recreated, mTopView.root is still attached from the earlier run.
        // Android rejects adding a view that already has a parent, so the header is added only
        // once.
        if (mTopView.root.parent == null) {
            mTogetherAdapter.addHeaderView(mTopView.root)
        }

        // Prevents stacking a second spacing decoration. The header count passed here is read
        // after the header has been added.
        if (mDatabind.rlvDynamic.itemDecorationCount == 0) {
            // 设置item间距
            mDatabind.rlvDynamic.addItemDecoration(
                CustomGridItemDecoration(
                    2,
                    ConvertUtils.dp2px(9.0f),
                    ConvertUtils.dp2px(9.0f),
                    mTogetherAdapter.headerLayoutCount
                )
            )
        }

        // 设置分页加载
        // 自定义加载动画
        mTogetherAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        // Requests the next page using mCursor, which the previous updateView set to next_cursor.
        mTogetherAdapter.loadMoreModule.setOnLoadMoreListener {
            requestData()
        }
        mTogetherAdapter.loadMoreModule.isAutoLoadMore = true

        mBannerAdapter.setClickImgListener(object
            : SquarePlayTogetherBannerAdapter.ClickImgListener {
            // If data is null, the reported bannerID becomes the string "null".
            override fun onImageClick(jumpUrl: String, position: Int, data: ComponentBannerBean?) {
                // 点击banner上报点击事件
                ThinkingDataUtils.trackPageClick(
                    pageName = pageName,
                    pageId = pageID,
                    contentName = EventContentProperties.eventLabel225,
                    contentType = EventContentProperties.eventId225,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "bannerID" to data?.id.toString()
                    )
                )
                this@SquarePlayTogetherListFragment.openCommonLinkWithDefaults(
                    jumpUrl,
                    curPageReportData
                )
            }
        })

        initTitleBar()
        initBanner()
        initEvent()
        refreshData()
    }

    override fun onPause() {
        super.onPause()
    }

    fun refreshData() {
        mCursor = ""
        requestData()
    }

    private fun initEvent() {
        // getOrNull ignores positions that are outside the current data, instead of throwing.
        mTogetherAdapter.setOnItemClickListener { adapter, view, position ->
            mTogetherAdapter.data.getOrNull(position)?.let {
                openCommonLinkWithDefaults(
                    it.fenberex_url,
                    curPageReportData
                )
            }
        }

        mTogetherAdapter.addChildClickViewIds(R.id.tv_start_play)
        mTogetherAdapter.setOnItemChildClickListener { adapter, view, position ->
            val playItem = mTogetherAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_start_play -> {
                    // Unlike the item click, this opens the link without passing
                    // curPageReportData.
                    openCommonLinkWithDefaults(
                        playItem.fenberex_url
                    )
                }
            }
        }
    }

    /**
     * The banner container is hidden when the list is null or empty, and shown and refreshed
     * otherwise.
     */
    private fun updateBanner(banners: ArrayList<ComponentBannerBean>?) {
        // banner notifyDataSetChanged处理
        if (!banners.isNullOrEmpty()) {
            mTopView.behindBannerContainer.showView()
            mTopView.behindBanner?.refreshData(banners)
        } else {
            mTopView.behindBannerContainer.hideView()
        }
    }

    /**
     * 更新开黑啦信息
     */
    fun updateView(data: PlayTogetherListBean) {
        // Example: refreshData sets mCursor to "", so this is true and the list is replaced. If
        // next_cursor is "abc", load-more completes and mCursor becomes "abc". The next response
        // then appends, and an empty next_cursor ends paging.
        val isRefresh = mCursor.isBlank()
        // banner
        if (isRefresh) {
            updateBanner(data.banners)
        }
        // list
        data.plays?.let {
            if (isRefresh) {
                mTogetherAdapter.setList(it)
            } else {
                mTogetherAdapter.addData(it)
            }
            val nextCursor = data.next_cursor
            if (nextCursor.isNullOrEmpty()) {
                mTogetherAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mTogetherAdapter.loadMoreModule.loadMoreComplete()
            }
            // A null next_cursor keeps the previous cursor, while an empty string is stored as is.
            if (nextCursor != null) {
                mCursor = nextCursor
            }
        } ?: run {
            // When plays is null, a later page ends paging and a refresh clears the list; the
            // banner was already updated above.
            if (!isRefresh) {
                mTogetherAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mTogetherAdapter.setList(arrayListOf())
            }
        }
    }

    private fun requestData() {
        // The result is delivered to getPlayTogetherListBean, which the createObserver observer
        // handles.
        mViewModel.getPlayTogetherList(mCursor, mLimit)
    }
}
