/*
 * Shows a paged feed of dynamic posts for a server channel, user, topic or keyword search, loaded
 * through DynamicViewModel.getDynamicList and drawn by ServerQuestionListAdapter. initView reads
 * the fragment arguments, sets up the adapter, load-more and optional header, and requests the
 * first page; createObserver sends each result to updateView, which either replaces or appends
 * rows and advances the paging state. Taps open detail screens or flip like and ask state in
 * place, and subscribeBus keeps loaded rows in step with changes broadcast by other screens
 * through LiveEventBus. The query state (mCursor, mPage, orderType, keyWords) is shared by
 * requestData, updateView and refreshData, and it must be reset before a request for that
 * request's result to count as a refresh.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ext.openDynamic
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentServerMomentsBinding
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBinding
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.dynamicTopicIdFromUrl
import com.galrodex.zaldador.ext.fragmentFormatString
import com.galrodex.zaldador.ext.fragmentString
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.isCircleChannel
import com.galrodex.zaldador.ext.isHomePageChannel
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ext.navigateToDynamicDetail
import com.galrodex.zaldador.ext.navigateToUser
import com.galrodex.zaldador.ext.openUrl
import com.galrodex.zaldador.ext.schemeIntParam
import com.galrodex.zaldador.ext.setDrawableRes
import com.galrodex.zaldador.ext.tagIdArray
import com.galrodex.zaldador.ui.IRlvScrollYListener
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.circle.server.constant.DynamicOrderType
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.server.adapter.ServerQuestionListAdapter
import com.galrodex.zaldador.ui.server.adapter.StrategySortingAdapter
import com.galrodex.zaldador.ui.server.dynamic.BaseHomeDynamicListFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.Catalog
import com.galrodex.model.bean.CircleChannelType
import com.galrodex.model.bean.CommonQuestion
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.DynamicSort
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.PreViewActivity
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.DynamicVisibilityBean
import com.galrodex.model.bean.thinkingdata.UploadCommonQuestionId
import com.galrodex.model.bean.thinkingdata.UploadCommonQuestionMore
import com.galrodex.model.bean.thinkingdata.UploadHomePageDynamicItemBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.setVisible
import com.galrodex.mvvm.ext.view.show
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.max

/**
 * Feed fragment whose behaviour is chosen by the pageType and channel type passed to newInstance;
 * the base class supplies serverID, channelId, mViewModel, mDatabind and loadComponentData.
 */
class ServerQuestionListFragment :
    BaseHomeDynamicListFragment<DynamicViewModel, FragmentServerMomentsBinding>() {
    /**
     * Read from KEY_TYPE. Values 1 and 3 make this a home-page channel list with a header, 3 also
     * turns on click tracking, and 5 skips the first request, detects refresh by page number and
     * uses the search empty layout.
     */
    private var pageType = 1
    private var userID: String? = null
    private var topicId: String? = null
    private var mDisplayType = 0
    /**
     * Sent as order_type, passed to every detail screen and returned by getDynamicSort;
     * switchDynamicSort is the only method that changes it after initView.
     */
    private var orderType = 1
    /**
     * When true, detail screens get serverID as fromPageCircleId; otherwise they get an empty
     * string.
     */
    private var shouldCompareCircleId: Boolean = false

    /**
     * Channel type from the arguments, stored as 0 by newInstance when null; it decides which bus
     * events touch this list and is copied to the adapter as mChannelType.
     */
    private var mHomePageCircleChannelType: Int? = 0

    /**
     * Every assignment, even of the same text, scrolls up, resets the page to 1 and either clears
     * the rows (empty text) or requests results; the list view is visible only while the text is
     * non-empty.
     */
    var keyWords = ""
        set(value) {
            field = value
            scrollToTop()
            mPage = 1
            if (keyWords.isEmpty()) {
                myDynamicAdapter.setList(ArrayList())
            } else {
                requestData()
            }
            mDatabind.rlvDynamic.setVisible(keyWords.isNotEmpty())
        }

    /**
     * The row last hit by a child click; cover reads its media from here.
     */
    var mMineActivity: MineActivity? = null

    /**
     * Id of the last row of the latest page, sent as sort_id; a blank value makes the next result
     * a refresh for every pageType except 5.
     */
    private var mCursor: String = ""
    /**
     * Page size; a page with fewer rows than this ends load-more.
     */
    private var mLimit: Int = 10
    /**
     * One-based page number, sent with each request and raised after every non-empty page.
     */
    private var mPage: Int = 1

    /**
     * Pinned rows from refresh results on home-page channels, handed to the parent's marquee by
     * updateHotView and kept in step on essence and delete events.
     */
    private var topActivities: ArrayList<MineActivity> = arrayListOf()

    val myDynamicAdapter: ServerQuestionListAdapter by lazy {
        ServerQuestionListAdapter()
    }

    private val mStrategySortingAdapter: StrategySortingAdapter by lazy {
        StrategySortingAdapter()
    }

    /**
     * Header inflated without a parent; its root is added to the list only for home-page channel
     * lists, but updateView and getViewListHeaderBinding still use it in every mode.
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
     * Running vertical offset built from onScrolled deltas and never below 0; scrollToTop reads it
     * to skip scrolling when already at the top.
     */
    private var rlvScrollY = 0

    /**
     * Link tapped inside a row; it is opened only after checkLink reports success.
     */
    private var mCheckUrl: String = ""

    /**
     * Only onChanged is overridden, so only whole-set notifications from the sorting adapter show
     * or hide the grid and its placeholder; range inserts or removals leave their visibility
     * unchanged.
     */
    private val mStrategySortingDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            if (mStrategySortingAdapter.data.size > 0) {
                mHeadViewBinding.rvSorting.show()
                mHeadViewBinding.sortPlaceholder.show()
            } else {
                mHeadViewBinding.rvSorting.hide()
                mHeadViewBinding.sortPlaceholder.hide()
            }
        }
    }

    /**
     * Media types 1 and 4 give the first picture, 2 gives the video thumbnail, and anything else,
     * no item or no pictures gives an empty string; for example type 4 with pictures [a, b]
     * returns a.
     */
    val cover: String
        get() {
            if (mMineActivity?.media_type == 1 || mMineActivity?.media_type == 4) {
                val images = mMineActivity?.pictures
                if (images != null && images.isNotEmpty()) {
                    return images[0]
                }
            } else if (mMineActivity?.media_type == 2) {
                return mMineActivity?.video_thumbnail ?: ""
            }
            return ""
        }

    /**
     * Wires row clicks, child-view clicks and scroll tracking; initView calls it once, after the
     * adapter is attached.
     */
    private fun initEvent() {
        // Tracks the click on pageType 3, opens the detail screen, then bumps the browse count in
        // place and rewrites that row's text without notifying the adapter.
        myDynamicAdapter.setOnItemClickListener { _, view, position ->
            myDynamicAdapter.data.getOrNull(position)?.apply {
                if (pageType == 3) {
                    // The tracking bean carries author, server, channel and post ids, topic ids,
                    // tag ids and a fixed label that is set only when is_essence is true.
                    val trackCirclePageView = UploadHomePageDynamicItemBean(
                        user?.id,
                        user?.nickname,
                        user?.gender,
                        server_id,
                        channel_id,
                        id,
                        topic_ids,
                        channelId,
                        if (is_essence == true) "精华" else "",
                        tagIdArray(tag_id?.toTypedArray())
                    )
                    ThinkingDataUtils.trackPageClick(
                        "",
                        EventPageProperties.circleHomePageName,
                        EventPageProperties.circleHomePageId,
                        EventContentProperties.eventLabel106,
                        EventContentProperties.eventId106,
                        visibilityInfo = GsonUtils.toJson(
                            trackCirclePageView
                        )
                    )
                }
                // Opening is skipped when the row has no id; the row itself goes along as listItem
                // together with the current orderType.
                id?.let {
                    this@ServerQuestionListFragment.openDynamic(
                        dynamicId = it,
                        isFromServer = true,
                        fromPageCircleId = if (shouldCompareCircleId) serverID.orEmpty() else "",
                        longEssayUrl = long_essay_url,
                        type = pageType,
                        userId = userID,
                        mediaType = this.media_type,
                        listItem = this,
                        orderType = orderType)
                }
                // A null count becomes 1, otherwise it grows by one, for example 41 to 42;
                // runCatching drops any failure, such as a row layout without txt_browse.
                runCatching {
                    browse_count = browse_count?.plus(1) ?: 1
                    view.findViewById<TextView>(R.id.txt_browse).text = fragmentFormatString(
                        R.string.people_browse_count, formatCount(browse_count)
                    )
                }
            }
        }
        // Only these ids reach the child click listener below.
        myDynamicAdapter.addChildClickViewIds(
            R.id.txt_dynamic_share,
            R.id.txt_dynamic_common,
            R.id.llLikeLayout,
            R.id.siv_avatar,
            R.id.tv_user_nickname,
            R.id.txt_dynamic_answer,
            R.id.txt_dynamic_ask,
        )
        // The tapped row is stored in mMineActivity before the view id picks the action.
        myDynamicAdapter.setOnItemChildClickListener { _, view, position ->
            myDynamicAdapter.data.getOrNull(position)?.apply {
                mMineActivity = this

                when (view.id) {
                    R.id.txt_dynamic_share -> {
                        // Asks only for share data; the getShareDynamicResult observer in
                        // createObserver shows the dialog or a toast.
                        mViewModel.getShareDynamic(
                            activity_id = id.orEmpty()
                        )
                    }
                    // Comment and answer buttons both open the detail screen scrolled to its
                    // comment view.
                    R.id.txt_dynamic_common, R.id.txt_dynamic_answer -> {
                        this@ServerQuestionListFragment.openDynamic(
                            dynamicId = id.orEmpty(),
                            isFromServer = true,
                            fromPageCircleId = if (shouldCompareCircleId) serverID.orEmpty() else "",
                            type = pageType,
                            longEssayUrl = long_essay_url,
                            scrollToCommentView = true,
                            userId = userID,
                            mediaType = media_type,
                            listItem = this,
                            orderType = orderType)
                    }
                    R.id.llLikeLayout -> {
                        // Signed-out users are sent to login and nothing on the row changes.
                        if (!isLogined()) {
                            startLoginActivity()
                        } else {
                            var likeCount = this@apply.like_count ?: 0L
                            if (this@apply.is_like == true) {
                                mViewModel.cancelFeedLike(this@apply.id.orEmpty(), 1)
                                likeCount -= 1
                            } else {
                                mViewModel.addFeedLike(this@apply.id.orEmpty(), 1)
                                likeCount += 1
                            }
                            this@apply.like_count = if (likeCount < 0L) 0L else likeCount
                            // Flips the flag: true becomes false, and false or null becomes true.
                            this@apply.is_like = this@apply.is_like != true
                            // Rewrites the like text and icon inside the tapped view, which is
                            // cast to LinearLayout; a count of 0 shows the plain like label, and
                            // runCatching drops any cast or lookup failure.
                            runCatching {
                                val item = view as LinearLayout
                                item.findViewById<TextView>(R.id.txt_dynamic_like).apply {
                                    text = like_count?.run {
                                        if (this == 0L) fragmentString(R.string.txt_like)
                                        else formatCount(this)
                                    } ?: fragmentString(R.string.txt_like)
                                }
                                item.findViewById<DynamicLikeIconView>(R.id.dlivLike).apply {
                                    setLikeStatus(is_like == true)
                                    onLikeChanged(is_like == true)
                                }
                            }
                        }
                    }
                    // Missing user or server ids are sent as empty strings.
                    R.id.siv_avatar, R.id.tv_user_nickname -> {
                        this@ServerQuestionListFragment.navigateToUser(
                            userId = user?.id.orEmpty(),
                            serverId = server_id.orEmpty()
                        )
                    }
                    // Works like the like button: with ask_count 3 and is_ask false the request is
                    // sent, the count becomes 4, is_ask becomes true and the asked drawable is
                    // shown.
                    R.id.txt_dynamic_ask -> {
                        if (!isLogined()) {
                            startLoginActivity()
                        } else {
                            var askCount = this@apply.ask_count ?: 0L
                            if (this@apply.is_ask == true) {
                                mViewModel.cancelAskSameQuestion(this@apply.id.orEmpty())
                                askCount -= 1
                            } else {
                                mViewModel.askSameQuestion(this@apply.id.orEmpty())
                                askCount += 1
                            }
                            this@apply.ask_count = if (askCount < 0L) 0L else askCount
                            this@apply.is_ask = this@apply.is_ask != true
                            runCatching {
                                // The tapped view is cast to TextView; a count of 0 shows the
                                // plain label instead of a number.
                                val item = view as TextView
                                item.text = ask_count?.run {
                                    if (this == 0L) fragmentString(R.string.ask_same_question)
                                    else formatCount(this)
                                } ?: fragmentString(R.string.ask_same_question)
                                item.setDrawableRes(
                                    if (this@apply.is_ask == true) R.drawable.ic_dynamic_asked
                                    else R.drawable.ic_dynamic_ask
                                )
                            }
                        }
                    }
                }
            }
        }

        // Adds each vertical delta and clamps at 0, for example +120 then -200 gives 120 then 0,
        // and reports the offset to a parent that implements IRlvScrollYListener.
        mDatabind.rlvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rlvScrollY += dy
                rlvScrollY = max(rlvScrollY,0)
                (parentFragment as? IRlvScrollYListener)?.onScrollY(rlvScrollY)
            }
        })
    }

    /**
     * Successful list results go to updateView and failures mark load-more as failed; share
     * results open the share dialog or show the error message as a toast.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            getActivitysResult2.observe(this@ServerQuestionListFragment) { resultState ->
                parseState(resultState, this@ServerQuestionListFragment::updateView, {
                    myDynamicAdapter.loadMoreModule.loadMoreFail()
                })
            }
            getShareDynamicResult.observe(this@ServerQuestionListFragment) { resultState ->
                parseState(resultState, { shareBean ->
                    CreateObserverShareSuccess(this@ServerQuestionListFragment).showShareDialog(shareBean)
                }, {
                    ToastUtils.showShort(it.errorMsg)
                })
            }
        }
    }

    /**
     * Reports the sort currently sent as order_type.
     */
    override fun getDynamicSort(): Int = orderType

    override fun getViewListHeaderBinding(): ViewDynamicListHeadBinding {
        return mHeadViewBinding
    }

    /**
     * Called only for home-page channel lists, before the header is added. The observer is
     * registered before the adapter is set, and the five-column grid opens the secondary strategy
     * screen only for Catalog items, passing server, channel and catalog id.
     */
    private fun initHeadView() {
        mHeadViewBinding.sortPlaceholder.show()

        mStrategySortingAdapter.registerAdapterDataObserver(mStrategySortingDataObserver)
        mHeadViewBinding.rvSorting.apply {
            layoutManager = GridLayoutManager(requireContext(), 5)
            mStrategySortingAdapter.setOnItemClickListener { adapter, _, position ->
                adapter.data.getOrNull(position)?.let {
                    if (it is Catalog) {
                        val bundle = bundleOf(
                            "KEY_SERVER_ID" to serverID,
                            "KEY_SERVER_CHANNEL_ID" to channelId,
                            "KEY_STRATEGY_ID" to it.catalog_id,
                        )
                        navigateAction(
                            requireActivity(),
                            R.id.action_strategy_secondary_dynamic,
                            bundle,
                        )
                    }
                }
            }
            adapter = mStrategySortingAdapter
        }
    }

    /**
     * Order matters here: arguments are read first because the adapter setup, header choice and
     * first request all depend on them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments the field defaults stay in place; a key missing from a present bundle
        // gives 0, false or null.
        val bundle = arguments
        if (bundle != null) {
            pageType = bundle.getInt("KEY_TYPE")
            orderType = bundle.getInt("KEY_ORDER_TYPE")
            serverID = bundle.getString("KEY_SERVER_ID")
            userID = bundle.getString("KEY_USER_ID")
            channelId = bundle.getString("KEY_SERVER_CHANNEL_ID")
            topicId = bundle.getString("KEY_DYNAMIC_TOPIC_ID")
            mDisplayType = bundle.getInt("KEY_DYNAMIC_DISPLAY_TYPE")
            mHomePageCircleChannelType = bundle.getInt("KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE")
            shouldCompareCircleId = bundle.getBoolean("KEY_SHOULD_COMPARE_CIRCLE_ID")
        }
        mDatabind.rlvDynamic.layoutManager = LinearLayoutManager(requireContext())

        // Lets the header stay on screen together with the empty view set by updateView.
        myDynamicAdapter.headerWithEmptyEnable = true
        myDynamicAdapter.mChannelType = mHomePageCircleChannelType ?: 0
        mDatabind.rlvDynamic.adapter = myDynamicAdapter
        myDynamicAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView(true)
        // Load-more reuses requestData, so it continues from the current mCursor and mPage.
        myDynamicAdapter.loadMoreModule.setOnLoadMoreListener {
            requestData()
        }
        myDynamicAdapter.loadMoreModule.isAutoLoadMore = true
        // Only pageType 1 and 3 get the header and the sorting observer; onDestroy checks the same
        // condition to unregister.
        if (isHomePageChannelList()) {
            initHeadView()
            myDynamicAdapter.addHeaderView(mHeadViewBinding.root)
        }
        // Topic links open the topic page and @ links open the profile, in both cases only with a
        // non-null id; a null type sends the url to checkLink, whose observer opens it; other
        // types do nothing.
        myDynamicAdapter.dynamicTopicClickListener = { defineLinkBean, url ->
            when (defineLinkBean?.type) {
                DefineLinkType.LINK_TOPIC.value -> {
                    val topicID = defineLinkBean.topic?.id
                    if (topicID != null) {
                        DynamicTopicFragment.openTopic(
                            requireActivity(),
                            topicID,
                            this@ServerQuestionListFragment.curPageReportData
                        )
                    }
                }
                DefineLinkType.LINK_AT.value -> {
                    val userId = defineLinkBean.linkLogic?.id
                    if (userId != null) {
                        this@ServerQuestionListFragment.navigateToUser(
                            userId = userId,
                            expend = this@ServerQuestionListFragment.curPageReportData
                        )
                    }
                }
                null -> {
                    mCheckUrl = url
                    mViewModel.checkLink(2, mCheckUrl)
                }
            }
        }

        // The search mode (5) waits for the keyWords setter to make the first request.
        if (pageType != 5) {
            requestData()
        }
        initEvent()
        subscribeBus()
        mDatabind.rlvDynamic.setHasFixedSize(true)
        // Reports false to onScrollListener when scrolling stops and true for dragging or
        // settling.
        mDatabind.rlvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollListener?.invoke(false)
                } else {
                    onScrollListener?.invoke(true)
                }

            }
        })

    }

    override fun layoutId(): Int {
        return R.layout.fragment_server_moments
    }

    /**
     * True for pageType 1 or 3, the modes that show the header.
     */
    private fun isHomePageChannelList(): Boolean {
        return pageType == 1 || pageType == 3
    }

    /**
     * Sends the whole query state as it is now; callers reset mCursor and mPage first when they
     * want a refresh.
     */
    private fun requestData() {
        mViewModel.getDynamicList(
            type = pageType,
            server_id = serverID,
            user_id = userID,
            circle_channel_id = channelId,
            order_type = orderType,
            keywords = keyWords,
            topicId = topicId,
            sort_id = mCursor,
            limit = mLimit,
            page = mPage
        )
    }

    /**
     * Hides the module when there are no questions. Otherwise it sets both click listeners before
     * binding, so taps after binding already open the url and track on pageType 3.
     */
    private fun resetCommonQuestionModule(commonQuestion: CommonQuestion?) {
        if (commonQuestion?.questions == null) {
            mHeadViewBinding.commonQuestionLayout.hide()
        } else {
            mHeadViewBinding.commonQuestionLayout.show()
            mHeadViewBinding.commonQuestionLayout.setClickQuestionListener {
                openUrl(it.url)
                if (pageType == 3) {
                    // For tracking, a web link with h5Type 3 reports the topic id found in its
                    // inner url, a detail link reports its dynamicid, and other links give an
                    // empty id; a blank id skips tracking.
                    Uri.parse(it.url)?.let { thisUri ->
                        val pageId = when (thisUri.getQueryParameter("type")) {
                            SchemeActivity.SchemeType.OPEN_WEB.type -> {
                                val url = thisUri.getQueryParameter("url").orEmpty()
                                val type = thisUri.schemeIntParam("h5Type")
                                if (type == 3) {
                                    url.dynamicTopicIdFromUrl()
                                } else ""
                            }
                            SchemeActivity.SchemeType.DYNAMIC_DETAIL.type -> thisUri.getQueryParameter("dynamicid")
                            else -> ""

                        }
                        if (!pageId.isNullOrBlank()) {
                            ThinkingDataUtils.trackPageClick(
                                "",
                                EventPageProperties.circleHomePageName,
                                EventPageProperties.circleHomePageId,
                                EventContentProperties.eventLabel530,
                                EventContentProperties.eventId530,
                                visibilityInfo = GsonUtils.toJson(
                                    UploadCommonQuestionId(pageId)
                                )
                            )
                        }
                    }
                }
            }
            // The more link opens its url and, on pageType 3, sends a tracking event without any
            // question id.
            mHeadViewBinding.commonQuestionLayout.setClickMoreListener {
                openUrl(it)
                if (pageType == 3) {
                    ThinkingDataUtils.trackPageClick(
                        "",
                        EventPageProperties.circleHomePageName,
                        EventPageProperties.circleHomePageId,
                        EventContentProperties.eventLabel530,
                        EventContentProperties.eventId530,
                        visibilityInfo = GsonUtils.toJson(
                            UploadCommonQuestionMore()
                        )
                    )
                }
            }
            mHeadViewBinding.commonQuestionLayout.bindCommonQuestion(commonQuestion)
        }
    }

    /**
     * Each observer is tied to this fragment's lifecycle, finds the loaded row by id, copies only
     * the changed fields and notifies its position plus headerLayoutCount, because adapter
     * positions count the header.
     */
    private fun subscribeBus() {
        // find returns the first row written by the current user only, so other rows by the same
        // user keep the old frame until they are rebound.
        LiveEventBus.get("BUS_KEY_UPDATE_AVATAR_FRAME_ICON", String::class.java).observe(this) {
            val currentUserId = CacheUtil.getUid()
            val activity = myDynamicAdapter.data.find { (it.user?.id ?: "") == currentUserId }
            if (activity != null) {
                activity.user?.avatar_frame_icon = it
                myDynamicAdapter.notifyItemChanged(
                    myDynamicAdapter.data.indexOf(activity) + myDynamicAdapter.headerLayoutCount
                )
            }
        }
        LiveEventBus.get("BUS_KEY_UPDATE_BADGE", String::class.java).observe(this) {
            val currentUserId = CacheUtil.getUid()
            val activity = myDynamicAdapter.data.find { (it.user?.id ?: "") == currentUserId }
            if (activity != null) {
                activity.user?.badge_icon = it
                myDynamicAdapter.notifyItemChanged(
                    myDynamicAdapter.data.indexOf(activity) + myDynamicAdapter.headerLayoutCount
                )
            }
        }
        // Changes state and count only when the favorite flag differs, so a repeated event does
        // not rebind the row.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this) { activityV1 ->

                val find = myDynamicAdapter.data.find { it.id == activityV1.activity_id }
                if (find != null
                    && find.is_favorite != activityV1.is_favorite
                ) {
                    find.run {
                        is_favorite = activityV1.is_favorite
                        favorites_count = activityV1.favorites_count
                    }
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(find)
                                + myDynamicAdapter.headerLayoutCount
                    )
                }
            }
        // Same favorite sync as above, for events keyed by the preview object's id.
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRR_VIEW_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this) { preViewActivity ->

                val find = myDynamicAdapter.data.find { it.id == preViewActivity.id }
                if (find != null
                    && find.is_favorite != preViewActivity.is_favorite
                ) {
                    find.run {
                        is_favorite = preViewActivity.is_favorite
                        favorites_count = preViewActivity.favorites_count
                    }
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(find)
                                + myDynamicAdapter.headerLayoutCount
                    )
                }
            }
        // A null is_like is turned into false first, so a false event on a never-set row is not
        // treated as a change.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_LIKE")
            .observe(this) { activityV1 ->

                val find = myDynamicAdapter.data.find { it.id == activityV1.activity_id }
                if (find != null) {

                    if (find.is_like == null) find.is_like = false

                    if (find.is_like != activityV1.is_like) {
                        find.run {
                            is_like = activityV1.is_like
                            like_count = activityV1.like_count
                        }
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(find)
                                    + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // Same like sync as above, for events from the preview screen.
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_DYNAMIC_CANCEL_LIKE")
            .observe(this) { preViewActivity ->

                val find = myDynamicAdapter.data.find { it.id == preViewActivity.id }
                if (find != null) {

                    if (find.is_like == null) find.is_like = false

                    if (find.is_like != preViewActivity.is_like) {
                        find.run {
                            is_like = preViewActivity.is_like
                            like_count = preViewActivity.like_count
                        }
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(find)
                                    + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // Ask state and count are copied only when the ask flag differs.
        LiveEventBus.get<ActivityV1>("BUS_KEY_ASK_SAME_CHANGE")
            .observe(this) { activityV1 ->

                val find = myDynamicAdapter.data.find { it.id == activityV1.activity_id }
                if (find != null
                    && find.is_ask != activityV1.is_ask
                ) {
                    find.run {
                        is_ask = activityV1.is_ask
                        ask_count = activityV1.ask_count
                    }
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(find)
                                + myDynamicAdapter.headerLayoutCount
                    )
                }
            }
        // Same ask sync as above, for events from the preview screen.
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_ASK_SAME_CHANGE")
            .observe(this) { preViewActivity ->

                val find = myDynamicAdapter.data.find { it.id == preViewActivity.id }
                if (find != null
                    && find.is_ask != preViewActivity.is_ask
                ) {
                    find.run {
                        is_ask = preViewActivity.is_ask
                        ask_count = preViewActivity.ask_count
                    }
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(find)
                                + myDynamicAdapter.headerLayoutCount
                    )
                }
            }
        // The count itself is the change test, so equal counts leave the row alone.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ADD_COMMENT")
            .observe(this) { activityV1 ->

                val find = myDynamicAdapter.data.find { it.id == activityV1.activity_id }
                if (find != null
                    && find.comment_count != activityV1.comment_count
                ) {
                    find.run {
                        comment_count = activityV1.comment_count
                    }
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(find)
                                + myDynamicAdapter.headerLayoutCount
                    )
                }
            }
        // Same comment-count sync as above, for events from the preview screen.
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_COMMENT_CHANGE")
            .observe(this) { preViewActivity ->

                val find = myDynamicAdapter.data.find { it.id == preViewActivity.id }
                if (find != null
                    && find.comment_count != preViewActivity.comment_count
                ) {
                    find.run {
                        comment_count = preViewActivity.comment_count
                    }
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(find)
                                + myDynamicAdapter.headerLayoutCount
                    )
                }
            }
        // A null is_top is turned into false before comparing, as for likes.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_TOP_CHANGE")
            .observe(this) { activityV1 ->

                val find = myDynamicAdapter.data.find { it.id == activityV1.activity_id }
                if (find != null) {

                    if (find.is_top == null) find.is_top = false

                    if (find.is_top != activityV1.is_top) {
                        find.run {
                            is_top = activityV1.is_top
                        }
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(find)
                                    + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // The matching entry in topActivities also gets the new flag, but the marquee is not
        // redrawn here.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ESSENCE_CHANGE")
            .observe(this) { activityV1 ->

                val find = myDynamicAdapter.data.find { it.id == activityV1.activity_id }
                if (find != null) {

                    if (find.is_essence == null) find.is_essence = false

                    if (find.is_essence != activityV1.is_essence) {
                        find.run {
                            is_essence = activityV1.is_essence
                        }
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(find)
                                    + myDynamicAdapter.headerLayoutCount
                        )
                        val i = topActivities.find { it.id == activityV1.activity_id }
                        if (i != null) {
                            i.is_essence = activityV1.is_essence
                        }
                    }
                }
            }
        // On channels other than the recommend channel, only the flag changes. On the recommend
        // channel, true reloads the whole list, false removes the row, and a null value matches
        // neither branch, so it does nothing.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_RECOMMEND_CHANGE")
            .observe(this) { activityV1 ->
                if (mHomePageCircleChannelType != CircleChannelType.CIRCLE_CHANNEL_TYPE_RECOMMEND.value) {
                    val find = myDynamicAdapter.data.find { it.id == activityV1.activity_id }
                    if (find != null) {

                        if (find.is_recommend == null) find.is_recommend = false

                        if (find.is_recommend != activityV1.is_recommend) {
                            find.run {
                                is_recommend = activityV1.is_recommend
                            }
                            myDynamicAdapter.notifyItemChanged(
                                myDynamicAdapter.data.indexOf(find)
                                        + myDynamicAdapter.headerLayoutCount
                            )
                        }
                    }
                } else {
                    when (activityV1.is_recommend) {
                        true -> {
                            refreshData()
                        }
                        false -> {
                            val find = myDynamicAdapter.data.find { it.id == activityV1.activity_id }
                            if (find != null) {

                                if (find.is_recommend == null) find.is_recommend = false

                                if (find.is_recommend != activityV1.is_recommend) {
                                    find.run {
                                        is_recommend = activityV1.is_recommend
                                    }
                                    myDynamicAdapter.remove(find)
                                }
                            }
                        }
                    }
                }
            }
        // Only operateType 4 is handled: it removes the row and any matching pinned entry, then
        // pushes the shortened pinned list to the marquee.
        LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE")
            .observe(this) { dynamicOperateBean ->
                when (dynamicOperateBean.operateType) {
                    4 -> {
                        val id = dynamicOperateBean.id
                        myDynamicAdapter.data.find { it.id == id }?.also {
                            myDynamicAdapter.removeAt(myDynamicAdapter.data.indexOf(it))
                        }
                        topActivities.find { it.id == id }?.also {
                            topActivities.remove(it)
                            updateHotView()
                        }
                    }
                }
            }
        // Ignored when the channel id differs, unless this list is a circle channel. Home-page
        // channels then do nothing; other lists switch to newest-first when that is enabled and
        // not already set, and tell the parent, or otherwise refresh.
        LiveEventBus.get("BUS_KEY_PUBLISH_DYNAMIC_ID", String::class.java)
            .observe(this) { publishDynamicChannelId ->
                if (publishDynamicChannelId != channelId
                    && !isCircleChannel(mHomePageCircleChannelType)
                ) return@observe
                if (!isHomePageChannel(mHomePageCircleChannelType)) {
                    if (orderType != DynamicSort.SORT_NEW_PUBLISH.sort
                        && switchNewAfterPublish
                    ) {
                        (parentFragment as? ServerHomeFragment)?.updateDynamicSortFromChild(
                            DynamicSort.SORT_NEW_PUBLISH.sort,
                            channelId
                        )
                        switchDynamicSort(DynamicSort.SORT_NEW_PUBLISH.sort)
                    } else {
                        refreshData()
                    }
                }
            }
        // A newly published post is inserted at the top only on a home-page channel with the same
        // channel id, and the list then jumps to it.
        LiveEventBus.get("BUS_KEY_PUBLISHED_DYNAMIC", MineActivity::class.java)
            .observe(this) {
                if (it.channel_id != channelId
                    || !isHomePageChannel(mHomePageCircleChannelType)
                ) return@observe
                myDynamicAdapter.addData(0, it)
                mDatabind.rlvDynamic.scrollToPosition(0)
            }
        // Circle channels keep the row; every other list removes it.
        LiveEventBus.get("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL", String::class.java)
            .observe(this) { id ->
                if (isCircleChannel(mHomePageCircleChannelType))
                    return@observe
                myDynamicAdapter.data.find {
                    it.id == id
                }?.also {
                    myDynamicAdapter.remove(it)
                }
            }
        // Updates the row's visibility and rebinds it; on circle channels a channel-only
        // visibility also removes the row.
        LiveEventBus.get<DynamicVisibilityBean>("BUS_MODIFY_DYNAMIC_VISIBILITY")
            .observe(this) { bean ->
                myDynamicAdapter.data.find { it.id == bean.dynamicId }?.also {
                    it.visible = bean.dynamicVisibility
                    val position = myDynamicAdapter.getItemPosition(it)
                    myDynamicAdapter.notifyItemChanged(
                        position + myDynamicAdapter.headerLayoutCount
                    )
                }
                if (bean.dynamicVisibility == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value
                    && isCircleChannel(mHomePageCircleChannelType)) {
                    myDynamicAdapter.data.find { it.id == bean.dynamicId }?.also {
                        myDynamicAdapter.remove(it)
                    }
                }
            }
        // Only success opens the stored url; failures are not handled here.
        mViewModel.checkLinkResult.observe(this) { resultState ->
            parseState(resultState, {
                openUrl(mCheckUrl)
            })
        }

        // Uses the index from indexOfFirst directly and rebinds only when the push flag differs.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_PUSH_CHANGE")
            .observe(this) { bean ->
                val index = myDynamicAdapter.data.indexOfFirst { it.id == bean.activity_id }
                if (index != -1) {
                    val activity = myDynamicAdapter.data[index]
                    if (activity.is_push != bean.is_push) {
                        activity.is_push = bean.is_push
                        myDynamicAdapter.notifyItemChanged(index + myDynamicAdapter.headerLayoutCount)
                    }
                }
            }
    }

    /**
     * Unregisters under the same condition used to register; runCatching drops any failure so
     * super.onDestroy still runs.
     */
    override fun onDestroy() {
        runCatching {
            if (isHomePageChannelList()) mStrategySortingAdapter.unregisterAdapterDataObserver(
                mStrategySortingDataObserver
            )
        }
        super.onDestroy()
    }

    /**
     * Does nothing unless the parent is a ServerHomeFragment.
     */
    private fun updateHotView() {
        (parentFragment as? ServerHomeFragment)?.updateMarqueeView(topActivities)
    }

    /**
     * Clearing the cursor and setting the page to 1 makes updateView treat the next result as a
     * refresh; the request is sent before the scroll.
     */
    override fun refreshData() {
        mCursor = ""
        mPage = 1
        requestData()
        scrollToTop()
    }

    /**
     * Scrolls only when the tracked offset is above 0 and sets it to 0 at once, without waiting
     * for the scroll to end.
     */
    override fun scrollToTop() {
        if (rlvScrollY > 0) {
            mDatabind.rlvDynamic.smoothScrollToPosition(0)
            rlvScrollY = 0
        }
    }

    /**
     * Called for each successful page. A refresh replaces rows and the header data; any other
     * result appends and moves the cursor.
     */
    fun updateView(mineActivityListBean: MineActivityListBean) {
        // Search (pageType 5) is a refresh on page 1; every other mode is a refresh while the
        // cursor is blank.
        val isRefresh = if (pageType == 5) (mPage == 1) else mCursor.isBlank()
        if (isHomePageChannel(mHomePageCircleChannelType) && isRefresh) {
            // A null pinned list keeps the previous one, but the marquee is still updated.
            mineActivityListBean.top_activities?.let {
                topActivities = it
            }
            updateHotView()
        }
        myDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        // The empty layout is set once when both the rows and the components are empty, and
        // removed only when components arrive.
        if (isRefresh) {
            if (mineActivityListBean.activities.isNullOrEmpty()
                && mineActivityListBean.component_list.isNullOrEmpty()
                && !myDynamicAdapter.hasEmptyView()
            ) {
                myDynamicAdapter.setEmptyView(
                    if (pageType == 5) R.layout.empty_search_dynamic else
                        R.layout.empty_my_dynamic
                )
                myDynamicAdapter.hasEmptyView()
            } else if (myDynamicAdapter.hasEmptyView()
                && !mineActivityListBean.component_list.isNullOrEmpty()
                ) {
                myDynamicAdapter.removeEmptyView()
            }
        }

        // Sorting catalogs and common questions come only with a refresh; a null catalog list
        // clears the grid.
        if (isRefresh) {
            mStrategySortingAdapter.setList(mineActivityListBean.display?.catalogs)
            resetCommonQuestionModule(mineActivityListBean.display?.common_question)
        }

        // With mLimit 10, a page of 10 rows completes load-more, sets the cursor to the last id
        // and moves page 1 to 2; a page of 7 ends load-more.
        mineActivityListBean.activities?.let {
            if (isRefresh) myDynamicAdapter.setList(it) else myDynamicAdapter.addData(
                it
            )
            if (it.size < mLimit) {
                myDynamicAdapter.loadMoreModule.loadMoreEnd()
            } else myDynamicAdapter.loadMoreModule.loadMoreComplete()
            val lastItem = it.lastOrNull()
            // An empty page leaves the cursor and page unchanged.
            if (lastItem != null) {
                mCursor = lastItem.id.toString()
                mPage++
            }
        } ?: if (!isRefresh) myDynamicAdapter.loadMoreModule.loadMoreEnd()
        else myDynamicAdapter.setList(ArrayList())

        // A refresh always reloads components, with an empty list when none came back.
        if (isRefresh) {
            mineActivityListBean.component_list?.let { loadComponentData(it) } ?: loadComponentData(
                ArrayList()
            )
        }
    }

    /**
     * Set by the host; called with true while scrolling and false when idle.
     */
    var onScrollListener: ((Boolean) -> Unit)? = null

    /**
     * Off by default; while on, publishing on a non-home-page channel switches this list to
     * newest-first.
     */
    private var switchNewAfterPublish = false

    fun setSwitchNewAfterPublish(isSwitchNew: Boolean) {
        switchNewAfterPublish = isSwitchNew
    }

    /**
     * Choosing the current sort does nothing; any other sort is stored and triggers a full
     * refresh.
     */
    override fun switchDynamicSort(dynamicSort: Int) {
        if (orderType == dynamicSort) return
        orderType = dynamicSort
        refreshData()
    }

    companion object {
        /**
         * Packs every argument into the bundle read by initView; null displayType and
         * circleChannelType are stored as 0, and a null shouldCompareCircleId as false.
         */
        fun newInstance(
            type: Int,
            orderType: Int = DynamicOrderType.DYNAMIC_BY_HOT.value,
            serverId: String? = "",
            userId: String? = "",
            serverChannelId: String? = "",
            topicId: String? = "",
            displayType: Int? = 0,
            circleChannelType: Int? = null,
            shouldCompareCircleId: Boolean? = false,
        ): ServerQuestionListFragment {
            val dynamicFragment = ServerQuestionListFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TYPE", type)
            bundle.putString("KEY_SERVER_ID", serverId)
            bundle.putString("KEY_USER_ID", userId)
            bundle.putString("KEY_SERVER_CHANNEL_ID", serverChannelId)
            bundle.putInt("KEY_ORDER_TYPE", orderType)
            bundle.putString("KEY_DYNAMIC_TOPIC_ID", topicId)
            bundle.putInt("KEY_DYNAMIC_DISPLAY_TYPE", displayType ?: 0)
            bundle.putInt("KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE", circleChannelType ?: 0)
            bundle.putBoolean("KEY_SHOULD_COMPARE_CIRCLE_ID", shouldCompareCircleId ?: false)
            dynamicFragment.arguments = bundle
            return dynamicFragment
        }
    }
}
