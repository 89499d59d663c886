/*
 * Shows the paged comment list under a post and keeps it in step with server results. It first
 * pages top-level comments, then folded comments, and applies like, pin, delete, reply and
 * accept-answer results to the adapter's rows in place. initView reads the arguments, wires the
 * adapter and starts the first request; createObserver sends each view-model result to
 * updateListView, updateFoldListView or a single-item updater. Paging depends on shared state:
 * mCursor and mFoldCursor hold the last received ids, isPullingComment blocks overlapping loads,
 * and the host drives paging through loadMoreComments. Scrolling, gifts, drafts and the input box
 * go to the nearest DynamicDetailFragment ancestor or to a parent DynamicVideoContentFragment.
 */
package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentDynamicCommentBinding
import com.galrodex.zaldador.ext.checkMbtiThen
import com.galrodex.zaldador.ext.checkStatusAndRun
import com.galrodex.zaldador.ext.getChildAtOrNull
import com.galrodex.zaldador.ext.getCommentPermissionText
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.showLongVipDialog
import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment
import com.galrodex.zaldador.ui.face.vm.FaceViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.layoutManager.ZhLinearLayoutManager
import com.galrodex.zaldador.widget.popup.DynamicFoldTipPw
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.CommentDisplayType
import com.galrodex.model.bean.CommentSort
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.model.bean.GiftBelongType
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 评论列表
 */
class DynamicCommentFragment : BaseFragment<DynamicViewModel, FragmentDynamicCommentBinding>() {
    /**
     * Post id used in every comment, reply, fold and accept-answer request.
     */
    var mTopicId = ""
    /**
     * Id of a comment to locate and highlight when the list opens. If it is empty, the first
     * loaded comment is the scroll target and nothing is highlighted.
     */
    var mCommentId = ""
    /**
     * Circle id. It is sent with user-page navigation, gift sending and face loading, and it
     * filters ban-talking bus events.
     */
    var mServerId = ""
    private var mDyUserId = ""
    private var mTopicType = 1
    private var mLimit = 10
    /**
     * Id of the last top-level comment received. Empty means the next request fetches the first
     * page, and updateListView then replaces the list instead of appending.
     */
    var mCursor = ""
    /**
     * Sort order for top-level pages. It is replaced by refresh and sortRefresh, and it is not
     * sent with fold requests.
     */
    private var sort = CommentSort.SORT_HOT.sort
    private val mFaceViewModel: FaceViewModel by lazy {
        ViewModelProvider(this)[FaceViewModel::class.java]
    }
    /**
     * True once a top-level page came back empty or shorter than mLimit; loadMoreComments then
     * stops calling request.
     */
    private var isCommentEnd = false
    /**
     * Id of the last folded comment received. Empty means the next fold response is the first fold
     * page, which creates the fold tip row and footer.
     */
    var mFoldCursor = ""
    private var isFoldCommentEnd = false
    /**
     * True while the folded comments are expanded into the adapter. The fold footer's click
     * handler flips it.
     */
    private var isFold = false
    /**
     * Set just before each page request and cleared by the page observers, so loadMoreComments
     * never starts a second page while one is in flight.
     */
    private var isPullingComment = false
    /**
     * Every folded comment received so far, led by the fold tip row. Rows stay here while
     * collapsed and are added to the adapter only when the footer expands them.
     */
    private val foldComments = arrayListOf<DynamicComment>()
    private var mIsFromServer = false
    private var publishType = 0
    /**
     * Last link sent to checkLink from a comment or reply.
     */
    var clickHttpStr = ""

    var mAdapter = DynamicCommentAdapter()

    private var mDynamicViewModel: DynamicViewModel? = null
    /**
     * Main-looper handler for the delayed scroll runnables. onDetach drops all its callbacks.
     */
    private val scrollPositionHandler = Handler(Looper.getMainLooper())
    private var mCommentPermission = 0
    /**
     * Ban expiry in seconds. Click handlers multiply it by 1000 and compare it with the current
     * time in milliseconds. The arguments set it at start, and ban-talking bus events for this
     * circle replace it.
     */
    var mBanTalkingTime = 0L
    var mIsMysAdmin = false
    var mCallBack: CallBack? = null
    /**
     * Set by outerScroll when no page has arrived yet. updateListView reads it to scroll once the
     * first page is in.
     */
    var isScroll = false
    /**
     * Empty-state text with its clickable span, built in setEmptyView. freshCommentEmptyTips puts
     * it back when the comment permission returns to 0.
     */
    var spannable = SpannableStringBuilder("")
    /**
     * Limit from the latest page response. commentPinOrCancle unpins the lowest pinned row when a
     * new pin would exceed it.
     */
    var maxPinnedCommentCount = 0
    var curPinnedCommentCount = 0
    /**
     * True while a delayed scrollToPosition runnable is pending. Further calls are ignored until
     * it runs.
     */
    var hasLocation = false
    /**
     * Open comment input dialog, if any. sendCommentEnd clears its sending state and
     * dismissCommentDialog closes it and drops the reference.
     */
    var mDynamicCommentDialog: DynamicCommentDialogFragment? = null
    var mDynamicManagerPermission = false
    var mIsAuthor = false
    /**
     * Status passed to checkStatusAndRun before the comment input is shown.
     */
    var currentStatus: Int? = 0


    override fun layoutId(): Int = R.layout.fragment_dynamic_comment

    /**
     * Everything below, including the first page request made at the end of initAdapter, runs from
     * here. A missing string argument becomes the text "null" through toString, not an empty
     * string.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mCallBack = CallBack()
        mTopicId = arguments?.getString(KEY_TOPIC_ID).toString()
        mServerId = arguments?.getString(KEY_CIRCLE_ID).toString()
        mDyUserId = arguments?.getString(KEY_DY_USER_ID).toString()
        mCommentId = arguments?.getString(KEY_COMMENT_ID).toString()
        mIsFromServer = arguments?.getBoolean("KEY_IS_FROM_SERVER") ?: false
        mBanTalkingTime = arguments?.getLong(BAN_TALKING_TIME, 0L) ?: 0L
        mIsMysAdmin = arguments?.getBoolean("KEY_IS_MYS_ADMIN") ?: false
        publishType = arguments?.getInt("PUBLISH_DYNAMIC_TYPE") ?: 0
        // Activity-scoped instance shared with the host screen. The reply result observer mirrors
        // each reply result into it.
        mDynamicViewModel =
            ViewModelProvider(requireActivity())[DynamicViewModel::class.java]
        initAdapter()
        initEventLiveBus()
        val pageId = arguments?.getString("KEY_UPLOAD_PAGE_ID")
        val pageName = arguments?.getString("KEY_UPLOAD_PAGE_NAME")
        curPageReportData =
            ConversionEntityUtils.buildPreviousPageJson(pageId, pageName)
        // Both face loads are observed in createObserver, but the results are not applied here.
        mFaceViewModel.getFaces()
        mFaceViewModel.getAppFaces(mServerId)
    }

    /**
     * Sets up the list, its click and long-click handlers and the reply callbacks, then requests
     * the first page.
     */
    private fun initAdapter() {
        // The adapter compares comment authors with this post author's id, and isQaDy marks a
        // question-type post.
        mAdapter.dyUserID = mDyUserId
        mAdapter.isQaDy = PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value == publishType
        // No layout manager is set if the fragment has no context at this point.
        mDatabind.nrvDynamic.layoutManager = context?.let { ZhLinearLayoutManager(it) }
        mDatabind.nrvDynamic.adapter = mAdapter
        mAdapter.addChildClickViewIds(
            R.id.siv_avatar,
            R.id.tv_user_nickname_layout,
            R.id.ll_reply,
            R.id.ll_praise,
            R.id.ivTip,
            R.id.ivThinks,
            R.id.tv_replay_pack_up_or_unfold,
            R.id.tv_content,
            R.id.ll_content_layout,
            R.id.iv_log_vip,
            R.id.tv_accept_answer
        )
        // The position is adapter-data based here, so getItemOrNull needs no header offset.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dynamicComment = adapter.getItemOrNull(position) as? DynamicComment
            if (dynamicComment != null) {
                when (view.id) {
                    R.id.siv_avatar, R.id.tv_user_nickname_layout -> {
                        mJumpOtherPage?.invoke()
                        dynamicComment.user?.id?.let {
                            navigateToUserPersonalPage(
                                userID = it,
                                serverID = mServerId,
                                previousPageData = curPageReportData
                            )
                        }
                    }

                    R.id.ll_content_layout, R.id.tv_content, R.id.ll_reply -> {
                        if (!isLogined()) {
                            startLoginActivity()
                            return@setOnItemChildClickListener
                        }
                        // Example: a ban expiring at 1000 seconds blocks replying while the clock
                        // reads anything below 1,000,000 milliseconds.
                        if (mBanTalkingTime * 1000 > System.currentTimeMillis()) {
                            ToastUtils.showShort(getFragmentString(R.string.ban_talk_tips))
                            return@setOnItemChildClickListener
                        }
                        // Tapping a comment's body or reply button opens the input as a
                        // first-level reply to that comment.
                        showCommentDialog(dynamicComment.user?.nickname ?: "", dynamicComment.id, true)
                    }

                    R.id.ll_praise -> {
                        if (!isLogined()) {
                            startLoginActivity()
                            return@setOnItemChildClickListener
                        }
                        // Like actions pass through the MBTI check; object type 2 is used for
                        // comment and reply likes alike.
                        mbtiLogic {
                            if (dynamicComment.is_like) {
                                //取消点赞
                                mViewModel.cancelFeedLike(dynamicComment.id, 2)
                            } else {
                                //点赞
                                mViewModel.addFeedLike(dynamicComment.id, 2)
                            }
                        }
                    }
                    R.id.ivThinks -> {
                        if (!isLogined()) {
                            startLoginActivity()
                            return@setOnItemChildClickListener
                        }
                        // Repeated taps in quick succession are dropped so a gift flow is not
                        // started twice.
                        if (ClickUtils.isRapidClick(R.id.ivThinks)) {
                            return@setOnItemChildClickListener
                        }
                        // The detail screen can sit several fragment levels up, so the parent
                        // chain is climbed until one is found. If none is found, the gift tap does
                        // nothing.
                        var fragment = parentFragment
                        while (fragment != null && fragment !is DynamicDetailFragment) {
                            fragment = fragment.parentFragment
                        }
                        (fragment as? DynamicDetailFragment)?.let { detailFragment ->
                            detailFragment.goSendGift(
                                dynamicComment.user?.id ?: "",
                                mServerId,
                                GiftBelongType.GIFT_BELONG_TYPE_BAG.value,
                                dynamicComment.id
                            )
                            detailFragment.goneFallPropView()
                            detailFragment.goUploadThanks(dynamicComment)
                        }
                    }
                    R.id.tv_replay_pack_up_or_unfold -> {
                        // Only comments whose replies are not fully loaded fetch more.
                        // tempChildId, the last reply id known for the row, acts as the cursor for
                        // 20 more replies, and updateItemMoreCommentReply applies the result.
                        if (!dynamicComment.isFromNetWorkDone) {
                            mViewModel.getFeedCommentReply(
                                mTopicId,
                                mTopicType,
                                20,
                                dynamicComment.tempChildId,
                                dynamicComment.id,
                                mCommentId
                            )
                        }
                    }
                    R.id.ivTip -> {
                        context?.let {
                            val dynamicFoldTipPw = DynamicFoldTipPw(it)
                            // Negative offsets move the tip popup left by the arrow margin plus
                            // 4dp and up by its height, so the arrow points at the icon.
                            dynamicFoldTipPw.showAsDropDown(
                                view,
                                -(resources.getDimension(R.dimen.dy_comment_tip_arrwow_marginleft).toInt() + ZHScreenUtils.dpToPx(
                                    4f
                                )),
                                -(resources.getDimension(R.dimen.dy_comment_tip_height).toInt()),
                            )
                            //5s后自动消失
                            view.postDelayed({
                                dynamicFoldTipPw.dismiss()
                            }, 5000)
                        }
                    }

                    R.id.iv_log_vip -> {
                        val fm = childFragmentManager
                        fm.showLongVipDialog(curPageReportData) {
                            mJumpOtherPage?.invoke()
                        }
                    }

                    // Accepting an answer first reports a click event with the circle, post and
                    // same-question count, then calls the server. freshAcceptAnswerStatus marks
                    // the row when the result arrives.
                    R.id.tv_accept_answer -> {
                        if (!ClickUtils.isRapidClick(R.id.tv_accept_answer)) {
                            //ThinkingData 埋点
                            val pageEventLabel = EventPageProperties.postDetailPageName
                            val pageEventId = EventPageProperties.postDetailPageId
                            val preEventId = EventContentProperties.eventId604
                            val preEventLabel = EventContentProperties.eventLabel604
                            var pages = parentFragment
                            while (pages != null && pages !is DynamicDetailFragment) {
                                pages = pages.parentFragment
                            }
                            // Null when no detail-screen ancestor exists; the value is still put
                            // into the event JSON.
                            val sameNumber = (pages as? DynamicDetailFragment)?.sameAskNumber
                            val askServerData = ConversionEntityUtils.buildJsonString(
                                Pair("serverID", mServerId),
                                Pair("postsID", mTopicId),
                                Pair("sameNumber", sameNumber)
                            )
                            ThinkingDataUtils.trackPageClick(
                                "",
                                pageName = pageEventLabel,
                                pageId = pageEventId,
                                contentName = preEventLabel,
                                contentType = preEventId,
                                visibilityInfo = askServerData
                            )
                            // The trailing 1 is passed unchanged to acceptAnswer.
                            mViewModel.acceptAnswer(mTopicId, dynamicComment.id, 1)
                        }

                    }
                }
            }
        }

        mAdapter.addChildLongClickViewIds(
            R.id.siv_avatar,
            R.id.tv_user_nickname_layout,
            R.id.tv_content,
            R.id.ll_root,
            R.id.ll_reply,
            R.id.ll_content_layout
        )
        // getViewByPosition counts the header, so position gets the header offset. Example: with a
        // header, data row 2 is layout position 3.
        mAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val finalPosition = if (mAdapter.hasHeaderLayout()) position + 1 else position
            val nicknameView =
                mAdapter.getViewByPosition(finalPosition, R.id.tv_user_nickname)
            // The dialog opens only when the row's nickname view is currently bound. The view
            // serves as the dialog's anchor.
            if (nicknameView != null) {
                val itemOrNull = adapter.getItemOrNull(position) as? DynamicComment
                showItemLongClickDialog(position, itemOrNull, nicknameView)
            }
            // Returning true consumes the long press, so the row's click listeners do not also
            // fire.
            return@setOnItemChildLongClickListener true
        }
        // The adapter's own trigger does nothing. Pages load only through loadMoreComments, so
        // fold paging and top-level paging can share one load-more footer.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            //不用自带加载更多，自己处理
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true

        mAdapter.setReplyLogicCallBackListener(object :
            DynamicCommentAdapter.ReplyLogicCallBackListener {
            override fun onDefineLinkClick(defineLink: DefineLinkBean?, link: String) {
                mJumpOtherPage?.invoke()
                // Topic links open the topic page and @ links open the user page. A link with no
                // parsed type goes through checkLink, and the checkLinkResult observer handles it.
                when (defineLink?.type) {
                    DefineLinkType.LINK_TOPIC.value -> {
                        defineLink?.topic?.id?.let {
                            DynamicTopicFragment.openTopic(
                                requireActivity(),
                                it,
                                curPageReportData
                            )
                        }
                    }

                    DefineLinkType.LINK_AT.value -> {
                        defineLink?.linkLogic?.id?.let {
                            navigateToUserPersonalPage(
                                userID = it,
                                serverID = mServerId,
                                previousPageData = curPageReportData
                            )
                        }
                    }

                    null -> {
                        clickHttpStr = link
                        mViewModel.checkLink(2, clickHttpStr)
                    }
                }
            }

            override fun onReplyClick(position: Int, cPosition: Int, item: Any?) {
                if (!isLogined()) {
                    startLoginActivity()
                    return
                }
                if (item == null) {
                    return
                }
                // The reply list hands over untyped items; this cast throws if the item is not a
                // DynamicComment.
                item as DynamicComment

                if (mBanTalkingTime * 1000 > System.currentTimeMillis()) {
                    ToastUtils.showShort(getFragmentString(R.string.ban_talk_tips))
                    return
                }
                // A reply inside a reply list always opens as a second-level reply, unlike the
                // first-level replies opened from top-level rows.
                showCommentDialog(item.user?.nickname ?: "", item.id, false)
            }

            override fun onReplyPraiseClick(view: View, position: Int, cPosition: Int, item: Any?) {
                if (!isLogined()) {
                    startLoginActivity()
                    return
                }
                mbtiLogic {
                    val replyComment = item as? DynamicComment ?: return@mbtiLogic
                    if (replyComment.is_like) {
                        mViewModel.cancelFeedLike(replyComment.id, 2)
                    } else {
                        mViewModel.addFeedLike(replyComment.id, 2)
                    }
                }
            }

            override fun onLinkClick(position: Int, cPosition: Int, item: Any?, link: String) {
                clickHttpStr = link
                mViewModel.checkLink(2, clickHttpStr)
            }

            override fun onVipIconClick(position: Int, cPosition: Int, item: Any?) {
                val fm = childFragmentManager
                fm.showLongVipDialog(curPageReportData) {
                    mJumpOtherPage?.invoke()
                }
            }

            override fun onUserClick(position: Int, cPosition: Int, item: Any?) {
                mJumpOtherPage?.invoke()
                val user = (item as DynamicComment).user
                user?.id?.let {
                    navigateToUserPersonalPage(
                        userID = it,
                        serverID = mServerId,
                        previousPageData = curPageReportData
                    )
                }
            }

            // isChildList lets the long-press action treat this as a reply, using its position
            // inside the nested list.
            override fun onReplyLongClick(childView: View, parentPosition: Int, cPosition: Int, item: Any?) {
                showItemLongClickDialog(cPosition, item as DynamicComment, childView, true)
            }
        })
        request()
    }

    /**
     * Ban updates for other circles are ignored. The expiry is replaced, not extended.
     */
    private fun initEventLiveBus() {
        LiveEventBus
            .get("BUS_KEY_CIRCLE_HAS_TALKING", CircleHasTalkingBean::class.java)
            .observe(this) {
                if (it.server_id == mServerId) {
                    mBanTalkingTime = it.expire_time
                }
            }
    }

    /**
     * The flag is raised even when the fragment is not added; the observers lower it again only
     * when a result arrives.
     */
    private fun request() {
        isPullingComment = true
        if (isAdded) {
            mViewModel.getFeedCommentPage(mTopicId, mTopicType, mLimit, mCursor, mCommentId, sort)
        }
    }

    /**
     * Fetches the next page of folded comments after mFoldCursor, without a sort value.
     */
    private fun requestFoldComment() {
        isPullingComment = true
        if (isAdded) {
            mViewModel.getFoldFeedCommentPage(
                mTopicId,
                mTopicType,
                mLimit,
                mFoldCursor,
                mCommentId
            )
        }
    }

    fun setIsAuthor(isAuthor: Boolean) {
        mIsAuthor = isAuthor
    }

    fun setDynamicManagerPermission(hasPermission: Boolean) {
        mDynamicManagerPermission = hasPermission
    }

    /**
     * Null counts as 0, which means no restriction text.
     */
    fun setCommentPermission(permission: Int?) {
        mCommentPermission = permission ?: 0
    }

    /**
     * Auto load-more stays off until the next page result arrives, because the page observers turn
     * it back on. This keeps the reset list from loading straight away.
     */
    fun refresh(sort: Int = CommentSort.SORT_HOT.sort) {
        this.sort = sort
        mAdapter.loadMoreModule.isAutoLoadMore = false
        reset()
    }

    fun sortRefresh(sort: Int = CommentSort.SORT_HOT.sort) {
        this.sort = sort
        reset()
    }

    /**
     * Only updates the empty view if setEmptyView already inflated it. A non-zero permission shows
     * its restriction text; otherwise the clickable prompt returns.
     */
    fun freshCommentEmptyTips(permission: Int?) {
        mCommentPermission = permission ?: 0
        val spannable = mDatabind.flEmptyLayout.getChildAtOrNull(0)
        val describe = spannable?.findViewById<TextView>(R.id.tv_desc)
        describe?.text =
            if (mCommentPermission != 0) getCommentPermissionText(
                context,
                mCommentPermission
            ) else this@DynamicCommentFragment.spannable
    }

    /**
     * Clears both cursors, the end flags, the fold state and the stored folded rows, then reloads
     * from the first top-level page.
     */
    fun reset() {
        mCursor = ""
        mFoldCursor = ""
        isFold = false
        isFoldCommentEnd = false
        isCommentEnd = false
        foldComments.clear()
        request()
    }

    /**
     * Checks are ordered so nothing is sent at the end state or while a page is loading. Expanded
     * fold mode pages folded comments; otherwise top-level pages continue.
     */
    fun loadMoreComments() {
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        if (isPullingComment) return
        if (isFold) {
            if (isFoldCommentEnd) return
            requestFoldComment()
        } else {
            if (isFoldCommentEnd) return
            if (isCommentEnd) return
            request()
        }
    }

    /**
     * The two page observers clear isPullingComment and turn auto load-more back on before
     * parsing, so a failed page also unblocks further loading.
     */
    override fun createObserver() {
        mViewModel.dynamicCommentPageBeanResult.observe(this) { resultState ->
            isPullingComment = false
            mAdapter.loadMoreModule.isAutoLoadMore = true
            parseState(resultState, {
                updateListView(it)
            }, {

            })
        }
        mViewModel.dynamicFoldCommentPageBeanResult.observe(this) { resultState ->
            isPullingComment = false
            mAdapter.loadMoreModule.isAutoLoadMore = true
            parseState(resultState, {
                updateFoldListView(it)
            }, {

            })
        }
        mViewModel.dynamicCommentReplyPageBeanResult.observe(this) { resultState ->
            parseState(resultState, {
                updateItemMoreCommentReply(it)
            }, {

            })
        }
        // The dialog's sending state is cleared first, so it also ends on failure. An empty
        // replied_id means a new top-level comment; otherwise the reply is inserted under its
        // parent.
        mViewModel.addCommentReplyResult.observe(this) { resultState ->
            sendCommentEnd()
            parseState(resultState, {
                if (TextUtils.isEmpty(it.replied_id)) {
                    addCommentAndScroll(it)
                } else {
                    AddCommentReplyHandler(this).invoke(it)
                }
            }, {
            })
            // Sends the same result to the activity-scoped view model so the host screen sees it.
            mDynamicViewModel?.addCommentReplyResult?.value = resultState
        }
        mViewModel.deleteCommentResult.observe(this) { resultState ->
            parseState(resultState, {
                // Deletion confirmed by the server removes the row without a toast; the false
                // skips it.
                deleteCommentReply(it.id, false)
            }, {

            })
        }
        mViewModel.addLikeResult.observe(this) { resultState ->
            parseState(resultState, {
                commentReplyLike(it.object_id, true)
            }, {

            })
        }
        mViewModel.cancelLikeResult.observe(this) { resultState ->
            parseState(resultState, {
                commentReplyLike(it.object_id, false)
            }, {

            })
        }
        mViewModel.addPinCommentResult.observe(this) { resultState ->
            parseState(resultState, {
                commentPinOrCancle(it.comment_id, true)
            }, {

            })
        }
        mViewModel.cancelPinCommentResult.observe(this) { resultState ->
            parseState(resultState, {
                commentPinOrCancle(it.comment_id, false)
            }, {

            })
        }
        // On success the checked link result goes to JumpLinkHandler. Failure is ignored.
        mViewModel.checkLinkResult.observe(this) { resultState ->
            parseState(resultState, JumpLinkHandler(this), {

            })
        }
        mFaceViewModel.getFacesResult.observe(this) { resultState ->
            parseState(resultState, {

            }, {

            })
        }

        mFaceViewModel.appFaceBeanResult.observe(this) { resultState ->
            parseState(resultState, {

            }, {

            })
        }
        // Folding or unfolding a comment changes which list it belongs to, so both lists reload
        // from their first pages.
        mViewModel.foldCommentResult.observe(this) { resultState ->
            parseState(resultState, {
                reset()
            })
        }
        mViewModel.unfoldCommentResult.observe(this) { resultState ->
            parseState(resultState, {
                reset()
            })
        }
        mViewModel.acceptAnswerResult.observe(this) { resultState ->
            parseState(resultState, {
                freshAcceptAnswerStatus(it)
            })
        }
    }

    /**
     * Marks the first row with the given id as accepted and redraws it. Replies are not searched.
     * The header offset turns the data index into an adapter position.
     */
    fun freshAcceptAnswerStatus(id: String) {
        val data = mAdapter.data.withIndex()
        data.forEach { indexed ->
            val index = indexed.index
            val hasHeaderLayout = mAdapter.hasHeaderLayout()
            val finalIndex = if (hasHeaderLayout) index + 1 else index
            val item = indexed.value
            if (item.id == id) {
                item.is_answer = true
                mAdapter.notifyItemChanged(finalIndex)
                return
            }
        }
    }

    /**
     * Pinning moves the row to the top of the list; unpinning only clears the flag and leaves the
     * row where it is. Ids not found in the list change nothing.
     */
    fun commentPinOrCancle(id: String, isPin: Boolean) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        var pinComment: DynamicComment? = null
        var hasChanage = false
        val data = mAdapter.data
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (TextUtils.equals(next.id, id)) {
                if (isPin) {
                    next.is_pinned = true
                    // Removing through the iterator is what allows the list to change during the
                    // walk; the row is re-inserted at index 0 below.
                    iterator.remove()
                    pinComment = next
                } else {
                    next.is_pinned = false
                }
                hasChanage = true
                break
            }
        }
        if (isPin && pinComment != null) {
            data.add(0, pinComment)
            hasChanage = true
        }
        if (hasChanage) {
            // Example: limit 3 and three rows already pinned; pinning a fourth counts 4, so the
            // lowest pinned row in the list is unpinned and the count becomes 3. Unpinning can
            // only lower the count.
            val curPinnedCount = data.count { true == it.is_pinned }
            curPinnedCommentCount = if (curPinnedCount > maxPinnedCommentCount) {
                if (isPin) {
                    val last = data.last { true == it.is_pinned }
                    last.is_pinned = false
                    curPinnedCount - 1
                } else {
                    curPinnedCount
                }
            } else {
                curPinnedCount
            }
            // A full refresh, because pinning moves rows and may unpin another one.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Searches top-level rows first, then each row's loaded replies, and updates only the first
     * match. The count never drops below 0 on an unlike.
     */
    fun commentReplyLike(id: String, isLike: Boolean) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val data = mAdapter.data
        data.forEachIndexed { parentIndex, dynamicComment ->
            val newParentIndex = if (mAdapter.hasHeaderLayout()) parentIndex + 1 else parentIndex
            if (dynamicComment.id == id) {
                // mCallBack is set in initView, so top-level likes are applied once the fragment
                // is initialised.
                if (mCallBack != null) {
                    dynamicComment.is_like = isLike
                    dynamicComment.like_count =
                        if (isLike) dynamicComment.like_count + 1 else if (dynamicComment.like_count > 0) dynamicComment.like_count - 1 else dynamicComment.like_count
                    if (isLike) {
                        mCallBack?.likeValue = -1
                    } else {
                        mCallBack?.unlikeValue = -1
                    }
                    mAdapter.notifyItemChanged(newParentIndex)
                }
                return
            }
            dynamicComment.childs?.forEach { replyComment ->
                if (replyComment.id == id) {
                    replyComment.is_like = isLike
                    replyComment.like_count =
                        if (isLike) replyComment.like_count + 1 else if (replyComment.like_count > 0) replyComment.like_count - 1 else replyComment.like_count
                    //评论回复列表adapter
                    val recyclerView = mAdapter.getItemRecyclerView(newParentIndex)
                    val replyAdapter = recyclerView?.adapter as? DynamicCommentReplyAdapter
                    if (replyAdapter != null) {
                        replyAdapter.getItemByOjectId(id)!!.apply {
                            is_like = replyComment.is_like
                            like_count = replyComment.like_count
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Removes a top-level comment or a loaded reply by id and shows a toast only when tip is true.
     * The walk stops right after its single removal.
     */
    fun deleteCommentReply(id: String, tip: Boolean = true) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val data = mAdapter.data
        data.forEachIndexed { parentIndex, dynamicComment ->
            val newParentIndex = if (mAdapter.hasHeaderLayout()) parentIndex + 1 else parentIndex
            if (dynamicComment.id == id) {
                //这里主要需要将Item删除
                dynamicComment.is_delete = true
                // Data and notify use different indexes: data is index-based and the adapter
                // position includes the header offset.
                data.removeAt(parentIndex)
                mAdapter.notifyItemRemoved(newParentIndex)
                deleteFoldComment(dynamicComment)
                // When the removed comment is the one this screen was opened to locate, the id is
                // posted on the delete bus so other screens can react.
                if (mCommentId.isNotEmpty() && mCommentId == dynamicComment.id) {
                    LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_COMMENT_DELETE").post(mCommentId)
                }
                if (tip) {
                    ToastUtils.showShort(getFragmentString(R.string.txt_delete_comment_success))
                }
                return
            }
            dynamicComment.childs?.forEach { replyComment ->
                if (replyComment.id == id) {
                    replyComment.is_delete = true
                    dynamicComment.childs?.remove(replyComment)
                    // child_count is lowered by one to match the removed reply, and the bound
                    // nested list drops the reply by id.
                    val child_count = dynamicComment.child_count
                    dynamicComment.child_count = child_count - 1
                    //评论回复列表adapter
                    val recyclerView = mAdapter.getItemRecyclerView(newParentIndex)
                    val replyAdapter = recyclerView?.adapter as? DynamicCommentReplyAdapter
                    replyAdapter?.removeItemByOjectId(id)
                    if (tip) {
                        ToastUtils.showShort(getFragmentString(R.string.txt_delete_reply_success))
                    }
                    return
                }
            }
        }
    }

    /**
     * Once only one entry is left in foldComments, it is the fold tip row added first in
     * updateFoldListView, so it is removed from the adapter too. An empty list then shows the
     * empty view.
     */
    private fun deleteFoldComment(item: DynamicComment) {
        foldComments.remove(item)
        if (foldComments.size == 1) {
            mAdapter.remove(foldComments.first())
            foldComments.clear()
        }
        if (mAdapter.isDataEmpty()) {
            setEmptyView()
        }
    }

    /**
     * Tells the dialog the comment is finished and drops the reference, so sendCommentEnd no
     * longer reaches it.
     */
    fun dismissCommentDialog() {
        mDynamicCommentDialog?.commentFinish()
        mDynamicCommentDialog = null
    }

    private fun sendCommentEnd() {
        mDynamicCommentDialog?.updateSendingStatus(false)
    }

    /**
     * Applies a page of extra replies to the top-level row whose id equals pid. A null comments
     * list leaves the row unchanged, and an unknown pid changes nothing.
     */
    fun updateItemMoreCommentReply(pageData: DynamicCommentPageBean?) {
        if (pageData == null) {
            return
        }
        val pid = pageData.pid
        val data = mAdapter.data
        data.forEachIndexed { parentIndex, dynamicComment ->
            val newParentIndex = if (mAdapter.hasHeaderLayout()) parentIndex + 1 else parentIndex
            val id = dynamicComment.id
            if (id == pid) {
                pageData.comments?.let {
                    if (it.isNotEmpty()) {
                        // The last received reply id becomes the cursor for the next "more
                        // replies" request.
                        dynamicComment.tempChildId = it.last().id
                    }
                    //这个评论子项需要清除该接口请求项
                    clearItemCache(dynamicComment)
                    dynamicComment.childs?.addAll(it)
                    // 只修改这个子项
                    mAdapter.notifyItemChanged(newParentIndex)
                }
                return
            }
        }
    }

    // 将本地临时添加的回复从子项中移除
    private fun clearItemCache(dynamicComment: DynamicComment?) {
        if (dynamicComment == null) {
            return
        }
        dynamicComment.tempChilds?.let { tempChilds ->
            for (item in tempChilds) {
                val childs = dynamicComment.childs
                if (!childs.isNullOrEmpty()) {
                    childs.remove(item)
                }
            }
            tempChilds.clear()
        }
    }

    /**
     * Returns the list itself when it is present, so items added to the result land in the
     * comment's own list; a new empty list is returned only for null.
     */
    private fun getNotNullList(orgList: ArrayList<DynamicComment>?): ArrayList<DynamicComment> {
        return orgList ?: ArrayList()
    }

    /**
     * Inserts a reply that came back from the server under its top-level comment. The reply's
     * replied_id may name the comment itself or one of its loaded replies. Locally inserted
     * replies are also recorded in tempChilds so clearItemCache can remove them later.
     */
    fun addCommentReply(pageData: DynamicComment?) {
        if (pageData == null) {
            return
        }
        val data = mAdapter.data
        data.forEachIndexed { parentIndex, dynamicComment ->
            val newParentIndex = if (mAdapter.hasHeaderLayout()) parentIndex + 1 else parentIndex
            val id = pageData.replied_id
            if (dynamicComment.id == id) {
                //评论回复列表adapter
                val recyclerView = mAdapter.getItemRecyclerView(newParentIndex)
                val replyAdapter = recyclerView?.adapter as? DynamicCommentReplyAdapter
                // Data is changed only when the parent row's nested reply list is bound. If it is
                // not, this branch returns without recording the reply.
                replyAdapter?.let {
                    val data = replyAdapter.data
                    val oldSize = data.size
                    data.add(pageData)

                    //将这个子项添加到数据中
                    dynamicComment.childs = getNotNullList(dynamicComment.childs).apply {
                        add(pageData)
                    }
                    dynamicComment.tempChilds = getNotNullList(dynamicComment.tempChilds).apply {
                        add(pageData)
                    }
                    //只添加这个子项
                    replyAdapter.notifyItemRangeInserted(oldSize, 1)
                }
                return
            }
            //很有可能是给评论回复回复，先遍历的
            dynamicComment.childs?.forEach { replyComment ->
                if (replyComment.id == pageData.replied_id) {
                    getNotNullList(dynamicComment.childs).apply {
                        add(pageData)
                    }
                    dynamicComment.tempChilds = getNotNullList(dynamicComment.tempChilds).apply {
                        add(pageData)
                    }
                    val recyclerView = mAdapter.getItemRecyclerView(newParentIndex)
                    val replyAdapter = recyclerView?.adapter as? DynamicCommentReplyAdapter
                    if (replyAdapter != null) {
                        val data = replyAdapter.data
                        val oldSize = data.size
                        data.add(pageData)
                        replyAdapter.notifyItemRangeInserted(oldSize, 1)
                    }
                    return
                }
            }
        }
    }

    /**
     * Handles one top-level page. The first page replaces the list and later pages append. A short
     * or empty page ends top-level paging and starts fetching folded comments.
     */
    fun updateListView(pageData: DynamicCommentPageBean?) {
        mAdapter.removeAllFooterView()
        maxPinnedCommentCount = pageData?.max_pinned_comment_count ?: 0
        val comments = pageData?.comments
        // An empty page ends top-level paging. On the first page the list is cleared, then the
        // fold fetch starts and a pending outer scroll goes to the top of the list.
        if (comments.isNullOrEmpty()) {
            mAdapter.loadMoreModule.loadMoreEnd()
            if (mCursor.isBlank()) {
                //只有第一页才置空数据
                mAdapter.setNewData(pageData?.comments)
            }
            isCommentEnd = true
            requestFoldComment()
            if (isScroll) {
                scrollToBottom()
            }
            return
        }
        // Records each row's last loaded reply id, the cursor for later "more replies" requests.
        assembleLastReplyId(pageData)

        if (mCursor.isEmpty()) {
            //首页，则覆盖掉数据
            if (comments.isEmpty() && mAdapter.hasHeaderLayout()) {
                mAdapter.removeAllHeaderView()
            }
            mAdapter.setList(comments)
            if (isScroll) {
                // With no target comment the first row is the scroll target, and it is not
                // highlighted; a given target is highlighted.
                val commentId = if (mCommentId.isEmpty()) comments[0].id else mCommentId
                scrollToPosition(commentId, !mCommentId.isEmpty())
            }
            setListViewVisibility()
        } else {
            mAdapter.addData(comments)
        }
        // Recounted from the whole list, so pins from both old and new pages are included.
        curPinnedCommentCount = mAdapter.data.count { true == it.is_pinned }
        // Example: with mLimit 10, a page of 7 rows is the last one, so folded comments are
        // requested next; a page of 10 leaves paging open.
        if (comments.size < mLimit) {
            //请求完最后一页才开始折叠
            isCommentEnd = true
            requestFoldComment()
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }

        // The last row's id becomes the cursor for the next top-level page.
        val last = comments.lastOrNull()
        if (last != null) {
            mCursor = last.id
        }
    }

    /**
     * Handles one page of folded comments. Rows go straight into the adapter only while expanded;
     * otherwise they are only kept in foldComments until the footer expands them.
     */
    fun updateFoldListView(pageData: DynamicCommentPageBean?) {
        val comments = pageData?.comments
        if (comments.isNullOrEmpty()) {
            // Nothing folded at all: paging ends, and if the list is also empty the empty view is
            // shown. A later empty page while expanded replaces the footer with its end form.
            if (mFoldCursor.isBlank()) {
                mAdapter.loadMoreModule.loadMoreEnd()
                if (mAdapter.isDataEmpty()) {
                    setEmptyView()
                }
            } else {
                if (isFold) {
                    mAdapter.removeAllFooterView()
                    mAdapter.addFooterView(getFoldFooter(true))
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }

            isFoldCommentEnd = true
            return
        }
        assembleLastReplyId(pageData)
        if (mFoldCursor.isEmpty()) {
            // The tip row is made up here, with id "0" and the fold-tip itemType. Being the first
            // entry in foldComments, it leads the folded block when it is expanded.
            val foldTipComment = DynamicComment(
                "0",
                "\u8fd9\u662f\u8bc4\u8bba\u7684\u6298\u53e0\u63d0\u793a[\u8fd9\u63cf\u8ff0\u6ca1\u7528\u5230\uff0c\u4ec5\u7528\u4e8e\u5360\u4f4d]"
            )
            foldTipComment.itemType = CommentDisplayType.DISPLAY_TYPE_COMMENT_FOLD_TIP.value
            foldComments.add(foldTipComment)
            mAdapter.loadMoreModule.loadMoreEnd(true)
            // The first fold page decides whether the footer shows "no more" once expanded; the
            // load-more footer ends while the fold footer takes over.
            isFoldCommentEnd = comments.size < mLimit
            mAdapter.addFooterView(getFoldFooter(isFoldCommentEnd))
            setListViewVisibility()
        } else {
            if (isFold) {
                mAdapter.removeAllFooterView()
                //已经是展开状态了，不用添加提示项
                mAdapter.addData(comments)
                if (comments.size < mLimit) {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                    mAdapter.addFooterView(getFoldFooter(true))
                    isFoldCommentEnd = true
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // A later fold page that arrives while collapsed is not shown, and fold paging
                // ends here.
                mAdapter.loadMoreModule.loadMoreEnd(true)
                isFoldCommentEnd = true
            }

        }
        // Every received folded row is kept, so later expansions and deleteFoldComment can work
        // with the full set.
        foldComments.addAll(comments)
        val last = comments.lastOrNull()
        if (last != null) {
            mFoldCursor = last.id
        }
    }

    /**
     * Sets each comment's tempChildId to the id of its last loaded reply; rows without replies
     * keep their current value.
     */
    private fun assembleLastReplyId(dynamicComment: DynamicCommentPageBean?) {
        if (dynamicComment == null) {
            return
        }
        dynamicComment.comments?.let {
            for (item in it) {
                item.childs?.let { comments ->
                    if (comments.isNotEmpty()) {
                        item.tempChildId = comments.last().id
                    }
                }
            }
        }
    }

    /**
     * Builds the fold footer. Its labels and arrow follow the current isFold, and its click
     * listener toggles the folded block in and out of the adapter. isEnd is fixed when the footer
     * is built and decides whether expanding also ends paging.
     */
    private fun getFoldFooter(isEnd: Boolean): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_dy_fold_view, null)
        val describe = view.findViewById<TextView>(R.id.tvDes)
        val tvFold = view.findViewById<TextView>(R.id.tvFold)
        val drawableDown =
            tvFold.context.resources.getDrawable(R.drawable.ic_bind_more_down)
        val drawableUp =
            tvFold.context.resources.getDrawable(R.drawable.ic_bind_more_up)
        val expandText = tvFold.context.resources.getString(R.string.launch)
        val foldText = tvFold.context.resources.getString(R.string.fold)
        val hasFoldText = tvFold.context.resources.getString(R.string.txt_has_fold_comment)
        val endFoldText = tvFold.context.resources.getString(R.string.txt_has_no_more)
        describe.text = if (isFold) endFoldText else hasFoldText
        tvFold.text = if (isFold) foldText else expandText
        tvFold.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (isFold) drawableUp else drawableDown,
            null
        )
        view.setOnClickListener {
            // Collapsing removes the folded rows from the adapter but keeps them in foldComments
            // for the next expansion.
            if (isFold) {
                mAdapter.removeFoldItems()
                describe.text = hasFoldText
                tvFold.text = expandText
                tvFold.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null)
            } else {
                mAdapter.addData(foldComments)
                if (isEnd) {
                    describe.text = endFoldText
                    tvFold.text = foldText
                    tvFold.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null)
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // When more folded pages remain, the footer is removed and load-more is set to
                    // loading, so the next loadMoreComments call pages folded comments because
                    // isFold is about to turn true.
                    mAdapter.removeAllFooterView()
                    mAdapter.loadMoreModule.loadMoreToLoading()
                }
            }
            // The event records the state before the click, because isFold is flipped only after
            // it.
            ThinkingDataUtils.trackPostFold(mTopicId, mServerId, isFold)
            isFold = !isFold
        }
        return view
    }

    private fun getHeaderView(): View {
        return LayoutInflater.from(activity).inflate(R.layout.header_dynamic_comment, null)
    }

    /**
     * Shows the list once it has rows or folded rows are waiting. It never hides the list;
     * setEmptyView does that.
     */
    private fun setListViewVisibility() {
        if (!mAdapter.isDataEmpty() || foldComments.size > 0) {
            mDatabind.flEmptyLayout.visibility = View.GONE
            mDatabind.nrvDynamic.visibility = View.VISIBLE
        }
    }

    /**
     * The empty layout is inflated only once, then just shown again. It replaces the list on
     * screen.
     */
    fun setEmptyView() {
        if (mDatabind.flEmptyLayout.childCount == 0) {

            val headerView = layoutInflater.inflate(R.layout.empty_dynamic_comment, null)
            val describe = headerView.findViewById<TextView>(R.id.tv_desc)
            val tips = getFragmentString(R.string.dy_comment_empty_txt)
            val tipsClick = getFragmentString(R.string.dy_comment_empty_txt_go_comment)
            spannable = SpannableStringBuilder(tips)
            spannable.let {
                // If the string resources do not contain the clickable phrase, no span is set and
                // the text is plain.
                val index = tips.indexOf(tipsClick)
                if (index != -1) {
                    it.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // A tap opens the input box through the detail-screen ancestor, or
                            // through a direct video-content parent when that is the host.
                            var fragment = this@DynamicCommentFragment.parentFragment
                            while (fragment != null && fragment !is DynamicDetailFragment) {
                                fragment = fragment.parentFragment
                            }
                            (fragment as? DynamicDetailFragment)?.ClickHandler()?.showInputDialog()
                            val childParentFragment =
                                this@DynamicCommentFragment.parentFragment as? DynamicVideoContentFragment
                            childParentFragment?.ClickHandler()?.showCommentDialog()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = getFragmentColor(R.color.dk_blue)
                            ds.isUnderlineText = false
                        }
                    }, index, index + tipsClick.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            // The custom touch handler lets the clickable span receive taps; highlightColor 0
            // stops a colored block showing when it is pressed.
            describe.setOnTouchListener(LinkTouchMovementMethod.getInstance())
            describe.highlightColor = 0
            if (mCommentPermission != 0) {
                describe.text = getCommentPermissionText(context, mCommentPermission)
            } else {
                describe.text = spannable
            }
            mDatabind.flEmptyLayout.addView(headerView)
        }
        mDatabind.flEmptyLayout.visibility = View.VISIBLE
        mDatabind.nrvDynamic.visibility = View.GONE
    }

    /**
     * Deleted rows ignore long presses. Other rows open the long-press actions through the MBTI
     * check, with isChildList marking a reply from a nested list.
     */
    fun showItemLongClickDialog(
        position: Int,
        item: DynamicComment?,
        parent: View?,
        isChildList: Boolean = false
    ) {
        if (item?.is_delete == true) {
            return
        }
        item?.let { infoData ->
            mbtiLogic {
                CommentLongClickAction(infoData, this, isChildList).invoke()
            }
        }
    }

    /**
     * The input draft is kept on the detail-screen ancestor; with no ancestor it is dropped, and
     * getDraft returns an empty string.
     */
    fun setDraft(draft: String?) {
        var fragment = parentFragment
        while (fragment != null && fragment !is DynamicDetailFragment) {
            fragment = fragment.parentFragment
        }
        (fragment as? DynamicDetailFragment)?.setDraft(draft ?: "")
    }

    fun getDraft(): String {
        var fragment = parentFragment
        while (fragment != null && fragment !is DynamicDetailFragment) {
            fragment = fragment.parentFragment
        }
        return (fragment as? DynamicDetailFragment)?.getDraft() ?: ""
    }

    /**
     * Scrolls to and highlights a comment or reply after 500 ms, which leaves time for newly set
     * data to lay out. hasLocation drops further calls until the runnable runs.
     */
    private fun scrollToPosition(commentId: String, isHighShow: Boolean = true) {
        if (TextUtils.isEmpty(commentId)) {
            return
        }
        if (hasLocation) {
            return
        }
        hasLocation = true
        scrollPositionHandler.postDelayed({
            val position = getLocationPosition(commentId)
            var parentPosition = position[0]
            var cPosition = position[1]
            val hasHeaderLayout = mAdapter.hasHeaderLayout()

            if (-1 != parentPosition) {
                // A cPosition of -1 means the target is a top-level row. That row is scrolled into
                // the list, highlighted if asked, then its screen y minus 100dp is passed to the
                // outer container so the row sits just below the top.
                if (-1 == cPosition) {
                    // 说明是父列表
                    mAdapter.mHighShowPosition = if (isHighShow) parentPosition else -1
                    val finalParentPosition =
                        if (hasHeaderLayout) parentPosition + 1 else parentPosition
                    mDatabind.nrvDynamic.scrollToPosition(finalParentPosition)
                    mAdapter.notifyDataSetChanged()
                    // Errors while measuring views are swallowed, so a failed lookup leaves the
                    // scroll where it is.
                    try {
                        val manager = mDatabind.nrvDynamic.layoutManager
                        val view = manager?.findViewByPosition(finalParentPosition)
                        if (view != null) {
                            val locations = IntArray(2)
                            view.getLocationOnScreen(locations)
                            val y = locations[1]
                            val scrollY = y - ZHScreenUtils.dpToPx(100f)
                            var fragment = parentFragment
                            while (fragment != null && fragment !is DynamicDetailFragment) {
                                fragment = fragment.parentFragment
                            }
                            (fragment as? DynamicDetailFragment)?.scrollY(scrollY)
                            val videoDetailFragment =
                                parentFragment as? DynamicVideoContentFragment
                            videoDetailFragment?.scrollY(scrollY)
                        }
                    } catch (e: Throwable) {
                    }
                } else {
                    //说明是子列表
                    val outerParentPosition =
                        if (hasHeaderLayout) parentPosition + 1 else parentPosition
                    // For a reply, the parent row is smooth-scrolled until its bottom shows, the
                    // reply is highlighted inside it, and the reply's own screen y then drives the
                    // outer scroll.
                    smoothScrollForEndShow(outerParentPosition)
                    mAdapter.setChildHighShowPositionAndNotify(outerParentPosition, cPosition)
                    try {
                        val manager = mDatabind.nrvDynamic.layoutManager
                        val view = manager?.findViewByPosition(outerParentPosition)
                        val rv = view?.findViewById<RecyclerView>(R.id.rv_reply_list)
                        val cManager = rv?.layoutManager
                        val child = cManager?.findViewByPosition(cPosition)
                        if (child != null) {
                            val locations = IntArray(2)
                            child.getLocationOnScreen(locations)
                            val y = locations[1]
                            val scrollY = y - ZHScreenUtils.dpToPx(100f)
                            var fragment = parentFragment
                            while (fragment != null && fragment !is DynamicDetailFragment) {
                                fragment = fragment.parentFragment
                            }
                            (fragment as? DynamicDetailFragment)?.scrollY(scrollY)
                            val videoDetailFragment =
                                parentFragment as? DynamicVideoContentFragment
                            videoDetailFragment?.scrollY(scrollY)
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
            // Cleared only after the runnable runs, so a detach that drops the callback leaves it
            // set.
            hasLocation = false
        }, 500)
    }

    /**
     * SNAP_TO_END stops the smooth scroll when the target's bottom edge reaches the list's bottom
     * edge, so a tall row's replies are visible.
     */
    private fun smoothScrollForEndShow(position: Int) {
        if (isAdded) {
            val smoothScroller = object : LinearSmoothScroller(requireContext()) {
                override fun getVerticalSnapPreference(): Int = SNAP_TO_END
            }
            smoothScroller.targetPosition = position
            mDatabind.nrvDynamic.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * 滚动到底部
     */
    private fun scrollToBottom() {
        // After 500 ms the outer container scrolls so the top of the comment list sits 100dp below
        // the screen top.
        scrollPositionHandler.postDelayed({
            try {
                val range = IntArray(2)
                mDatabind.nrvDynamic.getLocationOnScreen(range)
                val y = range[1]
                val scrollY = y - ZHScreenUtils.dpToPx(100f)
                var fragment = parentFragment
                while (fragment != null && fragment !is DynamicDetailFragment) {
                    fragment = fragment.parentFragment
                }
                (fragment as? DynamicDetailFragment)?.scrollY(scrollY)
                val videoDetailFragment =
                    parentFragment as? DynamicVideoContentFragment
                videoDetailFragment?.scrollY(scrollY)
            } catch (e: Throwable) {
            }
        }, 500)
    }

    // 返回 [父评论位置, 子回复位置]，未找到为 -1
    private fun getLocationPosition(commentId: String): Array<Int> {
        // Example: rows [A with replies [a1, a2], B]. For a2 the result is [0, 1]; for B it is [1,
        // -1]; for an unknown or empty id it is [-1, -1]. Indexes are data-based, with no header
        // offset.
        var parentPosition = -1
        var cPosition = -1
        run longerExit@{
            if (!TextUtils.isEmpty(commentId)) {
                mAdapter.data.forEachIndexed toExit@{ index, dynamicComment ->
                    if (dynamicComment.id.equals(commentId)) {
                        cPosition = -1
                        parentPosition = index
                        return@longerExit
                    }
                    dynamicComment.childs?.forEachIndexed { childIndex, replyDynamic ->
                        if (replyDynamic.id.equals(commentId)) {
                            cPosition = childIndex
                            parentPosition = index
                            return@longerExit
                        }
                    }
                }
            }
        }
        return arrayOf(parentPosition, cPosition)
    }

    /**
     * Holds like markers; commentReplyLike resets them to -1 after each top-level like or unlike.
     */
    class CallBack {
        var likeValue = -1
        var unlikeValue = -1
    }

    /**
     * Opens the input as a reply to the located comment, at the level where that comment was
     * found. Nothing opens for an empty nickname.
     */
    fun showCommentDialog(replyNickName: String?) {
        if (!replyNickName.isNullOrEmpty()) {
            showCommentDialog(replyNickName, mCommentId, isFirstLevel(mCommentId))
        }
    }

    fun showCommentDialog(
        replyNickName: String?,
        replyCommentId: String,
        isFirstLevel: Boolean
    ) {
        // The MBTI check runs first, then checkStatusAndRun decides from currentStatus whether the
        // dialog action runs.
        mbtiLogic {
            checkStatusAndRun(context,
                ShowCommentDialogAction(this, replyNickName, isFirstLevel, replyCommentId),
                getFragmentString(R.string.txt_comment),
                currentStatus
            )
        }
    }


    /**
     * A new top-level comment goes to the top. Auto load-more is switched off so the insert does
     * not trigger a page load; the row is scrolled to without a highlight.
     */
    fun addCommentAndScroll(pageData: DynamicComment) {
        mAdapter.loadMoreModule.isAutoLoadMore = false
        mAdapter.addData(0, pageData)
        setListViewVisibility()
        scrollToPosition(pageData.id, false)
    }


    /**
     * False does nothing. Before the first page arrives the request is stored in isScroll; after
     * that, the scroll goes to the target comment, or to the first row without a highlight.
     */
    fun outerScroll(isOuterScroll: Boolean) {
        if (!isOuterScroll) {
            return
        }
        if (mCursor.isEmpty()) {
            isScroll = isOuterScroll
        } else {
            // 这里的滚动位置分为，评论ID为空的情况以及不为空的情况
            if (mCommentId.isEmpty()) {
                val dynamicComment =
                    mAdapter.data[0]
                scrollToPosition(dynamicComment.id, false)
            } else {
                scrollToPosition(mCommentId)

            }
        }
    }

    /**
     * Returns false only when the id matches a loaded reply. A top-level match, an empty id or an
     * unknown id all give true.
     */
    fun isFirstLevel(commentId: String): Boolean {
        if (TextUtils.isEmpty(commentId)) {
            return true
        }
        var isFirstLevel = true
        run longerExit@{
            mAdapter.data.forEach { comment ->
                if (comment.id.equals(commentId)) {
                    isFirstLevel = true
                    return@longerExit
                }
                if (comment.childs?.any { child -> child.id.equals(commentId) } == true) {
                    isFirstLevel = false
                    return@longerExit
                }
            }
        }
        return isFirstLevel
    }

    /**
     * Runs the action only once the MBTI check passes; if the check sends the user elsewhere,
     * mJumpOtherPage is told first.
     */
    fun mbtiLogic(action: () -> Unit) {
        val fm = childFragmentManager
        fm.checkMbtiThen(curPageReportData, publishType, mServerId, action) {
            mJumpOtherPage?.invoke()
        }
    }

    var mDeleteCommentResult: ((id: Long) -> Unit)? = null

    /**
     * Called just before any action that leaves this screen, such as user pages, topics, the VIP
     * dialog and MBTI checks.
     */
    var mJumpOtherPage: (() -> Unit)? = null

    override fun onDetach() {
        super.onDetach()
        // Pending scroll runnables are dropped so they do not touch views after the fragment is
        // detached.
        scrollPositionHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private var KEY_TOPIC_ID = "topic_id"
        private var KEY_CIRCLE_ID = "circle_id"
        private var KEY_DY_USER_ID = "dyUserID"
        private var KEY_COMMENT_ID = "comment_id"
        private var BAN_TALKING_TIME = "BAN_TALKING_TIME"

        /**
         * Builds the fragment with its arguments; null for isMysAdmin or publishType is stored as
         * false or 0.
         */
        fun newInstance(
            topicId: String,
            circleId: String,
            dyUserID: String,
            commentId: String,
            banTalkingTime: Long,
            isFromServer: Boolean,
            fromPageCircleId: String,
            pageID: String,
            pageName: String,
            previousPageData: String?,
            isMysAdmin: Boolean?,
            publishType: Int?
        ): DynamicCommentFragment {
            val fragment = DynamicCommentFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TOPIC_ID, topicId)
            bundle.putString(KEY_CIRCLE_ID, circleId)
            bundle.putString(KEY_DY_USER_ID, dyUserID)
            bundle.putString(KEY_COMMENT_ID, commentId)
            bundle.putLong(BAN_TALKING_TIME, banTalkingTime)
            bundle.putBoolean("KEY_IS_FROM_SERVER", isFromServer)
            bundle.putString("KEY_FROM_PAGE_CIRCLE_ID", fromPageCircleId)
            bundle.putString("KEY_UPLOAD_PAGE_ID", pageID)
            bundle.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            bundle.putBoolean("KEY_IS_MYS_ADMIN", isMysAdmin ?: false)
            bundle.putInt("PUBLISH_DYNAMIC_TYPE", publishType ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

}
