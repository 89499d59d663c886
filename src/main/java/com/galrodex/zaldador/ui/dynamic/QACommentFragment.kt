/*
 * Shows one topic's comments in a paged RecyclerView, with a nested reply list under each comment
 * and a second, folded list of comments that loads after the normal ones run out. initView reads
 * the arguments, wires the adapter and makes the first request; createObserver then sends each
 * DynamicViewModel result to methods that change mAdapter.data and the nested reply adapters in
 * place instead of reloading. Paging uses two cursors, mCursor for normal comments and mFoldCursor
 * for folded ones, each set to the id of the last item received, and isPullingComment blocks
 * overlapping requests. Folded comments are held in foldComments and only enter the adapter when
 * the user expands the footer built by getFoldFooter. A position found in the data list is shifted
 * by one whenever the adapter has a header, before it is used as an adapter position.
 */
package com.galrodex.zaldador.ui.dynamic

import android.graphics.Color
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
import com.galrodex.zaldador.databinding.FragmentQaCommentBinding
import com.galrodex.zaldador.ext.checkMbti
import com.galrodex.zaldador.ext.getColorExt
import com.galrodex.zaldador.ext.getStringExt
import com.galrodex.zaldador.ext.goUserHomePage
import com.galrodex.zaldador.ext.showVipDialog
import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.layoutManager.ZhLinearLayoutManager
import com.galrodex.zaldador.widget.popup.DynamicFoldTipPw
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.CommentDisplayType
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.model.bean.GiftBelongType
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Calls into the parent go through as? casts to DynamicDetailFragment or
 * DynamicVideoContentFragment, so under any other parent those calls do nothing.
 */
class QACommentFragment : BaseFragment<DynamicViewModel, FragmentQaCommentBinding>() {

    /**
     * Topic whose comments are listed; it is sent with every page, fold and reply request.
     */
    var mTopicId: String = ""

    /**
     * Comment or reply to locate and highlight when the list first loads. It is also the target id
     * used by the like, unlike, pin and unpin result handlers and by showCommentDialog(String?).
     * Empty means there is no target.
     */
    var mCommentId: String = ""

    var mServerId: String = ""

    /**
     * Handed to the adapter as dyUserID in initAdapter.
     */
    private var mDyUserId: String = ""

    /**
     * Stays at 1 here and is sent with every comment, fold and reply request.
     */
    private var mTopicType: Int = 1

    //评论分页 页数限制
    private var mLimit: Int = 10

    /**
     * Id of the last normal comment received. Empty means the next request fetches the first page,
     * and updateListView then replaces the rows instead of appending to them.
     */
    var mCursor: String = ""

    /**
     * Plays the same role for the folded list; it stays empty until the first non-empty fold page
     * arrives.
     */
    var mFoldCursor: String = ""

    //折叠评论列表 数据
    private val foldComments = arrayListOf<DynamicComment>()

    //是否展开折叠评论列表
    private var isFold = false

    //折叠评论列表是否 全部加载完
    private var isFoldCommentEnd = false

    //是否是动态作者
    var mIsAuthor = false

    /**
     * 动态管理权限
     */
    var mDynamicManagerPermission = false

    private var mIsFromServer = false

    /**
     * Ban expiry in seconds: the reply checks multiply it by 1000 and compare it with
     * System.currentTimeMillis(), so 0 never blocks. The BUS_KEY_CIRCLE_HAS_TALKING event updates
     * it for this server.
     */
    private var mBanTalkingTime: Long = 0
    var mIsMysAdmin = false

    /**
     * Passed to checkMbti in mbtiLogic.
     */
    private var publishType = 0

    /**
     * Last link text tapped inside a reply; it is sent to checkLink.
     */
    var clickHttpStr: String = ""

    var mFromPageCircleId: String = ""

    /**
     * Current reply dialog. Each showCommentDialog replaces it, dismissCommentDialog clears it,
     * and sendCommentEnd reaches it to end the sending state.
     */
    private var mDynamicCommentDialog: DynamicCommentDialogFragment? = null

    /**
     * Invoked before leaving for another page (user home, topic, VIP dialog, mbti check), so the
     * host can react.
     */
    var mJumpOtherPage: (() -> Unit)? = null

    var mDeleteCommentResult: ((Long) -> Unit)? = null

    /**
     * Row adapter; its data list is what every lookup below walks through.
     */
    var mAdapter = QaCommentAdapter()

    /**
     * Activity-scoped DynamicViewModel, separate from mViewModel; it is used to pass reply results
     * to the host page.
     */
    private var mDynamicViewModel: DynamicViewModel? = null

    /**
     * Main-thread handler for the delayed locate in scrollToPosition; onDetach clears it.
     */
    private var scrollPositionHandler = Handler(Looper.getMainLooper())

    /**
     * When true, updateListView locates the target once the first page arrives; outerScroll sets
     * it.
     */
    var isScroll = false

    /**
     * Gives a new list when childs or tempChilds is null. The caller must assign the list back to
     * the comment for an append to be kept, as addCommentReply does.
     */
    private fun getNotNullList(list: ArrayList<DynamicComment>?): ArrayList<DynamicComment> {
        return list ?: ArrayList<DynamicComment>()
    }

    //给返回数据中的每个itemComment item最后一个
    private fun assembleLastReplyId(bean: DynamicCommentPageBean?) {
        // Stores each comment's last reply id in tempChildId; the unfold click passes it as the
        // cursor for the next reply page.
        bean ?: return
        val comments = bean.comments ?: return
        for (comment in comments) {
            // Comments without replies keep their current tempChildId.
            val last = comment.childs?.lastOrNull() ?: continue
            comment.tempChildId = last.id
        }
    }

    //处理新评论回复 增量
    fun addCommentReply(comment: DynamicComment?) {
        // Inserts a new reply under its parent without reloading. replied_id may name a top-level
        // comment or one of its replies; in both cases the reply goes into the same parent's
        // nested list, so the tree stays two levels deep.
        comment ?: return
        var parentPos = 0
        val dataList = (mAdapter.data as ArrayList<DynamicComment>)
        for (i in dataList) {
            // parentPos is incremented first, so itemPos is index + 1 with a header and index
            // without one. For example, the third comment (index 2) is row 3 with a header and row
            // 2 without.
            parentPos++
            val itemPos = if (mAdapter.hasHeaderLayout()) parentPos else parentPos - 1
            if (TextUtils.equals(i.id, comment.replied_id)) {
                // Nested reply list of the bound row; the block is skipped when the row has no
                // such list.
                val replyRv = mAdapter.getItemRecyclerView(itemPos)
                (replyRv?.adapter as? QaCommentReplyAdapter)?.also { replyAdapter ->
                    val childDataList = replyAdapter.data as ArrayList<DynamicComment>
                    // The reply goes in at the current end, so the notify range is (size before
                    // the add, 1).
                    val insertPosition = childDataList.size
                    childDataList.add(comment)
                    val childs = getNotNullList(i.childs)
                    childs.add(comment)
                    i.childs = childs
                    // tempChilds records replies added locally. clearItemCache removes them from
                    // childs before a fetched reply page is appended, so they are not listed
                    // twice.
                    val tempChild = getNotNullList(i.tempChilds)
                    tempChild.add(comment)
                    i.tempChilds = tempChild

                    replyAdapter.notifyItemRangeInserted(insertPosition, 1)
                }
                // Returns after a parent match whether or not the nested list was found.
                return
            }
            val child = i.childs ?: continue

            if (child.isEmpty()) continue
            child.forEach {
                if (TextUtils.equals(it.id, comment.replied_id)) {
                    // childs is non-null at this point, so the add goes straight into the
                    // comment's own list.
                    getNotNullList(i.childs).add(comment)
                    val tempChild = getNotNullList(i.tempChilds)
                    tempChild.add(comment)
                    i.tempChilds = tempChild

                    val replyRv = mAdapter.getItemRecyclerView(itemPos)
                    (replyRv?.adapter as? QaCommentReplyAdapter)?.also { replyAdapter ->
                        val childDataList = replyAdapter.data as ArrayList<DynamicComment>
                        val insertPosition = childDataList.size
                        childDataList.add(comment)
                        replyAdapter.notifyItemRangeInserted(insertPosition, 1)
                    }
                    return
                }
            }
        }
    }

    //删除评论回复
    fun deleteCommentReply(replyId: String?) {
        // Removes a top-level comment or a reply by id, whichever matches first, and shows the
        // matching success toast.
        if (TextUtils.isEmpty(replyId)) return
        var parentPos = 0
        val dataList = (mAdapter.data as ArrayList<DynamicComment>)
        val iterator = dataList.iterator()
        var commentItem: DynamicComment?
        while (iterator.hasNext()) {
            // index is the position in the data list; itemPos adds one when a header exists.
            val index = parentPos
            parentPos++
            val itemPos = if (mAdapter.hasHeaderLayout()) parentPos else index
            commentItem = iterator.next()
            if (commentItem.id == replyId) {
                commentItem.is_delete = true
                // The removal through the list while the iterator is open is followed by return,
                // so the iterator is never advanced again.
                dataList.removeAt(index)
                mAdapter.notifyItemRemoved(itemPos)
                // The removed comment may also be in the folded buffer.
                deleteFoldComment(commentItem)
                // Posts on the bus only when the deleted comment is the one this page was opened
                // for.
                if (!TextUtils.isEmpty(mCommentId) && TextUtils.equals(
                        mCommentId,
                        commentItem.id
                    )
                ) {
                    LiveEventBus.get<String>("BUS_KEY_DYNAMIC_COMMENT_DELETE").post(mCommentId)
                }
                //动态评论删除成功提示
                ToastUtils.showShort(getStringExt(R.string.txt_delete_comment_success))
                return
            }
            val child = commentItem.childs ?: continue
            if (child.isEmpty()) continue
            // Iterates over a copy, so child.remove below does not affect the loop.
            val iteratorChild = child.toList().iterator()
            while (iteratorChild.hasNext()) {
                val replyItem = iteratorChild.next()
                if (TextUtils.equals(replyItem.id, replyId)) {
                    replyItem.is_delete = true
                    child.remove(replyItem)
                    // Keeps child_count in step with the removal.
                    commentItem.child_count -= 1

                    val recyclerView = mAdapter.getItemRecyclerView(itemPos)
                    (recyclerView?.adapter as? QaCommentReplyAdapter)?.also { adapter ->
                        adapter.removeItemByOjectId(replyId)
                    }
                    //动态回复删除成功提示
                    ToastUtils.showShort(
                        getStringExt(R.string.txt_delete_reply_success)
                    )
                    return
                }
            }
        }
    }

    /**
     * Drops the comment from foldComments. When one entry remains, which after the first fold page
     * is the tip row added first, that row is also removed from the adapter and the buffer is
     * emptied. Shows the empty view if no rows remain.
     */
    private fun deleteFoldComment(itemComment: DynamicComment) {
        foldComments.remove(itemComment)
        if (foldComments.size == 1) {
            mAdapter.remove(foldComments.first())
            foldComments.clear()
        }
        if (mAdapter.isDataEmpty()) setEmptyView()
    }


    //处理评论点赞/取消点赞
    fun commentReplyLike(replyId: String?, isLike: Boolean) {
        // Applies a like or unlike result to the comment or reply whose id matches, updating
        // is_like and like_count in the model.
        if (TextUtils.isEmpty(replyId)) return
        var parentPos = 0
        val dataList = (mAdapter.data as ArrayList<DynamicComment>)
        for (i in dataList) {
            parentPos++
            val itemPos = if (mAdapter.hasHeaderLayout()) parentPos else parentPos - 1
            if (i.id == replyId) {
                // For a top-level match, the counts change only when mCallBack is set, and the
                // pending like or unlike position goes back to -1; no row is notified here.
                mCallBack?.also { callback ->
                    i.is_like = isLike
                    // An unlike never goes below 0: a count of 0 stays 0 and 5 becomes 4. A like
                    // adds one.
                    i.like_count = if (isLike) i.like_count + 1 else if (i.like_count > 0) i.like_count - 1 else i.like_count
                    if (isLike) {
                        callback.likePosition = -1
                    } else {
                        callback.unlikePosition = -1
                    }
                }
                return
            }
            val child = i.childs ?: continue
            if (child.isEmpty()) continue
            child.forEach {
                if (it.id == replyId) {
                    it.is_like = isLike
                    it.like_count = if (isLike) it.like_count + 1 else if (it.like_count > 0) it.like_count - 1 else it.like_count
                    // The nested adapter's item with this id gets the same is_like and like_count
                    // values.
                    val recyclerView = mAdapter.getItemRecyclerView(itemPos)
                    (recyclerView?.adapter as? QaCommentReplyAdapter)?.also { adapter ->
                        val commentItem = adapter.getItemByOjectId(replyId)
                        commentItem!!.is_like = it.is_like
                        commentItem.like_count = it.like_count
                    }
                    return
                }
            }
        }
    }

    //处理评论pin/取消pin，view以及列表的显示刷新
    fun commentPinOrCancle(replyId: String?, isAddPin: Boolean) {
        // Pinning moves the target to the top and clears is_pinned on comments passed before it;
        // unpinning only clears the flag. All other order is kept.
        if (TextUtils.isEmpty(replyId)) return
        var needRefresh = false
        var pinComment: DynamicComment? = null
        val dataList = mAdapter.data as ArrayList<DynamicComment>
        for (itemComment in dataList) {
            // Only items before the target are visited, because the loop breaks at the match. For
            // example, with a pinned comment at index 0 and the target at index 4, index 0 is
            // unpinned, then index 4 is pinned and moved to index 0.
            if (isAddPin && itemComment.is_pinned) {
                itemComment.is_pinned = false
                needRefresh = true
            }
            if (TextUtils.equals(itemComment.id, replyId)) {
                if (isAddPin) {
                    itemComment.is_pinned = true
                    // The removal during the for loop is followed directly by break, so iteration
                    // never continues over the changed list.
                    dataList.remove(itemComment)
                    pinComment = itemComment
                } else {
                    itemComment.is_pinned = false
                }
                needRefresh = true
                break
            }
        }
        // The pinned comment is put back at index 0 after the loop.
        if (isAddPin && pinComment != null) dataList.add(0, pinComment)

        // Positions change, so the whole list is redrawn.
        if (needRefresh) mAdapter.notifyDataSetChanged()
    }

    //是否正在定位
    var hasLocation = false


    /**
     * Opens the long-press action dialog behind mbtiLogic and ignores null or deleted items.
     * position and view are not read here.
     */
    fun showItemLongClickDialog(position: Int, commentItem: DynamicComment?, view: View?, isOldStype: Boolean = false) {
        commentItem ?: return
        if (commentItem.is_delete) return

        mbtiLogic {
            LongClickDialogAction(isOldStype, this, commentItem).invoke()
        }
    }

    /**
     * Each result handler changes the list in place. The two page observers also clear
     * isPullingComment and turn load-more back on, since reset and addCommentAndScroll turn it
     * off.
     */
    override fun createObserver() {
        mViewModel.dynamicCommentPageBeanResult.observe(this) { resultState ->
            isPullingComment = false
            mAdapter.loadMoreModule.isEnableLoadMore = true
            parseState(resultState, {
                updateListView(it)
            }, {
                // A failed page keeps the existing rows and shows the empty view only when there
                // are none.
                if (mAdapter.isDataEmpty()) setEmptyView()
            })
        }
        // Fold page results; the guards are reset the same way as for a normal page.
        mViewModel.dynamicFoldCommentPageBeanResult.observe(this) { resultState ->
            isPullingComment = false
            mAdapter.loadMoreModule.isEnableLoadMore = true
            parseState(resultState, {
                updateFoldListView(it)
            }, {
                if (mAdapter.isDataEmpty()) setEmptyView()
            })
        }
        // Reply pages requested by the unfold button on a row.
        mViewModel.dynamicCommentReplyPageBeanResult.observe(this) { resultState ->
            parseState(resultState, {
                updateItemMoreCommentReply(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }

        // The dialog's sending state ends before success or failure is handled, and the raw result
        // is then copied to the activity-scoped view model.
        mViewModel.addCommentReplyResult.observe(this) { resultState ->
            sendCommentEnd()
            parseState(resultState, { commentItem ->
                addCommentReply(commentItem)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
            // 同步给页面共享的 ViewModel
            mDynamicViewModel?.addCommentReplyResult?.value = resultState
        }
        // The result value is cast to String as the deleted id; any other type becomes null, and
        // deleteCommentReply returns at once.
        mViewModel.deleteCommentResult.observe(this) { resultState ->
            parseState(resultState, {
                deleteCommentReply(it as? String)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        // Like and unlike results use mCommentId as the target id, not an id taken from the
        // result.
        mViewModel.addLikeResult.observe(this) { resultState ->
            parseState(resultState, {
                commentReplyLike(mCommentId, true)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mViewModel.cancelLikeResult.observe(this) { resultState ->
            parseState(resultState, {
                commentReplyLike(mCommentId, false)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        // Pin and unpin results also act on mCommentId.
        mViewModel.addPinCommentResult.observe(this) { resultState ->
            parseState(resultState, {
                commentPinOrCancle(mCommentId, true)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mViewModel.cancelPinCommentResult.observe(this) { resultState ->
            parseState(resultState, {
                commentPinOrCancle(mCommentId, false)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        // Only a failed link check is shown; success does nothing here.
        mViewModel.checkLinkResult.observe(this) { resultState ->
            parseState(resultState, {
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    /**
     * Reads the arguments, binds the activity-scoped view model, builds the adapter (which sends
     * the first page request) and then subscribes to the ban event.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mCallBack = CallBack()
        // getString gives null for a missing key, and toString() on that null gives the text
        // "null", not an empty string.
        mTopicId = arguments?.getString(KEY_TOPIC_ID).toString()
        mServerId = arguments?.getString(KEY_CIRCLE_ID).toString()
        mDyUserId = arguments?.getString(KEY_DY_USER_ID).toString()
        mCommentId = arguments?.getString(KEY_COMMENT_ID).toString()
        mIsFromServer = arguments?.getBoolean("KEY_IS_FROM_SERVER") ?: false
        // Defaults to 0, which means no ban.
        mBanTalkingTime = arguments?.getLong(BAN_TALKING_TIME, 0) ?: 0
        mFromPageCircleId = arguments?.getString("KEY_FROM_PAGE_CIRCLE_ID") ?: ""
        mIsMysAdmin = arguments?.getBoolean("KEY_IS_MYS_ADMIN") ?: false
        publishType = arguments?.getInt("PUBLISH_DYNAMIC_TYPE") ?: 0
        // Scoped to the activity so the host receives the reply results forwarded in
        // createObserver.
        mDynamicViewModel = ViewModelProvider(requireActivity()).get(DynamicViewModel::class.java)
        initAdapter()
        initEventLiveBus()
        var uploadPageId = arguments?.getString("KEY_UPLOAD_PAGE_ID")
        var uploadPageName = arguments?.getString("KEY_UPLOAD_PAGE_NAME")
        // Report data for this page is built from the upload page id and name in the arguments.
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(uploadPageId, uploadPageName))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_qa_comment
    }

    /**
     * Sets up the list, the child click and long-click handlers, load-more and the nested reply
     * callbacks, then makes the first request. It must run after initView has set mCallBack and
     * the ids.
     */
    private fun initAdapter() {
        mAdapter.dyUserID = mDyUserId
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
            R.id.iv_log_vip
        )
        // A handler runs only when the row is a DynamicComment; otherwise the click is ignored.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val commentItem = adapter.getItemOrNull(position) as? DynamicComment ?: return@setOnItemChildClickListener
            when (view.id) {
                // A tap on the content or the reply button opens the reply dialog for a top-level
                // comment. Login is required, and an active ban only shows a toast.
                R.id.ll_content_layout, R.id.tv_content, R.id.ll_reply -> {
                    if (!isLogined()) {
                        startLoginActivity()
                        return@setOnItemChildClickListener
                    }
                    // mBanTalkingTime is in seconds. For example, 0 * 1000 is always below the
                    // current time, so no ban applies.
                    if (mBanTalkingTime * 1000 > System.currentTimeMillis()) {
                        ToastUtils.showShort(getStringExt(R.string.ban_talk_tips))
                        return@setOnItemChildClickListener
                    }
                    showCommentDialog(commentItem.user?.nickname ?: "", commentItem.id, true)
                }

                // Like toggling is handed to ReplyLikeClick after the login check and the mbti
                // gate.
                R.id.ll_praise -> {
                    if (!isLogined()) {
                        startLoginActivity()
                        return@setOnItemChildClickListener
                    }
                    mbtiLogic { ReplyLikeClick(view, commentItem, this@QACommentFragment).invoke() }
                }

                // Opens the author's home page. The jump callback fires even when the user id is
                // null.
                R.id.siv_avatar, R.id.tv_user_nickname_layout -> {
                    mJumpOtherPage?.invoke()
                    commentItem.user?.id?.let {
                        goUserHomePage(userId = it, serverId = mServerId, reportData = getCurPageReportData())
                    }
                }
                // Shows the fold explanation popup anchored to the icon, moved left by the arrow
                // margin plus 4dp and up by its height, and dismisses it after 5000 ms.
                R.id.ivTip -> {
                    context?.also {
                        val foldTipPw = DynamicFoldTipPw(it)
                        foldTipPw.showAsDropDown(view, 0 - resources.getDimension(R.dimen.dy_comment_tip_arrwow_marginleft).toInt() - ZHScreenUtils.dp2px(
                            4f), 0 - resources.getDimension(R.dimen.dy_comment_tip_height).toInt())
                        view.postDelayed(({ foldTipPw.dismiss() }), 5000)
                    }
                }
                // Gift thanks goes through the parent detail fragment; repeated rapid taps on this
                // id are dropped.
                R.id.ivThinks -> {
                    if (!isLogined()){
                        startLoginActivity()
                        return@setOnItemChildClickListener
                    }
                    if (ClickUtils.isRapidClick(R.id.ivThinks)) {
                        return@setOnItemChildClickListener
                    }
                    (parentFragment as? DynamicDetailFragment)?.also {
                        it.goSendGift(commentItem.user?.id ?: "", mServerId, GiftBelongType.GIFT_BELONG_TYPE_BAG.value, commentItem.id)
                        it.goneFallPropView()
                        it.goUploadThanks(commentItem)
                    }
                }
                R.id.iv_log_vip -> {
                    childFragmentManager.showVipDialog(getCurPageReportData()) { mJumpOtherPage?.invoke() }
                }
                // Fetches the next 20 replies after tempChildId unless the item is flagged
                // isFromNetWorkDone; the result arrives in updateItemMoreCommentReply.
                R.id.tv_replay_pack_up_or_unfold -> {
                    if(!commentItem.isFromNetWorkDone){
                        mViewModel.getFeedCommentReply(
                            mTopicId,
                            mTopicType,
                            20,
                            commentItem.tempChildId,
                            commentItem.id
                        )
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
        // itemPosition is a data index. The view lookup adds one for the header, but the item
        // lookup uses the raw index. No dialog opens if the nickname view is not found, and the
        // event is always consumed.
        mAdapter.setOnItemChildLongClickListener { adapter, _, itemPosition ->
            val position = if (mAdapter.hasHeaderLayout()) itemPosition + 1 else itemPosition
            mAdapter.getViewByPosition(position, R.id.tv_user_nickname)?.also {
                val commentItem = adapter.getItemOrNull(itemPosition) as? DynamicComment
                showItemLongClickDialog(itemPosition, commentItem, it)
            }
            return@setOnItemChildLongClickListener true
        }

        // The listener is empty; paging is driven from outside through loadMoreComments.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true

        // Callbacks from the nested reply lists; parMeter carries the reply item.
        mAdapter.setReplyLogicCallBackListener(object : QaCommentAdapter.ReplyLogicCallBackListener {
            override fun onVipClick(pos: Int, commentPosition: Int, parMeter: Any?) {
                childFragmentManager.showVipDialog(getCurPageReportData()) {
                    mJumpOtherPage?.invoke()
                }
            }

            // Only topic links and @ links open a page; other types only fire mJumpOtherPage.
            override fun onLinkClick(bean: DefineLinkBean?, url: String) {
                mJumpOtherPage?.invoke()
                when (bean?.type) {
                    DefineLinkType.LINK_TOPIC.value -> {
                        bean.topic?.id?.let {
                            DynamicTopicFragment.openTopic(requireActivity(), it, getCurPageReportData())
                        }
                    }
                    DefineLinkType.LINK_AT.value -> {
                        bean.linkLogic?.id?.also {
                            goUserHomePage(
                                userId = it,
                                serverId = mServerId,
                                reportData = getCurPageReportData()
                            )
                        }
                    }
                }
            }

            // A long press on a reply opens the dialog with isOldStype true.
            override fun onItemLongClick(
                childView: View,
                vPosition: Int,
                pos: Int,
                parMeter: Any?
            ) {
                val itemComment = parMeter as DynamicComment
                showItemLongClickDialog(pos, itemComment, childView, true)

            }

            // Tapping a reply opens the reply dialog with isFirstLevel false and the reply's id as
            // target, after the login and ban checks.
            override fun onContentClick(pos: Int, commentPosition: Int, parMeter: Any?) {
                if (!isLogined()) {
                    startLoginActivity()
                    return
                }
                parMeter ?: return
                var commentItem = parMeter as DynamicComment
                if (mBanTalkingTime * 1000 > System.currentTimeMillis()) {
                    ToastUtils.showShort(getStringExt(R.string.ban_talk_tips))
                    return
                }
                showCommentDialog(commentItem.user?.nickname ?: "", commentItem.id, false)
            }

            override fun onPraiseClick(
                view: View,
                pos: Int,
                commentPosition: Int,
                parMeter: Any?
            ) {
                if (!isLogined()) {
                    startLoginActivity()
                    return
                }
                mbtiLogic {
                    (parMeter as? DynamicComment)?.also {
                        ReplyLikeClick(view, it, this@QACommentFragment).invoke()
                    }
                }
            }

            // Stores the tapped link and checks it through the view model with type 2;
            // createObserver only handles failures.
            override fun onTextLinkClick(pos: Int, commentPosition: Int, parMeter: Any?, linkStr: String) {
                clickHttpStr = linkStr
                mViewModel.checkLink(2, clickHttpStr)
            }

            override fun onAvatarClick(pos: Int, commentPosition: Int, parMeter: Any?) {
                mJumpOtherPage?.invoke()
                (parMeter as DynamicComment).user?.id?.also {
                    goUserHomePage(
                        userId = it,
                        serverId = mServerId,
                        reportData = getCurPageReportData()
                    )
                }
            }
        })

        // First page request, sent once the adapter is attached.
        request()
    }

    //是否是一级评论
    fun isFirstLevel(id: String): Boolean {
        if (TextUtils.isEmpty(id)) return true
        val dataList = mAdapter.data as ArrayList<DynamicComment>
        dataList.forEach { it ->
            if (it.id == id) return true
            val child = it.childs ?: return@forEach
            if (child.isEmpty()) return@forEach
            child.forEach { replyItem ->
                if (TextUtils.equals(replyItem.id, id)) return false
            }
        }
        return true
    }

    /**
     * After 500 ms, finds a comment or reply, scrolls the list and the parent page to it and
     * highlights it. While a lookup is pending, further calls return at once, because hasLocation
     * stays true until the posted block ends.
     */
    private fun scrollToPosition(commentId: String, isReply: Boolean = true) {
        if (TextUtils.isEmpty(commentId)) return
        if (hasLocation) return
        hasLocation = true

        scrollPositionHandler.postDelayed({
            // pos is [parent index, child index], with -1 where nothing was found; nothing scrolls
            // when the parent is -1.
            val pos = getLocationPosition(commentId)
            var parentPos = pos[0]
            val childPos = pos[1]

            val hasHeadView = mAdapter.hasHeaderLayout()
            if (-1 != parentPos) {
                if (-1 == childPos) {
                    // A top-level target is highlighted only when isReply is true; otherwise the
                    // highlight is cleared with -1.
                    val needHighShowPos = if (isReply) parentPos else -1
                    mAdapter.mHighShowPosition = needHighShowPos
                    (mDatabind.nrvDynamic.scrollToPosition(if (hasHeadView) parentPos + 1 else parentPos))
                    mAdapter.notifyDataSetChanged()
                    // 让外层页面滚动到该评论位置
                    runCatching {
                        // The outer page scrolls to the row's screen y minus 100dp, leaving room
                        // above the row. runCatching absorbs any exception from the lookup.
                        mDatabind.nrvDynamic.layoutManager?.findViewByPosition(if (hasHeadView) parentPos + 1 else parentPos)?.let { itemView ->
                            val location = IntArray(2)
                            itemView.getLocationOnScreen(location)
                            (parentFragment as? DynamicDetailFragment)?.scrollY(location[1] - ZHScreenUtils.dp2px(100f))
                            (parentFragment as? DynamicVideoContentFragment)?.scrollY(location[1] - ZHScreenUtils.dp2px(100f))
                        }
                    }
                } else {
                    // Example: a reply at [2, 1] with a header becomes row 3, reply 1.
                    if (hasHeadView) parentPos++
                    smoothScrollForEndShow(parentPos)
                    mAdapter.setChildHighShowPositionAndNotify(parentPos, childPos)
                    // 让外层页面滚动到该回复位置
                    runCatching {
                        // Finds the reply view inside the row's rv_reply_list; the outer page does
                        // not scroll if either view is not laid out yet.
                        mDatabind.nrvDynamic.layoutManager?.findViewByPosition(parentPos)
                            ?.findViewById<RecyclerView>(R.id.rv_reply_list)
                            ?.layoutManager?.findViewByPosition(childPos)?.let { replyView ->
                                val location = IntArray(2)
                                replyView.getLocationOnScreen(location)
                                (parentFragment as? DynamicDetailFragment)?.scrollY(location[1] - ZHScreenUtils.dp2px(100f))
                                (parentFragment as? DynamicVideoContentFragment)?.scrollY(location[1] - ZHScreenUtils.dp2px(100f))
                            }
                    }
                }
            }
            // Reset inside the posted block, so the next locate is accepted only after this one
            // has run.
            hasLocation = false
        }, 500L)
    }

    /**
     * Smooth scroll that stops with the target row aligned to the bottom edge.
     */
    private fun smoothScrollForEndShow(position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(this.requireContext()) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_END
                }
            }
        smoothScroller.targetPosition = position
        mDatabind.nrvDynamic.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Walks the data in order, and childPos restarts at 0 for each parent. Example: with [A
     * without replies, B with b1, b2], id b2 gives [1, 1] and id A gives [0, -1].
     */
    private fun getLocationPosition(replyId: String?): Array<Int> {
        val pos = arrayOf(-1, -1)
        if (TextUtils.isEmpty(replyId)) return pos
        var parentPos = 0
        var childPos = 0
        val dataList = mAdapter.data as ArrayList<DynamicComment>
        for (i in dataList) {
            if (i.id == replyId) {
                pos[0] = parentPos
                return pos
            }
            val child = i.childs
            if (child.isNullOrEmpty()) {
                parentPos++
                continue
            }
            child.forEach { itemComment ->
                if (itemComment.id == replyId) {
                    pos[0] = parentPos
                    pos[1] = childPos
                    return pos
                }
                childPos++
            }
            childPos = 0
            parentPos++
        }
        return pos
    }

    /**
     * The parent detail fragment keeps the draft. Under any other parent the draft is dropped, and
     * getDraft returns an empty string.
     */
    fun setDraft(draft: String?) {
        (parentFragment as? DynamicDetailFragment)?.setDraft(draft ?: "")
    }

    private fun getDraft(): String {
        return (parentFragment as? DynamicDetailFragment)?.getDraft() ?: ""
    }

    //发送结束
    private fun sendCommentEnd() {
        // Called on every reply result, whether it succeeded or failed.
        mDynamicCommentDialog?.updateSendingStatus(false)
    }

    /**
     * Finishes the dialog and drops the reference; the next showCommentDialog creates a new one.
     */
    fun dismissCommentDialog(){
        mDynamicCommentDialog?.commentFinish()
        mDynamicCommentDialog = null
    }

    /**
     * Replies to mCommentId, with its level found by searching the loaded list. Nothing opens when
     * the nickname is empty.
     */
    fun showCommentDialog(replyNickName: String?) {
        if (TextUtils.isEmpty(replyNickName)) return
        showCommentDialog(replyNickName, mCommentId, isFirstLevel(mCommentId))
    }

    /**
     * Behind the mbti gate, builds a new dialog with the draft and the ban time.
     * CommentDialogCallback receives the target id and its level.
     */
    fun showCommentDialog(replyNickName: String?, replyCommentId: String, isFirstLevel: Boolean) {
        mbtiLogic {
            mDynamicCommentDialog = DynamicCommentDialogFragment.newInstance(
                mTopicId,
                mBanTalkingTime,
                getDraft()
            )
            mDynamicCommentDialog?.setCircleNickName(replyNickName ?: "")
            mDynamicCommentDialog?.setCallBackListener(CommentDialogCallback(this, isFirstLevel, replyCommentId))
            mDynamicCommentDialog?.show(childFragmentManager, "DynamicCommentDialogFragment")
        }
    }

    /**
     * True from a request until its page result arrives; loadMoreComments does nothing while it is
     * set.
     */
    private var isPullingComment = false
    /**
     * The fold request is sent only while the fragment is added, but isPullingComment is set
     * either way.
     */
    private fun requestFoldComment() {
        isPullingComment = true
        if (isAdded) {
            mViewModel.getFoldFeedCommentPage(mTopicId, mTopicType, mLimit, mFoldCursor,mCommentId)
        }
    }
    /**
     * Entry point for paging. Stops when load-more has ended or a request is in flight. Otherwise
     * pages folded comments while they are expanded and not finished, and normal comments while
     * they are collapsed.
     */
    fun loadMoreComments() {
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        if (isPullingComment) return

        if(isFold){
            if(!isFoldCommentEnd){
                requestFoldComment()
            }
        }else{
            request()
        }
    }

    /**
     * Normal page request; the observer clears isPullingComment.
     */
    private fun request() {
        isPullingComment = true
        if (isAdded) {
            mViewModel.getFeedCommentPage(mTopicId, mTopicType, mLimit, mCursor, mCommentId)
        }
    }

    /**
     * Handles a folded page. An empty result marks the fold list finished: on the first page it
     * ends load-more and may show the empty view; on later pages it swaps in a no-more footer
     * while expanded. A first non-empty page adds a tip row to foldComments and adds the footer;
     * later pages enter the adapter only while expanded.
     */
    fun updateFoldListView(value:DynamicCommentPageBean?){
        if (value?.comments.isNullOrEmpty()) {
            if (mFoldCursor.isBlank()) {
                //第一次为空的处理
                mAdapter.loadMoreModule.loadMoreEnd()
                if (mAdapter.isDataEmpty()) setEmptyView()
            } else {
                //之前加载到没有数据了，再次加载时候，先移除之前没有数据的
                if(isFold){
                    mAdapter.removeAllFooterView()
                    mAdapter.addFooterView(getFoldFooter(true))
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            isFoldCommentEnd = true
            return
        }

        val comments = value?.comments ?: return
        assembleLastReplyId(value)
        if (TextUtils.isEmpty(mFoldCursor)) {
            // Tip row with id "0" and the fold-tip display type. It is buffered first, so it comes
            // before the folded comments when they are added to the adapter.
            var emptyDy = DynamicComment("0","这是评论的折叠提示[这描述没用到，仅用于占位]")
            emptyDy.itemType = CommentDisplayType.DISPLAY_TYPE_COMMENT_FOLD_TIP.value
            foldComments.add(emptyDy)
            mAdapter.loadMoreModule.loadMoreEnd(true)
            // Example: 7 folded comments with mLimit 10 mark the fold list finished on its first
            // page.
            isFoldCommentEnd = comments.size < mLimit
            // The footer's texts depend on isFold and on whether more folded pages remain.
            mAdapter.addFooterView(getFoldFooter(isFoldCommentEnd))
            setListViewVisibility()
        } else {
            if (isFold) {
                //移除前一次的没有数据提示
                mAdapter.removeAllFooterView()
                mAdapter.addData(comments)
                if (comments.size < mLimit) {
                    //移除前一次的没有数据提示,加载完成再显示
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                    mAdapter.addFooterView(getFoldFooter(true))
                    isFoldCommentEnd = true
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }else{
                // While the list is collapsed, later pages are only buffered.
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        // Every non-empty page is buffered, whether or not it was also shown.
        foldComments.addAll(comments)
        val childLast = comments.lastOrNull() ?: return
        // The cursor becomes the last id of this page.
        mFoldCursor = childLast.id
    }

    /**
     * Handles a normal page. The first page (mCursor empty) replaces the list and may locate the
     * target; later pages are appended. A page shorter than mLimit, or an empty one, ends normal
     * paging and starts the folded list.
     */
    fun updateListView(value: DynamicCommentPageBean?) {
        // Removes any fold footer before the rows change.
        mAdapter.removeAllFooterView()
        if (value?.comments.isNullOrEmpty()) {
            mAdapter.loadMoreModule.loadMoreEnd()
            if (mCursor.isBlank()) {
                // Only on the first page, so a topic without comments shows no rows.
                mAdapter.setNewData(value?.comments)
            }
            // 普通评论加载完，开始加载折叠评论
            requestFoldComment()
            return
        }
        var comments = value?.comments ?: return
        assembleLastReplyId(value)

        if (TextUtils.isEmpty(mCursor)) {
            if (comments.isEmpty() && mAdapter.hasHeaderLayout()) {
                mAdapter.removeAllHeaderView()
            }
            mAdapter.setList(comments)

            if (isScroll) {
                val isFirstLevel = TextUtils.isEmpty(mCommentId)
                // Without a target, the list scrolls to the first comment without a highlight; a
                // given target is highlighted.
                val commentId = if (isFirstLevel) comments[0].id else mCommentId
                scrollToPosition(commentId, !isFirstLevel)
            }
            setListViewVisibility()
        } else {
            mAdapter.addData(comments)
        }

        // Example: a page of 10 comments keeps paging; a page of 7 ends it and requests the first
        // fold page.
        if (comments.size < mLimit) {
            requestFoldComment()
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }

        val childLast = comments.lastOrNull() ?: return
        mCursor = childLast.id
    }

    /**
     * Builds the footer that folds and unfolds the folded list. Its texts and arrow follow isFold
     * at build time, and hasNoData keeps isNoMore for the click handler.
     */
    private fun getFoldFooter(isNoMore:Boolean): View {
        var hasNoData = isNoMore
        val footView = LayoutInflater.from(requireContext()).inflate(R.layout.item_dy_fold_view,null)
        val tips = footView.findViewById<TextView>(R.id.tvDes)
        val btnTxt = footView.findViewById<TextView>(R.id.tvFold)
        val arrowUp = btnTxt.context.resources.getDrawable(R.drawable.ic_bind_more_down)
        val arrowDown = btnTxt.context.resources.getDrawable(R.drawable.ic_bind_more_up)
        val txtUnFoldStr = btnTxt.context.resources.getString(R.string.launch)
        val txtFoldStr = btnTxt.context.resources.getString(R.string.fold)
        val txtStartStr = btnTxt.context.resources.getString(R.string.txt_has_fold_comment)
        val txtFoldEndStr = btnTxt.context.resources.getString(R.string.txt_has_no_more)
        tips.text = if(isFold){
            txtFoldEndStr
        } else {
            txtStartStr
        }
        btnTxt.text = if (isFold) {
            txtFoldStr
        } else {
            txtUnFoldStr
        }
        btnTxt.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (isFold) arrowDown else arrowUp, null
        )

        // isFold is flipped after the branch, so each branch reads the state from before the
        // click.
        footView.setOnClickListener {
            if (isFold) {
                //需要隐藏折叠的评论列表
                mAdapter.removeFoldItems()
                tips.text = txtStartStr
                btnTxt.text = txtUnFoldStr
                btnTxt.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    arrowUp, null
                )
            } else {
                // Expand: the whole buffer, tip row included, is appended.
                mAdapter.addData(foldComments)
                if(hasNoData){
                    tips.text = txtFoldEndStr
                    btnTxt.text = txtFoldStr
                    btnTxt.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        arrowDown, null
                    )
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                }else{
                    //移除前一次的没有数据提示,加载完成再显示
                    mAdapter.removeAllFooterView()
                    // More folded pages remain, so the footer is removed and load-more enters its
                    // loading state; updateFoldListView adds a footer back when a page ends the
                    // list.
                    mAdapter.loadMoreModule.loadMoreToLoading()
                }
            }

            // Tracked with the state from before the toggle.
            ThinkingDataUtils.trackPostFold(mTopicId,mServerId, isFold)
            isFold = !isFold
        }

        return footView
    }

    /**
     * Puts a comment the user has just sent at the top and scrolls to it without a highlight.
     * Load-more stays off until the next page result turns it back on.
     */
    fun addCommentAndScroll(dynamicComment: DynamicComment) {
        //滚动发表的评论，管它折叠不折叠
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.addData(0, dynamicComment)
        setListViewVisibility()
        scrollToPosition(dynamicComment.id, false)
    }

    /**
     * Only switches to the list; setEmptyView is what hides the list.
     */
    private fun setListViewVisibility() {
        if (!mAdapter.isDataEmpty()) {
            mDatabind.flEmptyLayout.visibility = View.GONE
            mDatabind.nrvDynamic.visibility = View.VISIBLE
        }
    }

    /**
     * Inflates the empty layout once and reuses it on later calls. The go-comment part of the
     * message is made clickable when that text appears in it.
     */
    fun setEmptyView() {
        if (mDatabind.flEmptyLayout.childCount == 0) {
            val mEmptyView = layoutInflater.inflate(R.layout.empty_dynamic_comment, null)
            val textView = mEmptyView.findViewById<TextView>(R.id.tv_desc)
            val emptyTips: String = getStringExt(R.string.dy_comment_empty_txt) //目前没有评论，快去评论吧
            val txtGoComment: String = getStringExt(R.string.dy_comment_empty_txt_go_comment)
            val builder = SpannableStringBuilder(emptyTips)
            val start = emptyTips.indexOf(txtGoComment)
            if (start != -1) {
                builder.setSpan(object : ClickableSpan() {
                    // Forwards the click to whichever parent type is present.
                    override fun onClick(widget: View) {
                        (parentFragment as? DynamicDetailFragment)?.ClickHandler()?.goComment()
                        (parentFragment as? DynamicVideoContentFragment)?.ClickHandler()?.showCommentDialogDefault()
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Link colour, with no underline.
                        ds.color = getColorExt(R.color.dk_blue)
                        ds.isUnderlineText = false
                    }
                }, start, start + txtGoComment.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Touch handling for the clickable span.
            textView.setOnTouchListener(LinkTouchMovementMethod.getInstance())
            // Hides the tap highlight on the span.
            textView.highlightColor = Color.TRANSPARENT
            textView.text = builder
            mDatabind.flEmptyLayout.addView(mEmptyView)
        }
        mDatabind.flEmptyLayout.visibility = View.VISIBLE
        mDatabind.nrvDynamic.visibility = View.GONE
    }

    /**
     * Adds a fetched reply page to the parent whose id equals bean.pid. tempChildId moves to the
     * page's last id for the next request, replies added locally are cleared first, and only that
     * row is notified.
     */
    fun updateItemMoreCommentReply(bean: DynamicCommentPageBean?) {
        bean ?: return
        var parentPos = 0
        val replyId = bean.pid
        val dataList = (mAdapter.data as ArrayList<DynamicComment>)
        for (i in dataList) {
            parentPos++
            if (i.id == replyId) {
                val list = bean.comments ?: return
                if (list.isNotEmpty()) {
                    i.tempChildId = list.last().id
                }
                clearItemCache(i)
                // If childs is null, the fetched page is not stored.
                i.childs?.also {
                    it.addAll(list)
                }
                val pos = if (mAdapter.hasHeaderLayout()) parentPos else parentPos - 1
                mAdapter.notifyItemChanged(pos)
                return
            }
        }
    }

    /**
     * Removes every reply listed in tempChilds from childs, then empties tempChilds.
     */
    private fun clearItemCache(parmeter: DynamicComment?) {
        parmeter ?: return
        parmeter.tempChilds?.also {
            val iterator = it.iterator()
            var commentItem: DynamicComment?
            while (iterator.hasNext()) {
                commentItem = iterator.next()
                parmeter.childs?.also {
                    if(it.isNullOrEmpty()){
                        // Only skips this removal; the loop still runs over all of tempChilds.
                        return@also
                    }
                    it.remove(commentItem)
                }
            }
            it.clear()
        }
    }

    /**
     * Observed with this fragment's lifecycle; only events for mServerId change the ban time.
     */
    private fun initEventLiveBus() {
        //禁言
        LiveEventBus.get("BUS_KEY_CIRCLE_HAS_TALKING", CircleHasTalkingBean::class.java)
            .observe(this) {
                if (it.server_id == mServerId) {
                    mBanTalkingTime = it.expire_time
                }
            }
    }

    /**
     * Called when the outer page wants the comments in view. Before the first page arrives, it
     * only sets isScroll so updateListView locates the target later. Afterwards it locates the
     * first comment, or mCommentId with a highlight.
     */
    fun outerScroll(isScrollTop:Boolean){
        if(isScrollTop){
            if(TextUtils.isEmpty(mCursor)){
                isScroll = true
            }else{
                if(TextUtils.isEmpty(mCommentId)){
                    val dataList = (mAdapter.data as ArrayList<DynamicComment>)
                    val pos = 0
                    val commentItem = dataList[pos]
                    scrollToPosition(commentItem.id?:"",false)
                }else{
                    scrollToPosition(mCommentId)
                }
            }
        }
    }

    fun refresh() {
        reset()
    }

    /**
     * Clears both cursors and all fold state, turns load-more off until the page result turns it
     * back on, and fetches the first page again.
     */
    fun reset() {
        mCursor = ""
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mFoldCursor = ""
        isFold = false
        isFoldCommentEnd = false
        foldComments.clear()
        request()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops any pending delayed locate, so it cannot run after the fragment is detached.
        scrollPositionHandler.removeCallbacksAndMessages(null)
    }

    /**
     * return@forEach only ends the current lambda call, so the loop runs over every item; the
     * result is true if any comment is pinned.
     */
    fun hasPinnedComment(): Boolean {
        var hasPined = false
        val dataList = mAdapter.data as ArrayList<DynamicComment>
        dataList.forEach {
            if (it.is_pinned) {
                hasPined = true
                return@forEach
            }
        }
        return hasPined
    }

    interface OnPopActionClickListener

    var mCallBack: CallBack? = null

    /**
     * Positions waiting for a like or unlike result, with -1 meaning none; commentReplyLike sets
     * them back to -1.
     */
    class CallBack {
        var likePosition: Int = -1
        var unlikePosition: Int = -1
        var pendingPosition: Int = -1
    }

    fun setIsAuthor(isAuthor: Boolean) {
        mIsAuthor = isAuthor
    }

    fun setDynamicManagerPermission(dynamicManagerPermission: Boolean) {
        mDynamicManagerPermission = dynamicManagerPermission
    }

    /**
     * Runs function through checkMbti with this page's report data, publishType and server id; the
     * second lambda fires mJumpOtherPage.
     */
    fun mbtiLogic(function: () -> Unit) {
        childFragmentManager.checkMbti(
            getCurPageReportData(),
            publishType,
            mServerId,
            function
        ) {
            mJumpOtherPage?.invoke()
        }
    }

    /**
     * Argument keys that initView reads back.
     */
    companion object {
        private var KEY_TOPIC_ID = "topic_id"
        private var KEY_CIRCLE_ID = "circle_id"
        private var KEY_DY_USER_ID = "dyUserID"
        private var KEY_COMMENT_ID = "comment_id"
        private var BAN_TALKING_TIME = "BAN_TALKING_TIME"
        /**
         * Builds the argument bundle; a null isMysAdmin or publishType falls back to false or 0.
         */
        fun newInstance(
            topicId: String,
            circleId: String,
            dyUserID: String,
            commentId: String = "",
            banTime: Long = 0,
            isFromServer: Boolean = false,
            fromPageCircleId: String = "",
            pageID:String = "",
            pageName:String = "",
            previousPageData: String? ="",
            isMysAdmin: Boolean? = false,
            publishType: Int? = 0
        ): QACommentFragment {
            val fragment = QACommentFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TOPIC_ID, topicId)
            bundle.putString(KEY_CIRCLE_ID, circleId)
            bundle.putString(KEY_DY_USER_ID, dyUserID)
            bundle.putString(KEY_COMMENT_ID, commentId)
            bundle.putLong(BAN_TALKING_TIME, banTime)
            bundle.putBoolean("KEY_IS_FROM_SERVER", isFromServer)
            bundle.putString("KEY_FROM_PAGE_CIRCLE_ID", fromPageCircleId)
            bundle.putString("KEY_UPLOAD_PAGE_ID", pageID)
            bundle.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            bundle.putBoolean("KEY_IS_MYS_ADMIN", isMysAdmin?:false)
            bundle.putInt("PUBLISH_DYNAMIC_TYPE", publishType?:0)
            fragment.arguments = bundle
            return fragment
        }
    }
}
