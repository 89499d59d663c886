/*
 * Shows a paged list of dynamics in a RecyclerView and keeps each row in sync with events posted
 * elsewhere in the app; the list has one header holding a five-column catalog grid and a
 * common-question block. initView reads the arguments that fix the page type, sort, server,
 * channel and user. requestData sends those values and a cursor to DynamicViewModel, and
 * createObserver hands each result to updateView. An empty mCursor marks a request as a refresh:
 * refreshData, pull-to-refresh and switchDynamicSort clear it, updateView then replaces rows and
 * header content instead of appending, and stores the last row's id as the next cursor. Bus
 * subscriptions patch single rows in place, remove rows or trigger a full reload.
 */
package com.galrodex.zaldador.ui.server

import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentStrategyDynamicListBinding
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBinding
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.joinIntegers
import com.galrodex.zaldador.ext.isAllChannel
import com.galrodex.zaldador.ext.isRecommendChannel
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.navigateThrottled
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.zaldador.ui.IRlvScrollYListener
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.circle.server.constant.DynamicOrderType
import com.galrodex.zaldador.ui.server.adapter.StrategyDynamicListAdapter
import com.galrodex.zaldador.ui.server.adapter.StrategySortingAdapter
import com.galrodex.zaldador.ui.server.dynamic.BaseHomeDynamicListFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.Catalog
import com.galrodex.model.bean.CircleChannelType
import com.galrodex.model.bean.CommonQuestion
import com.galrodex.model.bean.DynamicSort
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.PreViewActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.DynamicVisibilityBean
import com.galrodex.model.bean.thinkingdata.UploadHomePageDynamicItemBean
import com.galrodex.model.bean.thinkingdata.UploadStrategyDynamicItemBean
import com.galrodex.model.bean.thinkingdata.UploadStrategySorting
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Holds its own paging and sort state, while serverID, channelId and curPageReportData belong to
 * BaseHomeDynamicListFragment and are assigned in initView.
 */
class StrategyDynamicListFragment : BaseHomeDynamicListFragment<DynamicViewModel, FragmentStrategyDynamicListBinding>() {
    /*
      userID--服务器内我的动态 显示用户id
      channelId--频道id 服务器ID---服务器内我的动态
     */
    private var pageType = 1
    /**
     * Sort value sent with every request; switchDynamicSort changes it and reloads, and
     * getDynamicSort reports it to the base class.
     */
    private var orderType = 1
    /**
     * Read from the arguments and compared against the all-channel and recommend-channel checks to
     * decide how bus events add, remove or reload rows; also handed to the adapter in initView.
     */
    private var mHomePageCircleChannelType: Int? = 0
    /**
     * Paging cursor. When empty, the next response replaces the list; otherwise it holds the id of
     * the last loaded row and the response is appended.
     */
    private var mCursor = ""
    /**
     * Page size: a page with fewer rows than this ends load-more in updateView.
     */
    private var mLimit = 10
    /**
     * Replaced whenever a response carries top_activities; the essence and operate bus handlers
     * keep it aligned with the visible rows.
     */
    private var topActivities = arrayListOf<MineActivity>()
    val mStrategyDynamicListAdapter: StrategyDynamicListAdapter by lazy { StrategyDynamicListAdapter() }
    private val mStrategySortingAdapter: StrategySortingAdapter by lazy { StrategySortingAdapter() }
    private var userID: String? = null
    private var mDisplayType = 0
    private var mParentStrategyId: String? = null
    /**
     * When false, the swipe layout is disabled and createObserver skips finishRefresh.
     */
    private var mPullRefreshable = false
    /**
     * When true, openDynamic receives serverID as fromPageCircleId; otherwise it receives an empty
     * string.
     */
    private var shouldCompareCircleId = false
    /**
     * Set only through setSwitchNewAfterPublish; decides whether a publish event moves this list
     * to the newest-publish sort before reloading.
     */
    private var switchNewAfterPublish = false
    /**
     * Invoked with true while the list is dragging or settling and with false once it becomes
     * idle.
     */
    var onScrollListener: ((Boolean) -> Unit)? = null
    var pageID: String? = ""
    var pageName: String? = ""

    /**
     * Inflated without a parent so that initView can add its root as the adapter header; it also
     * hosts the sorting grid and the common-question layout.
     */
    private val mHeadViewBinding: ViewDynamicListHeadBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.view_dynamic_list_head,
            null,
            false
        )
    }

    /**
     * mMineActivity and mCheckUrl are public and assigned outside this file; cover is derived from
     * mMineActivity, and mCheckUrl is read by the link-check observer.
     */
    var mMineActivity: MineActivity? = null
    var mCheckUrl: String = ""
    val cover: String
        get() {
            // A media_type of 1 yields the first picture and 2 yields video_thumbnail. Any other
            // value, a null activity or a missing picture yields an empty string.
            return when (mMineActivity?.media_type) {
                1 -> {
                    // 图片类型
                    mMineActivity?.pictures?.getOrNull(0) ?: ""
                }

                2 -> {
                    // 视频类型
                    mMineActivity?.video_thumbnail ?: ""
                }

                else -> ""
            }
        }

    /**
     * Wires the ask button, row clicks and scroll tracking. It runs from initView after the list
     * adapter and its header are attached.
     */
    private fun initEvent() {
        mStrategyDynamicListAdapter.addChildClickViewIds(R.id.txt_dynamic_ask)
        // The row model changes right after the ask or cancel call is sent, so the button updates
        // without waiting for a response.
        mStrategyDynamicListAdapter.setOnItemChildClickListener { _, view, position ->
            mStrategyDynamicListAdapter.data.getOrNull(position)?.let {
                if (view.id == R.id.txt_dynamic_ask) {
                    val askSameCount = it.ask_count ?: 0L
                    val newAskCount = if (it.is_ask == true) {
                        mViewModel.cancelAskSameQuestion(it.id ?: "")
                        askSameCount - 1L
                    } else {
                        mViewModel.askSameQuestion(it.id ?: "")
                        askSameCount + 1L
                    }
                    // The new count is clamped so it cannot go negative: an ask_count of 0 with
                    // is_ask true gives 0 - 1 = -1, which is stored as 0.
                    it.ask_count = if (newAskCount < 0L) 0L else newAskCount
                    it.is_ask = !(it.is_ask ?: false)
                    // The clicked child is cast to TextView here. If that fails, the label keeps
                    // its old text while the model above stays updated.
                    runCatching {
                        (view as TextView).apply {
                            // A null or zero count shows the ask-same-question text instead of a
                            // number.
                            text =
                                if (it.ask_count == null || it.ask_count == 0L) this@StrategyDynamicListFragment.getFragmentString(
                                    R.string.ask_same_question
                                ) else it.ask_count.toString()
                            setLeftDrawable(
                                if (it.is_ask == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask
                            )
                        }
                    }
                }
            }
        }
        mStrategyDynamicListAdapter.setOnItemClickListener { _, view, position ->
            mStrategyDynamicListAdapter.data.getOrNull(position)?.let {
                // Only page types 3 and 10 send a click event, each with its own payload built
                // from the row; every other type goes straight to navigation.
                if (pageType == 3) {
                    // 埋点 首页动态点击
                    val homeDynamic = UploadHomePageDynamicItemBean(
                        it.user?.id,
                        it.user?.nickname,
                        it.user?.gender,
                        it.server_id,
                        it.channel_id,
                        it.id,
                        it.topic_ids,
                        channelId,
                        if (it.is_essence == true) "精华" else "",
                        it.tag_id?.toTypedArray().joinIntegers()
                    )
                    ThinkingDataUtils.trackPageClick(
                        "",
                        pageName,
                        pageID,
                        EventContentProperties.eventLabel106,
                        EventContentProperties.eventId106,
                        visibilityInfo = GsonUtils.toJson(homeDynamic)
                    )
                }else if (pageType == 10){
                    // 埋点 攻略点击
                    val strategyDynamic = UploadStrategyDynamicItemBean(
                        it.user?.id,
                        it.user?.nickname,
                        it.user?.gender,
                        it.server_id,
                        it.channel_id,
                        it.id,
                        it.topic_ids,
                        mParentStrategyId,
                        it.tag_id?.toTypedArray().joinIntegers()
                    )
                    ThinkingDataUtils.trackPageClick(
                        "",
                        pageName,
                        pageID,
                        EventContentProperties.eventLabel106,
                        EventContentProperties.eventId106,
                        visibilityInfo = GsonUtils.toJson(strategyDynamic)
                    )
                }
                // Navigation needs a non-null id. Clearance-share posts open their gcs_skip_url as
                // a link; every other post opens the detail page with the current sort, page type
                // and user id.
                it.id?.let { data ->
                    if (it.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value){
                        openCommonLink(it.gcs_skip_url,curPageReportData)
                    } else {
                        openDynamic(
                            data,
                            isFromServer = true,
                            fromPageCircleId = if (shouldCompareCircleId) serverID ?: "" else "",
                            previousPageData = curPageReportData,
                            longEssayUrl = it.new_long_essay_url,
                            listItem = it,
                            type = pageType,
                            userId = userID,
                            mediaType = it.media_type,
                            orderType = orderType)
                    }
                }
                // The browse count is raised locally and written straight into the clicked row's
                // txt_browse view without notifying the adapter. This step runs even when the id
                // above was null.
                runCatching {
                    it.browse_count = (it.browse_count ?: 0L) + 1L
                    view.findViewById<TextView>(R.id.txt_browse)?.text =
                        getFragmentStringFormatted(
                            R.string.people_browse_count,
                            it.browse_count.formatCountWan()
                        )
                }
            }
        }
        // Tracks the list's vertical offset by summing each dy and clamping at zero; scrollToTop
        // relies on this value being above 0.
        mDatabind.rlvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rlvScrollY += dy
                // Scrolling back past the start would give, for example, 30 + (-50) = -20. The
                // clamp stores 0 before the value reaches a parent that implements
                // IRlvScrollYListener.
                rlvScrollY = rlvScrollY.coerceAtLeast(0)

                (parentFragment as? IRlvScrollYListener)?.onScrollY(rlvScrollY)
            }
        })
    }

    /**
     * Initialised with the instance like any property, so it is 0 until the first onScrolled call
     * and again after scrollToTop.
     */
    private var rlvScrollY = 0

    /**
     * Must run before initView adds the header root to the list adapter. It registers the observer
     * that hides the sorting grid while the grid has no catalogs.
     */
    private fun initHeadView() {
        mHeadViewBinding.sortPlaceholder.visible()
        // The observer reacts only to onChanged, which setList in updateView triggers; range
        // notifications do not toggle the grid's visibility.
        mStrategySortingAdapter.registerAdapterDataObserver(mStrategySortingDataObserver)
        mHeadViewBinding.rvSorting.let { rv ->
            rv.layoutManager = GridLayoutManager(requireContext(), 5)
            // Tapping a catalog opens the secondary strategy list with this server, channel and
            // catalog id. Page type 3 also records a click event with the catalog name and id.
            mStrategySortingAdapter.setOnItemClickListener { adapter, _, position ->
                (adapter.data.getOrNull(position) as? Catalog)?.let {
                    navigateThrottled(
                        requireActivity(), R.id.action_strategy_secondary_dynamic,
                        bundleOf(
                            "KEY_SERVER_ID" to serverID,
                            "KEY_SERVER_CHANNEL_ID" to channelId,
                            "KEY_STRATEGY_ID" to it.catalog_id,
                            "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                        )
                    )
                    if (pageType == 3) {
                        // 自定义事件 攻略类型点击
                        val homeDynamic = UploadStrategySorting(
                            it.name,it.catalog_id
                        )
                        ThinkingDataUtils.trackPageClick(
                            "",
                            pageName,
                            pageID,
                            EventContentProperties.eventLabel520,
                            EventContentProperties.eventId520,
                            visibilityInfo = GsonUtils.toJson(homeDynamic)
                        )
                    }
                }

            }
            rv.adapter = mStrategySortingAdapter
        }
    }

    /**
     * Exposes the current sort to BaseHomeDynamicListFragment.
     */
    override fun getDynamicSort(): Int = orderType

    /**
     * Sends the current arguments and cursor; the strategy id is sent only for page type 10.
     * Results arrive through getActivitysResult2 in createObserver.
     */
    private fun requestData() {
        mViewModel.getDynamicList(
            pageType,
            serverID,
            userID,
            channelId,
            orderType,
            null,
            "",
            mCursor,
            mLimit,
            null,
            mDisplayType,
            if (pageType == 10) mParentStrategyId else null
        )
    }

    /**
     * Hides the common-question block when there is no questions list. Otherwise it rebinds the
     * block and routes both question taps and more taps through openCommonLink.
     */
    private fun resetCommonQuestionModule(commonQuestion: CommonQuestion?) {
        if (commonQuestion?.questions == null) {
            mHeadViewBinding.commonQuestionLayout.gone()
        } else {
            mHeadViewBinding.commonQuestionLayout.visible()
            mHeadViewBinding.commonQuestionLayout.setClickQuestionListener {
                openCommonLink(it.url,curPageReportData)
            }
            mHeadViewBinding.commonQuestionLayout.setClickMoreListener {
                openCommonLink(it,curPageReportData)
            }
            mHeadViewBinding.commonQuestionLayout.bindCommonQuestion(commonQuestion)
        }
    }

    /**
     * Every subscription uses this fragment as its lifecycle owner and finds the row by id.
     * Redraws call notifyItemChanged with the data index plus headerLayoutCount: data index 2 with
     * one header is adapter position 3.
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_KEY_UPDATE_AVATAR_FRAME_ICON", String::class.java).observe(this) { icon ->
            val uid = CacheUtil.getUid()
            // find stops at the first row whose author matches the cached uid, so only that row
            // gets the new frame icon.
            mStrategyDynamicListAdapter.data.find { (it.user?.id ?: "") == uid }?.let {
                it.user?.avatar_frame_icon = icon
                mStrategyDynamicListAdapter.notifyItemChanged(mStrategyDynamicListAdapter.data.indexOf(it) + mStrategyDynamicListAdapter.headerLayoutCount)
            }
        }
        // Uses the same first-match rule as the frame-icon handler, but for the badge icon.
        LiveEventBus.get("BUS_KEY_UPDATE_BADGE", String::class.java).observe(this) { icon ->
            val uid = CacheUtil.getUid()
            mStrategyDynamicListAdapter.data.find { (it.user?.id ?: "") == uid }?.let { item ->
                item.user?.badge_icon = icon
                mStrategyDynamicListAdapter.notifyItemChanged(mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount)
            }
        }
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_SYNC").observe(this) {
            mStrategyDynamicListAdapter.data.find { item -> item.id == it.activity_id }?.let { item ->
                if (item.is_favorite != it.is_favorite) {
                    item.is_favorite = it.is_favorite
                    item.favorites_count = it.favorites_count
                    mStrategyDynamicListAdapter.notifyItemChanged(
                        mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                    )
                }
            }
        }
        // Mirrors the handler above for the preview payload, matching on id instead of
        // activity_id.
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRR_VIEW_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this) {
                mStrategyDynamicListAdapter.data.find { item -> item.id == it.id }
                    ?.let { item ->
                        if (item.is_favorite != it.is_favorite) {
                            item.is_favorite = it.is_favorite
                            item.favorites_count = it.favorites_count
                            mStrategyDynamicListAdapter.notifyItemChanged(
                                mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                            )
                        }
                    }
            }
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_LIKE").observe(this) {
            mStrategyDynamicListAdapter.data.find { item -> item.id == it.activity_id }?.let { item ->
                if (item.is_like == null) {
                    item.is_like = false
                }
                if (item.is_like != it.is_like) {
                    item.is_like = it.is_like
                    item.like_count = it.like_count
                    mStrategyDynamicListAdapter.notifyItemChanged(
                        mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                    )
                }
            }
        }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_DYNAMIC_CANCEL_LIKE")
            .observe(this) {
                mStrategyDynamicListAdapter.data.find { item -> item.id == it.id }?.let { item ->
                    if (item.is_like == null) {
                        item.is_like = false
                    }
                    if (item.is_like != it.is_like) {
                        item.is_like = it.is_like
                        item.like_count = it.like_count
                        mStrategyDynamicListAdapter.notifyItemChanged(
                            mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // Ask state and count are copied only when the ask flag differs, which also keeps rows
        // changed by this fragment's own button click from being redrawn twice.
        LiveEventBus.get<ActivityV1>("BUS_KEY_ASK_SAME_CHANGE").observe(this) {
            mStrategyDynamicListAdapter.data.find { item -> item.id == it.activity_id }?.let { item ->
                if (item.is_ask != it.is_ask) {
                    item.is_ask = it.is_ask
                    item.ask_count = it.ask_count
                    mStrategyDynamicListAdapter.notifyItemChanged(
                        mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                    )
                }
            }
        }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_ASK_SAME_CHANGE")
            .observe(this) {
                mStrategyDynamicListAdapter.data.find { item -> item.id == it.id }?.let { item ->
                    if (item.is_ask != it.is_ask) {
                        item.is_ask = it.is_ask
                        item.ask_count = it.ask_count
                        mStrategyDynamicListAdapter.notifyItemChanged(
                            mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // Redraws only when the comment count actually differs from the row's value.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ADD_COMMENT").observe(this) {
            mStrategyDynamicListAdapter.data.find { item -> item.id == it.activity_id }?.let { item ->
                if (item.comment_count != it.comment_count) {
                    item.comment_count = it.comment_count
                    mStrategyDynamicListAdapter.notifyItemChanged(
                        mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                    )
                }
            }
        }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_COMMENT_CHANGE")
            .observe(this) {
                mStrategyDynamicListAdapter.data.find { item -> item.id == it.id }?.let { item ->
                    if (item.comment_count != it.comment_count) {
                        item.comment_count = it.comment_count
                        mStrategyDynamicListAdapter.notifyItemChanged(
                            mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_TOP_CHANGE").observe(this) {
            mStrategyDynamicListAdapter.data.find { item -> item.id == it.activity_id }?.let { item ->
                if (item.is_top == null) {
                    item.is_top = false
                }
                if (item.is_top != it.is_top) {
                    item.is_top = it.is_top
                    mStrategyDynamicListAdapter.notifyItemChanged(
                        mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                    )
                }
            }
        }
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ESSENCE_CHANGE").observe(this) {
            mStrategyDynamicListAdapter.data.find { item -> item.id == it.activity_id }?.let { item ->
                if (item.is_essence == null) {
                    item.is_essence = false
                }
                if (item.is_essence != it.is_essence) {
                    item.is_essence = it.is_essence
                    mStrategyDynamicListAdapter.notifyItemChanged(
                        mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                    )
                    // topActivities is updated only when the visible row changed; a post that
                    // exists only in topActivities is not touched.
                    topActivities.find { t -> t.id == it.activity_id }?.is_essence = it.is_essence
                }
            }
        }
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_RECOMMEND_CHANGE").observe(this) {
            // In the recommend channel, a row that loses its recommend flag is removed, while a
            // newly recommended post reloads the whole list. The early return skips the in-place
            // update below.
            if (mHomePageCircleChannelType == CircleChannelType.CIRCLE_CHANNEL_TYPE_RECOMMEND.value) {
                if (!it.is_recommend) {
                    mStrategyDynamicListAdapter.data.find { item -> item.id == it.activity_id }
                        ?.let { item ->
                            if (item.is_recommend == null) {
                                item.is_recommend = false
                            }
                            if (item.is_recommend != it.is_recommend) {
                                item.is_recommend = it.is_recommend
                                mStrategyDynamicListAdapter.remove(item)
                            }
                        }
                } else {
                    refreshData()
                }
                return@observe
            }
            mStrategyDynamicListAdapter.data.find { item -> item.id == it.activity_id }?.let { item ->
                if (item.is_recommend == null) {
                    item.is_recommend = false
                }
                if (item.is_recommend != it.is_recommend) {
                    item.is_recommend = it.is_recommend
                    mStrategyDynamicListAdapter.notifyItemChanged(
                        mStrategyDynamicListAdapter.data.indexOf(item) + mStrategyDynamicListAdapter.headerLayoutCount
                    )
                }
            }
        }
        // For operateType 4 the dynamic is removed from both the list and topActivities; other
        // operate types are ignored here.
        LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE").observe(this) {
            if (it.operateType == 4) {
                val dynamicID = it.id
                mStrategyDynamicListAdapter.data.find { item -> item.id == dynamicID }?.let { item ->
                    mStrategyDynamicListAdapter.removeAt(
                        mStrategyDynamicListAdapter.data.indexOf(
                            item
                        )
                    )
                }
                topActivities.find { item -> item.id == dynamicID }?.let { item ->
                    topActivities.remove(
                        item
                    )
                }
            }
        }
        // The payload is compared with channelId. A match, or an all-channel list, leads to a
        // reload unless this is the recommend channel.
        LiveEventBus.get("BUS_KEY_PUBLISH_DYNAMIC_ID", String::class.java).observe(this) {
            if (it == this.channelId || isAllChannel(mHomePageCircleChannelType)){
                // 如果是推荐频道不刷新
                if (!isRecommendChannel(mHomePageCircleChannelType)){
                    val sortNew = DynamicSort.SORT_NEW_PUBLISH
                    // With switchNewAfterPublish set and another sort active, the parent is told
                    // first so its sort matches, then switchDynamicSort changes orderType and
                    // reloads. Otherwise a plain refresh runs.
                    if (orderType != sortNew.sort && switchNewAfterPublish) {
                        val serverHomeFragment = parentFragment as? ServerHomeFragment
                        serverHomeFragment?.updateDynamicSortFromChild(sortNew.sort,channelId)
                        switchDynamicSort(sortNew.sort)
                    } else {
                        refreshData()
                    }
                }
            }
        }
        // Outside the all-channel list, a post moved to another channel is dropped from this one.
        LiveEventBus.get("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL", String::class.java).observe(this) {
            if (!isAllChannel(mHomePageCircleChannelType)){
                mStrategyDynamicListAdapter.data.find { item -> item.id == it }
                    ?.let { item ->
                        mStrategyDynamicListAdapter.remove(item)
                    }
            }
        }
        // The row is first updated and redrawn. If it became channel-only and this is the
        // all-channel list, it is then removed.
        LiveEventBus.get<DynamicVisibilityBean>("BUS_MODIFY_DYNAMIC_VISIBILITY").observe(this) {
            mStrategyDynamicListAdapter.data.find { item -> item.id == it.dynamicId }?.let { item ->
                item.visible = it.dynamicVisibility
                val index = mStrategyDynamicListAdapter.getItemPosition(item)
                mStrategyDynamicListAdapter.notifyItemChanged(index + mStrategyDynamicListAdapter.headerLayoutCount)
            }
            if (it.dynamicVisibility == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value
                && isAllChannel(mHomePageCircleChannelType)){
                mStrategyDynamicListAdapter.data.find { item -> item.id == it.dynamicId }
                    ?.let { item ->
                        mStrategyDynamicListAdapter.remove(item)
                    }
            }

        }
        // On success, opens mCheckUrl as it is when the result arrives, so that field must still
        // hold the checked URL at that point.
        mViewModel.checkLinkResult.observe(this) { resultState ->
            parseState(resultState, {
                openCommonLink(mCheckUrl, curPageReportData)
            })
        }
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_PUSH_CHANGE").observe(this) {
            // indexOfFirst gives the data index directly; -1 means the post is not in this list
            // and nothing happens.
            val index =  mStrategyDynamicListAdapter.data.indexOfFirst { item -> item.id == it.activity_id }
            if (index != -1){
                val item = mStrategyDynamicListAdapter.data[index]
                if (item.is_push != it.is_push){
                    item.is_push = it.is_push
                    mStrategyDynamicListAdapter.notifyItemChanged(index + mStrategyDynamicListAdapter.headerLayoutCount)
                }
            }
        }
    }

    /**
     * Shows rvSorting only while the sorting adapter holds at least one catalog.
     */
    private val mStrategySortingDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            if (mStrategySortingAdapter.data.size > 0) {
                mHeadViewBinding.rvSorting.visible()
            } else {
                mHeadViewBinding.rvSorting.gone()
            }
        }
    }

    /**
     * Called for every successful list response. Whether it replaces or appends depends on mCursor
     * at the moment the response is handled.
     */
    fun updateView(data: MineActivityListBean) {
        val isRefresh = mCursor.isBlank()
        data.top_activities?.let {
            topActivities = it
        }
        // Turns load-more back on, since the pull-to-refresh listener switches it off while a
        // refresh is in flight.
        mStrategyDynamicListAdapter.loadMoreModule.isEnableLoadMore = true
        // An empty view is set only on a refresh that has no activities, catalogs, carousel or
        // components, and only if none is set yet; page type 5 gets its own layout.
        if (isRefresh && (data.activities.isNullOrEmpty() && mStrategyDynamicListAdapter.hasEmptyView().not())
                    && (data.display?.catalogs.isNullOrEmpty()) && (data.display?.carousel.isNullOrEmpty())
            && (data.component_list.isNullOrEmpty())) {
            mStrategyDynamicListAdapter.setEmptyView(
                when (pageType) {
                    5 -> R.layout.empty_search_dynamic
                    else -> R.layout.empty_my_dynamic
                }
            )
        } else if (isRefresh && mStrategyDynamicListAdapter.hasEmptyView()
            && (data.component_list?.isNotEmpty() == true)){
            // An existing empty view is removed only on a refresh that brings components;
            // activities alone do not remove it.
            mStrategyDynamicListAdapter.removeEmptyView()
        }
        // Header catalogs and common questions change only on refresh, never while paging.
        if (isRefresh) {
            mStrategySortingAdapter.setList(data.display?.catalogs)
            resetCommonQuestionModule(data.display?.common_question)
        }
        val list = data.activities
        if (list != null) {
            if (isRefresh) {
                mStrategyDynamicListAdapter.setList(list)
            } else {
                mStrategyDynamicListAdapter.addData(list)
            }
            // With mLimit 10, a page of 7 rows ends paging while a full page of 10 keeps load-more
            // armed; an empty list also ends it.
            if (list.size < mLimit) {
                mStrategyDynamicListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mStrategyDynamicListAdapter.loadMoreModule.loadMoreComplete()
            }
            // The last row's id becomes the cursor; an empty page leaves the cursor as it was.
            list.lastOrNull()?.let { mCursor = it.id.toString() }
        } else if (isRefresh) {
            // A refresh without an activities list clears the rows, while a later page without one
            // ends paging.
            mStrategyDynamicListAdapter.setList(arrayListOf())
        } else {
            mStrategyDynamicListAdapter.loadMoreModule.loadMoreEnd()
        }
        // Components go to the base class's loadComponentData only on refresh, and a missing list
        // is passed as empty.
        if (isRefresh) {
            val componentList = data.component_list ?: arrayListOf()
            loadComponentData(componentList)
        }
    }

    /**
     * The refresh spinner stops before the result is parsed, so it stops on success and on failure
     * alike.
     */
    override fun createObserver() {
        mViewModel.getActivitysResult2.observe(this) { resultState ->
            if (mPullRefreshable) {
                mDatabind.srl.finishRefresh()
            }
            parseState(resultState, {
                updateView(it)
            }, {
                // A failed page marks the load-more footer as failed and leaves the rows already
                // shown.
                mStrategyDynamicListAdapter.loadMoreModule.loadMoreFail()
            })
        }
        mViewModel.getShareDynamicResult.observe(this) { resultState ->
            parseState(resultState, StrategyDynamicListShareHandler(this))
        }
    }

    /**
     * Gives the base class the same header binding that initView adds to the list.
     */
    override fun getViewListHeaderBinding(): ViewDynamicListHeadBinding = mHeadViewBinding

    /**
     * Arguments are read first because the adapter setup, the first request and the listeners
     * below depend on them; a missing int key reads as 0, a missing boolean as false and a missing
     * string as null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            pageType = getInt("KEY_TYPE")
            orderType = getInt("KEY_ORDER_TYPE")
            serverID = getString("KEY_SERVER_ID")
            userID = getString("KEY_USER_ID")
            channelId = getString("KEY_SERVER_CHANNEL_ID")
            mDisplayType = getInt("KEY_DYNAMIC_DISPLAY_TYPE")
            mParentStrategyId = getString("KEY_STRATEGY_ID")
            mPullRefreshable = getBoolean("KEY_PULL_REFRESHABLE")
            mHomePageCircleChannelType = getInt("KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE")
            shouldCompareCircleId = getBoolean("KEY_SHOULD_COMPARE_CIRCLE_ID")
            pageID = getString("KEY_UPLOAD_PAGE_ID")
            pageName = getString("KEY_UPLOAD_PAGE_NAME")
        }
        mDatabind.rlvDynamic.layoutManager = LinearLayoutManager(requireContext())
        // Keeps the header visible while the empty view is shown.
        mStrategyDynamicListAdapter.headerWithEmptyEnable = true
        mStrategyDynamicListAdapter.setChannelType(mHomePageCircleChannelType ?: 0)
        mDatabind.rlvDynamic.adapter = mStrategyDynamicListAdapter
        mStrategyDynamicListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView(true)
        // Load-more reuses requestData, so each page continues from the cursor left by the
        // previous updateView.
        mStrategyDynamicListAdapter.loadMoreModule.setOnLoadMoreListener { requestData() }
        mStrategyDynamicListAdapter.loadMoreModule.isAutoLoadMore = true
        initHeadView()
        mStrategyDynamicListAdapter.addHeaderView(mHeadViewBinding.root)
        // Page type 5 does not load on creation; its rows arrive only after a later refreshData or
        // sort switch.
        if (pageType != 5) {
            requestData()
        }
        initEvent()
        subscribeBus()
        mDatabind.rlvDynamic.setHasFixedSize(true)
        mDatabind.srl.setEnabled(mPullRefreshable)
        //刷新
        if (mPullRefreshable) {
            // Disables load-more and clears the cursor so the response replaces the list;
            // updateView turns load-more back on.
            mDatabind.srl.setOnRefreshListener {
                mStrategyDynamicListAdapter.loadMoreModule.isEnableLoadMore = false
                mCursor = ""
                requestData()
            }
        }
        // 监听滚动状态
        mDatabind.rlvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    onScrollListener?.invoke(false)
                } else {
                    onScrollListener?.invoke(true)
                }
            }
        })
        // Built from the page id and name read above; row clicks, header navigation and link
        // opening pass it on as the previous-page data.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(pageID, pageName)
    }

    fun setSwitchNewAfterPublish(shouldSwitch: Boolean) {
        switchNewAfterPublish = shouldSwitch
    }

    override fun layoutId(): Int {
        return R.layout.fragment_strategy_dynamic_list
    }

    /**
     * Unregistering an observer that was never registered throws IllegalStateException, which
     * runCatching absorbs.
     */
    override fun onDestroy() {
        runCatching {
            mStrategySortingAdapter.unregisterAdapterDataObserver(mStrategySortingDataObserver)
        }
        super.onDestroy()
    }

    /**
     * Clearing the cursor before the request makes updateView treat the response as a refresh.
     */
    override fun refreshData() {
        mCursor = ""
        requestData()
        scrollToTop()
    }

    override fun scrollToTop() {
        // Scrolls only when the tracked offset is above 0, and resets the offset at once instead
        // of waiting for the scroll callbacks.
        if (rlvScrollY > 0) {
            mDatabind.rlvDynamic.smoothScrollToPosition(0)
            rlvScrollY = 0
        }
    }

    /**
     * Choosing the sort already in use does nothing, so repeated selections send no request.
     */
    override fun switchDynamicSort(sortType: Int) {
        if (orderType == sortType) {
            return
        }
        orderType = sortType
        refreshData()
    }

    companion object {
        /**
         * Null optional values are stored as 0 or false so that initView's getInt and getBoolean
         * read defined values; orderType defaults to the hot sort.
         */
        fun newInstance(
            type: Int,
            orderType: Int = DynamicOrderType.DYNAMIC_BY_HOT.value,
            serverId: String? = "",
            userId: String? = "",
            circleChannelId: String? = "",
            displayType: Int? = 0,
            parentStrategyId: String? = null,
            pullRefreshable: Boolean? = false,
            homePageCircleChannelType: Int? = null,
            shouldCompareCircleId: Boolean? = false,
            pageID: String = "",
            pageName: String = "",
            previousPageData: String? = "",
        ) = StrategyDynamicListFragment().apply {
            arguments = bundleOf(
                "KEY_TYPE" to type,
                "KEY_SERVER_ID" to serverId,
                "KEY_USER_ID" to userId,
                "KEY_SERVER_CHANNEL_ID" to circleChannelId,
                "KEY_ORDER_TYPE" to orderType,
                "KEY_DYNAMIC_DISPLAY_TYPE" to (displayType ?: 0),
                "KEY_STRATEGY_ID" to parentStrategyId,
                "KEY_PULL_REFRESHABLE" to (pullRefreshable ?: false),
                "KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE" to (homePageCircleChannelType ?: 0),
                "KEY_SHOULD_COMPARE_CIRCLE_ID" to (shouldCompareCircleId ?: false),
                "KEY_UPLOAD_PAGE_ID" to pageID,
                "KEY_UPLOAD_PAGE_NAME" to pageName,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageData
            )
        }
    }
}
