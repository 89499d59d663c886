/*
 * Shows the combined "all" search results: a header row of matching users above a paged list of
 * matching activities, both driven by keyWords. initView subscribes to follow events, wires both
 * adapters and requests page one. Each result flows through createObserver into updateView, which
 * fills or appends the list and advances mPageNo, and scroll-triggered load-more calls requestData
 * again for the next page. Taps on items and their child views open details, links, profiles and
 * chats, or send like, ask, share, follow and link-check requests. mFollowingBean, mMineActivity
 * and mCheckUrl carry the tapped item from a click into the matching result observer, so each is
 * set before its request is sent.
 */
package com.galrodex.zaldador.ui.discover.search

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSquareSearchListBinding
import com.galrodex.zaldador.databinding.ViewSqSearchAllTopBinding
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.setUserFollowed
import com.galrodex.zaldador.ext.filterVideoActivities
import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.buildMineDynamicMore
import com.galrodex.zaldador.ext.toShareActivityFromMine
import com.galrodex.zaldador.ext.showInteractDialog
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.navigateAvoidingChat
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.zaldador.ui.discover.DiscoverViewModel
import com.galrodex.zaldador.ui.discover.SquareSearchFragment
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.message.friend.FriendshipViewModel
import com.galrodex.zaldador.ui.server.HotTopicListFragment
import com.galrodex.zaldador.ui.server.adapter.SquareDynamicAdapter
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.DiscoveryPageSearchType
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.SquareSearchBean
import com.galrodex.model.bean.UserInfoV1
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

/**
 * mViewModel is the DiscoverViewModel that runs the search; the two other view models are scoped
 * to this fragment through ViewModelProvider(this).
 */
class SquareSearchAllListFragment : BaseFragment<DiscoverViewModel, FragmentSquareSearchListBinding>() {

    /**
     * 搜索词
     */
    var keyWords: String = ""
        set(value) {
            // Setting the term also pushes it into both adapters, and reading them here creates
            // them through lazy if they do not exist yet.
            field = value
            mAdapter.keyWords = value
            mUserAdapter.keyWords = value
        }


    /**
     * Page size sent with every request and compared against the size of each returned page in
     * updateView.
     */
    private var mLimit = 20
    /**
     * Next page to request; it starts at 1, and updateView reads it to tell a first page from a
     * later one before advancing it.
     */
    private var mPageNo = 1
    /**
     * Link waiting for the checkLink result; set when a tapped link has no type and cleared only
     * after an allowed result is handled.
     */
    var mCheckUrl = ""

    /**
     * Page identity used for tracking calls and for building curPageReportData in initView.
     */
    private var pageID = EventPageProperties.discoverSearchResultPageId
    private var pageName = EventPageProperties.discoverSearchResultPageName

    /**
     * User whose follow button was tapped last; the followResult observer reads it for the toast
     * name and the id it posts, so a second tap before the first result replaces it.
     */
    var mFollowingBean: UserInfoV1? = null
    /**
     * Item whose child view was tapped last; set on every child click, and the share result builds
     * its share content from it.
     */
    var mMineActivity: MineActivity? = null

    /**
     * Activity list adapter; its header holds mTopView, the row of matching users.
     */
    private val mAdapter by lazy { SquareDynamicAdapter(mType = 13, mUIType = 1) }
    private val mTopView by lazy { ViewSqSearchAllTopBinding.inflate(layoutInflater, null, false) }


    private val mDynamicViewModel: DynamicViewModel by lazy {
        ViewModelProvider(this).get(DynamicViewModel::class.java)
    }

    private val mFriendshipViewModel: FriendshipViewModel by lazy {
        ViewModelProvider(this).get(FriendshipViewModel::class.java)
    }

    /**
     * Adapter for the user row inside the header; it never pages, because initAdapter switches its
     * load-more off.
     */
    private val mUserAdapter by lazy { SquareSearchUserAdapter() }

    private fun initAdapter() {
        // The user row becomes this list's header, so it scrolls with the activities.
        mAdapter.addHeaderView(mTopView.root)
        mUserAdapter.loadMoreModule.isEnableLoadMore = false
        mTopView.rvUser.adapter = mUserAdapter
        mUserAdapter.setOnItemClickListener { _, _, position ->
            val serverId = mUserAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            navigateToUserPersonalPage(userID = serverId.id, previousPageData = curPageReportData)
        }
        mUserAdapter.addChildClickViewIds(R.id.tv_follow, R.id.tv_msg)
        mUserAdapter.setOnItemChildClickListener { _, view, position ->
            val userInfo = mUserAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tv_follow -> {
                    // Kept so the followResult observer knows which user the result belongs to.
                    mFollowingBean = userInfo
                    mFriendshipViewModel.follow(userInfo.id, AddFriendWayType.DEFAULT.value)
                }

                R.id.tv_msg -> {
                    // Builds a chat target from the tapped user and opens the chat screen with it,
                    // its type and this page's tracking data.
                    val chatInfo = ChatInfo().apply {
                        type = 1
                        id = userInfo.id
                        chatName = userInfo.nickname
                    }
                    requireActivity().navigateAvoidingChat(
                        R.id.action_global_C2CChatFragment, bundleOf(
                            C2CChatFragment.getChatInfoKey() to chatInfo,
                            C2CChatFragment.getChatTypeKey() to chatInfo.type,
                            "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                        )
                    )
                }

            }
        }
        mTopView.tvUserMore.setOnClickListener {
            // Climbs the parent chain to the nearest SquareSearchFragment and switches it to its
            // user tab; if no ancestor matches, the tap does nothing.
            var fragment = parentFragment
            while (fragment != null) {
                if (fragment is SquareSearchFragment) break
                fragment = fragment.parentFragment
            }
            (fragment as? SquareSearchFragment)?.toUserTab()
        }
        // Lets the header show together with the empty view, so found users stay visible when no
        // activity matches.
        mAdapter.headerWithEmptyEnable = true
        mDatabind.rlvContent.adapter = mAdapter
        // Load-more requests whatever page mPageNo points at, which updateView has already
        // advanced after the previous page.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            requestData()
        }
        mAdapter.setFragment(this)
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Routes a tapped link inside an item: topics open their topic page, mentions open a
        // profile, and a link with no type goes through checkLink first; any other type is
        // ignored.
        mAdapter.dynamicTopicClickListener = { bean, url ->
            val linkType = bean?.type
            when (linkType) {
                /**
                 * 话题类型
                 */
                DefineLinkType.LINK_TOPIC.value -> {
                    val linkTopicBean = bean?.topic
                    linkTopicBean?.id?.let { DynamicTopicFragment.openTopic(requireActivity(), it, curPageReportData) }
                }

                /**
                 * 用户@类型
                 */
                DefineLinkType.LINK_AT.value -> {
                    bean?.linkLogic?.id?.let {
                        navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                    }
                }

                null -> {
                    // Stored before the request because the checkLinkResult observer reads the url
                    // from this field, not from the result.
                    mCheckUrl = url
                    mDynamicViewModel.checkLink(2, mCheckUrl)
                }
            }
        }

        // A hot-topic tap is tracked with this page's name and id before the topic page opens; a
        // topic with no id does nothing.
        mAdapter.dynamicTopicItemClickListener = {
            it.id?.let { id ->
                //埋点:点击话题
                ThinkingDataUtils.trackPageContent(
                    pageName, pageID, ConversionEntityUtils.buildHotTopicJson(
                        "", id
                    )
                )
                DynamicTopicFragment.openTopic(requireActivity(), id, curPageReportData)
            }
        }

        mAdapter.latestNewsItemClickListener = { dyID, mediaType, url ->
            openDynamic(dynamicId = dyID, previousPageData = curPageReportData, longEssayUrl = url, mediaType = mediaType)
        }
        // Latest-news and hot-topic items are treated as headers and have their own child
        // listeners, so a tap on their body is ignored here.
        mAdapter.setOnItemClickListener { _, view, position ->
            val mimeActivities = mAdapter.data as? ArrayList<MineActivity>
            mAdapter.data.getOrNull(position)?.let {
                val isHeader = when (it.activity_display) {
                    CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value -> true
                    CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value -> true
                    else -> false
                }
                if (!isHeader) {
                    //打开动态并更新浏览量
                    it.id?.let { id ->
                        if (it.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
                            // Clearance shares open their skip url instead of the detail page.
                            openCommonLink(it.gcs_skip_url, curPageReportData)
                        } else {
                            openDynamic(dynamicId = id, longEssayUrl = it.new_long_essay_url, previousPageData = curPageReportData, listItem = it, mediaType = it.media_type, videoItems = if (mimeActivities.isNullOrEmpty()) null else filterVideoActivities(mimeActivities))
                        }

                        runCatching {
                            // Bumps the count on the item and on the visible text without a
                            // reload, e.g. a null count becomes 1; a missing txt_browse view skips
                            // only the text, and any exception inside is swallowed.
                            it.browse_count = (it.browse_count ?: 0) + 1
                            view.findViewById<TextView>(R.id.txt_browse)?.text =
                                getFragmentStringFormatted(R.string.people_browse_count, formatCountWan(it.browse_count))
                        }
                    }
                }
            }
        }
        // Only taps on these child ids reach the listener below.
        mAdapter.addChildClickViewIds(
            R.id.txt_dynamic_share,
            R.id.txt_dynamic_common,
            R.id.llLikeLayout,
            R.id.siv_avatar,
            R.id.tv_user_nickname,
            R.id.txt_dynamic_answer,
            R.id.txt_dynamic_ask,
            R.id.tv_news_see_more,
            R.id.ll_fast_ac_layout,
            R.id.rlLastComment,
            R.id.tv_hot_topic_see_more
        )
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val mimeActivities = mAdapter.data as? ArrayList<MineActivity>
            val item = mAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            // Stored for every child tap, because the share result observer reads it after
            // getShareDynamic returns.
            mMineActivity = item
            when (view.id) {
                R.id.ll_fast_ac_layout -> {
                    // Opens the campaign's link; an item with no campaign or no link does nothing.
                    item.campaign?.let {
                        it.fenberex_url?.let { it1 ->
                            openCommonLink(it1, curPageReportData)
                        }
                    }
                }

                R.id.llLikeLayout -> {
                    // Liking requires login; a logged-out user is sent to login and nothing else
                    // happens.
                    if (!isLogined()) {
                        startLoginActivity()
                        return@setOnItemChildClickListener
                    }
                    // The toggle runs inside the lambda handed to showInteractDialog.
                    showInteractDialog(childFragmentManager, curPageReportData, {
                        val likeTotal = item.like_count ?: 0
                        val likeStatus = item.is_like ?: false
                        // The new count comes from the old status before it flips, clamped at
                        // zero: liked with 5 gives 4, not liked with 5 gives 6, and liked with 0
                        // gives -1, clamped to 0. The request is sent and the item is updated
                        // right away, without waiting for its result.
                        val currLikeTotal = if (likeStatus) {
                            mDynamicViewModel.cancelFeedLike(item.id ?: "", 1)
                            likeTotal.minus(1)
                        } else {
                            mDynamicViewModel.addFeedLike(item.id ?: "", 1)
                            likeTotal.plus(1)
                        }.let {
                            if (it < 0) {
                                0
                            } else {
                                it
                            }
                        }

                        item.like_count = currLikeTotal.toLong()
                        item.is_like = !(item.is_like ?: false)

                        runCatching {
                            // The clicked view must be the LinearLayout holding the count and
                            // icon; if the cast or a lookup fails, runCatching drops the view
                            // update while the item keeps its new values.
                            val likeLayout = view as LinearLayout
                            val likeContent = likeLayout.findViewById<TextView>(R.id.txt_dynamic_like)
                            // A null or zero count shows the plain label instead of a number.
                            likeContent.text = if (item.like_count != null && item.like_count != 0L) {
                                formatCountWan(item.like_count)
                            } else {
                                getFragmentString(R.string.txt_like)
                            }

                            val likeView = likeLayout.findViewById<DynamicLikeIconView>(R.id.dlivLike)
                            likeView.setLikeStatus(item.is_like == true)
                            likeView.onLikeChanged(item.is_like == true)
                        }

                    })
                }

                R.id.txt_dynamic_share -> {
                    // Only sends the request; the share sheet opens from getShareDynamicResult
                    // using mMineActivity.
                    mDynamicViewModel.getShareDynamic(item.id ?: "")
                }

                R.id.siv_avatar, R.id.tv_user_nickname -> {
                    // Missing user or server ids are passed as empty strings.
                    navigateToUserPersonalPage(
                        userID = item.user?.id ?: "",
                        serverID = item.server_id ?: "",
                        previousPageData = curPageReportData
                    )
                }

                R.id.rlLastComment -> {
                    if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
                        openCommonLink(item.gcs_skip_url, curPageReportData)
                    } else {
                        // Opens the detail page at the last comment's id, or an empty id when the
                        // item has no last comment.
                        openDynamic(
                            dynamicId = item.id ?: "",
                            commentId = item.last_comment?.id ?: "",
                            previousPageData = curPageReportData,
                            longEssayUrl = item.new_long_essay_url,
                            listItem = item,
                            mediaType = item.media_type,
                            videoItems = if (mimeActivities.isNullOrEmpty()) null else filterVideoActivities(mimeActivities)
                        )
                    }
                }

                R.id.txt_dynamic_common, R.id.txt_dynamic_answer -> {
                    if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
                        openCommonLink(item.gcs_skip_url, curPageReportData)
                    } else {
                        // Opens the detail page scrolled to its comments.
                        openDynamic(dynamicId = item.id ?: "", scrollToCommentView = true, previousPageData = curPageReportData, longEssayUrl = item.new_long_essay_url, listItem = item, mediaType = item.media_type, videoItems = if (mimeActivities.isNullOrEmpty()) null else filterVideoActivities(mimeActivities))
                    }
                }

                R.id.txt_dynamic_ask -> {
                    if (!isLogined()) {
                        startLoginActivity()
                        return@setOnItemChildClickListener
                    }
                    showInteractDialog(childFragmentManager, curPageReportData, {
                        // Same toggle and clamp as the like branch, on the ask count and status,
                        // e.g. asked with 3 gives 2.
                        val askTotal = item.ask_count ?: 0
                        val askStatus = item.is_ask ?: false
                        val currAskTotal = if (askStatus) {
                            mDynamicViewModel.cancelAskSameQuestion(item.id ?: "")
                            askTotal.minus(1)
                        } else {
                            mDynamicViewModel.askSameQuestion(item.id ?: "")
                            askTotal.plus(1)
                        }.let {
                            if (it < 0) {
                                0
                            } else {
                                it
                            }
                        }
                        item.ask_count = currAskTotal.toLong()
                        item.is_ask = !(item.is_ask ?: false)

                        runCatching {
                            // Here the clicked view itself is the TextView whose text and left
                            // icon change.
                            val askLayout = view as TextView
                            askLayout.text = if (item.ask_count != null && item.ask_count != 0L) {
                                formatCountWan(item.ask_count)
                            } else {
                                getFragmentString(R.string.ask_same_question)
                            }
                            askLayout.setLeftDrawable(
                                if (item.is_ask == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask
                            )
                        }

                    })
                }

                R.id.tv_news_see_more -> {
                    // Posts an empty payload on this key; listeners of the key decide what
                    // happens.
                    LiveEventBus.get<Any>("BUS_LOCATE_CIRCLE_NOTICE_CHANNEL").post("")
                }
                R.id.tv_hot_topic_see_more -> {
                    item.hotTopics?.let {
                        // Opens the hot topic list with the item's topics; an item without them
                        // does nothing.
                        HotTopicListFragment.navigateToHotTopicList(requireActivity(), it, "", curPageReportData)
                    }
                }
            }
        }
    }

    private fun requestData() {
        // Always asks for the ALL search type with keyWords, mPageNo and mLimit as strings; the
        // answer arrives in getSquareSearchBeanResult.
        mViewModel.getSquarePageSearch(DiscoveryPageSearchType.ALL.type, keyWords, mPageNo.toString(), mLimit.toString())
    }

    /**
     * 订阅总线
     */
    private fun subscribeBus() {
        // Both keys carry a user id: a follow updates the user row and the followed state through
        // setUserFollowed, an unfollow only the user row. This fragment's own followResult
        // observer also posts the follow key, so a follow made here comes back through this path.
        LiveEventBus.get("BUS_KEY_FOLLOW_SUCCESS", String::class.java)
            .observe(this) {
                mUserAdapter.updateItemFollow(it, true)
                setUserFollowed(it, true)
            }
        LiveEventBus.get("BUS_KEY_UNFOLLOW_SUCCESS", String::class.java)
            .observe(this) {
                mUserAdapter.updateItemFollow(it, false)
            }

    }

    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        initAdapter()
        // The first page is requested here; curPageReportData is assigned after that, and the
        // handlers wired above read it only when a tap happens.
        requestData()
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(pageID, pageName)
        goUploadPageVisit("", pageID, pageName)
    }

    fun updateView(data: SquareSearchBean) {
        // On the first page the user row and the activity title are hidden, then shown again only
        // for the parts the result contains; later pages leave the header alone.
        if (mPageNo == 1) {
            mTopView.groupUserLayout.gone()
            mTopView.tvDyTitle.gone()
            data.all?.users?.let {
                mUserAdapter.setList(it)
                mTopView.groupUserLayout.visible()
            }
        }
        val listData = data.all?.activities
        if (listData != null) {
            if (mPageNo == 1) mTopView.tvDyTitle.visible()
            // Page 1 replaces the list, later pages append to it.
            if (mPageNo == 1) {
                mAdapter.setList(listData)
            } else {
                mAdapter.addData(listData)
            }
            // A short page or the last page ends paging. With mLimit = 20, a page of 7 items means
            // no more data, while a page of exactly 20 keeps load-more open unless it is the last.
            if (listData.size < mLimit || mPageNo >= data.total) {
                // Passes true only when paging ends on the very first page.
                mAdapter.loadMoreModule.loadMoreEnd(mPageNo == 1)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            // The page number only advances while it is below data.total. Once it reaches the
            // total, paging has already ended above.
            if (mPageNo < data.total) {
                mPageNo++
            }
        } else {
            // No activities: a later page ends paging, while page 1 empties the list so the empty
            // view can appear.
            if (mPageNo != 1) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.setList(arrayListOf())
            }
        }
    }

    override fun createObserver() {
        mViewModel.getSquareSearchBeanResult.observe(this) {
            // Runs for both outcomes: on error the message is shown and load-more is marked
            // failed; afterwards load-more is switched on again either way.
            parseState(it, {
                updateView(it)
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
                mAdapter.loadMoreModule.loadMoreFail()
            })
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // The empty view is set once, and only when neither activities nor users came back.
            if (mAdapter.data.isEmpty() && mAdapter.emptyLayout == null && mUserAdapter.data.isEmpty()) {
                mAdapter.setEmptyView(R.layout.empty_search_dynamic)
            }
        }
        mDynamicViewModel.getShareDynamicResult.observe(this) { result ->
            parseState(
                result,
                {
                    // Builds the share content from the returned link data plus the item stored in
                    // mMineActivity, then opens the share sheet.
                    val shareBean = InviteLinkBean(it.outside_share_link, it.title, it.subtitle, it.picture, shareContentType = 2)
                    shareBean.moment = mMineActivity.toShareActivityFromMine()
                    shareBean.mDynamicMore = mMineActivity.buildMineDynamicMore()
                    shareBean.previousPageData = curPageReportData
                    mMineActivity?.server_id?.let { shareBean.mServerID = it }
                    ShareBottomDialog.newInstance(shareBean)
                        .show(childFragmentManager, "share")
                },
                {
                    ToastUtils.showShort(it.errorMsg)
                }
            )
        }
        mFriendshipViewModel.followResult.observe(this){
            parseState(it, {
                // On success the toast names mFollowingBean and its id is posted on the follow
                // key, which reaches subscribeBus and updates the user row.
                ZHToastUtils.showLongFormat(getFragmentStringFormatted(R.string.success_follow_sb, mFollowingBean?.nickname))
                mFollowingBean?.id?.let { id ->
                    LiveEventBus.get<Any>("BUS_KEY_FOLLOW_SUCCESS").post(id)
                }
            }, {
                ZHToastUtils.showLongFormat(it.errorMsg)
            })
        }
        mDynamicViewModel.checkLinkResult.observe(this) {
            parseState(it, {
                // Acts only when the link is allowed and a url is still waiting; the url is
                // cleared after handling, so a repeated result with the same value opens nothing.
                if (it.allow == true && mCheckUrl.isNotBlank()) {
                    when(it.link_type) {
                        /**
                         * web
                         */
                        1 -> {
                            openWebPage(url = mCheckUrl, title = "", previousPageData = curPageReportData)
                        }
                        /**
                         * 加入服务器
                         */
                        2 -> {
                            if (it.join_server != 2) {
                                openWebPage(url = mCheckUrl, type = 2, previousPageData = curPageReportData)
                            }
                        }
                        /**
                         * 动态详情
                         */
                        3 -> {
                            // The detail id is the last path segment of the stored url; a blank
                            // segment opens nothing.
                            val id  = mCheckUrl.getLastPathSegment()
                            if (id.isNotBlank()) {
                                openDynamic(dynamicId = id, previousPageData = curPageReportData, longEssayUrl = it.new_long_essay_url, mediaType = it.media_type, scrollToCommentView = true)
                            }
                        }

                        4 -> {
                            openWebPage(url = mCheckUrl, title = "", type = 4, previousPageData = curPageReportData)
                        }
                        5 -> {
                            openCommonLink(mCheckUrl, curPageReportData)
                        }
                    }
                    mCheckUrl = ""
                }

            })
        }
    }

    override fun layoutId(): Int = R.layout.fragment_square_search_list

    companion object {

        fun newInstance(): SquareSearchAllListFragment {
            // No search term goes into the arguments; keyWords holds it.
            val args = Bundle()
            val fragment = SquareSearchAllListFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
