/*
 * Shows the detail page of one video post: the author header, the post text with clickable links,
 * the users who liked it, and a child DynamicCommentFragment that holds the comments. newInstance
 * packs the arguments, and initView reads them, switches between the full-content and
 * comments-only layouts, subscribes to bus events and starts the detail request. createObserver
 * routes each DynamicViewModel result. A loaded detail goes through updateView, which stores it in
 * mDynamicDetail, fills every section and attaches the comment fragment into fl_comment. When the
 * request fails, the list item passed in the arguments is rendered instead. Like, favorite and
 * comment callbacks change mDynamicDetail in place, and onDestroy calls onBackPressed, which posts
 * the changed state on LiveEventBus so other screens can sync.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.databinding.ActivityDynamicVideoContentBinding
import com.galrodex.zaldador.ext.*
import com.galrodex.zaldador.ui.dynamic.DynamicCommentDialogFragment
import com.galrodex.zaldador.ui.dynamic.DynamicCommentFragment
import com.galrodex.zaldador.ui.dynamic.DynamicDetailLikeAdapter
import com.galrodex.zaldador.ui.dynamic.DynamicLikedFragment
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.widget.popup.DynamicSortPw
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.CommentSort
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.DynamicSortItem
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.LikeUser
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.DynamicOperateBeanType
import com.galrodex.model.bean.local.RefreshVoteModule
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.mvvm.ext.*
import com.galrodex.mvvm.ext.view.*
import com.galrodex.mvvm.network.AppException
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.imageview.ShapeableImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

/**
 * The inherited mViewModel serves the detail, comment, like, ask and link-check requests of this
 * page. A second instance, scoped to the activity and held in mDynamicViewModel, is observed only
 * for comment-reply results.
 */
class DynamicVideoContentFragment : BaseFragment<DynamicViewModel, ActivityDynamicVideoContentBinding>() {

    companion object {
        const val KEY_IS_SHOW_CONTENT = "is_show_content"
        /**
         * Only these five keys are written. The keys that initView and initData also read
         * (from-server, search, nick name, circle id, external link, list item) are absent from a
         * fragment built here, so they fall back to false, "" or null. A null showAddCommentDlg is
         * stored as false.
         */
        fun newInstance(
            dynamicId: String,
            is_show_content: Boolean = false,
            scrollToCommentView: Boolean = false,
            commentId: String = "",
            showAddCommentDlg: Boolean? = false,
        ): DynamicVideoContentFragment {
            val fragment = DynamicVideoContentFragment()
            val bundle = Bundle()
            bundle.putString("KEY_DYNAMIC_ID", dynamicId)
            bundle.putBoolean(KEY_IS_SHOW_CONTENT, is_show_content)
            bundle.putBoolean("KEY_DYNAMIC_SCROLL_TO_COMMENT_VIEW", scrollToCommentView)
            bundle.putBoolean("KEY_SHOW_ADD_COMMENT_DLG", showAddCommentDlg ?: false)
            bundle.putString("KEY_COMMENT_ID", commentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reset by sendCommentEnd after every comment or reply result, and released by
     * dismissCommentDialog after a success.
     */
    var mDynamicCommentDialog: DynamicCommentDialogFragment? = null
    var mCommentFragment: DynamicCommentFragment? = null
    /**
     * Set to false by the first successful detail result and never set back.
     */
    var isFirstLoading = true
    /**
     * Set by successful like, cancel-like and ask results. onBackPressed posts the whole detail on
     * the back-sync bus only when this is true.
     */
    var hasChange = false
    var mDynamicDetail: ActivityV1? = null
    /**
     * The favorite flag captured by the last updateView. onBackPressed compares it with the
     * current is_favorite to see whether a favorite was cancelled while the page was open.
     */
    private var isTempFavorite = false
    /**
     * Subtracted from the requested distance in scrollY, so the scroll stops short by this many
     * pixels.
     */
    private var diaWindowHight = 0f
    private var mDynamicViewModel: DynamicViewModel? = null

    //是否为搜索结果
    private var isSearch = false

    //是否显示动态内容
    private var is_show_content = false
    /**
     * Stays null until the first updateView, then holds comment_permission, or 0 when that field
     * is null.
     */
    private var mCommentPermission: Int? = null
    private var mIsFromServer = false
    private var mFromPageCircleId = ""

    /**
     * 已点赞用户列表
     */
    private val mDynamicDetailLikeAdapter by lazy { DynamicDetailLikeAdapter() }

    /**
     * 链接检测的URL
     */
    var mCheckUrl = ""

    /**
     * 评论内容草稿
     */
    var mCommentDraft = ""

    /**
     * 被at昵称
     */
    var nickName = ""

    /**
     * 是否自动滚动到评论区
     */
    private var scrollToCommentsView = false

    // 是否为外链动态
    private var mExtLinkDynamic = false

    // 如果投票内有更新就刷新
    private var mHaveRefreshVoteModule = false

    /**
     * Fallback content from the list screen, shown by showDynamicListItemContent when the detail
     * request fails.
     */
    var mDynamicListItem: MineActivity? = null

    var mDynamicId: String = ""

    /**
     * Starts at hot order and changes only through the sort popup. Both sort labels and the
     * comment fragment's refresh use it.
     */
    private var mCurrentCommentSort = CommentSort.SORT_HOT.sort

    /**
     * Runs on every updateView. The dynamic id and the comment id come from the fragment state,
     * and the server, channel and ban values come from the bean.
     */
    private fun initComment(bean: ActivityV1) {
        val commentChannelId = bean.user_info?.id ?: ""
        val serverId = bean.server_id ?: ""
        val dynamicId = mDynamicId
        val mCommentId = arguments?.getString("KEY_COMMENT_ID", "").toString()
        val banTalking = bean.ban_talking_expire_time
        // The child is built once. Its constructor arguments, the two callbacks and currentStatus
        // are fixed from the first bean, while the permission setters below are applied again on
        // every call.
        if (mCommentFragment == null) {
            mCommentFragment = DynamicCommentFragment.newInstance(
                dynamicId, serverId, commentChannelId, mCommentId,
                banTalking, mIsFromServer, mFromPageCircleId,
                EventPageProperties.videoPostDetailPageId, EventPageProperties.videoPostDetailPageName,
                getPreviousPageReportData(),
                mDynamicDetail?.self_is_platform_admin ?: false,
                mDynamicDetail?.publish_type
            )
            mCommentFragment?.mDeleteCommentResult = { total -> deleteCommentResult(total) }
            mCommentFragment?.mJumpOtherPage = { jumpOtherPage() }
            mCommentFragment?.currentStatus = mDynamicDetail?.current_status
        }
        mCommentFragment?.apply {
            // The manager flag is what PrivilegeConstant2.isOpen returns for self_privilege with
            // 8, so a null detail or privilege is passed straight to that helper.
            setDynamicManagerPermission(PrivilegeConstant2.isOpen(mDynamicDetail?.self_privilege, 8))
            setCommentPermission(mCommentPermission)
            setIsAuthor(isMyDynamic)
            // Replacing with the same instance on every update keeps exactly one comment fragment
            // in fl_comment. commitAllowingStateLoss lets the commit go through even after the
            // host state is saved, when a plain commit would throw.
            this@DynamicVideoContentFragment.childFragmentManager.beginTransaction()
                .replace(R.id.fl_comment, this).commitAllowingStateLoss()
            // updateView stores mDynamicDetail before calling initComment, so on that path this
            // block always runs.
            mDynamicDetail?.let {
                scrollToCommentsView()
            }
        }
    }

    /**
     * Turns on the outer scroll when a target comment id was passed or the scroll-to-comments flag
     * was set. For example, a fragment opened with commentId "c1" and the flag false still
     * scrolls.
     */
    private fun scrollToCommentsView() {
        if (mDynamicDetail == null) return
        if (!TextUtils.isEmpty(arguments?.getString("KEY_COMMENT_ID", "") ?: "") || scrollToCommentsView) {
            //开启外面的scroll
            mCommentFragment?.outerScroll(true)
        }
    }

    /**
     * Both observers are bound to this fragment's lifecycle, so events stop once it is destroyed.
     * Operate events count only when their id equals the loaded activity_id.
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_KEY_DYNAMIC_OPERATE", DynamicOperateBean::class.java)
            .observe(this) {
                if (it.id == mDynamicDetail?.activity_id) {
                    if (it.operateType == DynamicOperateBeanType.COLLECT.value) {
                        sysCollectStatus(true)
                    } else if (it.operateType == 4) {

                    } else if (it.operateType == DynamicOperateBeanType.CANCEL_COLLECT.value) {
                        sysCollectStatus(false)
                    }
                }
            }
        // Leaves the page when the posted id matches the dynamic on display.
        LiveEventBus.get("BUS_WEB_DYNAMIC_ID", String::class.java)
            .observe(this) {
                if (mDynamicId == it) {
                    popBackFragment()
                }
            }
    }

    /**
     * Changes the local copy only: a null count is first set to 0 and then moved by one as a Long.
     * For example, null becomes 1 after a collect, and 5 becomes 4 after a cancel. It does not set
     * hasChange, because onBackPressed tracks favorites through isTempFavorite.
     */
    private fun sysCollectStatus(isCollect: Boolean) {
        mDynamicDetail?.favorites_count = if (mDynamicDetail?.favorites_count == null) {
            0
        } else {
            mDynamicDetail?.favorites_count
        }
        mDynamicDetail?.favorites_count = mDynamicDetail?.favorites_count?.let {
            if (isCollect) {
                it.toLong() + 1
            } else {
                it.toLong() - 1
            }
        }
        mDynamicDetail?.is_favorite = isCollect
    }

    /**
     * Codes 420 and 425 both post operate type 4 for this id and close the page. 420 shows a local
     * string and 425 shows the server message. Any other code only shows its message. The server
     * id is "" when no detail has loaded.
     */
    fun sysDyDeleteLogic(it: AppException) {
        if (it.errCode == 420) {
            ToastUtils.showShort(getFragmentString(this, R.string.txt_this_dynamic_has_delete_des))
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean(mDynamicDetail?.server_id ?: "", mDynamicId, 4))
            popBackFragment()
        } else if (it.errCode == 425) {
            ToastUtils.showShort(it.errorMsg)
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE")
                .post(DynamicOperateBean(mDynamicDetail?.server_id ?: "", mDynamicId, 4))
            popBackFragment()
        } else {
            ToastUtils.showShort(it.errorMsg)
        }
    }

    override fun layoutId(): Int = R.layout.activity_dynamic_video_content

    /**
     * The arguments are read before initView() because that method switches the layout on
     * is_show_content. initData runs last, so the detail request starts after the views are set
     * up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
            clickHandler = ClickHandler()
        }
        mIsFromServer = arguments?.getBoolean("KEY_IS_FROM_SERVER") ?: false
        is_show_content = arguments?.getBoolean(KEY_IS_SHOW_CONTENT) ?: false
        isSearch = arguments?.getBoolean("KEY_IS_SEARCH") ?: false
        nickName = arguments?.getString("KEY_NICK_NAME") ?: ""
        scrollToCommentsView = arguments?.getBoolean("KEY_DYNAMIC_SCROLL_TO_COMMENT_VIEW") ?: false
        mFromPageCircleId = arguments?.getString("KEY_FROM_PAGE_CIRCLE_ID") ?: ""
        // Without this movement method, the clickable spans built in setContentTxt would not react
        // to taps.
        mDatabind.tvDynamicContent.movementMethod = LinkMovementMethod.getInstance()
        mDynamicViewModel = ViewModelProvider(requireActivity())[DynamicViewModel::class.java]
        initView()
        initData(arguments)
    }

    /**
     * When the detail fails, the list-item fallback is drawn first and only then is the error
     * handled, so a code that closes the page still posts its event after the fallback render.
     */
    override fun createObserver() {
        mViewModel.dynamicDetailResult.observe(this) { state ->
            parseState(
                state,
                {
                    isFirstLoading = false
                    updateView(it)
                },
                {
                    mDynamicListItem?.let { item -> showDynamicListItemContent(item) }
                    sysDyDeleteLogic(it)
                }
            )
        }
        // sendCommentEnd runs before the state is parsed, so the dialog leaves its sending state
        // on both success and failure.
        mViewModel.addCommentResult.observe(this) { state ->
            sendCommentEnd()
            parseState(
                state,
                {
                    mCommentDraft = ""
                    dismissCommentDialog()
                },
                { sysDyDeleteLogic(it) }
            )
        }
        // Reply results come from the view model scoped to the activity. A failure here only
        // clears the sending state and skips the error handling used for comments.
        mDynamicViewModel?.addCommentReplyResult?.observe(this) { state ->
            sendCommentEnd()
            parseState(
                state,
                {
                    mCommentDraft = ""
                    nickName = ""
                    updateCommentViewHint()
                    dismissCommentDialog()
                },
                { }
            )
        }
        // Only a successful like changes local counts, through dealLike. Cancel-like and the ask
        // results just mark hasChange.
        mViewModel.addLikeResult.observe(this) { state ->
            parseState(
                state, { dealLike() },
                { sysDyDeleteLogic(it) }
            )
        }
        mViewModel.cancelLikeResult.observe(this) { state ->
            parseState(
                state, { hasChange = true },
                { sysDyDeleteLogic(it) }
            )
        }
        mViewModel.askSameQuestionResult.observe(this) { state ->
            parseState(
                state, { hasChange = true },
                { sysDyDeleteLogic(it) }
            )
        }
        mViewModel.cancelAskSameQuestionResult.observe(this) { state ->
            parseState(
                state, { hasChange = true },
                { sysDyDeleteLogic(it) }
            )
        }
        // Updates the ban expiry on the stored detail when the event's server matches. The comment
        // fragment keeps the value it was built with.
        LiveEventBus.get("BUS_KEY_CIRCLE_HAS_TALKING", CircleHasTalkingBean::class.java)
            .observe(this) {
                if (it.server_id == mDynamicDetail?.server_id) {
                    mDynamicDetail?.ban_talking_expire_time = it.expire_time
                }
            }
        // Both link-check results feed dealLinkResult, which reads the URL saved in mCheckUrl.
        mViewModel.checkLinkResult.observe(this) { state ->
            parseState(state, { dealLinkResult(it) })
        }
        mViewModel.checkLinkIgnoreFilterResult.observe(this) { state ->
            parseState(state, { dealLinkResult(it) })
        }
    }

    /**
     * @param function 检测后处理动作
     */
    fun mbtiLogic(function: () -> Unit) {
        com.galrodex.zaldador.ext.showMbtiDialogForPublish(
            childFragmentManager, getCurPageReportData(),
            mDynamicDetail?.publish_type, mDynamicDetail?.server_id, function
        )
    }


    /**
     * The popup opens under the visible sort label. In content mode initView hides
     * tvTopCommentSort, so it opens under tvCommentSort. On a pick, both labels and the comment
     * list follow the new order.
     */
    private fun showDynamicSortDialog() {
        context?.let {
            val pw = DynamicSortPw(it)
            pw.populate(getDynamicSortItems(context), mCurrentCommentSort)
            pw.setSelectSortListener(object : DynamicSortPw.SelectSortListener {
                override fun onSortSelected(item: DynamicSortItem) {
                    mCurrentCommentSort = item.order_type
                    setCommentSortText()
                    mCommentFragment?.sortRefresh(mCurrentCommentSort)
                }
            })
            pw.showAsDropDown(if (is_show_content) mDatabind.tvCommentSort else mDatabind.tvTopCommentSort)
        }
    }

    /**
     * Both labels are always set, so whichever one the current mode shows is up to date.
     */
    private fun setCommentSortText() {
        setCommentSortText(mCurrentCommentSort, mDatabind.tvCommentSort)
        setCommentSortText(mCurrentCommentSort, mDatabind.tvTopCommentSort)
    }

    /**
     * Bound to the layout through mDatabind.clickHandler. It keeps no state, so the extra
     * instances created for the like footer and the delayed comment dialog act the same way.
     */
    inner class ClickHandler {
        // 打开用户个人信息
        fun openUserProfile() {
            // The jump callback fires before the null check, so it runs even when no detail is
            // loaded.
            jumpOtherPage()
            mDynamicDetail?.let {
                goUserHomePage(
                    userId = it.user_info?.id ?: "", serverId = it.server_id ?: "",
                    reportData = getCurPageReportData()
                )
            }
        }

        /**
         * 显示发送评论对话框
         */
        fun showCommentDialog(type: Int = 0) {
            // checkStatusAndRun receives the post's current_status together with an action that
            // opens the comment dialog in the given rich type.
            checkStatusAndRun(
                context,
                ShowCommentDialogClickAction(this@DynamicVideoContentFragment, type),
                getFragmentString(this@DynamicVideoContentFragment, R.string.txt_comment), mDynamicDetail?.current_status
            )
        }

        fun showCommentDialogDefault() {
            showCommentDialog(DynamicCommentDialogFragment.TYPE_RICH_AT)
        }

        fun showCommentDialogImage() {
            showCommentDialog(DynamicCommentDialogFragment.TYPE_RICH_EMOJI)
        }

        fun showCommentDialogVideo() {
            showCommentDialog(DynamicCommentDialogFragment.TYPE_RICH_PIC)
        }

        /**
         * 打开点赞列表
         */
        fun openLikeList() {
            // mDynamicId is passed rather than a field of the detail. The detail only decides
            // whether the list opens.
            jumpOtherPage()
            mDynamicDetail?.let {
                DynamicLikedFragment.openLikedList(requireActivity(),
                    mDynamicId, mDynamicDetail?.publish_type, getCurPageReportData())
            }
        }
    }

    /**
     * 检测点赞状态, 更改数据
     */
    fun dealLike() {
        mDynamicDetail?.let {
            if (it.is_like) return
            hasChange = true
            it.like_count = it.like_count + 1
            it.is_like = true
            val item = LikeUser(CacheUtil.getUid(),
                CacheUtil.getUserNickname(),
                CacheUtil.getAvatarUrl()
            )
            item.avatar_frame_icon = DodConfig.getAlias(CacheUtil.getUid())
            it.like_users = (it.like_users ?: arrayListOf()).apply {
                this.add(0, item)
            }
        }
    }

    /**
     * The most avatars the like row shows. A like count above this adds a footer that opens the
     * full list.
     */
    private val likeMaxCount = 6

    /**
     * Reuses the like item layout with the "more" drawable as the avatar background. It is
     * inflated with no parent, so the adapter attaches it.
     */
    private fun getLikeFooter(): View {
        val footView: View = LayoutInflater.from(requireContext()).inflate(R.layout.item_dy_detail_like, null)
        val ivAvatar = footView.findViewById<ShapeableImageView>(R.id.ivAvatar)
        ivAvatar.setBackgroundResource(R.drawable.ic_like_more)
        footView.setOnClickListener { ClickHandler().openLikeList() }
        return footView
    }

    /**
     * The detail request starts as soon as the id is read. An empty id is still sent to
     * getActivityDetail.
     */
    private fun initData(intent: Bundle?) {
        mDynamicId = intent?.getString("KEY_DYNAMIC_ID") ?: ""
        mExtLinkDynamic = intent?.getBoolean("KEY_EXT_LINK_DYNAMIC") ?: false
        mViewModel.getActivityDetail(mDynamicId, isSearch)
        mDynamicListItem = (intent?.getSerializable("KEY_DYNAMIC_LIST_ITEM")) as? MineActivity
    }

    /**
     * Posts sync events without closing anything, and onDestroy calls it. A favorite event goes
     * out only when the flag changed and is now false. For example, entering with true and
     * cancelling posts the detail, while a null detail posts nothing because is_favorite is then
     * not false.
     */
    fun onBackPressed() {
        if (hasChange) {
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_BACK_SYNC").post(mDynamicDetail)
        }
        if (mDynamicDetail == null || mDynamicDetail?.is_favorite != isTempFavorite) {
            if (mDynamicDetail?.is_favorite == false)
                LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_BACK_SYNC").post(mDynamicDetail)
        }
        if (mHaveRefreshVoteModule && mDynamicDetail?.activity_id != null) {
            LiveEventBus.get<Any>("BUS_KEY_REFRESH_VOTE_MODULE")
                .post(RefreshVoteModule(mDynamicDetail?.activity_id!!, mDynamicDetail?.vote_module))
        }
    }

    /**
     * Set by the host and called before every navigation to another page. When it is null,
     * navigation goes ahead without it.
     */
    var mJumpOtherPage: (() -> Unit)? = null


    /**
     * 用列表项数据展示动态内容
     */
    fun showDynamicListItemContent(bean: MineActivity) {
        val activityV1 = ActivityV1(
            bean.media_type ?: 3,
            bean.video ?: "",
            bean.video_thumbnail ?: "",
            bean.id ?: "",
            bean.content,
            bean.content_link,
            bean.thumbnail_pictures,
            bean.thumbnail_pictures,
            bean.like_count ?: 0L,
            bean.comment_count ?: 0L,
            bean.browse_count ?: 0L,
            bean.is_like ?: false,
            bean.is_comment ?: false,
            bean.is_top ?: false,
            bean.is_essence ?: false,
            bean.is_push == true,
            bean.is_recommend ?: false,
            bean.created_at ?: 0L,
            0L,
            bean.badge_icon,
            bean.server_avatar,
            bean.user,
            bean.id,
            bean.server_id,
            bean.server_name,
            bean.title,
            null,
            bean.visible,
            0L,
            null,
            bean.long_essay_url,
            bean.new_long_essay_url,
            false,
            0L,
            bean.topic_ids,
            bean.publish_type,
            bean.is_ask,
            bean.ask_count,
            bean.vote_module,
            bean.topics,
            activity_count = bean.activity_count,
            member_num = bean.member_num,
        )

        updateView(activityV1)
    }

    /**
     * 根据 resData?.link_type 处理相应的操作逻辑
     * @param bean <链接分析结果Bean>
     */
    fun dealLinkResult(bean: CheckLinkBean) {
        if (mCheckUrl.isBlank()) {
            return
        }
        when (bean.link_type) {
            2 -> {
                if (bean.join_server != 2) {
                    jumpOtherPage()
                    openWebPage(
                        url = mCheckUrl, type = 2,
                        previousPageData = getCurPageReportData()
                    )
                }
            }
            3 -> {
                val mediaId = getLastPathSegment(mCheckUrl)
                if (mediaId.isNotBlank()) {
                    jumpOtherPage()
                    navigateToDynamicDetail(requireActivity(), dynamicId = mediaId,
                        previousPageData = getCurPageReportData(), mediaType = bean.media_type,
                        longEssayUrl = bean.new_long_essay_url)
                }
            }
            1, 4 -> {
                jumpOtherPage()
                openWebPage(
                    url = mCheckUrl,
                    type = bean.link_type, previousPageData = getCurPageReportData()
                )
            }
            5 -> {
                jumpOtherPage()
                openCommonLink(mCheckUrl, previousPageData = getCurPageReportData())
            }
        }
    }

    /**
     * For example, nickName "Ann" fills the txt_reply_at format with "Ann", and an empty name
     * falls back to the plain say_sth hint.
     */
    fun updateCommentViewHint() {
        if (TextUtils.isEmpty(nickName)) {
            mDatabind.tvAddComment.hint = getFragmentString(this, R.string.say_sth)
        } else {
            mDatabind.tvAddComment.hint =
                String.format(getFragmentString(this, R.string.txt_reply_at), nickName)
        }
    }

    /**
     * <处理删除评论请求结果>
     */
    fun deleteCommentResult(total: Long) {
        mDynamicDetail?.comment_count = total
    }

    private fun sendCommentEnd() {
        mDynamicCommentDialog?.updateSendingStatus(false)
    }

    /**
     * Nulling the reference makes later sendCommentEnd calls do nothing until a new dialog is
     * assigned.
     */
    fun dismissCommentDialog() {
        mDynamicCommentDialog?.commentFinish()
        mDynamicCommentDialog = null
    }

    /**
     * The listeners are set again on each call, replacing the old ones. With no comments the count
     * layout becomes INVISIBLE, so it keeps its space. The permission note shows only when a
     * non-zero permission meets at least one comment. With the default isPostToList, each call
     * posts the bean on the add-comment bus.
     */
    fun updateTabCommentView(
        bean: ActivityV1?,
        isPostToList: Boolean = true,
    ) {
        setCommentSortText()
        mDatabind.tvTopCommentSort.setOnClickListener { showDynamicSortDialog() }
        mDatabind.tvCommentSort.setOnClickListener { showDynamicSortDialog() }
        val commentCount = bean?.comment_count ?: 0
        if (commentCount > 0) {
            mDatabind.flCommentLayout.visibility = View.VISIBLE
            val mediaCommentText =
                if (bean?.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
                    getFragmentStringFormatted( R.string.comment_number, bean?.comment_count.toString())
            } else {
                getFragmentStringFormatted( R.string.comment_number, bean?.comment_count.toString())
                }
            mDatabind.tvCommentCount.text = mediaCommentText
            mDatabind.tvTopCommentCount.text = mediaCommentText
        } else {
            mDatabind.flCommentLayout.visibility = View.INVISIBLE
        }

        // 如果没有评论权限，在列表底部展示评论权限
        if ((bean?.comment_permission ?: 0) != 0 && (bean?.comment_count ?: 0) > 0) {
            setViewVisible(mDatabind.tvCommentPermission)
            mDatabind.tvCommentPermission.text = getCommentPermissionText(
                context, bean?.comment_permission ?: 0)
        } else {
            setViewGone(mDatabind.tvCommentPermission)
        }

        if (isPostToList) {
            bean?.run {
                LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_ADD_COMMENT").post(this)
            }
        }
        setCommentDiVisibility()
    }

    /**
     * Reads the stored detail rather than a bean argument. The divider shows only when there are
     * comments and the ask count, for question posts, or the like count is above 0.
     */
    private fun setCommentDiVisibility() {
        val isAsk = mDynamicDetail?.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value
        val isHaveLike: Boolean = if (isAsk) {
            (mDynamicDetail?.ask_count ?: 0L) > 0
        } else {
            (mDynamicDetail?.like_count ?: 0L) > 0
        }
        if ((mDynamicDetail?.comment_count ?: 0L) > 0 && isHaveLike) {
            mDatabind.viewCommentDi.visibility = View.VISIBLE
        } else {
            mDatabind.viewCommentDi.visibility = View.GONE
        }
    }

    /**
     * 更新点赞数据展示
     */
    private fun updateLikeView(
        bean: ActivityV1?,
    ) {
        val likeCount = bean?.like_count ?: 0
        if (likeCount > 0) {
            mDatabind.tvLikeCount.visibility = View.VISIBLE
            mDatabind.rvLikes.visibility = View.VISIBLE
        } else {
            mDatabind.tvLikeCount.visibility = View.GONE
            mDatabind.rvLikes.visibility = View.GONE
        }
        mDatabind.tvLikeCount.text = String.format(getFragmentString(this, R.string.like_number), "${formatCountWan(likeCount)}")
        val likeUsers = bean?.like_users
        if (likeUsers != null && likeUsers.isNotEmpty()) {
            val listSize = likeUsers.size
            val listNewSize = if (listSize > likeMaxCount) likeMaxCount else listSize
            mDynamicDetailLikeAdapter.setList(
                likeUsers.subList(
                    0,
                    if (listNewSize > 0) listNewSize else listSize
                )
            )
            if (likeCount > likeMaxCount) {
                if (!mDynamicDetailLikeAdapter.hasFooterLayout()) {
                    mDynamicDetailLikeAdapter.addFooterView(getLikeFooter())
                }
            } else {
                if (mDynamicDetailLikeAdapter.hasFooterLayout()) {
                    mDynamicDetailLikeAdapter.removeAllFooterView()
                }
            }
        } else {
            mDynamicDetailLikeAdapter.setList(null)
        }
    }

    /**
     * <设置详情内容文本>
     */
    private fun setContentTxt() {
        val content: String = mDynamicDetail?. let { getContentOrLink(it) } ?: return
        val textContent: Spanned = parseHtmlWithClicks(content) { clickedContent ->
            // 处理社区链接
            val linkBean = parseDefineLink(clickedContent)
            if (linkBean != null) {
                when (linkBean.type) {
                    DefineLinkType.LINK_TOPIC.value -> {
                        linkBean.topic?.id?.let {
                            jumpOtherPage()
                            DynamicTopicFragment.openTopic(requireActivity(), it, getCurPageReportData())
                        }
                    }
                    DefineLinkType.LINK_AT.value -> {
                        linkBean.linkLogic?.id?.let {
                            jumpOtherPage()
                            goUserHomePage(userId = it,
                                serverId = mDynamicDetail?.server_id ?: "",
                                reportData = getCurPageReportData())
                        }
                    }
                }
            } else {
                mCheckUrl = clickedContent
                mViewModel.checkLink(2, clickedContent)
            }
        }
        // Emoji codes are swapped after the HTML spans are built. The view hides when the raw
        // content is blank.
        mDatabind.tvDynamicContent.apply {
            this.text = FaceManager.handlerEmojiText(textContent)
            visibility = if (content.isBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * 显示添加评论对话框
     */
    private fun showAddCommentDlg() {
        mDatabind.tvAddComment.postDelayed({
            if (arguments?.getBoolean("KEY_SHOW_ADD_COMMENT_DLG") == true) {
                ClickHandler().showCommentDialog()
            }
        }, 200L)
    }

    /**
     * 判断当前发布的类型是否是发布的文字类型 如果是隐藏头像栏
     */
    private fun showPureTextElements(bean: ActivityV1?) {
        if (bean?.media_type == DynamicType.DYNAMIC_PURE_TEXT.status) {
            setViewGone(mDatabind.clAvatar)
            setViewGone(mDatabind.flNicknameBadge)
        } else {
            setViewVisible(mDatabind.clAvatar)
            setViewVisible(mDatabind.flNicknameBadge)
        }
    }

    /**
     * <显示相关Views>
     */
    private fun showWebHideElements() {
        setViewVisible(mDatabind.rlWebHideElements)
    }

    /**
     * 是否为自己发布的动态
     */
    private val isMyDynamic: Boolean
        get() = mDynamicDetail?.user_info?.id == CacheUtil.getUid()

    /**
     * A null bean is ignored. mDynamicDetail must be stored before freshCommentTips,
     * setContentTxt, initComment and the comment and like sections run, because they read the
     * field rather than the argument.
     */
    fun updateView(bean: ActivityV1?) {
        if (bean == null) {
            return
        }
        // 当前发布的类型是否是发布的文字类型 如果是隐藏头像栏
        showPureTextElements(bean)
        mDynamicDetail = bean
        mCommentPermission = bean.comment_permission ?: 0
        freshCommentTips()
        mCommentFragment?.freshCommentEmptyTips(mCommentPermission)
        // 显示相关Views
        showWebHideElements()
        // Only shows sections here. When is_show_content is false, initView has already hidden
        // them.
        if (is_show_content) {
            setViewVisible(mDatabind.llDynamicContent)
            setViewVisible(mDatabind.llBottomContent)
        }

        bean.user_info?.let { user ->
            loadImage(user.avatar, mDatabind.sivAvatar)
            mDatabind.tvNickname.text = user.nickname
            // Falls back to the main text color when no nickname color is set. Otherwise the color
            // is parsed by ShimmerTextViewUtil.
            val color = if (TextUtils.isEmpty(user.nickname_color)) getFragmentColor(this, R.color.txt_main)
            else ShimmerTextViewUtil.parseColorOrNull(user.nickname_color)
            ShimmerTextViewUtil.updateShimmerStyle(mDatabind.tvNickname, user.nickname_style, color)
            if (!TextUtils.isEmpty(user.avatar_frame_icon)) {
                mDatabind.ivCrown.visibility = View.VISIBLE
                loadImage(user.avatar_frame_icon, mDatabind.ivCrown)
            } else {
                mDatabind.ivCrown.visibility = View.INVISIBLE
            }
            if (!TextUtils.isEmpty(user.vip_member_level_icon)) {
                mDatabind.ivLogVip.visibility = View.VISIBLE
                loadImage(user.vip_member_level_icon, mDatabind.ivLogVip)
                mDatabind.ivLogVip.setOnClickListener { v ->
                    showLongVipDialog(childFragmentManager, getCurPageReportData()) {
                        mDatabind.clickHandler?.openUserProfile()
                    }
                }
            } else {
                mDatabind.ivLogVip.visibility = View.INVISIBLE
            }
            // 官方id
            val officialId: Int = bean.user_info?.official_flag ?: 0
            if (officialId > 0) {
                val officialBean = DodConfig.getOfficialById(officialId)
                officialBean?.apply {
                    mDatabind.ivOfficialCert.visibility = View.VISIBLE
                    loadImage(this.official_icon, mDatabind.ivOfficialCert)
                }
            } else {
                mDatabind.ivOfficialCert.visibility = View.GONE
            }

            //战力值展示
            if (TextUtils.isEmpty(user.game_fields)) {
                setViewGone(mDatabind.tvCombatPower)
            } else {
                setViewVisible(mDatabind.tvCombatPower)
                mDatabind.tvCombatPower.text = user.game_fields
            }
        }

        //设置内容的标题
        mDatabind.llTitleContent.visibility =
            if (!bean.title.isNullOrBlank() || getContentOrLink(mDynamicDetail).isNotBlank()) View.VISIBLE else View.GONE

        //设置内容
        setContentTxt()

        //评论区初始化
        initComment(bean)
        updateTabCommentView(bean)
        //设置点赞数据
        updateLikeView(bean)

        //设置收藏为临时字段
        isTempFavorite = bean.is_favorite ?: false

        //设置话题
        if (getLinkUrls(bean.content_link).isBlank()) {
            setViewVisible(mDatabind.layoutTopic)
            mDatabind.layoutTopic.setData(bean.topics)
            mDatabind.layoutTopic.setDynamicTopicClickListener {
                it.id?.run {
                    jumpOtherPage()
                    DynamicTopicFragment.openTopic(requireActivity(), this, getCurPageReportData())
                }
            }
        } else {
            setViewGone(mDatabind.layoutTopic)
        }
        showAddCommentDlg()
    }

    /**
     * 检测当前评论权限 并设置相应评论显示tips
     */
    private fun freshCommentTips() {
        val commentPermission = mCommentPermission ?: 0
        val followRelation = mDynamicDetail?.follow_relation ?: 0
        if (canComment(commentPermission, followRelation, isMyDynamic)) {
            mDatabind.tvAddComment.isEnabled = true
            mDatabind.tvAddComment.hint = getFragmentString(this, R.string.say_sth)
        } else {
            mDatabind.tvAddComment.isEnabled = false
            mDatabind.tvAddComment.hint = getFragmentString(this, R.string.no_comment_permission)
        }
    }

    fun setToolBarExpanded() {
    }


    /**
     * Runs the sync logic of onBackPressed, so the bus events go out however the fragment is
     * destroyed, and then asks a HomeActivity host for its reminder.
     */
    override fun onDestroy() {
        this.onBackPressed()
        (activity as? HomeActivity)?.showDynamicBrowserTaskRemind()
        super.onDestroy()
    }

    /**
     * For example, distance 500 with a dialog height of 320 gives 180 for both the fling velocity
     * and the smooth scroll.
     */
    fun scrollY(distance: Int) {
        val fling = distance - diaWindowHight.toInt()
        mDatabind.scroll.fling(fling)
        mDatabind.scroll.smoothScrollBy(0, fling)
    }

    fun getDiaWindowHight(): Float = diaWindowHight

    fun setDiaWindowHight(diaWindowHight: Float) {
        this.diaWindowHight = diaWindowHight
    }

    /**
     * Calls the host callback, if one is set, before leaving for another page.
     */
    internal fun jumpOtherPage() {
        mJumpOtherPage?.invoke()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Content mode shows the title, body and bottom bar and hides the top count and sort.
     * Comments-only mode does the reverse. The bus subscriptions are also made here, once per view
     * setup.
     */
    private fun initView() {
        subscribeBus()
        if (is_show_content) {
            setViewVisible(mDatabind.llTitle)
            setViewVisible(mDatabind.llDynamicContent)
            setViewVisible(mDatabind.viewLikeDi)
            setViewVisible(mDatabind.llBottomContent)
            setViewGone(mDatabind.tvTopCommentCount)
            setViewGone(mDatabind.tvTopCommentSort)
        } else {
            setViewGone(mDatabind.llTitle)
            setViewGone(mDatabind.llDynamicContent)
            setViewGone(mDatabind.viewLikeDi)
            setViewGone(mDatabind.llBottomContent)
            setViewVisible(mDatabind.tvTopCommentCount)
            setViewVisible(mDatabind.tvTopCommentSort)
        }

        // Horizontal scrolling is turned off, so the row shows only the capped avatars and the
        // footer.
        mDatabind.rvLikes.layoutManager =
            object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean = false
            }
        mDatabind.rvLikes.adapter = mDynamicDetailLikeAdapter
        // getOrNull skips taps whose position is outside the current data, so a stale index cannot
        // throw.
        mDynamicDetailLikeAdapter.setOnItemClickListener { _, _, position ->
            mDynamicDetailLikeAdapter.data.getOrNull(position)?.let {
                jumpOtherPage()
                it.id?.let { it1 -> goUserHomePage(
                    userId = it1, serverId = mDynamicDetail?.server_id ?: "",
                    reportData = getCurPageReportData())
                }
            }
        }
        // The bottom is reached when scrollY equals the child height minus the viewport height.
        // Each time this exact value is hit, the comment fragment loads more.
        mDatabind.scroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    // 滚到底部加载更多评论
                    mCommentFragment?.loadMoreComments()
                }
            }
        )
        // Sets the starting hint from nickName. A later updateView may replace it through
        // freshCommentTips.
        updateCommentViewHint()
    }

}
