/*
 * Shows a paged, pull-to-refresh list of activity posts in a RecyclerView and plays one inline
 * video at a time as the list settles. Subclasses implement requestData, which reads the cursor,
 * limit, uid and type fields. Results come back through the view model's getActivitysResult2 and
 * go to updateView, which fills or extends the adapter and moves the cursor forward for the next
 * page. Clicks on items and their child views open detail pages, links, dialogs and tracking
 * calls. LiveEventBus subscriptions patch like, favorite, ask, comment and flag fields of loaded
 * items in place. The playing video is tracked in player and mCurrentPlayingIndex, which scroll,
 * detach, refresh and lifecycle callbacks keep in step.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentDynamicListBinding
import com.galrodex.zaldador.ext.checkMbtiThen
import com.galrodex.zaldador.ext.checkStatusAndRun
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.filterVideoActivities
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.isNotProcessingStatus
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.showVipDialog
import com.galrodex.zaldador.ext.toMineActivityFromUpload
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.server.adapter.DynamicAdapter
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.NetWorkUtils
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.zaldador.widget.dialog.MBTIDlg
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.PreViewActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.SysSearchNumBean
import com.galrodex.model.bean.UploadStatus
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.model.bean.bus.CommentPermissionBean
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.UserVoteCount
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlin.UninitializedPropertyAccessException
import kotlin.math.max

/**
 * Generic over the view model so a subclass can bind any DynamicViewModel subtype, while the
 * layout is always fragment_dynamic_list.
 */
abstract class BaseDynamicListFragment<VM : DynamicViewModel> : BaseFragment<VM, FragmentDynamicListBinding>() {
    /**
     * Paging cursor that requestData is expected to send. Empty means the first page. updateView
     * sets it to the last item's id, to its favorites_time when type is 6, or to last_id when type
     * is 14, and refresh clears it again.
     */
    private var mCursor = ""
    /**
     * Page size. updateView compares the number of items the server returned against it to decide
     * whether more pages remain.
     */
    private var mLimit = 10
    private var distance = 0
    /**
     * When this equals CacheUtil.getUid() and type is 2, each first page is prefixed with the
     * locally cached uploads. It is also passed to openDynamic as the user id.
     */
    private var mUid = ""
    /**
     * Player of the row now playing, or null when nothing plays. It is set by
     * playFirstCompletelyVisibleItem and released and cleared by refresh and by the detach
     * listener.
     */
    private var player: StandardGSYVideoPlayer? = null
    /**
     * Data position of the playing row, or -1. The scroll handler never releases this position,
     * and the auto-play scan skips it so a running video is not restarted.
     */
    private var mCurrentPlayingIndex: Int = -1
    /**
     * Only stored and exposed through its accessors in this class.
     */
    private var mRefreshable = true

    /**
     * Holds the URL from the last link click whose bean has no type. That URL is sent to checkLink
     * with 2, and the result is handled by CheckLinkObserver.
     */
    var mCheckUrl = ""
    /**
     * The item whose child view was clicked last. It is set before each child-click action runs,
     * and getCover reads it.
     */
    private var mMineActivity: MineActivity? = null
    /**
     * Kept equal to the adapter's keyWords through setKeyWords only. Assigning the field directly
     * would leave the adapter out of date.
     */
    private var keyWords = ""
    /**
     * Chooses the list variant. It changes the cursor field used, enables the upload merge when it
     * is 2, and is passed to openDynamic. The adapter reads it only once, when the adapter is
     * created.
     */
    private var type = 0
    /**
     * uploadData sends the tracking event only when this is 1, 11 or 13.
     */
    private var upload_type = 0
    /**
     * Ids of activities that have a local upload entry, stored with the key equal to the value.
     * filterData drops server items with these ids so each one appears only once, as its local
     * upload row. getUploadVideoData rebuilds the map from the cache.
     */
    private var reeditDy = hashMapOf<String, String>()

    /**
     * Read only when the lazy adapter is built, as the negation showHomePageStyle. Changing it
     * afterwards has no effect on the existing adapter.
     */
    private var mShowCardStyle = false
    /**
     * Kept so onDestroyView can detach the same listener instance it added.
     */
    private var mChildAttachStateListener: RecyclerView.OnChildAttachStateChangeListener? = null

    /**
     * Running vertical scroll offset, built from onScrolled deltas and clamped at 0. scrollToTop
     * acts only while it is positive.
     */
    private var rlvScrollY = 0
    /**
     * Called with true while the list is dragging or settling, and with false when it goes idle.
     */
    var onScrollListener: ((Boolean) -> Unit)? = null
    /**
     * Receives the clamped running offset after every scroll step.
     */
    var onScrollY: ((Int) -> Unit)? = null

    /**
     * Created on first access and kept on the fragment, so the same adapter survives view
     * recreation. Because of this, type and mShowCardStyle must be set before anything touches
     * this property.
     */
    val myDynamicAdapter: DynamicAdapter by lazy {
        DynamicAdapter(true, type = type,
            showHomePageStyle = !mShowCardStyle
        )
    }

    /**
     * Removes, in place, every item whose id is a key in reeditDy, and returns the same list. A
     * null input is returned unchanged. For example, ids a, b, c with reeditDy holding b leave a
     * and c.
     */
    private fun filterData(items: MutableList<MineActivity>?): MutableList<MineActivity>? {
        if (items == null) return items
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (reeditDy.containsKey(activity.id))
                iterator.remove()
        }
        return items
    }

    /**
     * Picks a cover URL from mMineActivity based on media_type. A value of 1 or 4 gives the first
     * picture, 2 gives the video thumbnail, and any other value gives an empty string. When
     * mMineActivity is null the result is also empty, and media_type 1 with no pictures gives an
     * empty string.
     */
    fun getCover(): String {
        return when (mMineActivity?.media_type) {
            1, 4 -> {
                mMineActivity?.pictures?.getOrNull(0) ?: ""
            }
            2 -> {
                mMineActivity?.video_thumbnail ?: ""
            }
            else -> ""
        }
    }

    override fun layoutId(): Int = R.layout.fragment_dynamic_list

    /**
     * Hook for subclasses. It runs after the adapter is attached and before the first requestData,
     * so a subclass can set fields that the first request reads.
     */
    open fun initView() {}

    /**
     * Called for the first load, for each load-more request and from refresh. It should use
     * mCursor so that an empty cursor fetches the first page.
     */
    abstract fun requestData()

    /**
     * Subscribes to the bus first so that events arriving during the first load still reach the
     * list. The adapter and the load-more listener are in place before requestData, so the first
     * result always has somewhere to go.
     */
    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        mDatabind.srlDynamic.setOnRefreshListener {
            refresh()
        }
        mDatabind.vrvDynamic.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given this fragment on every view creation because onDestroyView clears
        // it while the adapter object lives on.
        myDynamicAdapter.setFragment(this)
        mDatabind.vrvDynamic.adapter = myDynamicAdapter
        myDynamicAdapter.loadMoreModule.run {
            setOnLoadMoreListener {
                requestData()
            }
            // Allows the load-more trigger to fire even when a page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = true
        }

        initView()

        requestData()
        initEvent()
        mDatabind.vrvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                   onScrollListener?.invoke(false)
                    //滚动停止且未在刷新时，播放第一个完整可见的视频
                    if (!mDatabind.srlDynamic.isRefreshing) {
                        playFirstCompletelyVisibleItem()
                    }

                } else {
                    // While scrolling, releases every attached row except the one that is playing.
                    // For example, with rows 3, 4 and 5 on screen and row 4 playing, rows 3 and 5
                    // are released.
                    onScrollListener?.invoke(true)
                    val childCount = recyclerView.childCount
                    for (i in 0..< childCount) {
                        val pos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i))
                        DkLogUtils.i("VisibleItemPosition____ release   $pos    playerIndex = $mCurrentPlayingIndex")
                        if (pos != RecyclerView.NO_POSITION && pos != mCurrentPlayingIndex)
                            myDynamicAdapter.releaseItem(pos)
                    }

                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rlvScrollY += dy
                // Clamping stops overscroll from driving the offset below 0. For example, an
                // offset of 30 followed by a dy of -50 gives -20, which is stored as 0.
                rlvScrollY = max(rlvScrollY, 0)
                onScrollY?.invoke(rlvScrollY)
            }
        })
        // When a row whose visible detail_player is the current player leaves the window, the
        // player is released and the index reset. The next idle scan can then start a new video.
        mChildAttachStateListener = object : RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.findViewById<GameRecommendVideoPlayer>(R.id.detail_player)?.let {
                    if (it.visibility == View.VISIBLE && it == player){
                            DkLogUtils.i("VisibleItemPosition____ onChildViewDetachedFromWindow   Detached")
                            player?.release()
                            player = null
                            mCurrentPlayingIndex = -1
                    }
                }
            }
        }

        mDatabind.vrvDynamic.addOnChildAttachStateChangeListener(mChildAttachStateListener!!)
    }

    /**
     * True when the adapter holds no data rows; headers and the empty view are not counted.
     */
    fun isDataEmpty() = myDynamicAdapter.data.isEmpty()

    fun getMRefreshable() = mRefreshable

    fun setMRefreshable(value: Boolean) {
        mRefreshable = value
    }

    fun getUpload_type() = upload_type

    fun setUpload_type(type: Int) {
        upload_type = type
    }

    fun getMCursor() = mCursor

    fun setMCursor(cursor: String) {
        mCursor = cursor
    }

    fun getMLimit() = mLimit

    fun setMLimit(limit: Int) {
        mLimit = limit
    }

    fun getMUid() = mUid

    fun setMUid(uid: String) {
        mUid = uid
    }

    fun getMMineActivity() = mMineActivity

    fun setMMineActivity(activity: MineActivity?) {
        mMineActivity = activity
    }

    fun getKeyWords() = keyWords

    fun setKeyWords(value: String) {
        keyWords = value
        myDynamicAdapter.keyWords = keyWords
    }

    fun getType() = type

    fun setType(value: Int) {
        type = value
    }

    /**
     * Sets the same field as setType.
     */
    fun setDyType(value: Int) {
        type = value
    }

    fun getReeditDy() = reeditDy

    fun setReeditDy(value: HashMap<String, String>) {
        reeditDy = value
    }

    fun setShowCardStyle(isCard: Boolean) {
        mShowCardStyle = isCard
    }

    /**
     * Passing true disables swipe refresh and adds another scroll listener that reports drag and
     * idle states through onScrollListener. Passing false only enables swipe refresh again.
     */
    fun setRefreshView(isShow: Boolean) {
        mDatabind.srlDynamic.isEnabled = !isShow
        if (isShow) {
            mDatabind.vrvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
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
    }

    /**
     * Observers are bound to the fragment's lifecycle. The list result always ends the refresh
     * spinner and then resets the empty view, on both success and failure.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.getActivitysResult2.observe(this) { resultState ->
            mDatabind.srlDynamic.finishRefresh()
            // On success updateView merges the page. On error the load-more footer switches to its
            // failed state so the user can retry.
            parseState(resultState,
                onSuccess = { data ->
                    updateView(data)
                },
                onError = {
                    myDynamicAdapter.loadMoreModule.loadMoreFail()
                })
            setEmptyView()
        }

        // The share result goes to ShareDynamicObserver, which receives this fragment. Errors are
        // ignored.
        mViewModel.getShareDynamicResult.observe(this) { resultState ->
            parseState(resultState,
                onSuccess = ShareDynamicObserver(this),
                onError = {
                })
        }

        mViewModel.checkLinkResult.observe(this) { resultState ->
            parseState(resultState,
                onSuccess = CheckLinkObserver(this)
            )
        }
    }

    /**
     * Removes every item whose id equals deleteId, so a null deleteId removes items that have a
     * null id. It then rebinds the whole list.
     */
    fun deleteFromlist(deleteId: String?) {
        val iterator = myDynamicAdapter.data.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (deleteId == activity.id)
                iterator.remove()
        }
        myDynamicAdapter.notifyDataSetChanged()
    }

    /**
     * Subclasses can override this to show a different empty state. setEmptyView calls it after
     * every list result.
     */
    open fun getCustomEmptyView(): View = createEmptyView(
        layoutInflater, iconResourceId = R.drawable.ic_empty_dy_comment,
        emptyStrId = R.string.no_dynamic_tips,
        iconMarginTopDp = 200f,
        textSize = 11f
    )

    private fun initEvent() {
        myDynamicAdapter.apply {
            // A row opens only when its id is non-null and its status is not processing and is 0
            // or more, with a null status counted as 0. Clearance-share posts open their
            // gcs_skip_url. All other posts open the detail page with the current cursor as
            // listLastId. The click is then tracked.
            setOnItemClickListener { _, _, position ->
                val mineActivity = data.getOrNull(position)
                mineActivity?.id?.let {
                    (data.getOrNull(position))?.let{ mine ->
                        if (mine.current_status.isNotProcessingStatus() && (mine.current_status ?: 0) >= 0){
                            // This is null when the adapter data is not an ArrayList. In that
                            // case, or when the list is empty, no video list is passed on.
                            val newData = data as? ArrayList<MineActivity>
                            if (mine.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
                                openCommonLinkWithDefaults(
                                    mine.gcs_skip_url,
                                    curPageReportData
                                )
                            } else {
                                val newsWebUrl = data.getOrNull(position)?.new_long_essay_url
                                openDynamic(
                                    it,
                                    longEssayUrl = newsWebUrl,
                                    listItem = mine,
                                    mediaType = mine.media_type,
                                    videoItems = if (newData.isNullOrEmpty()) null else newData.filterVideoActivities(),
                                    type = this@BaseDynamicListFragment.type,
                                    userId = mUid,
                                    previousPageData = curPageReportData,
                                    listLastId = mCursor
                                )
                            }
                            uploadData(mine)
                        }
                    }
                }
            }
            // A topic link opens its topic and an at-mention opens that user's page. A bean with
            // no type goes to a server link check. Any other type does nothing.
            dynamicTopicClickListener = { bean, url ->
                when (bean?.type) {
                    DefineLinkType.LINK_TOPIC.value -> {
                        val id = bean?.topic?.id
                        if (id != null) {
                            DynamicTopicFragment.openTopic(requireActivity(), id, curPageReportData)
                        }
                    }

                    DefineLinkType.LINK_AT.value -> {
                        bean?.linkLogic?.id?.let {
                            navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                        }
                    }

                    null -> {
                        mCheckUrl = url
                        // The URL is stored before the request so the link-check result can be
                        // matched to it.
                        mViewModel.checkLink(2, mCheckUrl)
                    }
                }
            }
            dynamicTopicItemClickListener = { it ->
                it.id?.let { id ->
                    DynamicTopicFragment.openTopic(requireActivity(), id, curPageReportData)
                }
            }
            // Only views registered here reach the child-click listener below.
            addChildClickViewIds(
                R.id.txt_dynamic_share,
                R.id.iv_more,
                R.id.txt_dynamic_common,
                R.id.llLikeLayout,
                R.id.siv_avatar,
                R.id.tv_user_nickname,
                R.id.txt_dynamic_answer,
                R.id.txt_dynamic_ask,
                R.id.rlLastComment,
                R.id.iv_mbti_tag,
                R.id.iv_log_vip
            )

            setOnItemChildClickListener { _, view, position ->
                data.getOrNull(position)?.let { it ->
                    mMineActivity = it
                    when (view.id) {
                        R.id.txt_dynamic_share -> {
                            (mViewModel).getShareDynamic(it.id ?: "")
                        }

                        R.id.txt_dynamic_ask -> {
                            // Asking requires a login. When logged in, AskUpdateAction runs only
                            // after checkMbtiThen's check passes.
                            if (!isLogined()) {
                                startLoginActivity()
                            } else {
                                checkMbtiThen(
                                    childFragmentManager,
                                    curPageReportData,
                                    publish_type = it.publish_type,
                                    server_Id = it.server_id,
                                    AskUpdateAction(this@BaseDynamicListFragment, it, view)
                                )
                            }
                        }

                        R.id.txt_dynamic_common, R.id.txt_dynamic_answer -> {
                            val list = data as? ArrayList<MineActivity>
                            // Unlike a row click, this only requires a status of 0 or more (null
                            // counts as 0) and does not check the processing status. It does not
                            // pass listLastId.
                            if ((it.current_status ?: 0) >= 0){
                                val newsWebUrl = data.getOrNull(position)?.new_long_essay_url
                                if (it.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
                                    openCommonLinkWithDefaults(
                                        it.gcs_skip_url,
                                        curPageReportData
                                    )
                                } else {
                                    openDynamic(
                                        it.id ?: "",
                                        longEssayUrl = newsWebUrl,
                                        previousPageData = curPageReportData,
                                        listItem = it,
                                        type = this@BaseDynamicListFragment.type,
                                        userId = mUid,
                                        mediaType = it.media_type,
                                        videoItems = if (list.isNullOrEmpty()) null else list.filterVideoActivities()
                                    )
                                }
                                uploadData(it)
                            }
                        }

                        // Opens with no status check and passes the last comment's id, or an empty
                        // string, along with an empty listLastId.
                        R.id.rlLastComment -> {
                            if (it.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
                                openCommonLinkWithDefaults(
                                    it.gcs_skip_url,
                                    curPageReportData
                                )
                            } else {
                                val list = data as? ArrayList<MineActivity>
                                val newsWebUrl = data.getOrNull(position)?.new_long_essay_url
                                openDynamic(
                                    it.id ?: "",
                                    longEssayUrl = newsWebUrl,
                                    previousPageData = curPageReportData,
                                    commentId = it.last_comment?.id ?: "",
                                    listItem = it,
                                    listLastId = "",
                                    mediaType = it.media_type,
                                    videoItems = if (list.isNullOrEmpty()) null else list.filterVideoActivities()
                                )
                            }
                        }

                        R.id.siv_avatar, R.id.tv_user_nickname -> {
                            navigateToUserPersonalPage(
                                userID = it.user?.id ?: "",
                                serverID = it.server_id ?: "",
                                previousPageData = curPageReportData
                            )
                        }

                        R.id.llLikeLayout -> {
                            // checkStatusAndRun receives the item's status and the like label, and
                            // decides whether LikeClickAction runs.
                            context.checkStatusAndRun(
                                LikeClickAction(this@BaseDynamicListFragment, it, view),
                                getFragmentString(R.string.txt_like),
                                it.current_status
                            )
                        }

                        R.id.iv_more -> {
                            val videoUploadErrorLogicDialogFragment =
                                VideoUploadErrorLogicDialogFragment.newInstance(it.current_status ?: 0).apply {
                                    mEditClick = PublishAction(it, this@BaseDynamicListFragment)

                                    mDeleteClick = DynamicDeleteAction(it, this@BaseDynamicListFragment)
                                }
                            videoUploadErrorLogicDialogFragment.show(
                                childFragmentManager,
                                "VideoUploadErrorLogicDialogFragment"
                            )
                        }

                        R.id.iv_mbti_tag -> {
                            // Ignores repeated fast taps so that only one MBTI dialog opens.
                            if (!ClickUtils.isRapidClick(R.id.iv_mbti_tag)) {
                                val dlg = MBTIDlg()
                                dlg.setUserId(it.user?.id)
                                dlg.show(childFragmentManager, "mbtiDlg")
                            }
                        }

                        R.id.iv_log_vip -> {
                            showVipDialog(childFragmentManager, curPageReportData)
                        }
                    }
                }
            }
        }
    }


    /**
     * Releases the player first so no video keeps playing against rows that are about to be
     * replaced. It then clears the cursor so requestData fetches the first page, and updateView
     * replaces the list. Load more stays off until updateView turns it back on. An
     * UninitializedPropertyAccessException from any step is printed instead of crashing.
     */
    fun refresh() {
        try {
            player?.release()
            player = null
            mCurrentPlayingIndex = -1
            mCursor = ""
            requestData()
            myDynamicAdapter.loadMoreModule.isEnableLoadMore = false
            mDatabind.vrvDynamic.smoothScrollToPosition(0)
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Merges one page. An empty cursor means the list is replaced, otherwise items are appended.
     * The end of the list is judged from the count before filtering: with mLimit 10, 10 returned
     * items of which 2 are filtered still allow load more, while 7 returned items end it.
     */
    fun updateView(data: MineActivityListBean) {
        myDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        data.activities?.let {
            val pageSize = it.size
            if (mCursor.isBlank()) {
                val list = ArrayList<MineActivity>()
                // The user's own list with type 2 puts the locally cached uploads above the server
                // items. getUploadVideoData also refreshes reeditDy before filterData runs.
                if (mUid == CacheUtil.getUid() && type == 2) {
                    list.addAll(getUploadVideoData())
                }
                // filterData removes items in place, so the size check below uses the page size
                // taken before filtering.
                list.addAll(filterData(it)!!)
                myDynamicAdapter.setList(list)
                // The delay lets the RecyclerView lay out the new rows before the scan looks for
                // completely visible positions.
                mDatabind.vrvDynamic.postDelayed({
                    playFirstCompletelyVisibleItem()
                }, 200)
            } else {
                myDynamicAdapter.addData(filterData(it)!!)
            }
            if (pageSize < mLimit) {
                myDynamicAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                myDynamicAdapter.loadMoreModule.loadMoreComplete()
            }

            // The cursor for the next page is taken from the last returned item before filtering,
            // so a filtered-out last item still moves paging forward.
            val lastData = it.lastOrNull()
            lastData?.let { activity ->
                mCursor = if (type == 6) {
                    activity.favorites_time.toString()
                } else {
                    activity.id.toString()
                }

            }
        }

        // A null list on a later page ends paging. On the first page, the own type-2 list shows
        // only the cached uploads and ends paging, and every other list is cleared.
        if (data.activities == null) {
            if (mCursor.isNotBlank()) {
                myDynamicAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                if (mUid == CacheUtil.getUid() && type == 2) {
                    myDynamicAdapter.setList(getUploadVideoData())
                    myDynamicAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    myDynamicAdapter.setList(arrayListOf())
                }
            }
        }

        // Broadcasts the per-type activity data to other screens on the bus, wrapped in a
        // SysSearchNumBean.
        data.publish_type_activity?.let {
            val liveBus =
                LiveEventBus.get<SysSearchNumBean>("BUS_SYS_SEARCH_NUM_BEAN")
            liveBus.post(SysSearchNumBean(it))
        }

        // For type 14 the server's last_id replaces the item-based cursor set above, and a missing
        // last_id ends paging.
        if (type == 14) {
            val last = data.last_id
            if (last != null) {
                mCursor = last
            } else {
                myDynamicAdapter.loadMoreModule.loadMoreEnd(true)
            }

        }
    }

    /**
     * A null bean is ignored. Otherwise the adapter updates its matching upload row.
     */
    fun updateUploadVideoData(dynamicBean: UploadVideoDynamicBean?) {
        if (dynamicBean != null) {
            myDynamicAdapter.updateUploadVideoData(dynamicBean)
        }
    }

    /**
     * Rebuilds reeditDy from every cached upload that has a non-empty activity_id. Entries whose
     * first image is uploaded are removed from the cache, and other entries with images become
     * list items. Entries with no images are neither shown nor removed. For example, a cache of
     * one finished, one pending and one image-less entry returns one item and saves a cache of
     * two.
     */
    private fun getUploadVideoData(): List<MineActivity> {
        reeditDy.clear()
        val list = arrayListOf<MineActivity>()
        val uploadList = CacheUtil.getUploadVideoList()
        var find = false
        uploadList?.let { uploadVideoList ->
            val iterator = uploadVideoList.iterator()
            while (iterator.hasNext()) {
                val uploadVideoDynamicBean = iterator.next()
                uploadVideoDynamicBean.activity_id?.let {
                    if (!TextUtils.isEmpty(it)) {
                        reeditDy[it] = it
                    }
                }
                val uploadImgBeanList = uploadVideoDynamicBean.mUploadImgBeanList
                if (!uploadImgBeanList.isNullOrEmpty()) {
                    val uploadImgBean = uploadImgBeanList[0]
                    // 已上传成功的从缓存中移除，其余作为动态展示
                    if (uploadImgBean.uploadStatus == UploadStatus.UPLOAD_SUCCESS.status) {
                        find = true
                        iterator.remove()
                    } else {
                        list.add(uploadVideoDynamicBean.toMineActivityFromUpload())
                    }

                }
            }
            // The cache is written back only when an entry was removed.
            if (find) {
                CacheUtil.saveUploadVideoList(uploadVideoList)
            }
            DkLogUtils.d("UpLoadVideo getUploadVideoData size: ${list.size}")
        }

        return list
    }

    /**
     * Does nothing before the view is bound or while the offset is 0. The offset is reset at once
     * instead of waiting for onScrolled to bring it back down.
     */
    fun scrollToTop() {
        if (isViewBound() && rlvScrollY > 0) {
            mDatabind.vrvDynamic.smoothScrollToPosition(0)
            rlvScrollY = 0
        }
    }

    override fun setClickListener() {
        mDatabind.ivRefresh.setOnClickListener {
            // The button spins for one second. The refresh starts at the same moment, and once the
            // spin ends the scan tries to start playback again, since refresh released the player.
            val animator = ObjectAnimator.ofFloat(mDatabind.ivRefresh, "rotation", 0f, 360f)
            animator.duration = 1000
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    playFirstCompletelyVisibleItem()
                }
            })
            animator.start()
            refresh()
        }

        mDatabind.ivToTop.setOnClickListener {
            scrollToTop()
        }
    }

    /**
     * Sends the content tracking event with the clicked item's JSON only when upload_type is 1, 11
     * or 13.
     */
    private fun uploadData(clickItem: MineActivity) {
        if (upload_type == 1 || upload_type == 11 || upload_type == 13) {
            ThinkingDataUtils.trackContentAction(
                EventContentProperties.eventLabel106,
                EventContentProperties.eventId106,
                ConversionEntityUtils.buildDynamicListJson(clickItem)
            )
        }
    }


    /**
     * Each subscription is tied to this fragment's lifecycle. Most handlers find the loaded item
     * by id, write the new values only when they differ, and refresh that one row. The row
     * position adds headerLayoutCount because adapter positions count header rows.
     */
    private fun subscribeBus() {
        LiveEventBus
            .get("BUS_KEY_DYNAMIC_OPERATE", DynamicOperateBean::class.java)
            .observe(this) {
                if (it.operateType == 4) {//删除
                    val deleteId = it.id
                    val iterator = myDynamicAdapter.data.iterator()
                    while (iterator.hasNext()) {
                        val activity = iterator.next()
                        if (deleteId == activity.id)
                            iterator.remove()
                    }
                    myDynamicAdapter.notifyDataSetChanged()
                }
            }


        LiveEventBus
            .get("BUS_KEY_DYNAMIC_COMMENT_PERMISSION", CommentPermissionBean::class.java)
            .observe(this) {
                // Updates every item that matches but does not refresh any row, so the change
                // shows only when the row is bound again.
                for (data2 in myDynamicAdapter.data) {
                    if (it.dynamicId == data2.id) { //评论权限变更
                        data2.comment_permission = it.commentPermission
                    }
                }
            }

        LiveEventBus
            .get<UserVoteCount>("BUS_KEY_UPDATE_USER_VOTE_COUNT")
            .observe(this) { bean ->
                val dynamicBean = myDynamicAdapter.data.find { it.id == bean.dynamicId }
                dynamicBean?.let {
                    it.user_vote_count = bean.userVoteCount.toString()
                    val index = myDynamicAdapter.data.indexOf(it)
                    myDynamicAdapter.notifyItemChanged(index + myDynamicAdapter.headerLayoutCount)
                }

            }


        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.activity_id }
                // The favorite count is copied only when the favorite flag changed, so a
                // count-only change is ignored.
                if (dynamicBean != null && dynamicBean.is_favorite != it.is_favorite) {
                    dynamicBean.is_favorite = it.is_favorite
                    dynamicBean.favorites_count = it.favorites_count
                    myDynamicAdapter.notifyItemChanged(myDynamicAdapter.data.indexOf(dynamicBean) + myDynamicAdapter.headerLayoutCount)

                }
            }

        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRR_VIEW_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.id }
                if (dynamicBean != null && dynamicBean.is_favorite != it.is_favorite) {
                    dynamicBean.is_favorite = it.is_favorite
                    dynamicBean.favorites_count = it.favorites_count
                    myDynamicAdapter.notifyItemChanged(myDynamicAdapter.data.indexOf(dynamicBean) + myDynamicAdapter.headerLayoutCount)

                }
            }


        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_LIKE")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.activity_id }
                // The like count is copied only when the like flag changed.
                if (dynamicBean != null && dynamicBean.is_like != it.is_like) {
                    dynamicBean.is_like = it.is_like
                    dynamicBean.like_count = it.like_count
                    myDynamicAdapter.notifyItemChanged(myDynamicAdapter.data.indexOf(dynamicBean) + myDynamicAdapter.headerLayoutCount)
                }
            }

        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_DYNAMIC_CANCEL_LIKE")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.id }
                if (dynamicBean != null && dynamicBean.is_like != it.is_like) {
                    dynamicBean.is_like = it.is_like
                    dynamicBean.like_count = it.like_count
                    myDynamicAdapter.notifyItemChanged(myDynamicAdapter.data.indexOf(dynamicBean) + myDynamicAdapter.headerLayoutCount)
                }
            }

        LiveEventBus.get<ActivityV1>("BUS_KEY_ASK_SAME_CHANGE")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.activity_id }
                // The ask count is copied only when the ask flag changed.
                if (dynamicBean != null && dynamicBean.is_ask != it.is_ask) {
                    dynamicBean.is_ask = it.is_ask
                    dynamicBean.ask_count = it.ask_count
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(
                            dynamicBean
                        ) + myDynamicAdapter.headerLayoutCount
                    )
                }
            }

        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_ASK_SAME_CHANGE")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.id }
                if (dynamicBean != null && dynamicBean.is_ask != it.is_ask) {
                    dynamicBean.is_ask = it.is_ask
                    dynamicBean.ask_count = it.ask_count
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(
                            dynamicBean
                        ) + myDynamicAdapter.headerLayoutCount
                    )
                }
            }


        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ADD_COMMENT")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.activity_id }
                if (dynamicBean != null && dynamicBean.comment_count != it.comment_count) {
                    dynamicBean.comment_count = it.comment_count
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(
                            dynamicBean
                        ) + myDynamicAdapter.headerLayoutCount
                    )
                }
            }

        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_COMMENT_CHANGE")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.id }
                if (dynamicBean != null && dynamicBean.comment_count != it.comment_count) {
                    dynamicBean.comment_count = it.comment_count
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(
                            dynamicBean
                        ) + myDynamicAdapter.headerLayoutCount
                    )
                }
            }

        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_TOP_CHANGE")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.activity_id }
                if (dynamicBean != null && dynamicBean.is_top != it.is_top) {
                    dynamicBean.is_top = it.is_top
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(dynamicBean) + myDynamicAdapter.headerLayoutCount
                    )
                }
            }

        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ESSENCE_CHANGE")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.activity_id }
                if (dynamicBean != null && dynamicBean.is_essence != it.is_essence) {
                    dynamicBean.is_essence = it.is_essence
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(dynamicBean) + myDynamicAdapter.headerLayoutCount
                    )
                }
            }

        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_RECOMMEND_CHANGE")
            .observe(this) {
                val dynamicBean = myDynamicAdapter.data.find { activity -> activity.id == it.activity_id }
                if (dynamicBean != null) {
                    // A null flag is treated as false first. An event carrying false for an item
                    // whose flag is null then causes no refresh, while true sets the flag and
                    // refreshes the row.
                    if (dynamicBean.is_recommend == null)
                        dynamicBean.is_recommend = false
                    if (dynamicBean.is_recommend != it.is_recommend) {
                        dynamicBean.is_recommend = it.is_recommend
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(dynamicBean) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }

        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_PUSH_CHANGE")
            .observe(this) {
                // Looks up the index once and uses it for both the read and the row refresh.
                val index = myDynamicAdapter.data.indexOfFirst { activity -> activity.id == it.activity_id }
                if (index != -1) {
                    val dynamicBean = myDynamicAdapter.data[index]
                    if (dynamicBean.is_push != it.is_push) {
                        dynamicBean.is_push = it.is_push
                        myDynamicAdapter.notifyItemChanged(index + myDynamicAdapter.headerLayoutCount)
                    }
                }
            }
    }


    /**
     * Starts the first video among the completely visible positions that is not already playing.
     * It returns early when offline (checked only when a context exists) or when the fragment is
     * not visible. For example, with positions 2 to 4 visible, an image at 2 and a video at 3, it
     * plays position 3. When nothing is completely visible both positions are -1, and the loop
     * stops after one check.
     */
    private fun playFirstCompletelyVisibleItem() {
        val context = context
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected(context)) {
                return
            }
        }

        if (!isVisible) {
            return
        }

        val layoutManager = mDatabind.vrvDynamic.layoutManager
        if (layoutManager is LinearLayoutManager) {
            var firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            DkLogUtils.i("VisibleItemPosition____ firstVisibleItemPosition = $firstVisibleItemPosition    lastVisibleItemPosition = $lastVisibleItemPosition   mCurrentPlayingIndex = $mCurrentPlayingIndex")
            DkLogUtils.i("VisibleItemPosition____ player = $player isVisible = $isVisible")
            if (isVisible) {
                if (firstVisibleItemPosition <= lastVisibleItemPosition) {
                    mloop@ while (true) {
                        val isVideo = myDynamicAdapter.data.getOrNull(firstVisibleItemPosition)?.media_type == 2
                        // Skipping the current index keeps a running video from restarting. If
                        // that row is the only video in view, the scan ends without any change.
                        if (firstVisibleItemPosition != mCurrentPlayingIndex && isVideo && isVisible) {
                                DkLogUtils.i("VisibleItemPosition____ play   $firstVisibleItemPosition")
                                mCurrentPlayingIndex = firstVisibleItemPosition
                                myDynamicAdapter.playItem(firstVisibleItemPosition)
                                player = myDynamicAdapter.getPlayer(firstVisibleItemPosition)
                            break@mloop
                        }
                        if (firstVisibleItemPosition == lastVisibleItemPosition) break@mloop
                        firstVisibleItemPosition++
                    }
                }

            }

        }
    }


    /**
     * Pauses the current video only; the player and index are kept so onResume can continue it.
     */
    override fun onPause() {
        super.onPause()
        player?.onVideoPause()
    }

    /**
     * Resumes the kept player. When no player is kept, it scans for a video to start instead.
     */
    override fun onResume() {
        super.onResume()
        player?.onVideoResume()
        if (player == null){
            playFirstCompletelyVisibleItem()
        }
    }


    /**
     * Unhooks the adapter from this view, because the lazy adapter outlives it. The fragment
     * reference and listeners are cleared, the RecyclerView drops the adapter, and the attach
     * listener is removed so a recreated view starts clean.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        myDynamicAdapter.clearFragment()
        myDynamicAdapter.clearListeners()
        mDatabind.vrvDynamic.adapter = null
        mChildAttachStateListener?.let {
            mDatabind.vrvDynamic.removeOnChildAttachStateChangeListener(it)
            mChildAttachStateListener = null
        }
    }

    /**
     * Called after every list result. It swaps in the view from getCustomEmptyView, which the
     * adapter shows while it has no data.
     */
    private fun setEmptyView() {
        myDynamicAdapter.run {
            removeEmptyView()
            if (!hasEmptyView()) setEmptyView(getCustomEmptyView())
        }
    }
}
