/*
 * Runs the dynamic detail page. It loads the detail by id and renders the author, text, media,
 * vote, lottery, topics, location and fall prop, plus the like or ask-same row. It also hosts a
 * child comment list whose kind depends on whether the post is a question. User actions pass login
 * and MBTI checks before calling DynamicViewModel, and each result LiveData is parsed by a handler
 * object given this fragment. Local edits set hasChange, and onBackPressed, which also runs from
 * onDestroy, posts LiveEventBus events for a changed detail, a removed favorite or a touched vote.
 * Long essays load in a WebView, with a timed fallback that ends the loading state.
 */
package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.draggable.library.extension.entities.DraggableImageInfo
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.CommentSort
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicSortItem
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.LikeUser
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PreViewActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.local.RefreshVoteModule
import com.galrodex.model.bean.thinkingdata.UploadDynamicDetailThanksBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.network.AppException
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityDynamicDetailBinding
import com.galrodex.zaldador.ext.canComment
import com.galrodex.zaldador.ext.checkStatusAndRun
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.formatTimestamp
import com.galrodex.zaldador.ext.getCommentPermissionText
import com.galrodex.zaldador.ext.getContentOrLink
import com.galrodex.zaldador.ext.getDynamicSortItems
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.getLastPathSegment
import com.galrodex.zaldador.ext.getLinkUrls
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.navigateToUserHome
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.parseHtmlWithClicks
import com.galrodex.zaldador.ext.setCommentSortText
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.zaldador.ext.showLongVipDialog
import com.galrodex.zaldador.ext.showMbtiDialogForPublish
import com.galrodex.zaldador.ext.toActivityV1
import com.galrodex.zaldador.ui.gifts.ui.SendGiftsDialogFragment
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.galrodex.zaldador.widget.dialog.DynamicDeleteDlg
import com.galrodex.zaldador.widget.dialog.SetDynamicVisibilityDlg
import com.galrodex.zaldador.widget.popup.DynamicSortPw
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.ShimmerTextViewUtil
import org.json.JSONObject

/**
 * 动态详情：作者、正文（图文/视频/长文/投票/抽奖）、点赞与收藏、评论区（问答帖为回答区）。
 * 各接口结果与弹窗回调由同包内的 *Observer / *Action / *Listener 类处理。
 */
class DynamicDetailFragment : BaseFragment<DynamicViewModel, ActivityDynamicDetailBinding>() {

    /**
     * Read from the arguments and empty when missing; used for the detail, like, ask, collect-sync
     * and comment-fragment requests.
     */
    var mDynamicId: String = ""
    /**
     * Null until the first detail result; most display and action methods return early or fall
     * back to defaults while it is null.
     */
    var mDynamicDetail: ActivityV1? = null

    /** 列表页传入的条目，详情加载失败时先展示它。 */
    var mDynamicListItem: MineActivity? = null

    /** 链接检测的URL */
    var mCheckUrl = ""

    /** 评论内容草稿 */
    var mCommentDraft = ""

    /** 被at昵称 */
    var nickName = ""

    /** Cleared after the first detail result. */
    var isFirstLoading = true

    /** Set by like, ask, collect and comment results; onBackPressed then posts the detail back. */
    var hasChange = false

    /** 同问人数，问答帖上报用 */
    var sameAskNumber: Long = 0L

    var mTempVisibleType: Int? = null
    var mTempCommentPermission: Int? = null
    /**
     * Copied from each detail with 0 for null; freshCommentTips and the normal comment fragment
     * read it.
     */
    var mCommentPermission: Int? = null

    /**
     * Kept so dismissCommentDialog and the comment result can reach the open dialog;
     * dismissCommentDialog clears it.
     */
    var mDynamicCommentDialog: DynamicCommentDialogFragment? = null
    var shareBottomDialog: ShareBottomDialog? = null
    var mSetDynamicVisibilityDlg: SetDynamicVisibilityDlg? = null
    var mDynamicDeleteDlg: DynamicDeleteDlg? = null

    /**
     * initComment creates whichever of these two matches the post type. Callers use ?. so the
     * other one stays untouched.
     */
    var mCommentFragment: DynamicCommentFragment? = null
    var mQACommentFragment: QACommentFragment? = null

    /**
     * Runs the long-essay loading fallback; onDestroyView removes that callback from it.
     */
    val mHandler: Handler = DynamicDetailHandlerFactory()

    /** Pending fallback that ends the loading state when the web page never reports 100%. */
    var mLoadRunnable: Runnable? = null

    val mOnVisibleListener = DynamicDetailVisibleListener(this)
    val mOnDeleteListener = DynamicDetailDeleteListener(this)
    val mDetailMoreListener = DynamicDetailMoreListener(this)

    /**
     * Scoped to this fragment and created on first access.
     */
    val mDynamicCircleViewModel: DynamicCircleViewModel by lazy {
        ViewModelProvider(this)[DynamicCircleViewModel::class.java]
    }

    /** Activity-scoped, the comment fragments forward reply results to it. */
    private val mDynamicViewModel: DynamicViewModel by lazy {
        ViewModelProvider(requireActivity())[DynamicViewModel::class.java]
    }

    private val mDynamicDetailLikeAdapter by lazy(DynamicDetailLikeAdapterFactory)

    /**
     * Sent with every detail request, including pull-to-refresh.
     */
    private var isSearch = false
    private var mIsFromServer = false
    private var mFromPageCircleId = ""
    private var scrollToCommentsView = false
    private var mExtLinkDynamic = false
    /**
     * The long-essay URL from the arguments, used only when the detail has no non-blank
     * new_long_essay_url.
     */
    private var mLongEssayUrl: String? = null
    /**
     * Favorite state from the first detail only; onBackPressed compares with it to tell whether
     * the user removed a favorite on this page.
     */
    private var isTempFavorite = false
    /**
     * Set by a vote finish or vote refresh; makes onBackPressed post BUS_KEY_REFRESH_VOTE_MODULE.
     */
    private var mHaveRefreshVoteModule = false
    /**
     * Starts at the hot sort; the sort popup changes it, and it is passed to comment refreshes.
     */
    private var mCurrentCommentSort = CommentSort.SORT_HOT.sort
    /**
     * Cap on liker avatars in the like row, e.g. 10 likers show the first 6.
     */
    private val likeMaxCount = 6

    override fun layoutId(): Int = R.layout.activity_dynamic_detail

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's bindings a ClickHandler to call.
        mDatabind.clickHandler = ClickHandler()
        mIsFromServer = arguments?.getBoolean("KEY_IS_FROM_SERVER") ?: false
        isSearch = arguments?.getBoolean("KEY_IS_SEARCH") ?: false
        nickName = arguments?.getString("KEY_NICK_NAME") ?: ""
        scrollToCommentsView = arguments?.getBoolean("KEY_DYNAMIC_SCROLL_TO_COMMENT_VIEW") ?: false
        mFromPageCircleId = arguments?.getString("KEY_FROM_PAGE_CIRCLE_ID") ?: ""
        mExtLinkDynamic = arguments?.getBoolean("KEY_EXT_LINK_DYNAMIC") ?: false
        mLongEssayUrl = arguments?.getString("KEY_LONG_ESSAY_URL")
        // A missing id becomes an empty string, and the detail is still requested with it.
        mDynamicId = arguments?.getString("KEY_DYNAMIC_ID") ?: ""
        // The safe cast yields null for a missing or differently typed argument.
        mDynamicListItem = arguments?.getSerializable("KEY_DYNAMIC_LIST_ITEM") as? MineActivity

        // Needed so the clickable spans built in setContentTxt receive taps.
        mDatabind.tvDynamicContent.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvCollectionDes.text = Html.fromHtml(getFragmentString(R.string.collection_suc_tips))
        mDatabind.rvLikes.layoutManager =
            object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                // Only the avatars that fit are shown; the footer opens the full list.
                override fun canScrollHorizontally(): Boolean = false
            }
        mDatabind.rvLikes.adapter = mDynamicDetailLikeAdapter
        mDynamicDetailLikeAdapter.setOnItemClickListener { _, _, position ->
            mDynamicDetailLikeAdapter.data.getOrNull(position)?.id?.let {
                navigateToUserHome(it, mDynamicDetail?.server_id, getCurPageReportData())
            }
        }
        // A fresh ClickHandler works here because the inner class keeps no state of its own.
        mDatabind.tvLikeCount.setOnClickListener { ClickHandler().openLikeList() }
        mDatabind.tvFollow.setOnClickListener {
            funAfterLogin { mDynamicDetail?.let { AddFriendAction(it, this).invoke() } }
        }
        mDatabind.tvCommentSort.setOnClickListener { showDynamicSortDialog() }
        mDatabind.webDynamic.webChromeClient = DynamicDetailWebChromeClient(mDatabind.webDynamic, this)
        // Reloads the detail and whichever comment list exists; the spinner is finished right
        // away, not when the results arrive.
        mDatabind.srl.setOnRefreshListener {
            mViewModel.getActivityDetail(mDynamicId, isSearch)
            mCommentFragment?.refresh(mCurrentCommentSort)
            mQACommentFragment?.refresh()
            it.finishRefresh()
        }
        // Loads more comments only when scrollY exactly equals content height minus viewport
        // height. E.g. content 3000 and viewport 1800 trigger at 1200.
        mDatabind.scroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                // 滚到底部加载更多评论
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    // Both calls are made, since only the list created by initComment is non-null.
                    mCommentFragment?.loadMoreComments()
                    mQACommentFragment?.loadMoreComments()
                }
            }
        )
        mDatabind.voteLayout.setClickVoteItemListener { voteId, isVote ->
            funAfterLogin { VoteOrCancelAction(isVote, this, voteId, mDatabind.voteLayout).invoke() }
        }
        // The hint comes from the nickName argument before any detail arrives; freshCommentTips
        // may replace it later.
        updateCommentViewHint()
        subscribeBus()

        // The loading cover shows and the bottom area stays hidden until updateView reverses both.
        mDatabind.rlLoading.visible()
        mDatabind.llBottomContent.gone()
        mViewModel.getActivityDetail(mDynamicId, isSearch)
    }

    override fun createObserver() {
        mViewModel.dynamicDetailResult.observe(this) { state ->
            parseState(state, UpdateViewObserver(this), DetailErrorObserver(this))
        }
        mViewModel.addLikeResult.observe(this) { state ->
            parseState(state, DynamicDetailLikeObserver(this), DynamicDetailLikeErrorObserver(this))
        }
        mViewModel.cancelLikeResult.observe(this) { state ->
            parseState(state, DynamicDetailUnlikeObserver(this), UnlikeErrorHandler(this))
        }
        mViewModel.askSameQuestionResult.observe(this) { state ->
            parseState(state, LikeAddHandler(this), LikeErrorHandler(this))
        }
        mViewModel.cancelAskSameQuestionResult.observe(this) { state ->
            parseState(state, UnlikeHandler(this), UnlikeErrorHandler(this))
        }
        mViewModel.voteResult.observe(this) { state ->
            parseState(state, DynamicDetailVoteUpObserver(this), DynamicDetailVoteUpErrorObserver(this))
        }
        mViewModel.cancelVoteResult.observe(this) { state ->
            parseState(state, DynamicDetailVoteDownObserver(this), DynamicDetailVoteDownErrorObserver(this))
        }
        // The sending indicator is cleared before the result is parsed, so it stops on failure too.
        mViewModel.addCommentResult.observe(this) { state ->
            mDynamicCommentDialog?.updateSendingStatus(false)
            parseState(state, DynamicDetailCommentSuccessObserver(this), DynamicDetailCommentErrorObserver(this))
        }
        // Reply results come from the activity-scoped model. Errors go to a single shared observer
        // object rather than one built with this fragment.
        mDynamicViewModel.addCommentReplyResult.observe(this) { state ->
            parseState(state, DynamicDetailReplyObserver(this), DynamicDetailIgnoreErrorObserver)
        }
        // Collect errors go through sysDyDeleteLogic, so codes 420 and 425 close the page here
        // too.
        mViewModel.dynamicCollectionResult.observe(this) { state ->
            parseState(state, DynamicDetailCollectObserver(this), { sysDyDeleteLogic(it) })
        }
        mViewModel.friendApplyResult.observe(this) { state ->
            parseState(state, DynamicDetailFollowObserver(this), { ToastUtils.showLong(it.errorMsg) })
        }
        mViewModel.deleteDynamicResult.observe(this) { state ->
            parseState(state, DeleteSuccessHandler(this), DeleteErrorHandler(this))
        }
        mViewModel.getShareDynamicResult.observe(this) { state ->
            parseState(state, ShareDynamicHandler(this), { ToastUtils.showLong(it.errorMsg) })
        }
        mViewModel.setDynamicVisibleResult.observe(this) { state ->
            parseState(state, VisibilitySuccessObserver(this), { ToastUtils.showLong(it.errorMsg) })
        }
        mViewModel.setDynamicCircleResult.observe(this) { state ->
            parseState(state, ModifyChannelSuccessObserver(this), { ToastUtils.showLong(it.errorMsg) })
        }
        mViewModel.setCommentPermissionResult.observe(this) { state ->
            parseState(state, DynamicDetailCommentPermissionObserver(this), { ToastUtils.showLong(it.errorMsg) })
        }
        mViewModel.checkLinkResult.observe(this) { state ->
            parseState(state, CheckLinkObserver(this))
        }
        mViewModel.checkLinkIgnoreFilterResult.observe(this) { state ->
            parseState(state, DynamicDetailCheckLinkObserver(this))
        }
        mDynamicCircleViewModel.circleChannelBaseResult.observe(this) { state ->
            parseState(state, CircleChannelObserver(this), { ToastUtils.showLong(it.errorMsg) })
        }
    }

    private fun subscribeBus() {
        // Observed with this fragment as lifecycle owner, so delivery stops with the fragment.
        LiveEventBus.get("BUS_WEB_DYNAMIC_ID", String::class.java).observe(this) {
            // A web page reporting the same dynamic id closes this page.
            if (mDynamicId == it) {
                popBackFragment()
            }
        }
    }

    /**
     * Click targets for the layout and listeners. The like, ask, collect and comment actions each
     * pass funAfterLogin and then mbtiLogic before doing anything.
     */
    inner class ClickHandler {
        fun onBackClick() {
            // The back sync is posted from onDestroy, however the page is closed.
            popBackFragment()
        }

        fun openAuthorProfile() {
            mDynamicDetail?.user_info?.id?.let {
                navigateToUserHome(it, mDynamicDetail?.server_id, getCurPageReportData())
            }
        }

        fun onShareClick() {
            // Share passes the login check only, without the MBTI step.
            funAfterLogin(ShareDialogAction(this@DynamicDetailFragment))
        }

        fun onPraiseClick() {
            funAfterLogin { mbtiLogic(PraiseAction(this@DynamicDetailFragment)) }
        }

        fun onAskSameClick() {
            funAfterLogin { mbtiLogic(AskSameAction(this@DynamicDetailFragment)) }
        }

        fun onCollectClick() {
            funAfterLogin { mbtiLogic(DynamicCollectionAction(this@DynamicDetailFragment)) }
        }

        /** 底部评论入口：问答帖进入回答，其余帖子打开评论输入框。 */
        fun onCommentClick() {
            if (isQuestion()) {
                goComment()
            } else {
                showInputDialog()
            }
        }

        fun showInputDialog() {
            funAfterLogin {
                mbtiLogic {
                    checkStatusAndRun(
                        context,
                        {
                            // ShowCommentDialogAction needs both a nickname to reply to and a
                            // created normal comment fragment; otherwise OpenCommentDialogAction
                            // runs.
                            if (nickName.isNotEmpty() && mCommentFragment != null) {
                                ShowCommentDialogAction(this@DynamicDetailFragment).invoke()
                            } else {
                                OpenCommentDialogAction(this@DynamicDetailFragment).invoke()
                            }
                        },
                        getFragmentString(R.string.txt_comment),
                        mDynamicDetail?.current_status
                    )
                }
            }
        }

        /** 回答问题：评论内容发在问答评论区。 */
        fun goComment() {
            funAfterLogin {
                mbtiLogic {
                    // The same checks as showInputDialog, but always OpenCommentDialogAction, with
                    // no @ reply path.
                    checkStatusAndRun(
                        context,
                        { OpenCommentDialogAction(this@DynamicDetailFragment).invoke() },
                        getFragmentString(R.string.txt_comment),
                        mDynamicDetail?.current_status
                    )
                }
            }
        }

        /** 我的收藏 */
        fun openCollectedMoments() {
            // Opens myMomentFragment with KEY_FROM set to MOMENT_COLLECT and this page as the
            // previous page data.
            val bundle = bundleOf(
                "KEY_FROM" to "MOMENT_COLLECT",
                "KEY_PREVIOUS_PAGE_DATA" to getCurPageReportData()
            )
            navigate2(requireActivity(), R.id.myMomentFragment, bundle)
        }

        fun playVideo() {
            // Does nothing before the detail arrives or when it has no video URL.
            val bean = mDynamicDetail ?: return
            if (bean.video.isBlank()) return
            // The play overlay is hidden before the player starts; showMedia shows it again on the
            // next detail.
            mDatabind.ivVideoPlay.gone()
            mDatabind.detailPlayer.setUp(bean.video, true, bean.title ?: "")
            mDatabind.detailPlayer.startPlayLogic()
        }

        fun openLikeList() {
            // Needs the detail, for its publish_type.
            mDynamicDetail?.let {
                DynamicLikedFragment.openLikedList(
                    requireActivity(), mDynamicId, it.publish_type, getCurPageReportData()
                )
            }
        }
    }

    // region 数据展示

    fun updateView(bean: ActivityV1?) {
        // A null detail is ignored and the current view is kept.
        if (bean == null) return
        // The favorite baseline is taken from the first result only, so later refreshes keep the
        // opening state.
        if (isFirstLoading) isTempFavorite = bean.is_favorite ?: false
        isFirstLoading = false
        // Assigned before the display steps, because setContentTxt, setEssence, isPureText and
        // isQuestion read this field rather than bean.
        mDynamicDetail = bean
        // A null permission is stored as 0.
        mCommentPermission = bean.comment_permission ?: 0
        // Hidden here; showLongEssay at the end may show it again for a new long-essay URL.
        mDatabind.rlLoading.gone()
        mDatabind.llBottomContent.visible()
        mDatabind.llDynamicContent.visible()

        showAuthor(bean)
        mDatabind.tvDynamicTitle.text = FaceManager.handlerEmojiText(bean.title ?: "")
        mDatabind.tvDynamicTitle.visibility = if (bean.title.isNullOrBlank()) View.GONE else View.VISIBLE
        setContentTxt()
        setEssence()
        showMedia(bean)
        showVote(bean)
        showLottery(bean)
        showTopicsAndLocation(bean)
        showFallProp(bean)

        // Question posts show ask-same in place of praise, and updateLikeView and updateAskView
        // each fill the liker row only for their own post type.
        val isQuestion = isQuestion()
        mDatabind.tvPraise.visibility = if (isQuestion) View.GONE else View.VISIBLE
        mDatabind.tvAskSame.visibility = if (isQuestion) View.VISIBLE else View.GONE
        updateLikeView(bean)
        updateAskView(bean)
        setCollectStatus(bean)
        freshCommentTips()
        // Creates the comment fragment on the first result and only refreshes its flags on later
        // ones.
        initComment(bean)
        // false keeps this display pass from posting BUS_KEY_DYNAMIC_ADD_COMMENT.
        updateTabCommentView(bean, false)
        // Runs last; for posts without a long essay it also does the scroll to comments that the
        // arguments ask for.
        showLongEssay(bean)
    }

    private fun showAuthor(bean: ActivityV1) {
        // Pure-text posts show the author in an inline block instead of the avatar header; both
        // blocks are filled so either can show.
        val pureText = isPureText()
        mDatabind.clAvatar.visibility = if (pureText) View.GONE else View.VISIBLE
        mDatabind.llPureTextAvatarNickname.visibility = if (pureText) View.VISIBLE else View.GONE
        bean.user_info?.let { user ->
            loadImage(user.avatar, mDatabind.sivAvatar)
            loadImage(user.avatar, mDatabind.sivPureTextAvatar)
            mDatabind.tvNickname.text = user.nickname
            mDatabind.tvPureTextNickname.text = user.nickname
            // An empty nickname color uses the main text color; otherwise the server's color
            // string is parsed.
            val color = if (TextUtils.isEmpty(user.nickname_color)) requireContext().getColor(R.color.txt_main)
            else ShimmerTextViewUtil.parseColorOrNull(user.nickname_color)
            ShimmerTextViewUtil.updateShimmerStyle(mDatabind.tvNickname, user.nickname_style, color)
            ShimmerTextViewUtil.updateShimmerStyle(mDatabind.tvPureTextNickname, user.nickname_style, color)
            // Uses INVISIBLE rather than GONE when there is no frame, so the crown keeps its
            // space.
            if (!TextUtils.isEmpty(user.avatar_frame_icon)) {
                mDatabind.ivCrown.visibility = View.VISIBLE
                loadImage(user.avatar_frame_icon, mDatabind.ivCrown)
            } else {
                mDatabind.ivCrown.visibility = View.INVISIBLE
            }
            if (!TextUtils.isEmpty(user.vip_member_level_icon)) {
                mDatabind.ivLogVip.visibility = View.VISIBLE
                loadImage(user.vip_member_level_icon, mDatabind.ivLogVip)
                mDatabind.ivLogVip.setOnClickListener {
                    showLongVipDialog(childFragmentManager, getCurPageReportData())
                }
            } else {
                mDatabind.ivLogVip.visibility = View.GONE
            }
            // A missing or 0 flag shows no badge; a positive flag is looked up in DodConfig and
            // shown only when found.
            val officialId: Int = user.official_flag ?: 0
            val officialBean = if (officialId > 0) DodConfig.getOfficialById(officialId) else null
            if (officialBean != null) {
                mDatabind.ivOfficialCert.visibility = View.VISIBLE
                loadImage(officialBean.official_icon, mDatabind.ivOfficialCert)
            } else {
                mDatabind.ivOfficialCert.visibility = View.GONE
            }
            if (TextUtils.isEmpty(user.game_fields)) {
                mDatabind.tvCombatPower.gone()
            } else {
                mDatabind.tvCombatPower.visible()
                mDatabind.tvCombatPower.text = user.game_fields
            }
        }
        // The follow button is offered on other users' posts they do not follow yet.
        mDatabind.tvFollow.visibility =
            if (isMyDynamic || bean.is_follow == true) View.INVISIBLE else View.VISIBLE
        // created_at is formatted for display, with the server name and avatar filled next.
        mDatabind.tvPublishTime.text = formatTimestamp(bean.created_at)
        mDatabind.tvServerName.text = bean.server_name ?: ""
        loadImage(bean.server_avatar, mDatabind.sivServerAvatar)
        mDatabind.llFromServerLayout.visibility =
            if (bean.server_name.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun showMedia(bean: ActivityV1) {
        // A video needs both the video media type and a non-blank URL; a video type without a URL
        // falls through to the picture grid.
        val isVideo = bean.media_type == DynamicType.DYNAMIC_WITH_VIDEO.status && bean.video.isNotBlank()
        mDatabind.cvMedia.visibility = if (isVideo) View.VISIBLE else View.GONE
        if (isVideo) {
            mDatabind.ivVideoPlay.visible()
        }
        // The grid prefers thumbnails, while openImages prefers full pictures.
        val pictures = bean.thumbnail_pictures ?: bean.pictures
        if (!isVideo && !pictures.isNullOrEmpty()) {
            mDatabind.rvImgGrid.visible()
            // A new adapter and layout manager are made on every detail result.
            val adapter = DynamicGridImgAdapter(pictures)
            mDatabind.rvImgGrid.layoutManager = adapter.configureLayoutManager(requireContext())
            adapter.clickImgListener = { _, _, position -> openImages(bean, position) }
            mDatabind.rvImgGrid.adapter = adapter
        } else {
            mDatabind.rvImgGrid.gone()
        }
    }

    private fun openImages(bean: ActivityV1, position: Int) {
        // Falls back to thumbnails when there are no full pictures; with neither, nothing opens.
        val images = (bean.pictures ?: bean.thumbnail_pictures ?: return).map { DraggableImageInfo(it) }
        DynamicImagesViewerFragment.openViewer(
            requireActivity(), images, position, true,
            PreViewActivity(
                bean.activity_id, bean.user_info, bean.title, bean.content, bean.content_link,
                bean.pictures, bean.like_count, bean.comment_count, bean.favorites_count,
                bean.is_like, bean.is_comment, bean.is_favorite, bean.media_type, bean.publish_type,
                bean.is_ask, bean.ask_count, bean.long_essay_url, bean.ban_talking_expire_time,
                bean.server_id
            )
        )
    }

    private fun showVote(bean: ActivityV1) {
        // Shown only for vote posts whose vote_module has a non-empty votes list; a null module
        // counts as 0.
        val hasVote = bean.publish_type == PublishCircleChannelType.PUBLISH_TYPE_VOTE.value &&
            (bean.vote_module?.votes?.size ?: 0) > 0
        mDatabind.voteLayout.visibility = if (hasVote) View.VISIBLE else View.GONE
        if (hasVote) mDatabind.voteLayout.bindVoteModule(bean.vote_module)
    }

    private fun showLottery(bean: ActivityV1) {
        val lottery = bean.lottery_info
        // No lottery info hides the whole block.
        if (lottery == null) {
            mDatabind.clLotteryLayout.gone()
            return
        }
        mDatabind.clLotteryLayout.visible()
        mDatabind.tvLotteryTitle.text = lottery.title ?: ""
        mDatabind.tvLotteryMethod.text = lottery.join_method ?: ""
        mDatabind.tvLotteryEndTime.text = lottery.end_time ?: ""
        // The listener captures this lottery object; the next detail result replaces it.
        mDatabind.clLotteryLayout.setOnClickListener {
            openCommonLink(lottery.lottery_url, getCurPageReportData())
        }
    }

    private fun showTopicsAndLocation(bean: ActivityV1) {
        // Topics show only when the content holds no link URLs and at least one topic exists.
        if (getLinkUrls(bean.content_link).isBlank() && !bean.topics.isNullOrEmpty()) {
            mDatabind.layoutTopic.visible()
            mDatabind.layoutTopic.setData(bean.topics)
            mDatabind.layoutTopic.setDynamicTopicClickListener { topic ->
                topic.id?.let { DynamicTopicFragment.openTopic(requireActivity(), it, getCurPageReportData()) }
            }
        } else {
            mDatabind.layoutTopic.gone()
        }
        // A null or blank address hides the location line.
        val address = bean.location?.address
        if (address.isNullOrBlank()) {
            mDatabind.txtLocationAddress.gone()
        } else {
            mDatabind.txtLocationAddress.visible()
            mDatabind.txtLocationAddress.text = address
        }
    }

    private fun showFallProp(bean: ActivityV1) {
        val prop = bean.fall_prop
        // Shown only when fall_prop exists and is_fall is true; a null num shows "x0".
        if (prop == null || prop.is_fall != true) {
            goneFallPropView()
            return
        }
        mDatabind.clFallProp.visible()
        mDatabind.tvFallPropTitle.text = prop.gift_name ?: ""
        mDatabind.tvFallPropDes.text = "x${prop.num ?: 0}"
        loadImage(prop.gift_icon, mDatabind.ivFallPropIcon)
    }

    /** 长文动态：正文由网页展示，网页加载完成前显示 loading。 */
    private fun showLongEssay(bean: ActivityV1) {
        // The detail's URL wins when non-blank, then the argument URL; neither means a normal
        // post.
        val url = bean.new_long_essay_url?.takeIf { it.isNotBlank() } ?: mLongEssayUrl
        if (url.isNullOrBlank()) {
            mDatabind.webDynamic.gone()
            mDatabind.rlWebHideElements.visible()
            // Normal posts do the requested comment scroll here; the long-essay path below does
            // not call it.
            scrollToCommentsViewIfNeeded()
            return
        }
        mDatabind.webDynamic.visible()
        mDatabind.tvDynamicContent.gone()
        // When the same URL is already loaded, a refresh neither reloads nor shows the loading
        // cover again.
        if (mDatabind.webDynamic.url != url) {
            mDatabind.rlLoading.visible()
            // If progress never reaches 100%, this runs the web client's finish after
            // LONG_ESSAY_LOAD_TIMEOUT (5000 ms). It is stored so onDestroyView can remove it.
            mLoadRunnable = Runnable { DynamicDetailWebChromeClient.finishLoading(this) }
            mLoadRunnable?.let { mHandler.postDelayed(it, LONG_ESSAY_LOAD_TIMEOUT) }
            mDatabind.webDynamic.loadUrl(url)
        }
    }

    fun showDynamicListItemContent(info: MineActivity) {
        // Goes through the normal updateView path, so it also sets mDynamicDetail and clears
        // isFirstLoading.
        updateView(toActivityV1(info))
    }

    /**
     * Only codes 420 and 425 show the empty view; the return value tells the caller whether it
     * did.
     */
    fun isNeedShowEmptyView(e: AppException): Boolean {
        val needShow = e.errCode == 420 || e.errCode == 425
        if (needShow) showOrHideEmptyView(true)
        return needShow
    }

    fun showOrHideEmptyView(isShow: Boolean) {
        mDatabind.clEmpty.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setToolBarExpanded() {
        // Scrolls the page back to the top at once.
        mDatabind.scroll.scrollTo(0, 0)
    }

    /** <设置详情内容文本> */
    fun setContentTxt() {
        val detail = mDynamicDetail ?: return
        val content = getContentOrLink(detail)
        val textContent: Spanned = parseHtmlWithClicks(content) { clickedContent ->
            val linkBean = parseDefineLink(clickedContent)
            // Community links (topic, at) are handled here; any other text is a URL checked by the
            // server first.
            if (linkBean != null) {
                // Link types other than topic and at are ignored.
                when (linkBean.type) {
                    DefineLinkType.LINK_TOPIC.value -> linkBean.topic?.id?.let {
                        DynamicTopicFragment.openTopic(requireActivity(), it, getCurPageReportData())
                    }
                    DefineLinkType.LINK_AT.value -> linkBean.linkLogic?.id?.let {
                        navigateToUserHome(it, detail.server_id, getCurPageReportData())
                    }
                }
            } else {
                // Recorded for dealLinkResult, which returns early without it.
                mCheckUrl = clickedContent
                mViewModel.checkLink(2, clickedContent)
            }
        }
        // Emoji are replaced after the clickable spans are built.
        mDatabind.tvDynamicContent.text = FaceManager.handlerEmojiText(textContent)
        mDatabind.tvDynamicContent.visibility = if (content.isBlank()) View.GONE else View.VISIBLE
        // The title block hides only when both title and content are blank.
        mDatabind.llTitleContent.visibility =
            if (!detail.title.isNullOrBlank() || content.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setEssence() {
        mDatabind.ivEssence.visibility = if (mDynamicDetail?.is_essence == true) View.VISIBLE else View.GONE
    }

    fun setPush() {
        // Only marks the detail as changed; the sync is posted on back.
        hasChange = true
    }

    fun setRecommend() {
        hasChange = true
    }

    fun setCollectStatus(bean: ActivityV1?) {
        // Uses the collected icon only when is_favorite is true; null counts as not collected.
        mDatabind.tvCollection.setLeftDrawable(
            if (bean?.is_favorite == true) R.drawable.ic_dynamic_collected else R.drawable.ic_dynamic_collect_white
        )
        // Shows the formatted count when above 0, otherwise the collect label.
        mDatabind.tvCollection.text =
            if ((bean?.favorites_count ?: 0L) > 0L) formatCountWan(bean?.favorites_count)
            else getFragmentString(R.string.title_collect)
    }

    /**
     * 更新点赞数据展示。hasLiked 为 true 时当前用户已从点赞列表移除，列表重绘。
     */
    fun updateLikeView(bean: ActivityV1?, hasLiked: Boolean = false) {
        val likeCount = bean?.like_count ?: 0L
        mDatabind.tvPraise.setLeftDrawable(
            if (bean?.is_like == true) R.drawable.ic_dynamic_liked_big else R.drawable.ic_dynamic_like_big_white
        )
        // Shows the formatted count when above 0, otherwise the like label.
        mDatabind.tvPraise.text =
            if (likeCount > 0) formatCountWan(likeCount) else getFragmentString(R.string.txt_like)
        // Likers are listed here only for non-question posts; questions list them through
        // updateAskView.
        if (!isQuestion()) showLikeUsers(bean?.like_users, likeCount, hasLiked)
        setCommentDiVisibility()
    }

    /**
     * 更新同问数据展示。topReset 为 true 时当前用户已从列表移除，列表重绘。
     */
    fun updateAskView(bean: ActivityV1?, topReset: Boolean = false) {
        val askCount = bean?.ask_count ?: 0L
        // Kept for the question-post report.
        sameAskNumber = askCount
        mDatabind.tvAskSame.setLeftDrawable(
            if (bean?.is_ask == true) R.drawable.ic_big_dynamic_asked else R.drawable.ic_big_dynamic_ask_white
        )
        mDatabind.tvAskSame.text =
            if (askCount > 0) formatCountWan(askCount) else getFragmentString(R.string.ask_same_question)
        // For questions the row shows like_users with the ask count.
        if (isQuestion()) showLikeUsers(bean?.like_users, askCount, topReset)
        setCommentDiVisibility()
    }

    private fun showLikeUsers(likeUsers: ArrayList<LikeUser>?, count: Long, reset: Boolean) {
        // The count controls visibility and likeUsers the content, so a positive count with no
        // users shows the header over an empty row.
        if (count > 0) {
            mDatabind.tvLikeCount.visible()
            mDatabind.rvLikes.visible()
            mDatabind.viewLikeDi.visible()
        } else {
            mDatabind.tvLikeCount.gone()
            mDatabind.rvLikes.gone()
            mDatabind.viewLikeDi.gone()
        }
        // The text is set even when hidden.
        mDatabind.tvLikeCount.text = getFragmentStringFormatted(R.string.like_number, formatCountWan(count))
        if (reset) mDynamicDetailLikeAdapter.setList(null)
        if (likeUsers.isNullOrEmpty()) {
            mDynamicDetailLikeAdapter.setList(null)
            return
        }
        // At most likeMaxCount avatars are shown.
        mDynamicDetailLikeAdapter.setList(likeUsers.take(likeMaxCount))
    }

    private fun setCommentDiVisibility() {
        // The divider above the comments needs comments plus at least one like, or one ask for
        // questions. E.g. 3 comments and 0 likes hide it.
        val isHaveLike = if (isQuestion()) (mDynamicDetail?.ask_count ?: 0L) > 0
        else (mDynamicDetail?.like_count ?: 0L) > 0
        mDatabind.viewCommentDi.visibility =
            if ((mDynamicDetail?.comment_count ?: 0L) > 0 && isHaveLike) View.VISIBLE else View.GONE
    }

    /**
     * isPostToList defaults to true, so callers post the detail to BUS_KEY_DYNAMIC_ADD_COMMENT
     * unless they pass false.
     */
    fun updateTabCommentView(bean: ActivityV1?, isPostToList: Boolean = true) {
        setCommentSortText(mCurrentCommentSort, mDatabind.tvCommentSort)
        val commentCount = bean?.comment_count ?: 0L
        mDatabind.tvComment.text =
            if (commentCount > 0) formatCountWan(commentCount) else getFragmentString(R.string.txt_comment)
        if (commentCount > 0) {
            mDatabind.flCommentLayout.visibility = View.VISIBLE
            mDatabind.tvCommentCount.text =
                getFragmentStringFormatted(R.string.comment_number, commentCount.toString())
        } else {
            // INVISIBLE keeps the comment header's space when there are no comments.
            mDatabind.flCommentLayout.visibility = View.INVISIBLE
        }
        // 如果没有评论权限，在列表底部展示评论权限
        if ((bean?.comment_permission ?: 0) != 0 && commentCount > 0) {
            mDatabind.tvCommentPermission.visible()
            mDatabind.tvCommentPermission.text = getCommentPermissionText(context, bean?.comment_permission ?: 0)
        } else {
            mDatabind.tvCommentPermission.gone()
        }
        if (isPostToList) {
            // Posted only when a detail exists.
            bean?.run { LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ADD_COMMENT").post(this) }
        }
        setCommentDiVisibility()
    }

    fun updateCommentViewHint() {
        // An empty nickName gives the generic hint; otherwise the reply hint is formatted with
        // that nickname.
        mDatabind.tvAddComment.hint = if (TextUtils.isEmpty(nickName)) {
            getFragmentString(R.string.say_sth)
        } else {
            String.format(getFragmentString(R.string.txt_reply_at), nickName)
        }
    }

    /** 检测当前评论权限 并设置相应评论显示tips */
    private fun freshCommentTips() {
        val commentPermission = mCommentPermission ?: 0
        val followRelation = mDynamicDetail?.follow_relation ?: 0
        // canComment decides from the permission, the follow relation and whether the post is the
        // user's own. Without permission the input is disabled and shows the no-permission hint.
        if (canComment(commentPermission, followRelation, isMyDynamic)) {
            mDatabind.tvAddComment.isEnabled = true
            updateCommentViewHint()
        } else {
            mDatabind.tvAddComment.isEnabled = false
            mDatabind.tvAddComment.hint = getFragmentString(R.string.no_comment_permission)
        }
    }

    private fun initComment(bean: ActivityV1) {
        val dyUserId = bean.user_info?.id ?: ""
        val serverId = bean.server_id ?: ""
        // An optional comment id from the arguments, passed on to the comment list.
        val commentId = arguments?.getString("KEY_COMMENT_ID") ?: ""
        if (isQuestion()) {
            // Created once and attached with commitNowAllowingStateLoss, so it exists as soon as
            // this returns, even after state was saved.
            if (mQACommentFragment == null) {
                mQACommentFragment = QACommentFragment.newInstance(
                    mDynamicId, serverId, dyUserId, commentId,
                    bean.ban_talking_expire_time, mIsFromServer, mFromPageCircleId,
                    EventPageProperties.postDetailPageId, EventPageProperties.postDetailPageName,
                    getPreviousPageReportData(), bean.self_is_platform_admin ?: false, bean.publish_type
                )
                mQACommentFragment?.mDeleteCommentResult = CommentDeleteResultRef(this)
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_comment, mQACommentFragment!!).commitNowAllowingStateLoss()
            }
            // The author and manager flags are refreshed on every detail result, not only at
            // creation.
            mQACommentFragment?.apply {
                setIsAuthor(isMyDynamic)
                setDynamicManagerPermission(hasDynamicManagerPermission())
            }
        } else {
            if (mCommentFragment == null) {
                mCommentFragment = DynamicCommentFragment.newInstance(
                    mDynamicId, serverId, dyUserId, commentId,
                    bean.ban_talking_expire_time, mIsFromServer, mFromPageCircleId,
                    EventPageProperties.postDetailPageId, EventPageProperties.postDetailPageName,
                    getPreviousPageReportData(), bean.self_is_platform_admin ?: false, bean.publish_type
                )
                mCommentFragment?.mDeleteCommentResult = CommentDeleteResultRef(this)
                // current_status is handed over only when the fragment is first created.
                mCommentFragment?.currentStatus = bean.current_status
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_comment, mCommentFragment!!).commitNowAllowingStateLoss()
            }
            // Permission, manager, author and empty-tip state are pushed on every detail result.
            mCommentFragment?.apply {
                setDynamicManagerPermission(hasDynamicManagerPermission())
                setCommentPermission(mCommentPermission)
                setIsAuthor(isMyDynamic)
                freshCommentEmptyTips(mCommentPermission)
            }
        }
    }

    private fun hasDynamicManagerPermission(): Boolean =
        com.galrodex.zaldador.ext.hasPrivilege8(mDynamicDetail?.self_privilege)

    private fun scrollToCommentsViewIfNeeded() {
        // Triggered by a comment id in the arguments or by the scroll-to-comment flag.
        if (!TextUtils.isEmpty(arguments?.getString("KEY_COMMENT_ID") ?: "") || scrollToCommentsView) {
            scrollToCommentsView()
        }
    }

    fun scrollToCommentsView() {
        // Does nothing before the detail arrives.
        if (mDynamicDetail == null) return
        // Posted so the scroll uses laid-out positions; it targets the top of the bottom content
        // block.
        mDatabind.scroll.post {
            mDatabind.scroll.smoothScrollTo(0, mDatabind.llBottomContent.top)
        }
        mCommentFragment?.outerScroll(true)
    }

    fun scrollY(distance: Int) {
        // Relative, animated scroll by the given pixels.
        mDatabind.scroll.smoothScrollBy(0, distance)
    }

    private fun showDynamicSortDialog() {
        // A new popup is built on each tap and marked with the current sort.
        val pw = DynamicSortPw(requireContext())
        pw.populate(getDynamicSortItems(context), mCurrentCommentSort)
        pw.setSelectSortListener(object : DynamicSortPw.SelectSortListener {
            override fun onSortSelected(sortItem: DynamicSortItem) {
                mCurrentCommentSort = sortItem.order_type
                setCommentSortText(mCurrentCommentSort, mDatabind.tvCommentSort)
                // Only the normal comment list is resorted here.
                mCommentFragment?.sortRefresh(mCurrentCommentSort)
            }
        })
        pw.showAsDropDown(mDatabind.tvCommentSort)
    }

    // endregion

    // region 操作

    fun praise() {
        // Toggles from the detail's current is_like and does nothing before the detail arrives;
        // the second argument is passed as 1 in both branches.
        mDynamicDetail?.let {
            if (it.is_like) {
                mViewModel.cancelFeedLike(mDynamicId, 1)
            } else {
                mViewModel.addFeedLike(mDynamicId, 1)
            }
        }
    }

    fun askSame() {
        mDynamicDetail?.let {
            // A null is_ask counts as not asked, so the tap adds an ask.
            if (it.is_ask == true) {
                mViewModel.cancelAskSameQuestion(mDynamicId)
            } else {
                mViewModel.askSameQuestion(mDynamicId)
            }
        }
    }

    /** 检测点赞状态, 更改数据 */
    fun dealLike() {
        mDynamicDetail?.let {
            // An already-liked detail is left untouched, so a repeated result is not counted twice.
            if (it.is_like) return
            hasChange = true
            // Updates the local copy at once: e.g. 12 likes become 13, and the user is put first
            // in like_users so they lead the avatar row.
            it.like_count = it.like_count + 1
            it.is_like = true
            val item = LikeUser(CacheUtil.getUid(), CacheUtil.getUserNickname(), CacheUtil.getAvatarUrl())
            item.avatar_frame_icon = DodConfig.getAlias(CacheUtil.getUid())
            it.like_users.add(0, item)
            updateLikeView(it)
        }
    }

    fun dealVoteFinish() {
        // Marks the vote layout finished and queues the vote sync for back.
        mDatabind.voteLayout.markFinished()
        mHaveRefreshVoteModule = true
    }

    /** 投票结果已在投票控件内更新，这里只记下需要在返回时同步列表。 */
    fun refreshVoteModule(voteId: String?, isVote: Boolean) {
        // A blank vote id changes nothing.
        if (voteId.isNullOrBlank()) return
        mHaveRefreshVoteModule = true
        hasChange = true
    }

    fun deleteCommentResult(total: Long) {
        // The server's total replaces the local count instead of decrementing it.
        mDynamicDetail?.comment_count = total
        // false keeps a delete from posting BUS_KEY_DYNAMIC_ADD_COMMENT.
        updateTabCommentView(mDynamicDetail, false)
    }

    fun dismissCommentDialog() {
        // Finishes the dialog and drops the reference, so later calls do nothing.
        mDynamicCommentDialog?.commentFinish()
        mDynamicCommentDialog = null
    }

    fun setDraft(draft: String) {
        // The draft lives on this fragment, outside the dialog.
        mCommentDraft = draft
    }

    fun getDraft(): String = mCommentDraft

    /** 根据 link_type 处理链接检测结果 */
    fun dealLinkResult(bean: CheckLinkBean) {
        // Needs the URL recorded by a content link tap; with none the result is ignored.
        if (mCheckUrl.isBlank()) return
        // Type 3 opens a dynamic by the URL's last path segment, type 2 opens the link unless
        // join_server is 2, types 1, 4 and 5 open it directly, and any other type does nothing.
        when (bean.link_type) {
            3 -> {
                val mediaId = getLastPathSegment(mCheckUrl)
                if (mediaId.isNotBlank()) {
                    openDynamic(requireActivity(), mediaId, previousPageData = getCurPageReportData(),
                        longEssayUrl = bean.new_long_essay_url, mediaType = bean.media_type)
                }
            }
            2 -> if (bean.join_server != 2) openCommonLink(mCheckUrl, getCurPageReportData())
            1, 4, 5 -> openCommonLink(mCheckUrl, getCurPageReportData())
        }
    }

    fun sysDyDeleteLogic(it: AppException) {
        // 420 and 425 mean the dynamic is gone: others are told and the page closes. 420 shows a
        // local message and 425 the server's message. Any other code only shows a toast.
        if (it.errCode == 420 || it.errCode == 425) {
            // The dialog closes before the toast, and the page pops only after the bus post.
            dismissCommentDialog()
            ToastUtils.showLong(
                if (it.errCode == 420) getFragmentString(R.string.txt_this_dynamic_has_delete_des) else it.errorMsg
            )
            LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean(mDynamicDetail?.server_id ?: "", mDynamicId, 4))
            popBackFragment()
        } else {
            ToastUtils.showLong(it.errorMsg)
        }
    }

    /** 给评论者送礼（感谢） */
    fun goSendGift(userId: String, serverId: String, belongType: Int, commentId: String?) {
        // A blank user id opens no gift dialog.
        if (userId.isBlank()) return
        SendGiftsDialogFragment.newInstance(
            userID = userId,
            serverID = serverId,
            defaultSelectGiftType = belongType,
            commentId = commentId,
        ).show(childFragmentManager, "SendGiftsDialogFragment")
    }

    fun goneFallPropView() {
        mDatabind.clFallProp.gone()
    }

    /** 上报对评论的感谢 */
    fun goUploadThanks(comment: DynamicComment) {
        // Takes the answerer from the comment and the server, channel and post ids from this page;
        // the ids are null before the detail arrives.
        val bean = UploadDynamicDetailThanksBean(
            userid = comment.user?.id,
            username = comment.user?.nickname,
            serverid = mDynamicDetail?.server_id,
            groupChannelid = mDynamicDetail?.circle_channel?.circle_channel_id,
            postsid = mDynamicId,
            answerid = comment.id
        )
        // The bean is turned into JSON by Gson and parsed back into a JSONObject for the tracking
        // call.
        ThinkingDataManager.track(EVENT_DYNAMIC_DETAIL_THANKS, JSONObject(GsonUtils.toJson(bean)))
    }

    /**
     * @param function 检测后处理动作
     */
    fun mbtiLogic(function: () -> Unit) {
        // The action is handed on together with the post type and server id, which the MBTI check
        // reads.
        showMbtiDialogForPublish(
            childFragmentManager, getCurPageReportData(),
            mDynamicDetail?.publish_type, mDynamicDetail?.server_id, function
        )
    }

    fun isPureText(): Boolean = mDynamicDetail?.media_type == DynamicType.DYNAMIC_PURE_TEXT.status

    /**
     * False before the detail arrives.
     */
    private fun isQuestion(): Boolean =
        mDynamicDetail?.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value

    /** 是否为自己发布的动态 */
    private val isMyDynamic: Boolean
        get() = mDynamicDetail?.user_info?.id == CacheUtil.getUid()

    // endregion

    fun onBackPressed() {
        // Posts the whole current detail once anything was changed on this page.
        if (hasChange) {
            LiveEventBus.get<ActivityV1?>("BUS_KEY_DYNAMIC_BACK_SYNC").post(mDynamicDetail)
        }
        // A removal syncs only when the favorite state differs from the first load and is now
        // false, e.g. favorited on open and unfavorited here; unfavoriting and favoriting again
        // posts nothing.
        if (mDynamicDetail != null && mDynamicDetail?.is_favorite != isTempFavorite &&
            mDynamicDetail?.is_favorite == false
        ) {
            LiveEventBus.get<ActivityV1?>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_BACK_SYNC").post(mDynamicDetail)
        }
        val activityId = mDynamicDetail?.activity_id
        // The vote sync needs both a vote change and an activity_id.
        if (mHaveRefreshVoteModule && activityId != null) {
            LiveEventBus.get<RefreshVoteModule>("BUS_KEY_REFRESH_VOTE_MODULE")
                .post(RefreshVoteModule(activityId, mDynamicDetail?.vote_module))
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the video whenever the page leaves the foreground.
        mDatabind.detailPlayer.onVideoPause()
    }

    override fun onDestroyView() {
        // Removes the pending loading fallback so it does not run after the view is gone.
        mLoadRunnable?.let { mHandler.removeCallbacks(it) }
        // Releases the player together with the view.
        mDatabind.detailPlayer.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while mDynamicDetail is still set.
        onBackPressed()
        super.onDestroy()
    }

    companion object {
        /**
         * Milliseconds before the long-essay loading cover is forced to finish.
         */
        private const val LONG_ESSAY_LOAD_TIMEOUT = 5000L
        private const val EVENT_DYNAMIC_DETAIL_THANKS = "dynamic_detail_thanks"
    }
}
