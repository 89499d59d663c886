/*
 * Shows a paged feed of circle posts in a RecyclerView and keeps its rows in step with changes
 * made elsewhere in the app. initView reads the arguments, picks an adapter and layout manager
 * from the display type, wires the click handlers and event-bus subscriptions, then sends the
 * first request. Each DynamicViewModel result goes through createObserver into updateView. On the
 * first page updateView merges in the latest-news and ranking modules, and on every page it moves
 * mCursor and mPage forward for the next load. Scroll and lifecycle callbacks start and release
 * inline video players through player and mCurrentPlayingIndex, while bus events change adapter
 * items in place and redraw one row.
 */
package com.galrodex.zaldador.ui.server

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentServerMomentsBinding
import com.galrodex.zaldador.databinding.HeaderSearchDynamicResultBinding
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBinding
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.checkCircleMember
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.formatString
import com.galrodex.zaldador.ext.getDynamicIdFromUrl
import com.galrodex.zaldador.ext.getIntQueryParameter
import com.galrodex.zaldador.ext.getStringRes
import com.galrodex.zaldador.ext.isAllChannelDynamicList
import com.galrodex.zaldador.ext.isChannelDynamicList
import com.galrodex.zaldador.ext.joinTagIds
import com.galrodex.zaldador.ext.navigate
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.navigateToGcs
import com.galrodex.zaldador.ext.navigateToUserHome
import com.galrodex.zaldador.ext.showShareDynamicDialog
import com.galrodex.zaldador.ext.showVipIntroDialog
import com.galrodex.zaldador.ext.filterVideoActivities
import com.galrodex.zaldador.ext.toMineActivity
import com.galrodex.zaldador.ui.IRlvScrollYListener
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.circle.server.constant.DynamicOrderType
import com.galrodex.zaldador.ui.dynamic.DynamicSearchFragment
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.server.adapter.DynamicAdapter
import com.galrodex.zaldador.ui.server.adapter.DynamicHorizontalAdapter
import com.galrodex.zaldador.ui.server.adapter.DynamicWaterfallAdapter
import com.galrodex.zaldador.ui.server.adapter.ServerQuestionListAdapter
import com.galrodex.zaldador.ui.server.adapter.StrategySortingAdapter
import com.galrodex.zaldador.ui.server.adapter.WikiListAdapter
import com.galrodex.zaldador.ui.server.dynamic.BaseHomeDynamicListFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.LinkHandler
import com.galrodex.zaldador.util.NetWorkUtils
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.zaldador.widget.dialog.MBTIDlg
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.Catalog
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.CircleChannelType
import com.galrodex.model.bean.CommonQuestion
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.DynamicSort
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.LatestNewsItem
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.PreViewActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.RankingType
import com.galrodex.model.bean.WikiItem
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.DynamicVisibilityBean
import com.galrodex.model.bean.bus.UserVoteCount
import com.galrodex.model.bean.local.RefreshVoteModule
import com.galrodex.model.bean.thinkingdata.UploadCommonQuestionId
import com.galrodex.model.bean.thinkingdata.UploadCommonQuestionMore
import com.galrodex.model.bean.thinkingdata.UploadHomePageDynamicItemBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.util.ArrayList
import kotlin.math.max

/**
 * List fragment used for channel feeds, user home feeds and search results. Which of these it is
 * depends on the KEY_TYPE and KEY_DYNAMIC_DISPLAY_TYPE arguments written by newInstance. The base
 * class supplies mDynamicAdapter, mViewModel, serverID, channelId and curPageReportData, and this
 * class assigns or reads each of them.
 */
class ServerDynamicListFragment : BaseHomeDynamicListFragment<DynamicViewModel, FragmentServerMomentsBinding>() {

    /**
     * Item whose child view was clicked last. getCover reads it when the share result arrives, so
     * it has to be set before getShareDynamic is called, which the child-click listener does
     * first.
     */
    var mMineActivity: MineActivity? = null
    /**
     * List kind from KEY_TYPE. Values 1 and 3 make isHomePageChannelList true and add the header
     * view. Value 3 also turns on click tracking and drops videoItems from the opened detail.
     * Value 5 makes isSearchResultList true and switches first-page detection to page numbers.
     */
    private var pageType = 1
    /**
     * Display style from KEY_DYNAMIC_DISPLAY_TYPE. initView picks the adapter and layout manager
     * from it, and updateView skips the latest-news and ranking merge for the strategy-notice and
     * video styles.
     */
    private var mDisplayType = 0
    private var topicId: String? = null
    /**
     * Sort order sent with every request and passed on when a post is opened. switchDynamicSort
     * changes it and reloads, and getDynamicSort exposes it to the base class.
     */
    private var orderType = 1
    private var userID: String? = null
    /**
     * Search text sent with each request and also copied into the list adapter and the wiki
     * adapter. Set it through setKeyWords so the list adapter gets the new value too.
     */
    private var keyWords = ""
    /**
     * Id of the last item of the previous response, sent as sort_id. For every list except search,
     * an empty value means the next response is handled as the first page. refreshData clears it.
     */
    private var mCursor = ""
    /**
     * Page size sent with each request. A response holding fewer items than this ends load-more.
     */
    private var mLimit = 10
    /**
     * Page number for search lists. It starts at 1, goes up after every response that has a last
     * item, and is reset by refreshData together with mCursor.
     */
    private var mPage = 1
    /**
     * Time filter for search requests. It is passed to openDynamic and mirrored into the adapter
     * by setSearchFilterTime and initView.
     */
    private var searchFilterTime = 0
    /**
     * Set by the host search screen. The wiki header is only inserted when this is true and the
     * response is a first page.
     */
    private var localSearchAllChannel = false
    /**
     * When true, serverID is passed as fromPageCircleId whenever a post is opened from this list.
     * When false, an empty string is passed.
     */
    var shouldCompareCircleId = false
    /**
     * Read by isChannelDynamicList, isAllChannelDynamicList and a comparison with the recommend
     * channel type. Several bus observers use these checks to decide whether to add, remove,
     * refresh or only redraw items.
     */
    private var mHomePageCircleChannelType: Int? = 0 // 首页圈子频道类型
    /**
     * The scroll listener clamps it at zero and scrollToTop resets it. scrollToTop returns at once
     * while it is zero or less.
     */
    private var rlvScrollY = 0 // 动态列表的 rlvDynamic被滑动的距离
    /**
     * Called after every successful load. The argument is true only when a search list (pageType
     * 5) came back with no activities.
     */
    private var getDynamicListResult: ((isSearchEmpty: Boolean) -> Unit)? = null
    /**
     * Called with true when the scroll state leaves idle and with false when it returns to idle.
     * onDestroyView clears it.
     */
    private var onScrollListener: ((scrolling: Boolean) -> Unit)? = null
    /**
     * Pinned posts shown in the marquee of ServerHomeFragment. It is replaced from top_activities
     * on the first page of a channel list and edited by the top, essence and delete bus events;
     * every change to its membership is followed by updateHotView.
     */
    private var topActivities: ArrayList<MineActivity> = arrayListOf()

    /**
     * Created on first use by initHeadView or by the setList call in updateView. initHeadView
     * registers mStrategySortingDataObserver on it.
     */
    private val mStrategySortingAdapter: StrategySortingAdapter by lazy { StrategySortingAdapter() }
    /**
     * The ranking module is inserted only when this is not true, so both false and null keep the
     * old layout.
     */
    private var isNewUIStyle: Boolean? = false
    /**
     * Inflated with no parent. It is added as a list header only for pageType 1 and 3, but
     * updateView and resetCommonQuestionModule touch it for every list kind, so the first access
     * inflates it whether or not it is shown.
     */
    private val mHeadViewBinding: ViewDynamicListHeadBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.view_dynamic_list_head, null, false)
    }

    /** 搜索结果上方的维基结果列表 */
    private val mHeaderSearchBinding: HeaderSearchDynamicResultBinding by lazy {
        // Its root llSearchDynamicResultHeader is added to and removed from the list adapter as a
        // header by insertWikiHeader.
        DataBindingUtil.inflate(layoutInflater, R.layout.header_search_dynamic_result, null, false)
    }
    /**
     * URL waiting for the checkLink result. It is stored before the request because the
     * checkLinkResult observer passes this field, not the response, to LinkHandler. A second link
     * tap before the first result returns overwrites it.
     */
    var mCheckUrl = ""
    /**
     * Player of the row now playing, or null. onPause and onResume pause and resume it. The detach
     * listener releases and clears it, and refreshData clears it without releasing.
     */
    private var player: StandardGSYVideoPlayer? = null
    /**
     * Adapter position of the row now playing. -1, the same value as RecyclerView.NO_POSITION used
     * when it is reset, means no row is playing. The linear play loop skips this position and the
     * scroll-start loop leaves this index unreleased.
     */
    private var mCurrentPlayingIndex = -1
    /**
     * When true, publishing into this list switches the sort to newest first instead of simply
     * refreshing. ServerHomeFragment is told about the new sort.
     */
    private var switchNewAfterPublish = false
    /**
     * Kept as a field so onDestroyView can detach the same listener instance that initView
     * attached.
     */
    private var mChildAttachStateListener : RecyclerView.OnChildAttachStateChangeListener? = null

    /**
     * Mutates data.activities in place, adding at most one ranking item and one latest-news item.
     * Example: posts [A,B,C] become [A,R,B,C] after the ranking step and [N,A,R,B,C] after the
     * news step. A single post [A] becomes [A,R], then [N,A,R]. An empty list becomes [R,N].
     * updateView then sees these extra items in its size and last-item checks.
     */
    private fun assembleLatestNewsAndRankingListData(data: MineActivityListBean?) {
        if (data == null) return
        // 获取动态列表数据，用于和「最新动态」、「排行榜」做合并
        val activities = data.activities ?: return
        // 排行榜
        val rankingList = data.ranking_list
        // 有排行榜数据，并且是老样式，就会多显示一个排行榜
        if (rankingList != null && isNewUIStyle != true) {
            // 是否显示排行榜
            val shouldShowRanking = !rankingList.comment_ranking.isNullOrEmpty() || !rankingList.collect_ranking.isNullOrEmpty()
            // The ranking item is added only when at least one of the two ranking lists has
            // entries.
            if (shouldShowRanking) {
                // With two or more posts the ranking item sits second, below the first post;
                // otherwise it is appended.
                if (activities.size > 1) {
                    activities.add(1, assembleRankingData(data))
                } else {
                    activities.add(assembleRankingData(data))
                }
            }
        }
        // 有最新动态数据，就显示最新动态
        val latestNews = data.latest_news
        // Runs after the ranking step, so the size check counts a ranking item that was just
        // added.
        if (latestNews != null && latestNews.size > 0) {
            if (activities.size > 1) {
                activities.add(0, assembleLatestNewsData(latestNews))
            } else {
                activities.add(assembleLatestNewsData(latestNews))
            }
        }
    }

    /**
     * Wraps each news post in a LatestNewsItem inside a blank placeholder marked as the
     * latest-news display type. A null list gives a placeholder with an empty news list.
     */
    private fun assembleLatestNewsData(latestNews: ArrayList<MineActivity>?): MineActivity {
        val mineActivity = mineActivity()
        mineActivity.activity_display = CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value
        val newsList = arrayListOf<LatestNewsItem>()
        latestNews?.forEach { activity ->
            val latestNewsItem = LatestNewsItem(activity)
            newsList.add(latestNewsItem)
        }
        mineActivity.latestNews = newsList
        return mineActivity
    }

    /**
     * Builds the ranking placeholder by appending the collect and comment rankings to the lists
     * that mineActivity() created. The item-click listener recognises this display type and
     * ignores taps on the row.
     */
    private fun assembleRankingData(data: MineActivityListBean?): MineActivity {
        val mineActivity = mineActivity()
        // 设置「排行榜」标记
        mineActivity.activity_display = CircleChannelDisplayType.DISPLAY_TYPE_RANKING_LIST.value
        // 将「收藏排行」数据拼接到动态中
        data?.ranking_list?.collect_ranking?.let { collectRankings ->
            mineActivity.collect_ranking?.addAll(collectRankings)
        }
        // 将「评论排行」数据拼接到动态中
        data?.ranking_list?.comment_ranking?.let { commentRankings ->
            mineActivity.comment_ranking?.addAll(commentRankings)
        }
        return mineActivity
    }
    /**
     * Cover image for the share dialog, taken from mMineActivity. Media types 1 and 4 use the
     * first picture and type 2 uses the video thumbnail. Any other type, a missing picture or no
     * current item gives an empty string.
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
    /**
     * Attaches the row click, child click and scroll-distance listeners to mDynamicAdapter and
     * rlvDynamic. It has to run after initView has assigned the adapter.
     */
    private fun initEvent() {
        // Opens the tapped post. Module rows (latest news, hot topic, ranking) return early, so
        // only ordinary posts get tracking, navigation and the browse-count bump.
        mDynamicAdapter.setOnItemClickListener { _, view, position ->
            val activities = mDynamicAdapter.data as? ArrayList<MineActivity>
            // getOrNull returns null for a position outside the data, so a stale position does
            // nothing.
            val activity = mDynamicAdapter.data.getOrNull(position)
            activity?.let { mineActivity ->
                val isMineActivity = mineActivity.activity_display == CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value || mineActivity.activity_display == CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value || mineActivity.activity_display == CircleChannelDisplayType.DISPLAY_TYPE_RANKING_LIST.value
                // 排除最新动态、热门帖子、排行榜，只有普通帖子才会打开详情
                if (isMineActivity) return@let

                // User home lists report the tapped post together with its author, circle, channel
                // and topic ids, an essence label and the joined tag ids.
                if (pageType == 3) {
                    // 上报用户主页动态点击
                    val bean = UploadHomePageDynamicItemBean(
                        mineActivity.user?.id,
                        mineActivity.user?.nickname,
                        mineActivity.user?.gender,
                        mineActivity.server_id,
                        mineActivity.channel_id,
                        mineActivity.id,
                        mineActivity.topic_ids,
                        channelId,
                        if (mineActivity.is_essence == true) "精华" else "",
                        joinTagIds(mineActivity.tag_id?.toTypedArray())
                    )
                    ThinkingDataUtils.trackPageClick(
                        eventId = "",
                        pageName = mPageName,
                        pageId = mPageId,
                        contentName = EventContentProperties.eventLabel106,
                        contentType = EventContentProperties.eventId106,
                        visibilityInfo = GsonUtils.toJson(bean)
                    )
                }

                // A post without an id is neither opened nor counted.
                mineActivity.id?.let { id ->
                    val gcsUrl =mineActivity.gcs_skip_url
                    val needSelectType = mineActivity.publish_type
                    val shareValue = PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value
                    // A publish_type equal to the clearance-share value opens the GCS page. Every
                    // other value, null included, opens the detail page. The detail page gets the
                    // list's video posts unless the list is empty or pageType is 3.
                    if (needSelectType == null || needSelectType != shareValue) {
                        // 跳转到普通动态详情页
                        openDynamic(
                            id,
                            isFromServer = true,
                            isSearch = isSearchResultList(), fromPageCircleId = if (shouldCompareCircleId) serverID.orEmpty() else "",
                            previousPageData = curPageReportData, longEssayUrl = mineActivity.new_long_essay_url,
                            listItem = mineActivity,
                            circleChannelId = channelId,
                            type = pageType,
                            userId = userID,
                            mediaType = mineActivity.media_type,
                            orderType = orderType,
                            searchFilterTime = searchFilterTime,
                            videoItems = if ((activities.isNullOrEmpty() || pageType == 3)) null else filterVideoActivities(activities),
                            keyWords = keyWords, topicId = topicId
                        )
                    } else {
                        // 跳转到分享、清单页
                        navigateToGcs(gcsUrl, curPageReportData)
                    }

                    // 更新浏览量
                    kotlin.runCatching {
                        // Adds one view locally so the row shows it at once; a null count becomes
                        // 1. runCatching swallows any failure from the view lookup or the
                        // formatting, so the tap itself never throws from here.
                        mineActivity.browse_count = (mineActivity.browse_count ?: 0L) + 1L
                        view.findViewById<TextView>(R.id.txt_browse)?.text = formatString(R.string.people_browse_count, mineActivity.browse_count.formatCountWan())
                    }
                }
            }
        }
        // Only the views with these ids reach the child-click listener below.
        mDynamicAdapter.addChildClickViewIds(
            R.id.txt_dynamic_share, R.id.txt_dynamic_common,
            R.id.llLikeLayout, R.id.siv_avatar,
            R.id.tv_user_nickname, R.id.txt_dynamic_answer,
            R.id.txt_dynamic_ask, R.id.tv_news_see_more,
            R.id.tv_hot_topic_see_more, R.id.rlLastComment,
            R.id.iv_mbti_tag, R.id.iv_log_vip,
            R.id.view_transparent
        )
        // Dispatches taps on the registered child views. The tapped item is stored in
        // mMineActivity first so getCover can use it later.
        mDynamicAdapter.setOnItemChildClickListener { _, view, position ->
            val activities = mDynamicAdapter.data as? ArrayList<MineActivity>
            val activity = mDynamicAdapter.data.getOrNull(position)
            activity?.let { current ->
                mMineActivity = current
                when (view.id) {
                    // Requests share data. The getShareDynamicResult observer in createObserver
                    // opens the dialog with getCover.
                    R.id.txt_dynamic_share -> {
                        mViewModel.getShareDynamic(current.id ?: "")
                    }

                    // Needs a login. After the membership check the callback asks when is_ask is
                    // not true (false or null) and cancels otherwise.
                    R.id.txt_dynamic_ask -> {
                        if (!isLogined()) {
                            startLoginActivity()
                            return@setOnItemChildClickListener
                        }
                        val previousId = curPageReportData
                        checkCircleMember(
                            childFragmentManager,
                            previousId, current.publish_type, current.server_id, {
                                if (current.is_ask != true) mViewModel.askSameQuestion(current.id.orEmpty()) else mViewModel.cancelAskSameQuestion(current.id.orEmpty())
                            }
                        )
                    }

                    // Same routing rule as a row tap, but the detail opens scrolled to the
                    // comments.
                    R.id.txt_dynamic_answer, R.id.txt_dynamic_common -> {
                        val needSelectType = current.publish_type
                        val shareValue = PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value
                        if (needSelectType == null || needSelectType != shareValue) {
                            // 跳转到普通动态详情页
                            openDynamic(
                                current.id.orEmpty(),
                                scrollToCommentView = true, fromPageCircleId = if (shouldCompareCircleId) serverID.orEmpty() else "",
                                previousPageData = curPageReportData,
                                longEssayUrl = current.new_long_essay_url,
                                listItem = current,
                                circleChannelId = channelId,
                                mediaType = current.media_type,
                                videoItems = if ((activities.isNullOrEmpty() || pageType == 3)) null else filterVideoActivities(activities),
                                orderType = orderType, isFromServer = true,
                                keyWords = keyWords, topicId = topicId
                            )
                        } else {
                            // 跳转到分享、清单页
                            navigateToGcs(current.gcs_skip_url, curPageReportData)
                        }
                    }

                    // Needs a login and a membership check, as asking does. The callback likes
                    // when is_like is not true and cancels otherwise, passing 1 to both calls.
                    R.id.llLikeLayout -> {
                        if (!isLogined()) {
                            startLoginActivity()
                            return@setOnItemChildClickListener
                        }
                        val previousId = curPageReportData
                        checkCircleMember(
                            childFragmentManager, previousId,
                            current.publish_type, current.server_id, {
                                if (current.is_like != true) mViewModel.addFeedLike(current.id.orEmpty(), 1) else mViewModel.cancelFeedLike(current.id.orEmpty(), 1)
                            }
                        )
                    }

                    // Opens the detail at the last comment's id. Unlike the other detail paths it
                    // passes an empty circleChannelId and keeps videoItems for every pageType.
                    R.id.rlLastComment -> {
                        val needSelectType = current.publish_type
                        val shareValue = PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value
                        if (needSelectType == null || needSelectType != shareValue) {
                            val activitiesList =
                                if (mDynamicAdapter.data is ArrayList<*>) mDynamicAdapter.data as ArrayList<MineActivity>
                                else null
                            // 打开详情并定位到最后一条评论
                            openDynamic(
                                current.id.orEmpty(), commentId = current.last_comment?.id.orEmpty(),
                                longEssayUrl = current.new_long_essay_url,
                                listItem = current, previousPageData = curPageReportData, circleChannelId = "",
                                mediaType = current.media_type,
                                videoItems = if (activitiesList.isNullOrEmpty()) null else filterVideoActivities(activitiesList)
                            )
                        } else {
                            navigateToGcs(current.gcs_skip_url, curPageReportData)
                        }
                    }
                    // Opens the author's home page, using empty strings when the user or server id
                    // is missing.
                    R.id.siv_avatar, R.id.tv_user_nickname -> {
                        // 打开个人主页
                        navigateToUserHome(
                            userId = current.user?.id.orEmpty(),
                            serverId = current.server_id.orEmpty(),
                            pageData = curPageReportData
                        )
                    }

                    // Posts an empty string on the locate-notice-channel bus key for whatever
                    // screen observes it.
                    R.id.tv_news_see_more -> {
                        // 最新动态查看更多
                        LiveEventBus.get<String>("BUS_LOCATE_CIRCLE_NOTICE_CHANNEL").post("")
                    }

                    // Does nothing when the item has no hot topics.
                    R.id.tv_hot_topic_see_more -> {
                        val hotTopics = current.hotTopics ?: return@setOnItemChildClickListener
                        HotTopicListFragment.navigateToHotTopicList(requireActivity(), hotTopics, serverID, curPageReportData)
                    }

                    R.id.iv_mbti_tag -> {
                        // Ignores repeated taps keyed by this view id, so quick double taps cannot
                        // open two dialogs.
                        if (ClickUtils.isRapidClick(R.id.iv_mbti_tag)) return@setOnItemChildClickListener
                        MBTIDlg().apply {
                            setUserId(current.user?.id)
                        }.show(childFragmentManager, "mbtiDlg")
                    }

                    R.id.iv_log_vip -> {
                        val previousId = curPageReportData
                        showVipIntroDialog(childFragmentManager, previousId)
                    }

                    // Same share request as the share button.
                    R.id.view_transparent -> {
                        mViewModel.getShareDynamic(current.id ?: "")
                    }
                }
            }
        }

        // Keeps a running vertical offset and reports it to a parent that implements
        // IRlvScrollYListener. Example: at 30, a dy of -50 gives -20, which is clamped to 0.
        mDatabind.rlvDynamic.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 往下为 > 0
                rlvScrollY += dy
                rlvScrollY = max(rlvScrollY, 0)
                (parentFragment as? IRlvScrollYListener)?.onScrollY(rlvScrollY)
            }
        })
    }

    /**
     * Prepares the list header built from mHeadViewBinding. initView calls this only for pageType
     * 1 and 3, just before adding the header.
     */
    private fun initHeadView() {
        // The top placeholder shows only for the ask-question and video display styles.
        if (isNeedTopPad()) {
            mHeadViewBinding.sortPlaceholder.show()
        }else {
            mHeadViewBinding.sortPlaceholder.hide()
        }
        // onDestroy unregisters this observer under the same isHomePageChannelList condition, so
        // the register and unregister calls stay paired.
        mStrategySortingAdapter.registerAdapterDataObserver(mStrategySortingDataObserver)
        mHeadViewBinding.rvSorting.apply {
            // The sorting catalogs are laid out five per row.
            layoutManager = GridLayoutManager(requireContext(), 5)
            // A tapped catalog opens the strategy secondary list with the circle, channel, catalog
            // id and the page report data.
            mStrategySortingAdapter.setOnItemClickListener { adapter, _, position ->
                (adapter.data.getOrNull(position) as? Catalog)?.let { item ->
                    val bundle = bundleOf(
                        "KEY_SERVER_ID" to serverID,
                        "KEY_SERVER_CHANNEL_ID" to channelId,
                        "KEY_STRATEGY_ID" to item.catalog_id,
                        "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                    )
                    navigate(requireActivity(), R.id.action_strategy_secondary_dynamic, bundle)
                }
            }
            adapter = mStrategySortingAdapter
        }
    }

    /**
     * Shows wiki results above search results. An empty or null list removes the header.
     */
    private fun insertWikiHeader(wikiList: ArrayList<WikiItem>?) {
        if (wikiList.isNullOrEmpty()) {
            // 为空则移除维基列表，以及相关的布局
            mDynamicAdapter.removeHeaderView(mHeaderSearchBinding.llSearchDynamicResultHeader)
            return
        }
        // 不为空，且还没有头部时添加
        if (mDynamicAdapter.hasHeaderLayout().not()) {
            // Only built when the adapter has no header of any kind, so a later non-empty list
            // arriving while a header exists leaves the shown wiki list unchanged.
            mDynamicAdapter.addHeaderView(mHeaderSearchBinding.llSearchDynamicResultHeader)
            val wikiListAdapter = WikiListAdapter(true).also {
                it.keyWords = keyWords
            }
            wikiListAdapter.setOnItemClickListener { _, _, position ->
                wikiListAdapter.data.getOrNull(position)?.let {
                    navigateToGcs(it.link)
                }
            }
            mHeaderSearchBinding.rvWiki.setAdapter(wikiListAdapter)
            wikiListAdapter.setNewInstance(wikiList)
            // The more button only acts when the parent fragment is a DynamicSearchFragment.
            mHeaderSearchBinding.tvMoreWiki.setOnClickListener {
                (parentFragment as? DynamicSearchFragment)?.switchWikiTab()
            }
        }
    }

    /**
     * Video is only started while the fragment is both visible and resumed.
     */
    private fun isFrontToPlay(): Boolean {
        return isVisible() && isResumed()
    }

    /**用户主页，频道列表页面*/
    private fun isHomePageChannelList(): Boolean {
        return pageType == 1 || pageType == 3
    }

    /**
     * True for the ask-question and video styles, which get the top placeholder in the header.
     */
    private fun isNeedTopPad(): Boolean {
        return mDisplayType == CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value || mDisplayType == CircleChannelDisplayType.DISPLAY_TYPE_VIDEO.value
    }

    private fun isSearchResultList(): Boolean {
        return pageType == 5
    }

    // 空白的动态，用来承载「最新动态」「排行榜」等模块
    private fun mineActivity(): MineActivity {
        // Blank placeholder item whose only meaningful field is activity_display. It is DEFAULT
        // here and overwritten by assembleLatestNewsData and assembleRankingData.
        return MineActivity(
            "", "", "", "", null, "", "", "", null, null,
            0L, 0L, 0L, 0L, false, false, false, false, 0L, 0,
            "", "", 0, false, "", 0, "", "", 0, CircleChannelDisplayType.DEFAULT.value,
            false, 0L, false, 0L, "", "", null, "", "", null,
            null, 0L, 0L
        )
    }

    /**
     * Starts the first video that is completely on screen. It returns early when a context exists
     * but the network is down, when the list is empty, or when the fragment is not both visible
     * and resumed.
     */
    private fun playFirstCompletelyVisibleItem() {
        val context = context
        if (context != null && !NetWorkUtils.isConnected(context)) return
        if (mDynamicAdapter.data.isEmpty()) return
        if (isFrontToPlay().not()) return

        // Linear layouts scan completely visible adapter positions and play the first video whose
        // position is not already playing.
        fun playPage3(layoutManager: LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            DkLogUtils.i("VisibleItemPosition____ firstVisibleItemPosition = $firstVisibleItemPosition" +
                    "    lastVisibleItemPosition = $lastVisibleItemPosition   mCurrentPlayingIndex = $mCurrentPlayingIndex")

            if (isVisible().not()) {
                return
            }
            // Example: with one header and positions 1 to 3 completely visible, i = 1 reads data
            // item 0 while playItem gets adapter position 1. When no item is completely visible
            // both ends are NO_POSITION (-1), getItemOrNull(-2) returns null and nothing plays.
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                val activity = mDynamicAdapter.getItemOrNull(i - mDynamicAdapter.headerLayoutCount)
                val isVideo = activity?.media_type == 2
                DkLogUtils.i("VisibleItemPosition____ isVideo  $isVideo   i $i ")
                // 找到第一个可以播放的、且不是当前正在播放的视频，然后直接播放
                if (i != mCurrentPlayingIndex && isVideo && isVisible()) {
                    mCurrentPlayingIndex = i
                    mDynamicAdapter.playItem(i)
                    player = mDynamicAdapter.getPlayer(i)
                    DkLogUtils.i("VisibleItemPosition____ play   $i  " +  "playPosition = ${player?.playPosition}")
                    return
                }
            }
        }
        // initView installs either a LinearLayoutManager or a StaggeredGridLayoutManager, so only
        // one of the two branches below runs.
        val layoutManager = mDatabind.rlvDynamic.layoutManager
        (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
            playPage3(linearLayoutManager)
        }
        (layoutManager as? StaggeredGridLayoutManager)?.let { staggeredGridLayoutManager ->
            val firstArray = intArrayOf(0, 0)
            // Two slots because initView creates the staggered layout with two spans; the find
            // calls fill one slot per span.
            val lastArray = intArrayOf(0, 0)
            staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstArray)
            staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastArray)
            DkLogUtils.i("VisibleItemPosition____ firstArray[0] = ${firstArray[0]}    lastArray[0] = ${lastArray[0]}")
            DkLogUtils.i("VisibleItemPosition____ firstArray[1] = ${firstArray[1]}    lastArray[1] = ${lastArray[1]}")
            // Takes the smallest valid position for each span, then the smaller of the two.
            // Example: firsts [0,1] and lasts [4,3] give left 0, right 1 and select 0. If every
            // entry is NO_POSITION, select falls back to 0.
            val left = arrayOf(firstArray[0], lastArray[0]).filter { it != RecyclerView.NO_POSITION }.minOrNull()
            val right = arrayOf(firstArray[1], lastArray[1]).filter { it != RecyclerView.NO_POSITION }.minOrNull()
            val select = (listOfNotNull(left, right)).minOrNull() ?: 0
            DkLogUtils.i("VisibleItemPosition____ left = $left    right = $right         select = $select")
            if (isFrontToPlay()) {
                val isVideo = mDynamicAdapter.getItemOrNull(select)?.media_type == 2
                val calculateToFirst = select == 0
                // The item is looked up at select directly; only when select is 0 is
                // headerLayoutCount added to get the adapter position handed to playItem.
                val correctPosition = if (calculateToFirst) { select + mDynamicAdapter.headerLayoutCount } else { select }
                if (isVideo && isFrontToPlay()) {
                    mCurrentPlayingIndex = correctPosition
                    mDynamicAdapter.playItem(correctPosition)
                    player = mDynamicAdapter.getPlayer(correctPosition)
                    DkLogUtils.i("VisibleItemPosition____ play   $correctPosition  " +  "playPosition = ${player?.playPosition}")
                }
            }
        }
    }

    /**
     * Sends both the cursor and the page number. updateView decides which one marks a first page.
     */
    private fun requestData() {
        mViewModel.getDynamicList(
            pageType, serverID, userID, channelId,
            order_type = orderType, keywords = keyWords, topicId = topicId,
            sort_id = mCursor, limit = mLimit, page = mPage,
            search_filter_time_type = searchFilterTime
        )
    }

    /**
     * Hides the common-question block when there are no questions. Otherwise it shows the block,
     * binds it and wires its click handlers.
     */
    private fun resetCommonQuestionModule(commonQuestion: CommonQuestion?) {
        if (commonQuestion?.questions == null) {
            mHeadViewBinding.commonQuestionLayout.hide()
        }else {
            // Forces the top placeholder visible even for display styles that initHeadView hid it
            // for.
            mHeadViewBinding.sortPlaceholder.show()
            mHeadViewBinding.commonQuestionLayout.show()
            mHeadViewBinding.commonQuestionLayout.setClickQuestionListener { question ->
                navigateToGcs(question.url, curPageReportData)
                if (pageType == 3) {
                    // For user home lists the tapped question URL is parsed to find a post id for
                    // tracking. Navigation has already happened at this point.
                    Uri.parse(question.url)?.let { uri ->
                        val key = uri.getQueryParameter("type")
                        // A detail-type link carries the id in dynamicid. A web-type link yields
                        // an id only when h5Type is 3, read from its url parameter. Every other
                        // type gives an empty id.
                        val dynamicId = when (key) {
                            SchemeActivity.SchemeType.DYNAMIC_DETAIL.type -> uri.getQueryParameter("dynamicid")
                            SchemeActivity.SchemeType.OPEN_WEB.type -> {
                                val url = uri.getQueryParameter("url") ?: ""
                                if (uri.getIntQueryParameter("h5Type") == 3) getDynamicIdFromUrl(url) else ""
                            }
                            else -> {
                                ""
                            }
                        }
                        // Nothing is reported when no id was found.
                        if (!dynamicId.isNullOrBlank()) {
                            ThinkingDataUtils.trackPageClick(
                                eventId = "",
                                pageName = EventPageProperties.circleHomePageName,
                                pageId = EventPageProperties.circleHomePageId,
                                contentName = EventContentProperties.eventLabel531,
                                contentType = EventContentProperties.eventId531,
                                visibilityInfo = GsonUtils.toJson(UploadCommonQuestionId(dynamicId))
                            )
                        }
                    }
                }
            }
            // The more link always navigates, and only user home lists report the tap.
            mHeadViewBinding.commonQuestionLayout.setClickMoreListener { url ->
                navigateToGcs(url, curPageReportData)
                if (pageType == 3) {
                    ThinkingDataUtils.trackPageClick(
                        eventId = "",
                        pageName = EventPageProperties.circleHomePageName,
                        pageId = EventPageProperties.circleHomePageId,
                        contentName = EventContentProperties.eventLabel531,
                        contentType = EventContentProperties.eventId531,
                        visibilityInfo = GsonUtils.toJson(UploadCommonQuestionMore())
                    )
                }
            }
            mHeadViewBinding.commonQuestionLayout.bindCommonQuestion(commonQuestion)
        }
    }

    /**
     * Subscribes to app-wide bus keys with this fragment as lifecycle owner. Most observers find
     * the matching item by id, copy the changed fields onto it, and redraw the row at its data
     * index plus headerLayoutCount, because the adapter counts header rows. Example: data index 2
     * with one header redraws adapter position 3.
     */
    private fun subscribeBus() {
        // 更新头像框
        LiveEventBus.get("BUS_KEY_UPDATE_AVATAR_FRAME_ICON", String::class.java)
            .observe(this) { newFrameIcon ->
                val currentUserID = CacheUtil.getUid()
                // Only the first item written by the logged-in user gets the new frame; any later
                // posts by the same user in the list are left unchanged.
                val single =
                    mDynamicAdapter.data.firstOrNull { it.user?.id.orEmpty() == currentUserID }
                single?.let {
                    it.user?.avatar_frame_icon = newFrameIcon
                    mDynamicAdapter.notifyItemChanged(
                        mDynamicAdapter.data.indexOf(single) + mDynamicAdapter.headerLayoutCount
                    )
                }
            }

        // 更新勋章
        LiveEventBus.get("BUS_KEY_UPDATE_BADGE", String::class.java)
            .observe(this) { newBadgeIcon ->
                val currentUserID = CacheUtil.getUid()
                // Same first-match rule as the avatar frame, applied to the badge icon.
                val single =
                    mDynamicAdapter.data.firstOrNull { it.user?.id.orEmpty() == currentUserID }
                single?.let {
                    it.user?.badge_icon = newBadgeIcon
                    mDynamicAdapter.notifyItemChanged(
                        mDynamicAdapter.data.indexOf(single) + mDynamicAdapter.headerLayoutCount
                    )
                }
            }

        // 更新投票数和是否投票
        LiveEventBus.get("BUS_KEY_UPDATE_USER_VOTE_COUNT", UserVoteCount::class.java)
            .observe(this) { userVoteCount ->
                val target =
                    mDynamicAdapter.data.firstOrNull { it.id == userVoteCount.dynamicId }
                // Stores the vote count as a string on the matching post.
                target?.let {
                    it.user_vote_count = userVoteCount.userVoteCount.toString()
                    mDynamicAdapter.notifyItemChanged(
                        mDynamicAdapter.data.indexOf(target) + mDynamicAdapter.headerLayoutCount
                    )
                }
            }

        //帖子收藏变更 同步
        LiveEventBus.get("BUS_KEY_DYNAMIC_CANCEL_COLLECT_SYNC", ActivityV1::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.activity_id }
                // Favorite flag and count are copied and redrawn only when the flag differs.
                targetT?.let { t ->
                    if (t.is_favorite != sourceV4.is_favorite) {
                        t.is_favorite = sourceV4.is_favorite
                        t.favorites_count = sourceV4.favorites_count
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }

        //新帖子预览界面收藏变更 同步
        LiveEventBus.get("BUS_KEY_PRR_VIEW_DYNAMIC_CANCEL_COLLECT_SYNC", PreViewActivity::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.id }
                // Same favorite sync, matched by the preview object's id rather than activity_id.
                targetT?.let { t ->
                    if (t.is_favorite != sourceV4.is_favorite) {
                        t.is_favorite = sourceV4.is_favorite
                        t.favorites_count = sourceV4.favorites_count
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }

        //点赞变更
        LiveEventBus
            .get("BUS_KEY_DYNAMIC_CANCEL_LIKE", ActivityV1::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.activity_id }
                // A null local is_like is first set to false, so null locally and false incoming
                // count as equal and cause no redraw.
                targetT?.let { t ->
                    if (t.is_like == null) t.is_like = false
                    if (t.is_like != sourceV4.is_like) {
                        t.is_like = sourceV4.is_like
                        t.like_count = sourceV4.like_count
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }

        //点赞变更
        LiveEventBus
            .get("BUS_KEY_PRE_VIEW_DYNAMIC_CANCEL_LIKE", PreViewActivity::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.id }
                // Same like sync for events coming from the preview screen.
                targetT?.let { t ->
                    if (t.is_like == null) t.is_like = false
                    if (t.is_like != sourceV4.is_like) {
                        t.is_like = sourceV4.is_like
                        t.like_count = sourceV4.like_count
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        //帖子问答选择变更
        LiveEventBus
            .get("BUS_KEY_ASK_SAME_CHANGE", ActivityV1::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.activity_id }
                // Ask flag and count are copied only when the flag differs.
                targetT?.let { t ->
                    if (t.is_ask != sourceV4.is_ask) {
                        t.is_ask = sourceV4.is_ask
                        t.ask_count = sourceV4.ask_count
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        //新帖子预览界面帖子问答选择变更
        LiveEventBus
            .get("BUS_KEY_PRE_VIEW_ASK_SAME_CHANGE", PreViewActivity::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.id }
                // Same ask sync for events coming from the preview screen.
                targetT?.let { t ->
                    if (t.is_ask != sourceV4.is_ask) {
                        t.is_ask = sourceV4.is_ask
                        t.ask_count = sourceV4.ask_count
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }


        //评论变更
        LiveEventBus
            .get("BUS_KEY_DYNAMIC_ADD_COMMENT", ActivityV1::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.activity_id }
                // The comment count alone decides whether the row is redrawn.
                targetT?.let { t ->
                    if (t.comment_count != sourceV4.comment_count) {
                        t.comment_count = sourceV4.comment_count
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        //新帖子预览界面评论变更
        LiveEventBus
            .get("BUS_KEY_PRE_VIEW_COMMENT_CHANGE", PreViewActivity::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.id }
                // Same comment sync for events coming from the preview screen.
                targetT?.let { t ->
                    if (t.comment_count != sourceV4.comment_count) {
                        t.comment_count = sourceV4.comment_count
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }

        //置顶变更
        LiveEventBus
            .get("BUS_KEY_DYNAMIC_TOP_CHANGE", ActivityV1::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.activity_id }
                // The list row is updated first, after turning a null is_top into false.
                targetT?.let { t ->
                    if (t.is_top == null) {
                        t.is_top = false
                    }
                    if (t.is_top != sourceV4.is_top) {
                        t.is_top = sourceV4.is_top
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                    }
                }

                // The marquee list is only maintained for channel lists, for an event from the
                // same non-blank circle.
                if (isChannelDynamicList(mHomePageCircleChannelType).not() || sourceV4.server_id != serverID || serverID.isNullOrBlank()) {
                    return@observe
                }
                // A pinned entry is dropped once its post is unpinned. A post not yet in the list
                // is appended whatever sourceV4.is_top says.
                val v4 = topActivities.firstOrNull { it.id == sourceV4.activity_id }
                if (v4 != null) {
                    if (v4.is_top == true && sourceV4.is_top.not()) {
                        topActivities.remove(v4)
                        updateHotView()
                    }
                }else {
                    topActivities.add(toMineActivity(sourceV4))
                    updateHotView()
                }
            }

        //精华变更
        LiveEventBus
            .get("BUS_KEY_DYNAMIC_ESSENCE_CHANGE", ActivityV1::class.java)
            .observe(this) { sourceV4 ->
                val targetT =
                    mDynamicAdapter.data.firstOrNull { it.id == sourceV4.activity_id }
                // A null local flag becomes false first. When the flag changes, the same post in
                // topActivities also gets the new value so the marquee data matches the row.
                targetT?.let { t ->
                    if (t.is_essence == null) {
                        t.is_essence = false
                    }
                    if (t.is_essence != sourceV4.is_essence) {
                        t.is_essence = sourceV4.is_essence
                        mDynamicAdapter.notifyItemChanged(
                            mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                        )
                        val v4 = topActivities.firstOrNull { it.id == sourceV4.activity_id }
                        if (v4 != null) {
                            v4.is_essence = sourceV4.is_essence
                        }
                    }
                }
            }

        //推荐变更
        LiveEventBus
            .get("BUS_KEY_DYNAMIC_RECOMMEND_CHANGE", ActivityV1::class.java)
            .observe(this) { sourceV4 ->
                if (mHomePageCircleChannelType == CircleChannelType.CIRCLE_CHANNEL_TYPE_RECOMMEND.value) {
                    // In the recommend channel an un-recommended post is removed from the list.
                    if (sourceV4.is_recommend.not()) {
                        val targetT =
                            mDynamicAdapter.data.firstOrNull { it.id == sourceV4.activity_id }
                        targetT?.let { t ->
                            if (t.is_recommend == null) {
                                t.is_recommend = false
                            }
                            if (t.is_recommend != sourceV4.is_recommend) {
                                t.is_recommend = sourceV4.is_recommend
                                mDynamicAdapter.remove(targetT)
                            }
                        }
                    } else {
                        // A newly recommended post in the recommend channel triggers a full
                        // reload, since the list does not hold it yet.
                        refreshData()
                    }
                } else {
                    // Outside the recommend channel only the flag is updated and the row redrawn.
                    val targetT =
                        mDynamicAdapter.data.firstOrNull { it.id == sourceV4.activity_id }
                    targetT?.let { t ->
                        if (t.is_recommend == null) {
                            t.is_recommend = false
                        }
                        if (t.is_recommend != sourceV4.is_recommend) {
                            t.is_recommend = sourceV4.is_recommend
                            mDynamicAdapter.notifyItemChanged(
                                mDynamicAdapter.data.indexOf(targetT) + mDynamicAdapter.headerLayoutCount
                            )
                        }
                    }
                }
            }

        //删除帖子 同步
        LiveEventBus
            .get("BUS_KEY_DYNAMIC_OPERATE", DynamicOperateBean::class.java)
            .observe(this) { operate ->
                // 4: 删除帖子
                if (operate.operateType == 4) {
                    // Operate type 4 removes the post from the list and from the marquee list,
                    // each only if present.
                    val vID = operate.id
                    val v4T = mDynamicAdapter.data.firstOrNull { it.id == vID }
                    v4T?.let {
                        mDynamicAdapter.removeAt(mDynamicAdapter.data.indexOf(v4T))
                    }

                    val v4T2 = topActivities.firstOrNull { it.id == vID }
                    v4T2?.let {
                        topActivities.remove(v4T2)
                        updateHotView()
                    }
                }
            }
        // Fires for this channel's id or for an all-channel list, but never for a channel list.
        // When switchNewAfterPublish is set and the sort is not newest, ServerHomeFragment is told
        // first and switchDynamicSort then reloads; otherwise the list just reloads.
        LiveEventBus.get("BUS_KEY_PUBLISH_DYNAMIC_ID", String::class.java)
            .observe(this) {
                if (it == channelId || isAllChannelDynamicList(mHomePageCircleChannelType)) {
                    if (isChannelDynamicList(mHomePageCircleChannelType).not()) {
                        if (orderType != DynamicSort.SORT_NEW_PUBLISH.sort && switchNewAfterPublish) {
                            (parentFragment as? ServerHomeFragment)?.updateDynamicSortFromChild(
                                DynamicSort.SORT_NEW_PUBLISH.sort,
                                channelId
                            )
                            switchDynamicSort(DynamicSort.SORT_NEW_PUBLISH.sort)
                        }else {
                            refreshData()
                        }
                    }
                }
            }
        // The published post is put at the top of a channel list, and the list scrolls there, when
        // its channel matches or when it is a clearance-share post.
        LiveEventBus.get("BUS_KEY_PUBLISHED_DYNAMIC", MineActivity::class.java)
            .observe(this) { activity ->
                if (activity.channel_id == channelId && isChannelDynamicList(mHomePageCircleChannelType)) {
                    mDynamicAdapter.addData(0, activity)
                    mDatabind.rlvDynamic.scrollToPosition(0)
                } else {
                    val needSelectType = activity.publish_type
                    val shareValue = PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value
                    if (needSelectType != null && needSelectType == shareValue && isChannelDynamicList(mHomePageCircleChannelType)) {
                        mDynamicAdapter.addData(0, activity)
                        mDatabind.rlvDynamic.scrollToPosition(0)
                    }
                }
            }
        // A post moved to another channel leaves every list except an all-channel one.
        LiveEventBus.get("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL", String::class.java)
            .observe(this) {
                if (isAllChannelDynamicList(mHomePageCircleChannelType).not()){
                    val findIt =
                        mDynamicAdapter.data.firstOrNull { source -> source.id == it }
                    findIt?.let { v4 ->
                        mDynamicAdapter.remove(v4)
                    }
                }
            }

        // A re-edited post that is in this list causes a full reload.
        LiveEventBus.get("BUS_REEDIT_DYNAMIC_SUCCESS", String::class.java)
            .observe(this) {
                val findIt =
                    mDynamicAdapter.data.firstOrNull { source -> source.id == it }
                findIt?.let {
                    refreshData()
                }
            }
        //帖子更改可见范围，没有相关的数据在当前列表，需要过滤
        LiveEventBus.get("BUS_MODIFY_DYNAMIC_VISIBILITY", DynamicVisibilityBean::class.java)
            .observe(this) {
                // The new visibility is stored on the row and redrawn. Then, in an all-channel
                // list, a post made channel-only is removed.
                val findIt =
                    mDynamicAdapter.data.firstOrNull { source -> source.id == it.dynamicId }
                findIt?.let { v4 ->
                    v4.visible = it.dynamicVisibility
                    val index = mDynamicAdapter.getItemPosition(v4)
                    mDynamicAdapter.notifyItemChanged(index + mDynamicAdapter.headerLayoutCount)
                }

                if (it.dynamicVisibility == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value && isAllChannelDynamicList(mHomePageCircleChannelType)) {
                    val findIt =
                        mDynamicAdapter.data.firstOrNull { source -> source.id == it.dynamicId }
                    findIt?.let { v4 ->
                        mDynamicAdapter.remove(v4)
                    }
                }
            }
        // Hands the link result to LinkHandler together with mCheckUrl, which the topic-link click
        // stored just before calling checkLink.
        mViewModel.checkLinkResult.observe(this) {
            parseState(it, { bean ->
                LinkHandler.hand(mCheckUrl, requireContext(), bean)
            })
        }
        // The vote module is replaced only when the post already had one and the event carries
        // one.
        LiveEventBus.get("BUS_KEY_REFRESH_VOTE_MODULE", RefreshVoteModule::class.java).observe(this) { module ->
            val findIt =
                mDynamicAdapter.data.firstOrNull { source -> source.id == module.dynamicId }
            if (findIt != null && findIt.vote_module != null && module.voteModule != null) {
                findIt.vote_module = module.voteModule
                val index = mDynamicAdapter.getItemPosition(findIt)
                mDynamicAdapter.notifyItemChanged(index + mDynamicAdapter.headerLayoutCount)
            }
        }
        // Redraws the row only when the push flag actually changed.
        LiveEventBus.get("BUS_KEY_DYNAMIC_PUSH_CHANGE", ActivityV1::class.java).observe(this) { activity ->
            val index = mDynamicAdapter.data.indexOfFirst { source -> source.id == activity.activity_id }
            if (index != -1) {
                val data = mDynamicAdapter.data[index]
                if (data.is_push != activity.is_push) {
                    data.is_push = activity.is_push
                    mDynamicAdapter.notifyItemChanged(index + mDynamicAdapter.headerLayoutCount)
                }
            }
        }
    }

    /**
     * Sends the current pinned list to the parent marquee when the parent is a ServerHomeFragment.
     */
    private fun updateHotView() {
        (parentFragment as? ServerHomeFragment)?.updateMarqueeView(topActivities)
    }

    /**
     * Applies one page of results. The first page is page 1 for search lists and an empty cursor
     * for all others. The first page may also add the wiki header, replace pinned posts, set the
     * catalogs and common questions, and schedule autoplay.
     */
    fun updateView(data: MineActivityListBean) {
        // 是否是第一页
        val firstPage = if (pageType == 5) mPage == 1 else mCursor.isBlank()
        // 维基列表显示及更新，如果是维基搜索全部频道，才显示维基列表
        if (localSearchAllChannel && firstPage) {
            // Wiki results appear only for an all-channel search.
            insertWikiHeader(data.wiki_items)
        }

        // A null top_activities keeps the previous pinned list, but the marquee is refreshed
        // either way.
        if (isChannelDynamicList(mHomePageCircleChannelType) && firstPage) {
            data.top_activities?.let {
                topActivities = it
            }
            updateHotView()
        }
        // Re-enabled on every response, so an earlier loadMoreEnd never blocks a refreshed list.
        mDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        // 是否显示空白判断
        val showEmptyView = firstPage && (data.activities.isNullOrEmpty()) &&
                !mDynamicAdapter.hasEmptyView() && data.component_list.isNullOrEmpty()
        // 显示空白
        if (showEmptyView) {
            // Example: first page, no activities, no components and no empty view yet shows the
            // search empty layout for pageType 5 and the plain one for all others.
            mDynamicAdapter.setEmptyView(if (pageType == 5) R.layout.empty_search_dynamic else R.layout.empty_my_dynamic)
        } else if (firstPage && mDynamicAdapter.hasEmptyView() && !(data.component_list.isNullOrEmpty())){
            // An empty view from an earlier load is removed once components arrive. It is not
            // removed when only activities arrive.
            mDynamicAdapter.removeEmptyView()
        }
        if (firstPage) {
            // 新纬度快速选择列表
            mStrategySortingAdapter.setList(data.display?.catalogs)
            // 更新常见问题相关的
            resetCommonQuestionModule(data.display?.common_question)
            // Playback is delayed 200 ms so the new rows are laid out before visibility is
            // measured.
            mDatabind.rlvDynamic.postDelayed({
                playFirstCompletelyVisibleItem()
            }, 200)
        }
        data.activities?.let { activities ->
            if (firstPage) {
                // 是首页，则拼接「最新动态」和「针对帖子的排行榜」
                if (mDisplayType != CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value &&
                    mDisplayType != CircleChannelDisplayType.DISPLAY_TYPE_VIDEO.value) {
                    // Runs before setList so the inserted module items are part of the list that
                    // gets shown.
                    assembleLatestNewsAndRankingListData(data)
                }
                // A first page replaces the list; later pages append.
                mDynamicAdapter.setList(activities)
            } else {
                // 页存在数据，则添加数据
                mDynamicAdapter.addData(activities)
            }
            // 不足一页时，说明没有下一页了
            val noMoreData = activities.size < mLimit
            // The size includes any inserted module items. Example: with mLimit 10, nine posts
            // plus both modules give 11, so load-more stays available.
            if (noMoreData) {
                mDynamicAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mDynamicAdapter.loadMoreModule.loadMoreComplete()
            }

            // The last item's id becomes the next cursor and the page goes up by one. An empty
            // list leaves both as they were.
            val lastItem = activities.lastOrNull()
            if (lastItem != null) {
                mCursor = lastItem.id.toString()
                mPage++
            }
        } ?: run {
            // With no activities, a first page clears the list and a later page ends load-more.
            if (firstPage) {
                // 第一页无数据，清空列表
                mDynamicAdapter.setList(arrayListOf())
            } else {
                // 后面的页面无数据，提示已经加载完毕
                mDynamicAdapter.loadMoreModule.loadMoreEnd()
            }
        }

        // Components are reloaded on every first page, with an empty list when the response has
        // none.
        if (firstPage) {
            data.component_list?.let {component ->
                loadComponentData(component)
            } ?: kotlin.run {
                loadComponentData( arrayListOf())
            }
        }
    }

    /**
     * Adds the list and share observers to those of the base class.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.getActivitysResult2.observe(this) {
            (parentFragment as? DynamicTopicFragment)?.setRefreshing(false)
            // Stops the refresh indicator of a DynamicTopicFragment parent before handling the
            // result. A failed load ends load-more so the footer stops asking for data.
            parseState(it,
                { data ->
                    updateView(data)
                    // Reports true only for an empty search result.
                    getDynamicListResult?.invoke(data.activities.isNullOrEmpty() && pageType == 5)
                },
                {
                    // 加载失败时结束加载更多
                    mDynamicAdapter.loadMoreModule.loadMoreEnd()
                }
            )
        }
        // Opens the share dialog with getCover taken from mMineActivity. Failures are ignored.
        mViewModel.getShareDynamicResult.observe(this){
            parseState(it,
                { data->
                    showShareDynamicDialog(childFragmentManager, data, getCover())
                }, {

                }
            )
        }
    }

    /**
     * Lets the base class read the current sort order.
     */
    override fun getDynamicSort(): Int {
        return orderType
    }

    fun getGetDynamicListResult(): ((isSearchEmpty: Boolean) -> Unit)? {
        return getDynamicListResult
    }

    fun getKeyWords(): String {
        return keyWords
    }

    fun getLocalSearchAllChannel(): Boolean {
        return localSearchAllChannel
    }

    fun getOnScrollListener(): ((scrolling: Boolean) -> Unit)? {
        return onScrollListener
    }

    fun getRlvScrollY(): Int {
        return rlvScrollY
    }

    fun getSearchFilterTime(): Int {
        return searchFilterTime
    }
    /**
     * Hands the header binding to the base class.
     */
    override fun getViewListHeaderBinding() = mHeadViewBinding

    /**
     * Reads the arguments, builds and configures the adapter, adds the header for pageType 1 and
     * 3, wires the link, ranking, topic and news callbacks, then requests data and attaches the
     * listeners and bus subscriptions.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Missing int and boolean arguments read as 0 and false, which is why newInstance
            // replaces nulls before storing them.
            pageType = it.getInt("KEY_TYPE")
            orderType = it.getInt("KEY_ORDER_TYPE")
            serverID = it.getString("KEY_SERVER_ID")
            userID = it.getString("KEY_USER_ID")
            channelId = it.getString("KEY_SERVER_CHANNEL_ID")
            topicId = it.getString("KEY_DYNAMIC_TOPIC_ID")
            mDisplayType = it.getInt("KEY_DYNAMIC_DISPLAY_TYPE")
            mHomePageCircleChannelType = it.getInt("KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE")
            shouldCompareCircleId = it.getBoolean("KEY_SHOULD_COMPARE_CIRCLE_ID")
            isNewUIStyle = it.getBoolean("KEY_IS_NEW_UI_STYLE")
            // Builds the report data from the page id and name; KEY_PREVIOUS_PAGE_DATA is not read
            // here.
            curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
                it.getString("KEY_UPLOAD_PAGE_ID"),
                it.getString("KEY_UPLOAD_PAGE_NAME")
            )
        }
        // Strategy notice uses the horizontal adapter, ask-question the question adapter and video
        // the waterfall adapter. Every other style uses DynamicAdapter, flagged by whether this is
        // an all-channel list.
        mDynamicAdapter = when (mDisplayType) {
            CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value -> {
                DynamicHorizontalAdapter()
            }
            CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value -> {
                ServerQuestionListAdapter()
            }
            CircleChannelDisplayType.DISPLAY_TYPE_VIDEO.value -> {
                DynamicWaterfallAdapter()
            }
            else -> {
                DynamicAdapter(
                    isMyDy = isAllChannelDynamicList(mHomePageCircleChannelType),
                    type = pageType
                )
            }
        }
        // The video style gets two vertical staggered spans, which the two-slot arrays in
        // playFirstCompletelyVisibleItem depend on. Every other style gets a plain vertical list.
        if (mDisplayType == CircleChannelDisplayType.DISPLAY_TYPE_VIDEO.value) {
            mDatabind.rlvDynamic.layoutManager =
                object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {}
        } else {
            mDatabind.rlvDynamic.layoutManager = LinearLayoutManager(requireContext())
        }

        mDynamicAdapter.setFragment(this)
        // Keeps header rows visible while the empty view is shown.
        mDynamicAdapter.headerWithEmptyEnable = true
        mDynamicAdapter.setChannelType(mHomePageCircleChannelType ?: 0)
        // Copies values that setKeyWords or setSearchFilterTime may have set before the adapter
        // existed.
        mDynamicAdapter.keyWords = keyWords
        mDynamicAdapter.searchFilterTime = searchFilterTime
        mDatabind.rlvDynamic.adapter = mDynamicAdapter
        mDynamicAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView(true)
        // Each load-more request sends the current cursor and page, which updateView moved forward
        // after the previous page.
        mDynamicAdapter.loadMoreModule.setOnLoadMoreListener { requestData() }
        mDynamicAdapter.loadMoreModule.isAutoLoadMore = true

        // Only pageType 1 and 3 get the sorting, common-question and placeholder header.
        if (isHomePageChannelList()) {
            initHeadView()
            mDynamicAdapter.addHeaderView(mHeadViewBinding.root)
        }

        // Topic links open the topic page and @ links open the user's home page. A link that is
        // null or has no type goes through checkLink, with the URL stored first for the result
        // observer.
        mDynamicAdapter.dynamicTopicClickListener = { link, url ->

            when (link?.type) {
                DefineLinkType.LINK_TOPIC.value -> {
                    //话题
                    val topicId = link?.topic?.id
                    if (topicId != null) {
                        DynamicTopicFragment.openTopic(requireActivity(), topicId, curPageReportData)
                    }
                }

                DefineLinkType.LINK_AT.value -> {
                    val linkId = link?.linkLogic?.id
                    linkId?.let {
                        navigateToUserHome(
                            userId = linkId, pageData = curPageReportData
                        )
                    }
                }
                null -> {
                    mCheckUrl = url
                    mViewModel.checkLink(2, mCheckUrl)
                }
            }
        }
        // Reports the ranking tap with the ranking title chosen by type (collect, comment or
        // empty), then opens the post by the same clearance-share rule as a row tap. Nothing opens
        // without an activity_id.
        mDynamicAdapter.dynamicRankingItemClickListener = {
            // 上报内容页排行榜点击
            ThinkingDataUtils.trackPageClick(
                eventId = "",
                pageName = EventPageProperties.circleHomePageName,
                pageId = EventPageProperties.circleHomePageId,
                contentName = EventContentProperties.eventLabel543,
                contentType = EventContentProperties.eventId543,
                visibilityInfo = ThinkingDataUtils.buildRankingEntity(
                    serverID,
                    it.activity_id,
                    when (it.type) {
                        RankingType.RANKING_COLLECT.type -> getStringRes(R.string.collect_ranking_title)
                        RankingType.RANKING_COMMENT.type -> getStringRes(R.string.comment_ranking_title)
                        else -> ""
                    }
                )
            )
            it.activity_id?.let { id ->
                val needSelectType = it.publish_type
                val shareValue = PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value
                if (needSelectType == null || needSelectType != shareValue) {
                    // 跳转到动态详情页
                    openDynamic(
                        id, isFromServer = true,
                        isSearch = isSearchResultList(), fromPageCircleId = if (shouldCompareCircleId) serverID.orEmpty() else "",
                        previousPageData = curPageReportData,
                        longEssayUrl = it.new_long_essay_url, circleChannelId = channelId,
                        type = pageType, userId = userID,
                        mediaType = it.media_type
                    )
                } else {
                    // 跳转到分享、清单页
                    navigateToGcs(it.gcs_skip_url, curPageReportData)
                }
            }
        }
        // Opens the full ranking screen for this circle, then reports the tap.
        mDynamicAdapter.dynamicMoreRankingClickListener = { from ->
            navigate(
                requireActivity(),
                R.id.action_main_to_rankingFragment,
                bundleOf(
                    "KEY_FROM" to from,
                    "KEY_SERVER_ID" to serverID,
                    "KEY_PREVIOUS_PAGE_DATA" to ConversionEntityUtils.buildJsonString("serverID" to serverID)
                )
            )
            // 上报排行榜查看更多
            ThinkingDataUtils.trackPageClick(
                eventId = "",
                pageName = EventPageProperties.circleHomePageName,
                pageId = EventPageProperties.circleHomePageId,
                contentName = EventContentProperties.eventId561,
                contentType = EventContentProperties.eventLabel562,
                visibilityInfo = ConversionEntityUtils.buildJsonString("serverID" to serverID)
            )
        }
        // Reports and opens a hot topic only when it has an id.
        mDynamicAdapter.dynamicTopicItemClickListener = dynamicTopicItemClickListener@{ topic ->
            // 上报首页热门话题点击
            val topicId = topic.id
            if (topicId != null) {
                ThinkingDataUtils.trackPageContent(
                    EventPageProperties.circleHomePageName,
                    EventPageProperties.circleHomePageId,
                    ConversionEntityUtils.buildHotTopicJson(serverID, topicId)
                )
            }

            val id = topic.id ?: return@dynamicTopicItemClickListener
            DynamicTopicFragment.openTopic(requireActivity(), id, curPageReportData)
        }

        // Opens a post from the latest-news module with only the report data, essay URL and media
        // type.
        mDynamicAdapter.latestNewsItemClickListener = { dyID, mediaType, newLongEssayUrl ->
            openDynamic(
                dyID,
                previousPageData = curPageReportData,
                longEssayUrl = newLongEssayUrl,
                mediaType = mediaType)
        }
        // The adapter is fully configured at this point, so the first request, the click listeners
        // and the bus observers can all use it.
        requestData()
        initEvent()
        subscribeBus()

        // Tells RecyclerView that item changes do not change its own size.
        mDatabind.rlvDynamic.setHasFixedSize(true)
        // Autoplays when scrolling settles and releases players once scrolling starts; both cases
        // also report the scrolling state to onScrollListener.
        mDatabind.rlvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollListener?.invoke(false)
                    playFirstCompletelyVisibleItem()
                } else {
                    onScrollListener?.invoke(true)
                    // Loops over child indexes from 0 to childCount - 1 and skips the index equal
                    // to mCurrentPlayingIndex.
                    for (i in 0..<recyclerView.childCount) {
                        DkLogUtils.i("VisibleItemPosition____ release   $i    " + "playerIndex = $mCurrentPlayingIndex")
                        if (i == mCurrentPlayingIndex) {
                            continue
                        }
                        mDynamicAdapter.releaseItem(i)
                    }
                }
            }
        })

        // When the playing row leaves the window, its player is released and the index reset, so
        // the next idle scroll can pick a new video.
        mChildAttachStateListener = object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                view.findViewById<GameRecommendVideoPlayer>(R.id.detail_player)?.let {
                    // Only a visible player that is the same object as the current player is
                    // released.
                    if (it.visibility == View.VISIBLE && it == player) {
                        DkLogUtils.i("VisibleItemPosition____ onChildViewDetachedFromWindow   Detached")
                        player?.release()
                        player = null
                        mCurrentPlayingIndex = RecyclerView.NO_POSITION
                    }
                }
            }
        }
        mChildAttachStateListener?.let { mDatabind.rlvDynamic.addOnChildAttachStateChangeListener(it) }
    }

    /**
     * Layout inflated for this fragment's data binding.
     */
    override fun layoutId() = R.layout.fragment_server_moments

    /**
     * Shows the sorting row only while the sorting adapter holds catalogs; it reacts to full
     * data-set changes only.
     */
    private val mStrategySortingDataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (mStrategySortingAdapter.data.size > 0) {
                    mHeadViewBinding.rvSorting.show()
                }else {
                    mHeadViewBinding.rvSorting.hide()
                }
            }
        }

    /**
     * Unregisters under the same condition as initHeadView. runCatching swallows the exception
     * RecyclerView throws when the observer was never registered.
     */
    override fun onDestroy() {
        kotlin.runCatching {
            if (isHomePageChannelList()) {
                mStrategySortingAdapter.unregisterAdapterDataObserver(mStrategySortingDataObserver)
            }
        }
        super.onDestroy()
    }

    /**
     * Releases every player and drops the adapter's fragment and listener references. The adapter
     * is also detached from rlvDynamic, so the destroyed view keeps no video or callback alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDynamicAdapter.releaseAllPlayers()
        mDynamicAdapter.clearFragment()
        mDynamicAdapter.clearListeners()
        onScrollListener = null
        mDatabind.rlvDynamic.adapter = null
        mChildAttachStateListener?.let {
            mDatabind.rlvDynamic.removeOnChildAttachStateChangeListener(it)
            mChildAttachStateListener = null
        }
    }

    /**
     * Pauses only the current player.
     */
    override fun onPause() {
        super.onPause()
        player?.onVideoPause()
    }

    /**
     * Resumes the current player, or tries autoplay when there is none.
     */
    override fun onResume() {
        super.onResume()
        player?.onVideoResume() ?: run {
            playFirstCompletelyVisibleItem()
        }
    }
    /**
     * Forgets the current player without releasing it, resets paging so the response counts as a
     * first page, requests data and scrolls up.
     */
    override fun refreshData() {
        player = null
        mCurrentPlayingIndex = RecyclerView.NO_POSITION
        mCursor = ""
        mPage = 1
        requestData()
        scrollToTop()
    }

    /**
     * No-op while the tracked offset is zero or less. It reads the first visible position: for a
     * staggered grid, the smallest across spans.
     */
    override fun scrollToTop() {
        if (rlvScrollY <= 0) return
        mDatabind.rlvDynamic.stopScroll()
        val firstVisibleItemPosition = when (val manager = mDatabind.rlvDynamic.layoutManager) {
            is LinearLayoutManager -> manager.findFirstVisibleItemPosition()  // 获取LinearLayoutManager的第一个可见项
            is StaggeredGridLayoutManager -> {
                val lastPositions = IntArray(manager.spanCount)
                manager.findFirstVisibleItemPositions(lastPositions)  // 获取StaggeredGridLayoutManager的第一个可见项
                lastPositions.minOrNull() ?: 0  // 如果有多个列，获取最小的第一个可见项
            }
            else -> 0  // 如果都不是，默认返回0
        }
        // Example: with position 40 first visible, the list jumps to 5 and then animates to 0, so
        // the smooth scroll stays short.
        if (firstVisibleItemPosition > 5) {
            mDatabind.rlvDynamic.scrollToPosition(5)  // 立即滚动到第5个项
        }
        mDatabind.rlvDynamic.smoothScrollToPosition(0)  // 平滑滚动到顶部
        rlvScrollY = 0
    }

    /**
     * Set by the host, usually a search screen, to learn when a search came back empty.
     */
    fun setGetDynamicListResult(getDynamicListResult: ((isSearchEmpty: Boolean) -> Unit)?) {
        this.getDynamicListResult = getDynamicListResult
    }

    /**
     * Stores the text and copies it into the adapter only once initView has created the adapter.
     */
    fun setKeyWords(value: String) {
        keyWords = value
        if (isAdapterInitialized()) {
            mDynamicAdapter.keyWords = value
        }
    }

    fun setLocalSearchAllChannel(localSearchAllChannel: Boolean) {
        this.localSearchAllChannel = localSearchAllChannel
    }

    fun setOnScrollListener(onScrollListener: ((scrolling: Boolean) -> Unit)?) {
        this.onScrollListener = onScrollListener
    }

    /**
     * Same early-call rule as setKeyWords.
     */
    fun setSearchFilterTime(value: Int) {
        searchFilterTime = value
        if (isAdapterInitialized()) {
            mDynamicAdapter.searchFilterTime = value
        }
    }

    /**
     * Read by the publish-id observer.
     */
    fun setSwitchNewAfterPublish(shouldSwitch: Boolean) {
        switchNewAfterPublish = shouldSwitch
    }

    /**
     * Ignores the current sort. Any other value is stored and the list reloads from the first
     * page.
     */
    override fun switchDynamicSort(sortType: Int) {
        if (orderType == sortType) return
        orderType = sortType
        refreshData()
    }

    companion object {
        /**
         * Creates the fragment with its arguments in a Bundle. Null display type, channel type and
         * flags become 0 or false so initView's getInt and getBoolean read them as intended.
         */
        fun newInstance(
            type: Int,
            orderType: Int = DynamicOrderType.DYNAMIC_BY_HOT.value,
            serverId: String? = "",
            userId: String? = "",
            circleChannelId: String? = "",
            topicId: String? = "",
            displayType: Int? = 0,
            homePageCircleChannelType: Int? = null,
            shouldCompareCircleId: Boolean? = false,
            isNewUIStyle: Boolean? = false,
            pageID: String? = "",
            pageName: String? = "",
            previousPageData : String? = ""
        ): ServerDynamicListFragment {
            val fragment = ServerDynamicListFragment()
            // Keys must match those read in initView. KEY_PREVIOUS_PAGE_DATA is written as well.
            val bundle = bundleOf(
                "KEY_TYPE" to type,
                "KEY_SERVER_ID" to serverId,
                "KEY_USER_ID" to userId,
                "KEY_SERVER_CHANNEL_ID" to circleChannelId,
                "KEY_ORDER_TYPE" to orderType,
                "KEY_DYNAMIC_TOPIC_ID" to topicId,
                "KEY_DYNAMIC_DISPLAY_TYPE" to (displayType ?: 0), // 动态列表排列样式
                "KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE" to (homePageCircleChannelType ?: 0),
                "KEY_SHOULD_COMPARE_CIRCLE_ID" to (shouldCompareCircleId ?: false),
                "KEY_IS_NEW_UI_STYLE" to (isNewUIStyle ?: false),
                "KEY_UPLOAD_PAGE_ID" to pageID,
                "KEY_UPLOAD_PAGE_NAME" to pageName,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageData
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
