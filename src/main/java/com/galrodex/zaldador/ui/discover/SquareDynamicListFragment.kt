/*
 * Shows the discover page's square feed: a cursor-paged list of dynamics with pull-to-refresh,
 * auto load-more, a refresh button that spins while returning to the top, and bottom tools that
 * fade out while the list scrolls. Row and child taps route to the detail page, user home, topic
 * pages or a server link check; like and ask taps run through funAfterLogin. ViewModel results
 * arrive in createObserver and are parsed by handler objects that are each given this fragment.
 * The fragment's public fields and methods are the state those objects share. The operation
 * dialog, today-topic and MBTI flows read discoverOperateBean and fall back to the app-wide copy
 * on GApp.
 */
package com.galrodex.zaldador.ui.discover

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.DiscoverOperateBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.SquareMineActivityListBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.ActivityShareViewModel
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSquareBinding
import com.galrodex.zaldador.ext.getContentOffset
import com.galrodex.zaldador.ext.navigateToUserHome
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.server.adapter.SquareDynamicAdapter
import com.galrodex.zaldador.util.CacheUtil

/**
 * 发现页“广场”列表：广场动态流，点赞/同问/分享/链接检测由同包的 *Action / *Handler 处理，
 * 运营弹窗与今日话题弹窗交给发现页弹窗队列。
 */
class SquareDynamicListFragment : BaseFragment<DynamicViewModel, FragmentSquareBinding>() {

    /**
     * Built on first use in initView; the same instance is refreshed with setList and appended to
     * with addData.
     */
    val myDynamicAdapter by lazy { SquareDynamicAdapter(mType = SQUARE_TYPE) }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    val sharedViewModel: ActivityShareViewModel by activityViewModels()

    /** 最近一次操作（分享）的动态 */
    var mMineActivity: MineActivity? = null

    /** 链接检测的URL */
    var mCheckUrl = ""

    /** 来源页，点赞/同问上报用 */
    var pageType: Int = PAGE_TYPE_SQUARE

    /**
     * Filled from the arguments in initView; a missing value becomes an empty string.
     */
    var pageName: String = ""
    var pageID: String = ""

    /** 发现页运营数据，到达后由 showDialogLogic 决定弹窗 */
    var discoverOperateBean: DiscoverOperateBean? = null

    /**
     * Paging cursor. Empty means the next result replaces the list, anything else means it is
     * appended. updateView stores the server's last_id here after each page.
     */
    private var mCursor: String? = ""
    /**
     * Kept so a pending fade-in can be cancelled when scrolling starts again or the view is
     * destroyed.
     */
    private var mListScrollTimer: ListScrollTimer? = null

    override fun layoutId(): Int = R.layout.fragment_square

    override fun initView(savedInstanceState: Bundle?) {
        pageName = arguments?.getString(KEY_PAGE_NAME) ?: ""
        pageID = arguments?.getString(KEY_PAGE_ID) ?: ""
        // the discover pages start under its tab bar: the square starts below it, as its other pages do
        mDatabind.root.setPadding(0, getContentOffset(this), 0, 0)
        mDatabind.rlvDynamic.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.rlvDynamic.adapter = myDynamicAdapter
        // Load-more requests the next page after the current cursor.
        myDynamicAdapter.loadMoreModule.setOnLoadMoreListener { requestData(false) }
        myDynamicAdapter.loadMoreModule.isAutoLoadMore = true
        // getOrNull ignores clicks whose position is no longer in the data.
        myDynamicAdapter.setOnItemClickListener { _, _, position ->
            myDynamicAdapter.data.getOrNull(position)?.let { openItem(it) }
        }
        // Only these child ids are delivered to the child click listener below.
        myDynamicAdapter.addChildClickViewIds(
            R.id.llLikeLayout, R.id.txt_dynamic_ask, R.id.txt_dynamic_share,
            R.id.txt_dynamic_common, R.id.siv_avatar, R.id.tv_user_nickname
        )
        myDynamicAdapter.setOnItemChildClickListener { _, view, position ->
            val item = myDynamicAdapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            // Stored for every child click, not only share, before the action runs.
            mMineActivity = item
            when (view.id) {
                R.id.llLikeLayout -> funAfterLogin(LikeClickAction(item, this, view))
                R.id.txt_dynamic_ask -> funAfterLogin(AskClickAction(item, this, view))
                // A missing id is sent as an empty string.
                R.id.txt_dynamic_share -> mViewModel.getShareDynamic(item.id ?: "")
                R.id.txt_dynamic_common -> openItem(item, true)
                // Avatar and nickname both open the author's home; rows without a user id do
                // nothing.
                R.id.siv_avatar, R.id.tv_user_nickname -> item.user?.id?.let {
                    navigateToUserHome(it, item.server_id, curPageReportData)
                }
            }
        }
        // Link taps inside a row text. Topic and at links open their pages directly, a null bean
        // means plain URL text that the server checks first, and any other link type does nothing.
        myDynamicAdapter.dynamicTopicClickListener = { bean, url ->
            when (bean?.type) {
                DefineLinkType.LINK_TOPIC.value -> bean.topic?.id?.let {
                    DynamicTopicFragment.openTopic(requireActivity(), it, curPageReportData)
                }
                DefineLinkType.LINK_AT.value -> bean.linkLogic?.id?.let {
                    navigateToUserHome(it, "", curPageReportData)
                }
                null -> {
                    // Stored before the request, so it is already in place when the check result
                    // comes back.
                    mCheckUrl = url
                    mViewModel.checkLink(2, url)
                }
            }
        }
        // A topic tag tap opens the topic when it has an id.
        myDynamicAdapter.dynamicTopicItemClickListener = { topic ->
            topic.id?.let { DynamicTopicFragment.openTopic(requireActivity(), it, curPageReportData) }
        }
        // Pull-to-refresh restarts from the first page; the spinner is stopped when the list
        // result arrives.
        mDatabind.srl.setOnRefreshListener { requestData(true) }
        mDatabind.ivRefresh.setOnClickListener { scrollTopRefresh() }
        // Jumps to the top without reloading, unlike ivRefresh.
        mDatabind.ivToTop.setOnClickListener { mDatabind.rlvDynamic.scrollToPosition(0) }
        mDatabind.flMbtiSet.setOnClickListener { goSetMbiti(false) }
        mDatabind.rlvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The bottom tools hide while scrolling and come back a second after it stops.
                mListScrollTimer?.cancel()
                // A new timer is made for each stop, so only the most recent stop can fade the
                // tools back in.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mListScrollTimer = ListScrollTimer(this@SquareDynamicListFragment).also { it.start() }
                } else {
                    // Fades to alpha 0 over ANIM_DURATION (300 ms).
                    mDatabind.flBottomTools.animate().alpha(0f).setDuration(ANIM_DURATION).start()
                }
            }
        })
        // The MBTI entry is shown or hidden before the first request goes out.
        setMbtiView()
        requestData(true)
    }

    override fun createObserver() {
        // finishRefresh runs before parsing, for every emitted state, so the refresh spinner also
        // stops on failure.
        mViewModel.getSquareMineActivityListBean.observe(this) { state ->
            mDatabind.srl.finishRefresh()
            parseState(state, MineListSuccessHandler(this), MineListErrorHandler(this))
        }
        mViewModel.getShareDynamicResult.observe(this) { state ->
            parseState(state, ShareDynamicHandler(this), { ToastUtils.showLong(it.errorMsg) })
        }
        mViewModel.checkLinkResult.observe(this) { state ->
            parseState(state, CheckLinkHandler(this))
        }
    }

    private fun requestData(isRefresh: Boolean) {
        // Clearing the cursor is what tells updateView to replace the list rather than append.
        if (isRefresh) mCursor = ""
        // Asks for PAGE_LIMIT (20) items of the "square" tab after mCursor.
        mViewModel.getDiscoveryPageHome(SQUARE_TAB, mCursor, PAGE_LIMIT)
    }

    fun updateView(bean: SquareMineActivityListBean) {
        // Read before mCursor is overwritten below; an empty cursor means this result answers a
        // refresh.
        val isRefresh = mCursor.isNullOrEmpty()
        // A null activities list is treated as an empty page.
        val list = bean.activities ?: arrayListOf()
        if (isRefresh) myDynamicAdapter.setList(list) else myDynamicAdapter.addData(list)
        mCursor = bean.last_id
        // Paging ends when the server sends no next cursor or an empty page. E.g. 20 items with a
        // non-empty last_id allow another load, while 0 items stop it.
        if (bean.last_id.isNullOrEmpty() || list.isEmpty()) {
            myDynamicAdapter.loadMoreModule.loadMoreEnd()
        } else {
            myDynamicAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Shared by row taps and the comment button; scrollToComment is true only for the comment
     * button.
     */
    private fun openItem(item: MineActivity, scrollToComment: Boolean = false) {
        // Rows without an id open nothing.
        val id = item.id ?: return
        // Rows that only hold a section (hot topics) open nothing.
        if (item.activity_display == CircleChannelDisplayType.DISPLAY_TYPE_HOT_TOPIC.value) return
        // Clearance-share rows open their gcs_skip_url instead of a detail page.
        if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) {
            openCommonLink(item.gcs_skip_url, curPageReportData)
            return
        }
        openDynamic(
            requireActivity(), id,
            scrollToCommentView = scrollToComment,
            previousPageData = curPageReportData,
            longEssayUrl = item.new_long_essay_url,
            listItem = item,
            mediaType = item.media_type
        )
    }

    /** 回到顶部并刷新（刷新图标转一圈） */
    fun scrollTopRefresh() {
        // Returns when no view is bound, since mDatabind cannot be used then.
        if (!isViewBound()) return
        mDatabind.rlvDynamic.scrollToPosition(0)
        // Spins the refresh icon one full turn over 300 ms, while the reload below runs at the
        // same time.
        ObjectAnimator.ofFloat(mDatabind.ivRefresh, View.ROTATION, 0f, 360f).apply {
            duration = ANIM_DURATION
            addListener(RefreshAnimListener(this@SquareDynamicListFragment))
            start()
        }
        requestData(true)
    }

    /**
     * Clears the list first so the coming result lands in an empty adapter, then rechecks the MBTI
     * entry and reloads from the first page.
     */
    fun resetRefresData() {
        if (!isViewBound()) return
        myDynamicAdapter.setList(null)
        setMbtiView()
        requestData(true)
    }

    /** 滚动停止后底部工具栏淡入 */
    fun startShowAnim() {
        // Called after scrolling stops; returns if the view is already gone.
        if (!isViewBound()) return
        mDatabind.flBottomTools.animate().alpha(1f).setDuration(ANIM_DURATION).start()
    }

    /** 未设置 MBTI 时显示设置入口 */
    fun setMbtiView() {
        if (!isViewBound()) return
        // The entry hides only when the stored flag equals MBTI_SET (3); any other stored value
        // shows it.
        if (CacheUtil.getMbtiSet() == MBTI_SET) {
            mDatabind.flMbtiSet.gone()
        } else {
            mDatabind.flMbtiSet.visible()
        }
    }

    /** 打开 MBTI 设置页 */
    fun goSetMbiti(isFromWelcome: Boolean) {
        // The page's own operation data is used first and the app-wide copy second; without a URL
        // nothing opens.
        val url = (discoverOperateBean ?: GApp.discoverOperateBean)?.skip_persona_url
        if (url.isNullOrBlank()) return
        openCommonLink(url, curPageReportData)
        // Only the welcome path marks MBTI as set, after the link is opened; the list's entry
        // leaves the flag unchanged.
        if (isFromWelcome) CacheUtil.saveMbtiSet(MBTI_SET)
    }

    /**
     * 运营位弹窗：带话题的推广走今日话题弹窗，其余走运营弹窗；图片加载完成后交给发现页弹窗队列。
     */
    fun showDialogLogic() {
        // Without operation data or a promotion, no dialog is shown.
        val promotion = (discoverOperateBean ?: GApp.discoverOperateBean)?.promotion ?: return
        val opId = promotion.op_id
        val image = promotion.image
        val ctx = context
        // context is read once; a detached fragment has none and shows nothing, as does a
        // promotion without op_id or image.
        if (opId.isNullOrEmpty() || image.isNullOrEmpty() || ctx == null) return
        // A DISPLAY_ONCE promotion is skipped once a time above 0 is stored for its op_id; other
        // display types can show again.
        if (CacheUtil.getDiscoverOperationDialogTime(opId) > 0L && promotion.display_type == DISPLAY_ONCE) return
        // The image is downloaded to a file first. The chosen target gets the promotion and this
        // fragment for the dialog step.
        if (!promotion.topic_id.isNullOrBlank()) {
            Glide.with(ctx).asFile().load(image).into(TodayTopicImageTarget(promotion, this))
        } else {
            Glide.with(ctx).asFile().load(image).into(DiscoverOperateImageTarget(promotion, this))
        }
    }

    /** 今日话题“去参与”：有草稿先进编辑页，否则从相册开始发布 */
    fun todayTopicGoChat(bean: ServerTopicBean) {
        // checkDynamicDraft is given both outcomes, and each action is built with this fragment
        // and the topic.
        PublishFragmentHelper.checkDynamicDraft(
            TodayTopicPublishAction(this, bean),
            TodayTopicAlbumAction(this, bean)
        )
    }

    override fun onDestroyView() {
        // Cancels a pending fade-in so it cannot animate a view that is being torn down.
        mListScrollTimer?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_PAGE_NAME = "KEY_PAGE_NAME"
        private const val KEY_PAGE_ID = "KEY_PAGE_ID"
        private const val SQUARE_TYPE = 13
        private const val SQUARE_TAB = "square"
        private const val PAGE_LIMIT = 20
        private const val PAGE_TYPE_SQUARE = 1
        /**
         * The stored flag value that setMbtiView and goSetMbiti use for "MBTI set".
         */
        private const val MBTI_SET = 3
        /**
         * Compared with promotion.display_type to mark show-once promotions.
         */
        private const val DISPLAY_ONCE = 1
        /**
         * Milliseconds used for the fade-out, the fade-in and the refresh spin.
         */
        private const val ANIM_DURATION = 300L

        /**
         * Null page name or id is allowed; initView turns either into an empty string.
         */
        fun newInstance(pageName: String?, pageId: String?, previousPageData: String?): SquareDynamicListFragment {
            val fragment = SquareDynamicListFragment()
            fragment.arguments = bundleOf(
                KEY_PAGE_NAME to pageName,
                KEY_PAGE_ID to pageId,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageData
            )
            return fragment
        }
    }
}
