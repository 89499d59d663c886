/*
 * Shows a paged, two-column staggered grid of posts loaded through DynamicViewModel, and plays the
 * first fully visible video once scrolling stops. initView reads the arguments, sets up the
 * adapter and sends the first request. createObserver then routes each list response to
 * updateView, which replaces or appends items, moves the cursor and page, and updates the
 * load-more state, the header and playback. mPage, mCursor, orderType and keyWords are shared
 * request state: refreshData, setKeyWords and switchDynamicSort reset parts of it before calling
 * requestData. Click handlers change counts on the item and its view right away while calling the
 * view model, and LiveEventBus observers keep items in step with changes made on other screens.
 */
package com.galrodex.zaldador.ui.server

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentServerMomentsBinding
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBinding
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.formatStringOf
import com.galrodex.zaldador.ext.getDynamicIdFromServerHomeDynamicUrl
import com.galrodex.zaldador.ext.getIntQueryParameter
import com.galrodex.zaldador.ext.isHomePageChannel
import com.galrodex.zaldador.ext.isPostChannel
import com.galrodex.zaldador.ext.navigate
import com.galrodex.zaldador.ext.openUrlCommonRouter
import com.galrodex.zaldador.ext.setDrawableLeft
import com.galrodex.zaldador.ext.startDynamicDetail
import com.galrodex.zaldador.ext.startUserProfile
import com.galrodex.zaldador.ext.stringOf
import com.galrodex.zaldador.ui.IRlvScrollYListener
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.circle.server.constant.DynamicOrderType
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.server.adapter.DynamicListVideoAdapter
import com.galrodex.zaldador.ui.server.adapter.StrategySortingAdapter
import com.galrodex.zaldador.ui.server.dynamic.BaseHomeDynamicListFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.NetWorkUtils
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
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
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlin.math.max

class ServerVideoListFragment : BaseHomeDynamicListFragment<DynamicViewModel, FragmentServerMomentsBinding>() {
    /**
     * Read from KEY_TYPE. Values 1 and 3 get the header view, 3 also sends click tracking, and 5
     * skips the first request in initView and decides refresh by mPage instead of the cursor.
     */
    private var pageType = 1
    private var mDisplayType = 0
    /**
     * Passed to isHomePageChannel and isPostChannel, and compared with the recommend channel type,
     * so it decides how several bus events change the list.
     */
    private var mHomePageCircleChannelType: Int? = 0
    /**
     * Sent as order_type with every request and passed to the detail screen; switchDynamicSort
     * changes it and reloads from the first page.
     */
    private var orderType = 1
    private var userID: String? = null
    private var keyWords = ""
    private var topicId: String? = null
    /**
     * Pinned posts from the latest refresh in a post channel. They are handed to a parent
     * ServerHomeFragment by updateHotView, and the removal events drop entries from here too.
     */
    private var topActivities = arrayListOf<MineActivity>()

    // 页码，从1开始
    private var mPage: Int = 1
    /**
     * Page size sent as limit; a page with fewer items than this ends load-more.
     */
    private var mLimit = 10
    /**
     * Sent as sort_id. It holds the id text of the last item received, and while it is blank the
     * next response counts as a refresh for every pageType except 5.
     */
    private var mCursor = ""

    /**
     * Item whose child view was clicked last; getCover reads its media.
     */
    var mMineActivity: MineActivity? = null
    /**
     * Called with true when the grid starts dragging or settling and with false when it goes idle.
     */
    var onScrollListener: ((Boolean) -> Unit)? = null

    /**
     * When true, serverID is passed as circleServerId to the detail screen; otherwise an empty
     * string is passed.
     */
    private var shouldCompareCircleId = false
    /**
     * When set and the sort is not newest-first, a publish event switches to that sort instead of
     * just refreshing.
     */
    private var switchNewAfterPublish = false

    /**
     * Holds the url between the checkLink request and its result, which then opens it.
     */
    private var mCheckUrl = ""

    val myDynamicAdapter: DynamicListVideoAdapter by lazy {
        DynamicListVideoAdapter()
    }
    private val mStrategySortingAdapter: StrategySortingAdapter by lazy {
        StrategySortingAdapter()
    }
    /**
     * Inflated with no parent. It is added to the adapter only for page types 1 and 3, but
     * getViewListHeaderBinding and resetCommonQuestionModule use it in every mode.
     */
    private val mHeadViewBinding: ViewDynamicListHeadBinding by lazy {
        DataBindingUtil.inflate<ViewDynamicListHeadBinding>(layoutInflater, R.layout.view_dynamic_list_head, null, false)
    }

    /**
     * Running vertical scroll offset of the grid, kept at zero or more. It is reported to the
     * parent and checked by scrollToTop.
     */
    private var rlvScrollY = 0

    /**
     * 添加事件
     */
    private fun initEvent() {
        // Item tap: sends tracking on pageType 3, opens the detail screen, then raises the browse
        // count by one on the item and its label. Example: a null browse_count is read as 0 and
        // shown as 1.
        myDynamicAdapter.setOnItemClickListener { _, view, position ->
            val activity =
                myDynamicAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (pageType == 3) {
                ThinkingDataUtils.trackPageClick(
                    "",
                    EventPageProperties.videoListPageName,
                    EventPageProperties.videoListPageId,
                    EventContentProperties.eventLabel106,
                    EventContentProperties.eventId106,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "userid" to activity.user?.id,
                        "username" to activity.user?.nickname,
                        "dgender" to activity.user?.gender,
                        "serverID" to activity.server_id,
                        "groupChannelid" to activity.channel_id,
                        "postsid" to activity.id,
                        "subjectid" to activity.topic_ids
                    )
                )
            }
            // The detail screen opens only when the item has an id; the count below is raised
            // either way.
            activity.id?.let { id ->
                startDynamicDetail(
                    requireActivity(),
                    id,
                    fromList = true,
                    longEssayUrl = activity.long_essay_url,
                    circleServerId = if (shouldCompareCircleId) serverID ?: "" else "",
                    currentPageType = pageType,
                    currentPageTargetId = userID,
                    social_group_id = channelId,
                    dynamicSort = orderType,
                )
            }
            // Any exception while rewriting the label is ignored, so a layout without txt_browse
            // cannot break the tap that has already navigated.
            try {
                val browseCount = activity.browse_count ?: 0L
                activity.browse_count = browseCount + 1
                val layoutBrowse = view.findViewById<TextView>(R.id.txt_browse)
                layoutBrowse?.text = formatStringOf(R.string.people_browse_count, activity.browse_count.formatCount())
            } catch (_: Throwable) {
            }
        }
        // Only views with these ids reach the child click listener below.
        myDynamicAdapter.addChildClickViewIds(
            R.id.txt_dynamic_share,
            R.id.txt_dynamic_common,
            R.id.llLikeLayout,
            R.id.siv_avatar,
            R.id.tv_user_nickname,
            R.id.txt_dynamic_answer,
            R.id.txt_dynamic_ask,
            R.id.view_transparent,
        )
        myDynamicAdapter.setOnItemChildClickListener { _, view, position ->
            val activity =
                myDynamicAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            // Kept so that getCover can build the share cover for this item.
            mMineActivity = activity
            when (view.id) {
                R.id.siv_avatar, R.id.tv_user_nickname -> {
                    startUserProfile(currentPageTargetId = activity.user?.id ?: "", circle_server_id = activity.server_id ?: "")
                }
                R.id.txt_dynamic_common, R.id.txt_dynamic_answer -> {
                    startDynamicDetail(
                        requireActivity(),
                        activity.id ?: "",
                        fromList = true,
                        enterByCommentIcon = true,
                        longEssayUrl = activity.long_essay_url,
                        mineActivity = activity,
                        circleServerId = if (shouldCompareCircleId) serverID ?: "" else "",
                        currentPageType = pageType,
                        currentPageTargetId = userID,
                        dynamicSort = orderType,
                    )
                }
                // Like toggle. It needs a login, calls the view model, and changes the count on
                // the item without waiting for the server. The count never goes below zero:
                // is_like true with like_count 0 stays at 0.
                R.id.llLikeLayout -> {
                    if (!isLogined()) {
                        startLoginActivity()
                        return@setOnItemChildClickListener
                    }
                    val likeCount = activity.like_count ?: 0L
                    if (activity.is_like == true) {
                        mViewModel.cancelFeedLike(activity.id ?: "", 1)
                        activity.like_count = if (likeCount - 1 < 0) {
                            0L
                        } else {
                            likeCount - 1
                        }
                    } else {
                        mViewModel.addFeedLike(activity.id ?: "", 1)
                        activity.like_count = likeCount + 1
                    }
                    // The flag is flipped only after the count branch, because that branch reads
                    // the old value.
                    activity.is_like = activity.is_like != true
                    try {
                        // The clicked view must be the LinearLayout that holds the label and the
                        // icon. The label shows the count, or the plain like text when the count
                        // is null or zero.
                        val layoutLike = view as LinearLayout
                        val tv = layoutLike.findViewById<TextView>(R.id.txt_dynamic_like)
                        tv.text = if (activity.like_count != null && activity.like_count != 0L) {
                            activity.like_count!!.formatCount()
                        } else {
                            stringOf(R.string.txt_like)
                        }
                        val dlivLike = layoutLike.findViewById<DynamicLikeIconView>(R.id.dlivLike)
                        dlivLike.setLikeStatus(activity.is_like == true)
                        dlivLike.onLikeChanged(activity.is_like == true)
                    } catch (_: Throwable) {
                    }
                }
                // Same-question toggle. It works like the like toggle: it needs a login, the count
                // is floored at zero, and the flag flips after the count.
                R.id.txt_dynamic_ask -> {
                    if (!isLogined()) {
                        startLoginActivity()
                        return@setOnItemChildClickListener
                    }
                    val askCount = activity.ask_count ?: 0L
                    if (activity.is_ask == true) {
                        mViewModel.cancelAskSameQuestion(activity.id ?: "")
                        activity.ask_count = if (askCount - 1 < 0) {
                            0L
                        } else {
                            askCount - 1
                        }
                    } else {
                        mViewModel.askSameQuestion(activity.id ?: "")
                        activity.ask_count = askCount + 1
                    }
                    activity.is_ask = activity.is_ask != true
                    try {
                        // The clicked view is the TextView itself. Its text falls back to the
                        // plain label at zero, and its left icon follows is_ask.
                        val txtAskSame = view as TextView
                        txtAskSame.text = if (activity.ask_count != null && activity.ask_count != 0L) {
                            activity.ask_count!!.formatCount()
                        } else {
                            stringOf(R.string.ask_same_question)
                        }
                        txtAskSame.setDrawableLeft(
                            if (activity.is_ask == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask
                        )
                    } catch (_: Throwable) {
                    }
                }
                // Share and the transparent overlay both ask for share data; the
                // getShareDynamicResult observer opens the dialog.
                R.id.txt_dynamic_share, R.id.view_transparent -> {
                    mViewModel.getShareDynamic(activity.id ?: "")
                }
            }
        }
        mDatabind.rlvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Adds dy and clamps at zero. Example: +30 then -50 gives 0, not -20, so
                // overscroll cannot make the offset negative.
                rlvScrollY += dy
                rlvScrollY = max(rlvScrollY, 0)
                (parentFragment as? IRlvScrollYListener)?.onScrollY(rlvScrollY)
            }
        })
    }

    /**
     * The observer is registered before any catalogs arrive, so the sort grid's visibility follows
     * every later setList. Tapping a catalog navigates with the server, channel and catalog ids.
     */
    private fun initHeadView() {
        mHeadViewBinding.sortPlaceholder.visible()
        mStrategySortingAdapter.registerAdapterDataObserver(mStrategySortingDataObserver)
        mHeadViewBinding.rvSorting.apply {
            layoutManager =
                GridLayoutManager(requireContext(), 5)
            adapter = mStrategySortingAdapter
        }
        mStrategySortingAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data.getOrNull(position) as? Catalog ?: return@setOnItemClickListener
            bundleOf(
                "KEY_SERVER_ID" to this.serverID,
                "KEY_SERVER_CHANNEL_ID" to this.channelId,
                "KEY_STRATEGY_ID" to bean.catalog_id
            ).also {
                navigate(requireActivity(), R.id.action_strategy_secondary_dynamic, it)
            }
        }
    }

    /**
     * Reacts only to whole-data changes. It shows the sort grid and its placeholder when there is
     * at least one catalog and hides both when there is none.
     */
    private val mStrategySortingDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            if (mStrategySortingAdapter.data.size > 0) {
                mHeadViewBinding.rvSorting.visible()
                mHeadViewBinding.sortPlaceholder.visible()
            } else {
                mHeadViewBinding.rvSorting.gone()
                mHeadViewBinding.sortPlaceholder.gone()
            }
        }
    }

    /**
     * Playback needs the fragment to be both visible and resumed; the check is repeated because
     * state can change during the method.
     */
    private fun isFrontToPlay() = isVisible && isResumed
    private var player: StandardGSYVideoPlayer? = null
    /**
     * Does nothing without network (checked only when a context exists), with an empty list, when
     * not in front, or when the layout is not staggered.
     */
    private fun playFirstCompletelyVisibleItem() {
        val context = context
        if (context != null && !NetWorkUtils.isNetworkConnected(context)) {
            return
        }

        if (myDynamicAdapter.data.isEmpty()) return
        if (!isFrontToPlay()) return
        val layoutManager =
            mDatabind.rlvDynamic.layoutManager as? StaggeredGridLayoutManager ?: return
        // Size 2 matches the two spans set in initView; each call fills one slot per column, with
        // -1 for a column that has no fully visible item.
        val firstArray = intArrayOf(0, 0)
        val lastArray = intArrayOf(0, 0)
        layoutManager.findFirstCompletelyVisibleItemPositions(firstArray)
        layoutManager.findLastCompletelyVisibleItemPositions(lastArray)
        DkLogUtils.i(
            "VisibleItemPosition____ firstArray[0] = ${firstArray[0]}" +
                    "    lastArray[0] = ${lastArray[0]}"
        )
        DkLogUtils.i(
            "VisibleItemPosition____ firstArray[1] = ${firstArray[1]}" +
                    "    lastArray[1] = ${lastArray[1]}"
        )
        // Each column takes its first fully visible position, or its last one when the first is
        // -1. Column 0 wins over column 1, and 0 is used when both are missing. Example: first
        // [-1, 3] and last [4, 5] give left 4, right 3 and select 4.
        val left = (listOf(firstArray[0], lastArray[0]).filterNot { it == -1 }).firstOrNull()
        val right = (listOf(firstArray[1], lastArray[1]).filterNot { it == -1 })
            .firstOrNull()
        var select = listOf(left, right).filterNotNull().firstOrNull() ?: 0
        DkLogUtils.i(
            "VisibleItemPosition____ left = $left" +
                    "    right = $right" +
                    "         select = $select"
        )
        if (isFrontToPlay()) {
            // The media type is read with select as a data index before the header shift. Type 2
            // counts as video.
            val isVideo = myDynamicAdapter.getItemOrNull(select)?.media_type == 2
            // Only position 0 is shifted past the header views, for example to 1 with one header.
            if (select == 0) {
                select += myDynamicAdapter.headerLayoutCount
            }
            if (isVideo && isFrontToPlay()) {
                // Remembered so that the release loop in the scroll listener skips this index.
                mCurrentPlayingIndex = select
                myDynamicAdapter.playItem(select)
                player = myDynamicAdapter.getPlayer(select)
                DkLogUtils.i("VisibleItemPosition____ play   $select  playPosition = ${player?.playPosition}")
            }
        }
    }

    /**
     * -1 means nothing has been started yet, so no index is skipped when releasing.
     */
    private var mCurrentPlayingIndex = -1

    override fun layoutId(): Int = R.layout.fragment_server_moments

    /**
     * Gives the base class the current sort.
     */
    override fun getDynamicSort(): Int {
        return orderType
    }

    /**
     * Missing argument keys fall back to the Bundle defaults: 0, false or null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            pageType = getInt("KEY_TYPE")
            orderType = getInt("KEY_ORDER_TYPE")
            serverID = getString("KEY_SERVER_ID")
            userID = getString("KEY_USER_ID")
            channelId = getString("KEY_SERVER_CHANNEL_ID")
            topicId = getString("KEY_DYNAMIC_TOPIC_ID")
            mDisplayType = getInt("KEY_DYNAMIC_DISPLAY_TYPE")
            mHomePageCircleChannelType = getInt("KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE")
            shouldCompareCircleId = getBoolean("KEY_SHOULD_COMPARE_CIRCLE_ID")
        }
        mDatabind.rlvDynamic.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )

        // Side margins of 7.5dp are set only when the list sits in a FrameLayout.
        val manager = mDatabind.rlvDynamic.layoutParams
        if (manager is FrameLayout.LayoutParams) {
            manager.leftMargin = ZHScreenUtils.dp2px(7.5F)
            manager.rightMargin = ZHScreenUtils.dp2px(7.5F)
        }

        myDynamicAdapter.run {
            // Keeps the header visible while the empty view is shown.
            headerWithEmptyEnable = true
            mDatabind.rlvDynamic.adapter = this
            loadMoreModule.run {
                loadMoreView = CustomLoadMoreView(showDiv = true)
                // Load-more reuses the current mPage and mCursor, which updateView has moved past
                // the last page.
                setOnLoadMoreListener {
                    // 上拉加载更多数据
                    requestData()
                }
                isAutoLoadMore = true
            }
        }
        // Only the home page list types get the sort and question header.
        if (isHomePageChannelList()) {
            initHeadView()
            myDynamicAdapter.addHeaderView(mHeadViewBinding.root)
        }

        // Topic links open the topic, at-links open the user profile, and links with no type are
        // checked first; the checkLinkResult observer opens mCheckUrl when the check succeeds.
        // Other types do nothing.
        myDynamicAdapter.dynamicTopicClickListener = { linkBean, url ->
            when (linkBean?.type) {
                DefineLinkType.LINK_TOPIC.value -> {
                    linkBean?.topic?.id?.let {
                        DynamicTopicFragment.openTopic(requireActivity(), it, getCurPageReportData())
                    }
                }
                DefineLinkType.LINK_AT.value -> {
                    linkBean?.linkLogic?.id?.let {
                        startUserProfile(currentPageTargetId = it, currentPageReportData = getCurPageReportData())
                    }
                }
                null -> {
                    mCheckUrl = url
                    mViewModel.checkLink(2, mCheckUrl)
                }
            }
        }

        // Type 5 waits for setKeyWords to supply keywords before loading.
        if (pageType != 5) {
            requestData()
        }
        initEvent()
        subscribeBus()
        mDatabind.rlvDynamic.setHasFixedSize(true)
        mDatabind.rlvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the first fully visible video starts. While dragging or
                // settling, every attached child except the current player index is released, and
                // the callback reports true.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollListener?.invoke(false)

                    playFirstCompletelyVisibleItem()
                } else {
                    onScrollListener?.invoke(true)
                    for (index in 0 until recyclerView.childCount) {
                        DkLogUtils.i(
                            "VisibleItemPosition____ release   $index    playerIndex = $mCurrentPlayingIndex"
                        )
                        if (index != mCurrentPlayingIndex) {
                            myDynamicAdapter.releaseItem(index)
                        }
                    }
                }
            }
        })
    }

    /**
     * Resumes the held player, or looks for a video to start when none is held, for example after
     * onPause released it.
     */
    override fun onResume() {
        super.onResume()
        if (player != null) {
            player?.onVideoResume()
        } else {
            playFirstCompletelyVisibleItem()
        }
    }

    /**
     * The selected home channel only pauses so it can resume at the same point; other pages
     * release the player and clear it, so the next onResume searches again.
     */
    override fun onPause() {
        super.onPause()
        if (isHomeSelectedChannel) {
            player?.onVideoPause()
        } else {
            player?.release()
            player = null
        }
    }

    /**
     * Only initHeadView registered the observer, and it runs only for home page lists; runCatching
     * ignores any error from unregistering.
     */
    override fun onDestroy() {
        runCatching {
            if (isHomePageChannelList()) {
                mStrategySortingAdapter.unregisterAdapterDataObserver(mStrategySortingDataObserver)
            }
        }
        super.onDestroy()
    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.run {
            // A successful list goes to updateView, and a failure marks load-more as failed so the
            // user can retry.
            getActivitysResult2.observe(this@ServerVideoListFragment) {
                parseState(
                    it,
                    { listBean -> updateView(listBean) },
                    { myDynamicAdapter.loadMoreModule.loadMoreFail() }
                )
            }
            getShareDynamicResult.observe(this@ServerVideoListFragment) {
                parseState(
                    it,
                    { shareBean -> ShareDialogOpener(this@ServerVideoListFragment).openShareDialog(shareBean) },
                    { error -> ToastUtils.showShort(error.errorMsg) }
                )
            }
        }
    }

    /**
     * Clearing the page and cursor makes updateView treat the next response as a refresh for every
     * pageType.
     */
    override fun refreshData() {
        mPage = 1
        mCursor = ""
        requestData()
        scrollToTop()
    }

    /**
     * Skips the scroll when already at the top, and zeroes the offset at once instead of waiting
     * for scroll callbacks.
     */
    override fun scrollToTop() {
        if (rlvScrollY > 0) {
            mDatabind.rlvDynamic.smoothScrollToPosition(0)
            rlvScrollY = 0
        }
    }

    override fun getViewListHeaderBinding(): ViewDynamicListHeadBinding {
        return mHeadViewBinding
    }

    /**
     * Empty keywords clear the list and hide the grid without a request; otherwise page 1 is
     * requested. Only mPage is reset here, and it is the value the pageType 5 refresh check reads.
     */
    fun setKeyWords(value: String) {
        keyWords = value
        scrollToTop()

        mPage = 1
        if (TextUtils.isEmpty(keyWords)) {
            myDynamicAdapter.setList(arrayListOf())
        } else {
            requestData()
        }
        mDatabind.rlvDynamic.visibleOrGone(!TextUtils.isEmpty(value))
    }

    fun setSwitchNewAfterPublish(switchNewAfterPublish: Boolean) {
        this.switchNewAfterPublish = switchNewAfterPublish
    }

    /**
     * Each observer finds the first item with a matching id, updates its fields and notifies its
     * data index plus headerLayoutCount, because adapter positions count the header views.
     */
    private fun subscribeBus() {
        // Matches the current uid from CacheUtil, so only the first post by this user gets the new
        // frame.
        LiveEventBus.get("BUS_KEY_UPDATE_AVATAR_FRAME_ICON", String::class.java)
            .observe(this@ServerVideoListFragment) { frameIcon ->
                val userId = CacheUtil.getUid()
                myDynamicAdapter.data.firstOrNull { userId == (it.user?.id ?: "") }?.run {
                    user?.avatar_frame_icon = frameIcon
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                    )
                }
            }
        LiveEventBus.get("BUS_KEY_UPDATE_BADGE", String::class.java)
            .observe(this@ServerVideoListFragment) { badgeIcon ->
                val userId = CacheUtil.getUid()
                myDynamicAdapter.data.firstOrNull { userId == (it.user?.id ?: "") }?.run {
                    user?.badge_icon = badgeIcon
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                    )
                }
            }
        // Favorite state is copied only when the flag differs, which avoids redrawing items that
        // are already up to date.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.activity_id }?.run {
                    if (is_favorite != it.is_favorite) {
                        is_favorite = it.is_favorite
                        favorites_count = it.favorites_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRR_VIEW_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.id }?.run {
                    if (is_favorite != it.is_favorite) {
                        is_favorite = it.is_favorite
                        favorites_count = it.favorites_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_LIKE")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.activity_id }?.run {
                    // A null is_like is first set to false, so an incoming false counts as no
                    // change. Example: local null and incoming false cause no redraw.
                    if (is_like == null) {
                        is_like = false
                    }
                    if (is_like != it.is_like) {
                        is_like = it.is_like
                        like_count = it.like_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_DYNAMIC_CANCEL_LIKE")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.id }?.run {
                    if (is_like == null) {
                        is_like = false
                    }
                    if (is_like != it.is_like) {
                        is_like = it.is_like
                        like_count = it.like_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // Same-question state from other screens is copied only when the flag differs.
        LiveEventBus.get<ActivityV1>("BUS_KEY_ASK_SAME_CHANGE")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.activity_id }?.run {
                    if (is_ask != it.is_ask) {
                        is_ask = it.is_ask
                        ask_count = it.ask_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_ASK_SAME_CHANGE")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.id }?.run {
                    if (is_ask != it.is_ask) {
                        is_ask = it.is_ask
                        ask_count = it.ask_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // Comment counts are compared and copied directly, without changing any flag.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ADD_COMMENT")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.activity_id }?.run {
                    if (comment_count != it.comment_count) {
                        comment_count = it.comment_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_COMMENT_CHANGE")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.id }?.run {
                    if (comment_count != it.comment_count) {
                        comment_count = it.comment_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // A null is_top is first set to false before comparing, the same way as is_like.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_TOP_CHANGE")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.activity_id }?.run {
                    if (is_top == null) {
                        is_top = false
                    }
                    if (is_top != it.is_top) {
                        is_top = it.is_top
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // The pinned copy in topActivities gets the new essence flag only when the list item
        // changed, and the parent marquee is not updated here.
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ESSENCE_CHANGE")
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.activity_id }?.run {
                    if (is_essence == null) {
                        is_essence = false
                    }
                    if (is_essence != it.is_essence) {
                        is_essence = it.is_essence
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                        )
                        topActivities.firstOrNull { activity -> activity.id == it.activity_id }?.run {
                            is_essence = it.is_essence
                        }
                    }
                }
            }
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_RECOMMEND_CHANGE")
            .observe(this@ServerVideoListFragment) {
                // Outside the recommend channel only the flag is updated. Inside it, a newly
                // recommended post reloads the whole list, and a post that is no longer
                // recommended is removed.
                if (mHomePageCircleChannelType != CircleChannelType.CIRCLE_CHANNEL_TYPE_RECOMMEND.value) {
                    myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.activity_id }?.run {
                        if (is_recommend == null) {
                            is_recommend = false
                        }
                        if (is_recommend != it.is_recommend) {
                            is_recommend = it.is_recommend
                            myDynamicAdapter.notifyItemChanged(
                                myDynamicAdapter.data.indexOf(this) + myDynamicAdapter.headerLayoutCount
                            )
                        }
                    }
                } else {
                    if (it.is_recommend == true) {
                        refreshData()
                    } else {
                        myDynamicAdapter.data.firstOrNull { activity -> activity.id == it.activity_id }
                            ?.run {
                                if (is_recommend == null) {
                                    is_recommend = false
                                }
                                if (is_recommend != it.is_recommend) {
                                    is_recommend = it.is_recommend
                                    myDynamicAdapter.remove(this)
                                }
                            }
                    }
                }
            }
        LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE")
            .observe(this@ServerVideoListFragment) {
                // Only operateType 4 is handled; it removes the post from the grid and from the
                // pinned list, and updates the parent when a pinned entry was removed.
                when (it.operateType) {
                    4 -> {
                        val dynamicId = it.id
                        myDynamicAdapter.data.firstOrNull { activity ->
                            activity.id == dynamicId
                        }?.run {
                            myDynamicAdapter.removeAt(myDynamicAdapter.data.indexOf(this))
                        }
                        topActivities.firstOrNull { activity ->
                            activity.id == dynamicId
                        }?.run {
                            topActivities.remove(this)
                            updateHotView()
                        }
                    }
                }
            }
        // A re-edited post is removed from both lists in the same way as operateType 4.
        LiveEventBus.get("BUS_REEDIT_DYNAMIC_SUCCESS", String::class.java)
            .observe(this@ServerVideoListFragment) {
                myDynamicAdapter.data.firstOrNull { activity ->
                    activity.id == it
                }?.run {
                    myDynamicAdapter.removeAt(myDynamicAdapter.data.indexOf(this))
                }
                topActivities.firstOrNull { activity ->
                    activity.id == it
                }?.run {
                    topActivities.remove(this)
                    updateHotView()
                }
            }
        // Reacts when the channel matches or this is the home page channel, never in a post
        // channel. With switchNewAfterPublish and another sort active, the parent is told first,
        // then switchDynamicSort reloads because the sort differs; otherwise the current sort is
        // reloaded.
        LiveEventBus.get("BUS_KEY_PUBLISH_DYNAMIC_ID", String::class.java)
            .observe(this@ServerVideoListFragment) { channelId ->
                if ((channelId == this.channelId || isHomePageChannel(mHomePageCircleChannelType)) && !isPostChannel(mHomePageCircleChannelType)) {
                    if (orderType != DynamicSort.SORT_NEW_PUBLISH.sort && switchNewAfterPublish) {
                        val fragment = parentFragment
                        if (fragment is ServerHomeFragment) {
                            fragment.updateDynamicSortFromChild(
                                DynamicSort.SORT_NEW_PUBLISH.sort,
                                this.channelId
                            )
                        }
                        switchDynamicSort(DynamicSort.SORT_NEW_PUBLISH.sort)
                    } else {
                        refreshData()
                    }
                }
            }
        // In post channels the new post is added at the top without a request, and the grid jumps
        // to the top to show it.
        LiveEventBus.get("BUS_KEY_PUBLISHED_DYNAMIC", MineActivity::class.java)
            .observe(this@ServerVideoListFragment) { activity ->
                if (activity.channel_id == channelId && isPostChannel(mHomePageCircleChannelType)) {
                    myDynamicAdapter.addData(0, activity)
                    mDatabind.rlvDynamic.scrollToPosition(0)
                }
            }
        // A post moved to another channel leaves every list except the home page channel.
        LiveEventBus.get("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL", String::class.java)
            .observe(this@ServerVideoListFragment) { dynamicId ->
                if (!isHomePageChannel(mHomePageCircleChannelType)) {
                    myDynamicAdapter.data.firstOrNull { it.id == dynamicId }?.run {
                        myDynamicAdapter.remove(this)
                    }
                }
            }
        // Updates the visibility and redraws the item. On the home page channel a post made
        // channel-only is then removed.
        LiveEventBus.get<DynamicVisibilityBean>("BUS_MODIFY_DYNAMIC_VISIBILITY")
            .observe(this@ServerVideoListFragment) { bean ->
                myDynamicAdapter.data.firstOrNull { it.id == bean.dynamicId }?.run {
                    visible = bean.dynamicVisibility
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.getItemPosition(this) + myDynamicAdapter.headerLayoutCount
                    )
                }
                if (bean.dynamicVisibility == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value && isHomePageChannel(
                        mHomePageCircleChannelType
                    )
                ) {
                    myDynamicAdapter.data.firstOrNull { it.id == bean.dynamicId }?.run {
                        myDynamicAdapter.remove(this)
                    }
                }
            }
        // Only the success case is handled, and it opens the url stored when the check was made.
        mViewModel.checkLinkResult.observe(this@ServerVideoListFragment) {
            parseState(
                it,
                { openUrlCommonRouter(mCheckUrl) }
            )
        }
        // 同步动态的推送状态
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_PUSH_CHANGE")
            .observe(this@ServerVideoListFragment) {
                // Same update as the others, but by index; the header count is added before
                // notifying.
                val index =  myDynamicAdapter.data.indexOfFirst { activity -> activity.id == it.activity_id }
                if (index != -1) {
                    myDynamicAdapter.data.get(index).let { activity ->
                        if (activity.is_push != it.is_push) {
                            activity.is_push = it.is_push
                            val itemIndex = index + myDynamicAdapter.headerLayoutCount
                            myDynamicAdapter.notifyItemChanged(itemIndex)
                        }
                    }
                }
            }
    }

    /**
     * Page types 1 and 3 are the home page lists that get the header and click tracking.
     */
    private fun isHomePageChannelList() = pageType == 1 ||
            pageType == 3

    /**
     * Both the cursor and the page are sent, so each pageType can page with whichever it uses.
     */
    private fun requestData() {
        mViewModel.getDynamicList(
            type = pageType,
            server_id = this.serverID,
            user_id = userID,
            circle_channel_id = channelId,
            order_type = orderType,
            keywords = keyWords,
            topicId = topicId,
            sort_id = mCursor,
            limit = mLimit,
            page = mPage)
    }

    fun getKeyWords(): String {
        return keyWords
    }

    /**
     * 数据请求回来刷新ui
     */
    fun updateView(data: MineActivityListBean) {
        // 是否为刷新（加载第一页）
        val isRefresh = if (pageType == 5) {
            // Example: after refreshData, mCursor is "" and the response is a refresh; after a
            // page whose last id is "42", the next response is appended.
            mPage == 1
        } else {
            mCursor.isBlank()
        }

        // Pinned posts are replaced only on a refresh in a post channel. A null list keeps the
        // previous one, but the parent is still updated.
        if (isPostChannel(mHomePageCircleChannelType) && isRefresh) {
            data.top_activities?.run {
                topActivities = this
            }
            updateHotView()
        }

        // Load-more is enabled again on every response, and the page-size check below then ends it
        // or marks it complete.
        myDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        if (isRefresh) {
            // The empty layout is added once, and only when both posts and components are missing;
            // search pages (type 5) use their own layout.
            if (data.activities.isNullOrEmpty() && data.component_list.isNullOrEmpty()) {
                if (!myDynamicAdapter.hasEmptyView()) {
                    myDynamicAdapter.setEmptyView(if (pageType == 5) R.layout.empty_search_dynamic else R.layout.empty_my_dynamic)
                }
            }
        }
        // When components exist they fill the page, so any empty view is removed.
        if (isRefresh && myDynamicAdapter.hasEmptyView() && !data.component_list.isNullOrEmpty()) {
            myDynamicAdapter.removeEmptyView()
        }
        // The catalogs and the common questions in the header change only when the first page
        // loads.
        if (isRefresh) {
            mStrategySortingAdapter.setList(data.display?.catalogs)
            resetCommonQuestionModule(data.display?.common_question)
        }
        val activities = data.activities
        if (activities != null) {
            if (isRefresh) {
                myDynamicAdapter.setList(activities)
            } else {
                myDynamicAdapter.addData(activities)
            }
            // Example with mLimit 10: 7 items end load-more, while 10 items allow another page.
            if (activities.size < mLimit) {
                // 如果不够一页,显示没有更多数据布局
                myDynamicAdapter.loadMoreModule.loadMoreEnd()
            } else {
                myDynamicAdapter.loadMoreModule.loadMoreComplete()
            }
            // The cursor and page move only when the page has items. A null id gives the text
            // "null", which is not blank, so later responses are appended.
            activities.lastOrNull()?.run {
                mCursor = id.toString()
                mPage++
            }
        } else {
            /**
             * 如果是加载更多，则结束加载更多
             */
            if (!isRefresh) {
                // A response with no activities list at all stops further loading on an append,
                // and empties the grid on a refresh.
                myDynamicAdapter.loadMoreModule.loadMoreEnd()
            } else {
                // 空数据
                myDynamicAdapter.setList(arrayListOf())
            }

        }
        if (isRefresh) {
            // loadComponentData is called on every refresh, with an empty list when the response
            // has no components.
            data.component_list?.run {
                loadComponentData(this)
            } ?: run {
                loadComponentData(arrayListOf())
            }
        }
        if (isRefresh) {
            // The 200 ms delay lets the grid lay out the new items before the fully visible one is
            // looked up.
            mDatabind.rlvDynamic.postDelayed({
                playFirstCompletelyVisibleItem()
            }, 200)
        }
    }

    /**
     * The same sort is ignored; a new sort is stored and the list reloads from page 1 and the top.
     */
    override fun switchDynamicSort(sort: Int) {
        if (orderType == sort) {
            return
        }
        orderType = sort
        refreshData()
    }

    /**
     * Pinned posts are shown only when the parent is a ServerHomeFragment; with any other parent
     * nothing happens.
     */
    private fun updateHotView() {
        val fragment = parentFragment
        if (fragment is ServerHomeFragment) {
            fragment.updateMarqueeView(topActivities)
        }
    }

    companion object {
        /**
         * Null display type, channel type and compare flag are stored as 0, 0 and false, which is
         * also what initView reads when a key is missing. The sort defaults to hot.
         */
        fun newInstance(
            type: Int,
            orderType: Int = DynamicOrderType.DYNAMIC_BY_HOT.value,
            serverId: String? = "",
            userId: String? = "",
            social_group_id: String? = "",
            topicId: String? = "",
            displayType: Int? = 0,
            homePageCircleChannelType: Int? = null,
            shouldCompareCircleId: Boolean? = false
        ): ServerVideoListFragment {
            val fragment = ServerVideoListFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TYPE", type)
            bundle.putString("KEY_SERVER_ID", serverId)
            bundle.putString("KEY_USER_ID", userId)
            bundle.putString("KEY_SERVER_CHANNEL_ID", social_group_id)
            bundle.putInt("KEY_ORDER_TYPE", orderType)
            bundle.putString("KEY_DYNAMIC_TOPIC_ID", topicId)
            bundle.putInt("KEY_DYNAMIC_DISPLAY_TYPE", displayType ?: 0)
            bundle.putInt("KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE", homePageCircleChannelType ?: 0)
            bundle.putBoolean("KEY_SHOULD_COMPARE_CIRCLE_ID", shouldCompareCircleId ?: false)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Media types 1 and 4 use the first picture and type 2 uses the video thumbnail. Anything
     * else, or no clicked item, gives an empty string.
     */
    fun getCover(): String {
        return if (mMineActivity?.media_type == 1 || mMineActivity?.media_type == 4) {
            mMineActivity?.pictures?.getOrNull(0) ?: ""
        } else if (mMineActivity?.media_type == 2) {
            mMineActivity?.video_thumbnail ?: ""
        } else {
            ""
        }
    }

    /**
     * With no questions the block is hidden. Otherwise each refresh sets both click listeners
     * again and binds the data.
     */
    private fun resetCommonQuestionModule(commonQuestion: CommonQuestion?) {
        if (commonQuestion?.questions == null) {
            mHeadViewBinding.commonQuestionLayout.gone()
        } else {
            mHeadViewBinding.commonQuestionLayout.visible()
            mHeadViewBinding.commonQuestionLayout.setClickQuestionListener { item ->
                openUrlCommonRouter(item.url)
                if (pageType == 3) {
                    // On pageType 3 a post id is taken from the url. A detail-scheme link gives
                    // its dynamicid parameter, and an open-web link with h5Type 3 gives the id
                    // parsed from its url parameter. Tracking is sent only when an id was found.
                    val uri = Uri.parse(item.url)
                    var dynamicId = ""
                    uri?.getQueryParameter("type")?.run {
                        if (this == SchemeActivity.SchemeType.DYNAMIC_DETAIL.type) {
                            dynamicId = uri.getQueryParameter("dynamicid") ?: ""
                        } else if (this == SchemeActivity.SchemeType.OPEN_WEB.type) {
                            val url = uri.getQueryParameter("url") ?: ""
                            val h5Type = uri.getIntQueryParameter("h5Type")
                            if (h5Type == 3) {
                                dynamicId = url.getDynamicIdFromServerHomeDynamicUrl()
                            }
                        }
                    }
                    if (dynamicId.isBlank() == false) {
                        ThinkingDataUtils.trackPageClick(
                            "",
                            EventPageProperties.videoListPageName,
                            EventPageProperties.videoListPageId,
                            EventContentProperties.eventLabel530,
                            EventContentProperties.eventId530,
                            visibilityInfo = GsonUtils.toJson(UploadCommonQuestionId(dynamicId))
                        )
                    }
                }
            }
            // The more link is always opened; tracking is sent only on pageType 3.
            mHeadViewBinding.commonQuestionLayout.setClickMoreListener {
                openUrlCommonRouter(it)
                if (pageType == 3) {
                    ThinkingDataUtils.trackPageClick(
                        "",
                        EventPageProperties.videoListPageName,
                        EventPageProperties.videoListPageId,
                        EventContentProperties.eventLabel530,
                        EventContentProperties.eventId530,
                        visibilityInfo = GsonUtils.toJson(UploadCommonQuestionMore())
                    )
                }
            }
            mHeadViewBinding.commonQuestionLayout.bindCommonQuestion(commonQuestion)
        }
    }

}
