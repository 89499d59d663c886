/*
 * Binds a list of comments on a dynamic post, using two row kinds that init maps to layouts: a
 * full comment row and a fold-tip row. For a comment row, convert fills the author header, the
 * time, the like count, the content with HTML, URL, emoji and pin spans, an optional picture, a
 * nested reply list built by initAdapter, a "more replies" label and a short highlight. Taps
 * inside each nested reply adapter are sent on to the one ReplyLogicCallBackListener, with the
 * parent comment's position added. replyCloseOrOpen and setChildHighShowPositionAndNotify reach a
 * nested adapter through the row's bound view, and removeFoldItems cuts the list at the fold tip.
 */
package com.galrodex.zaldador.ui.dynamic

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.zaldador.utilslib.weight.VerticalImageSpan
import com.zaldador.utilslib.weight.textView.ShimmerTextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.linkifyUrls
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.parseHtmlWithClicks
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.layoutManager.ZhLinearLayoutManager
import com.galrodex.model.bean.CommentDisplayType
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

//评论adapter
class DynamicCommentAdapter : BaseMultiItemQuickAdapter<DynamicComment, BaseViewHolder>(), LoadMoreModule {

    /**
     * Each item's itemType must match one of these two values, or no layout is registered for it.
     */
    init {
        addItemType(CommentDisplayType.DEFAULT.value, R.layout.item_dynamic_comment)
        addItemType(CommentDisplayType.DISPLAY_TYPE_COMMENT_FOLD_TIP.value, R.layout.item_dynamic_comment_fold_tip)
    }

    /**
     * Id of the post's author. It is compared with each comment user's id to show the writer tag,
     * copied into every nested reply adapter, and compared with the logged-in uid to decide who
     * may accept answers.
     */
    var dyUserID: String = ""
    private var replyLogicCallBackListener: ReplyLogicCallBackListener? = null

    /**
     * Data position (from getItemPosition) of the comment to flash once. convert sets it back to
     * -1 after scheduling the flash, so only one bind shows it.
     */
    var mHighShowPosition: Int = -1

    // 问答帖标记
    var isQaDy: Boolean = false

    /**
     * Every callback goes through safe calls, so with a null listener all taps and long presses
     * are ignored.
     */
    fun setReplyLogicCallBackListener(listener: ReplyLogicCallBackListener?) {
        replyLogicCallBackListener = listener
    }

    /**
     * parentPosition is the comment's data position and curPosition is the reply's position in its
     * nested adapter. For links in a top-level comment's own content, convert passes the row's
     * layoutPosition for both.
     */
    interface ReplyLogicCallBackListener {
        fun onUserClick(parentPosition: Int, curPosition: Int, curItem: Any?)
        fun onReplyClick(parentPosition: Int, curPosition: Int, curItem: Any?)
        fun onReplyPraiseClick(
            view: View,
            parentPosition: Int,
            curPosition: Int,
            curItem: Any?,
        )
        fun onLinkClick(parentPosition: Int, curPosition: Int, curItem: Any?, linkStr: String)
        fun onVipIconClick(parentPosition: Int, curPosition: Int, curItem: Any?)
        fun onDefineLinkClick(defineLinkBean: DefineLinkBean?, url: String)
        fun onReplyLongClick(
            view: View,
            parentPosition: Int,
            curPosition: Int,
            curItem: Any?,
        )
    }

    /**
     * A new reply adapter is built on every bind of a comment row, and it takes its own copy of
     * dyUserID at that moment. parentPosition is captured in each handler, so the callbacks report
     * the position the row had when it was bound.
     */
    private fun initAdapter(parentPosition: Int, replyList: ArrayList<DynamicComment>): DynamicCommentReplyAdapter {
        val replyAdapter = DynamicCommentReplyAdapter().apply {
            dyUserID = this@DynamicCommentAdapter.dyUserID
            setList(replyList)
            addChildClickViewIds(
                R.id.siv_avatar,  // 用户头像点击
                R.id.tv_user_nickname_layout,  // 用户昵称点击
                R.id.ll_praise,
                R.id.tv_content,  // 评论内容点击
                R.id.tv_time,  // 评论时间点击
                R.id.ll_content_layout, // 评论内容点击
                R.id.iv_log_vip
                )
            // Routes child taps by view id: the VIP icon, the user (avatar or nickname), the like
            // button, and the content area, which counts as a tap on the reply.
            setOnItemChildClickListener { _, view, position ->
                when(view.id) {
                    R.id.iv_log_vip -> {
                        replyLogicCallBackListener?.onVipIconClick(parentPosition, position, getItemOrNull(position))
                    }
                    R.id.siv_avatar, R.id.tv_user_nickname_layout -> {
                        replyLogicCallBackListener?.onUserClick(parentPosition, position, getItemOrNull(position))
                    }
                    R.id.ll_praise -> {
                        replyLogicCallBackListener?.onReplyPraiseClick(
                            view,
                            parentPosition,
                            position,
                            getItemOrNull(position)
                        )
                    }

                    // Content text, time and the content block all act like a tap on the whole
                    // reply row (see the item click listener below).
                    R.id.tv_content,
                    R.id.tv_time,
                    R.id.ll_content_layout -> replyLogicCallBackListener?.onReplyClick(
                        parentPosition,
                        position,
                        getItemOrNull(position)
                    )
                }
            }
            // Link taps inside a reply are forwarded with parentPosition added. Define-link taps
            // are forwarded unchanged.
            setReplyLogicCallBackListener(object : DynamicCommentReplyAdapter.ReplyLogicCallBackListener{
                override fun onReplyContentClick(curPosition: Int, curItem: Any?, linkStr: String) {
                    replyLogicCallBackListener?.onLinkClick(parentPosition, curPosition, curItem, linkStr)
                }
                override fun onDefineLinkClick(defineLinkBean: DefineLinkBean?, url: String) {
                    replyLogicCallBackListener?.onDefineLinkClick(defineLinkBean, url)
                }
            })
            setOnItemClickListener { _, _, position ->
                replyLogicCallBackListener?.onReplyClick(parentPosition, position, getItemOrNull(position))
            }
            addChildLongClickViewIds(
                R.id.siv_avatar,  // 用户头像点击
                R.id.tv_user_nickname_layout,  // 用户昵称点击
                R.id.tv_content,  // 评论内容点击
                R.id.cl_reply_root_layout,  // 评论板块点击
                R.id.ll_content_layout, // 评论内容板块点击

            )
            // Long presses on any of the registered views report the same thing to the outer
            // listener.
            setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
                override fun onItemChildLongClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ): Boolean {
                   // The view handed to onReplyLongClick is the reply row's nickname view, not the
                   // view that was pressed. If that view can't be found, nothing is reported. The
                   // event is consumed in either case.
                   if (replyLogicCallBackListener != null) {
                       val replyView = getViewByPosition(
                           position,
                           R.id.tv_user_nickname
                       )
                       replyView?.let {
                           replyLogicCallBackListener?.onReplyLongClick(it,parentPosition, position, adapter.getItemOrNull(position) )
                       }
                   }
                    return true
                }

            })
        }
        return replyAdapter
    }

    /**
     * Linear search of the comment rows by id. It returns the first match, or null when no item
     * has that id.
     */
    fun getItemByObjectId(objectId: String) : DynamicComment? {
        for (item in data as ArrayList<DynamicComment>){
            if (objectId == item.id) {
                return item
            }
        }
        return null
    }

    /**
     * Finds the nested reply list inside the row at this position through the row's bound view. It
     * returns null when no view is found.
     */
    fun getItemRecyclerView(position: Int) : RecyclerView? {
        return getViewByPosition(position, R.id.rv_reply_list) as RecyclerView?
    }

    /**
     * The fold-tip branch binds nothing, but the accept, accepted and ivThinks views after the
     * when are still handled for both row kinds, through getViewOrNull.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicComment) {
        when (holder.itemViewType) {
            CommentDisplayType.DISPLAY_TYPE_COMMENT_FOLD_TIP.value -> {

            }
            else -> {
                // When the comment has no user, this whole header block is skipped, so avatar,
                // nickname and badge views are not set in this call.
                item.user?.let { user ->
                    user.avatar.loadAvatar(holder.getView(R.id.siv_avatar))

                    holder.setText(
                        R.id.tv_user_nickname,
                        user.nickname
                    )

                    val tvNickName = holder.getViewOrNull<ShimmerTextView>(R.id.tv_user_nickname)
                    if (tvNickName != null) {
                        // An empty nickname_color falls back to the secondary text color.
                        // Otherwise the parsed color is passed to the shimmer style together with
                        // nickname_style.
                        val userNameColor = if (TextUtils.isEmpty(user.nickname_color)) {
                            context.getColor(R.color.txt_secondary)
                        } else {
                            ShimmerTextViewUtil.parseColorOrNull(user.nickname_color)
                        }

                        ShimmerTextViewUtil.updateShimmerStyle(
                            tvNickName,
                            user.nickname_style,
                            userNameColor
                        )
                    }

                    // The writer tag is shown only when the commenter's id equals dyUserID.
                    holder.setGone(
                        R.id.tv_writer_tag,
                        !dyUserID.equals(user.id)
                    )

                    // The badge is hidden when badge_icon is empty, and it is loaded only when it
                    // is non-null.
                    holder.setGone(
                        R.id.iv_badge,
                        TextUtils.isEmpty(user.badge_icon)
                    )

                    user.badge_icon?.loadImage(
                        holder.getView(R.id.iv_badge)
                    )

                    (holder.getView(R.id.iv_crown) as ImageView).apply {
                        // The crown and VIP icons use INVISIBLE rather than GONE, so they keep
                        // their space in the layout when absent.
                        if (!TextUtils.isEmpty(user.avatar_frame_icon)) {
                            visibility = View.VISIBLE
                            user.avatar_frame_icon.loadImage(this)
                        } else
                            visibility = View.INVISIBLE

                    }

                    (holder.getView(R.id.iv_log_vip) as ImageView).apply {
                        if (!TextUtils.isEmpty(user.vip_member_level_icon)) {
                            visibility = View.VISIBLE
                            user.vip_member_level_icon.loadImage(this)
                        } else visibility = View.INVISIBLE
                    }

                    holder.getView<ImageView>(R.id.iv_official_cert).apply {
                        if (user.official_flag > 0) {
                            // The badge is hidden first, so a flag greater than zero that
                            // DodConfig has no entry for still leaves it gone. It shows only when
                            // an entry exists.
                            val official = DodConfig.getOfficialById(user.official_flag)
                            visibility = View.GONE
                            official?.let {
                                visibility = View.VISIBLE
                                official.official_icon.loadImage(this)
                            }
                        } else {
                            visibility = View.GONE
                        }
                    }

                    /**
                     * 如果用户的战力参数为空则不显示，否则显示
                     * */
                    if (TextUtils.isEmpty(user.game_fields)) {
                        // The combat-power label shows only when game_fields is non-empty, and
                        // then it shows that text.
                        holder.setGone(R.id.tv_combat_power, true)
                    } else {
                        holder.setGone(R.id.tv_combat_power, false)
                        holder.setText(R.id.tv_combat_power, user.game_fields)
                    }
                }

                /*
                * 时间
                * */
                holder.setText(
                    R.id.tv_time,
                    DateTimeUtil.getDyTimeFormatText(item.created_at)
                )?.setText(
                    R.id.tv_praise,
                    (if (item.like_count > 0) {
                        // A like count of zero or less shows empty text. Positive counts are
                        // formatted by formatCountWan.
                        formatCountWan(item.like_count)
                    } else {
                        ""
                    }).toString()
                )
                // The like icon always reflects is_like, even for deleted comments, whose like
                // button is hidden below.
                val dlivLike = holder.getView<DynamicLikeIconView>(R.id.dlivLike)
                dlivLike.setLikeStatus(item.is_like)
                // Picture, picture tag and content start hidden on every bind and are shown again
                // below only when needed, so a recycled row never keeps the previous comment's
                // views.
                holder.setGone(
                    R.id.cl_img,
                    true
                )
                holder.setGone(
                    R.id.iv_img_tag,
                    true
                )
                holder.setGone(
                    R.id.tv_content,
                    true
                )
                // The divider is hidden only on the row at data.size - 1 + headerLayoutCount; with
                // 5 items and no header, that is layout position 4.
                holder.setVisible(
                    R.id.view_divider,
                    (data.size - 1 + headerLayoutCount) != holder.layoutPosition
                )
                // A deleted comment hides the like button and picture and shows only the
                // placeholder text in the secondary color. Its picture is not bound.
                if (item.is_delete) {
                  holder.setGone(
                        R.id.ll_praise,
                        true
                    ).setGone(
                        R.id.cl_img,
                        true
                    ).setTextColor(
                        R.id.tv_content,
                        holder.itemView.context.getColor(R.color.txt_secondary)
                    ).setText(
                        R.id.tv_content,
                        holder.itemView.context.getString(R.string.txt_comment_is_delete)
                    ).setGone(
                        R.id.tv_content,
                        false
                    )
                } else {
                   // Content is hidden only when it is empty and the comment is not pinned, so a
                   // pinned comment with no text still shows the pin icon.
                   holder.setGone(
                        R.id.ll_praise,
                        false
                    ).setTextColor(
                        R.id.tv_content,
                        holder.itemView.context.getColor(R.color.txt_main)
                    ).setGone(
                        R.id.tv_content,
                        TextUtils.isEmpty(item.content) && !item.is_pinned
                    )
                    val contentTv = holder.getView<TextView>(R.id.tv_content)
                    // This touch listener is what lets the clickable link spans built below
                    // respond to taps.
                    contentTv.setOnTouchListener(LinkTouchMovementMethod.getInstance())
                    // content_link takes precedence when it is not blank. Otherwise content is
                    // used, and when both are absent the text is empty.
                    val displayContent = when {
                        !item.content_link.isNullOrBlank() -> item.content_link!!
                        item.content != null -> item.content!!
                        else -> ""
                    }
                    // HTML is parsed first, and its custom links go to onDefineLinkClick together
                    // with the bean parsed from the URL. Plain URLs in the result are then made
                    // clickable.
                    val displayJustText = displayContent.parseHtmlWithClicks { url ->
                        replyLogicCallBackListener?.onDefineLinkClick(
                            url.parseDefineLink(),
                            url
                        )
                    }
                    // layoutPosition is read when the link is tapped, not when the row is bound.
                    val spannable = displayJustText.linkifyUrls(
                        onClick = { url ->
                            replyLogicCallBackListener?.onLinkClick(
                                holder.layoutPosition,
                                holder.layoutPosition,
                                item,
                                url
                            )
                        }
                    )

                    if (item.is_pinned) {
                        // The two spaces make room for the pin icon: the image span covers only
                        // the first space, range 0 to 1, and the second space separates the icon
                        // from the text that is appended.
                        val spanStr = SpannableStringBuilder("  ")
                        spanStr.setSpan(VerticalImageSpan(context, R.drawable.ic_tag_comment_top), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        spanStr.append(spannable)
                        // Emoji handling runs last, on the full spanned text, so the pin and link
                        // spans stay in place.
                        contentTv.text = FaceManager.handlerEmojiText(spanStr)
                    } else
                        contentTv.text = FaceManager.handlerEmojiText(spannable)
                    /**
                     * 图片
                     * */
                    item.picture?.let { picture ->
                        holder.setGone(
                            R.id.cl_img,
                            false
                        )
                        // The picture block is shown only when picture is non-null. CommentHelper
                        // then loads the image and sets the tag for the given picture_type.
                        val iv = holder.getView<ShapeableImageView>(R.id.siv_img)
                        iv?.let {
                            CommentHelper.bindCommentPicture(
                                imgUrl = picture,
                                ivImage = it,
                                ivTag = holder.getView(R.id.iv_img_tag),
                                pictureType = item.picture_type
                            )
                        }
                    }
                }
                // The nested list is rebuilt on every bind: a new layout manager, a new adapter
                // and a fresh copy of childs.
                var curRecyclerPosition = -1
                val mRecyclerView = holder.getView<RecyclerView>(R.id.rv_reply_list)
                // getItemPosition is the index in data, which leaves out header rows. It can
                // differ from layoutPosition, and it is the parentPosition that all reply
                // callbacks report.
                curRecyclerPosition = getItemPosition(item)
                mRecyclerView.layoutManager = ZhLinearLayoutManager(context)
                // Turning off nested scrolling lets the outer list handle scrolling over the reply
                // list.
                mRecyclerView.setNestedScrollingEnabled(false)
                val replyList = ArrayList<DynamicComment>()
                // A null childs gives an empty reply list. The copy means later changes to
                // item.childs do not reach the nested adapter until setList is called again.
                item.childs?.let { replyList.addAll(it) }

                val itemPosition = curRecyclerPosition
                mRecyclerView.adapter = initAdapter(itemPosition, replyList)
                val childCount = item.child_count
                val replySize = replyList.size
                val mPackUpOrUnfold = holder.getView<TextView>(R.id.tv_replay_pack_up_or_unfold)
                // Example: with child_count 5 and 2 loaded replies, the label shows with the count
                // 3 and isFromNetWorkDone is cleared. With child_count 2 or less, or all replies
                // loaded, the label is hidden.
                if (childCount > 2) {
                    if (childCount > replySize) {
                        mPackUpOrUnfold.visibility = View.VISIBLE
                        item.isFromNetWorkDone = false
                        mPackUpOrUnfold.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            mPackUpOrUnfold.context.resources.getDrawable(R.drawable.icon_unfold),
                            null
                        )
                        val size = childCount - replySize
                        if (size > 0) {
                            mPackUpOrUnfold.text = mPackUpOrUnfold.context.getString(R.string.txt_search_more_reply)
                                .format(size.toString())
                        } else {
                            mPackUpOrUnfold.visibility = View.GONE
                        }
                    } else {
                        mPackUpOrUnfold.visibility = View.GONE
                    }
                } else {
                    mPackUpOrUnfold.visibility = View.GONE
                }
                // After 200 ms the parent comment's background turns to the highlight color, and
                // after another 800 ms it is set back to transparent. Both steps use the holder
                // captured here.
                if (itemPosition == mHighShowPosition) {
                    Handler().postDelayed({
                        holder.getView<ConstraintLayout>(R.id.cl_parent_comment_layout)
                            .background = ColorDrawable(
                            holder.itemView.context.resources
                                .getColor(R.color.color_p10_ff6f0a)
                        )
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            holder.getView<ConstraintLayout>(R.id.cl_parent_comment_layout)
                                .background = ColorDrawable(
                                holder.itemView.context.resources.getColor(
                                    R.color.transparent
                                )
                            )
                        }, 800)

                    }, 200)
                    // Clearing the position here stops the highlight from repeating when the row
                    // is bound again.
                    mHighShowPosition = -1
                }
            }
        }
        // The accept button shows only on a Q&A post, when the logged-in user is the post's
        // author, and the comment is not already the answer. A null is_answer counts as not
        // accepted.
        holder.getViewOrNull<TextView>(R.id.tv_accept_answer)?.let {
            // 问答帖作者可采纳尚未被采纳的回答
            if (isQaDy && dyUserID == CacheUtil.getUid() && item.is_answer != true)
                it.visible()
            else
                it.gone()
        }
        // The accepted badge needs is_answer to be exactly true. A null value hides it.
        holder.getViewOrNull<TextView>(R.id.tv_answer_accepted)?.let {
            if (item.is_answer == true) {
                it.visible()
            } else {
                it.gone()
            }
        }
        // This icon follows isQaDy alone and shows on every Q&A comment row.
        holder.getViewOrNull<ImageView>(R.id.ivThinks)?.let {
            if (isQaDy) {
                it.visible()
            } else
                it.gone()
        }
    }

    /**
     * This works only while the parent row has a bound view, and returns early otherwise. The
     * nested adapter gets the new highlight position and redraws all its rows.
     */
    fun setChildHighShowPositionAndNotify(parentPosition: Int, mHighShowPosition: Int) {
        val childRecycleView = getItemRecyclerView(parentPosition)
        childRecycleView?: return
        val childAdapter = childRecycleView.adapter as DynamicCommentReplyAdapter
        childAdapter.mHighShowPosition = mHighShowPosition
        childAdapter.notifyDataSetChanged()
    }

    /**
     * openOrClose true shows every reply in parentItem.childs. False keeps at most the first two:
     * 5 replies become subList(0, 2), 1 reply becomes subList(0, 1), and a null childs list is
     * passed as null. Errors from the trimming are printed and leave the list unchanged.
     */
    fun replyCloseOrOpen(
        position: Int,
        parentItem: DynamicComment,
        openOrClose: Boolean,
    ) {
        val childRecycleView = getItemRecyclerView(position)
        val childAdapter = childRecycleView?.adapter as DynamicCommentReplyAdapter
        if (openOrClose) {
            childAdapter.setList(parentItem.childs)
        } else {
            try {
                val size =
                    if ((parentItem.childs?.size ?: 0) > 2) 2 else parentItem.childs?.size ?: 0
                childAdapter.setList(
                    parentItem.childs?.subList(0, size)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This checks only the adapter's data list; header rows are not counted.
     */
    fun isDataEmpty(): Boolean {
        return data.isEmpty()
    }

    /**
     * Removes the fold-tip row and every item after it, then reports one removed range. Example:
     * with 10 items, the fold tip at index 6 and one header, rows 7 to 10 are reported as removed,
     * a count of 4.
     */
    fun removeFoldItems() {
        val totalSize = data.size
        val iterator = data.iterator()
        var foldTipIndex = -1
        var isFoldItemFlag = false
        while (iterator.hasNext()) {
            // Once the fold tip is found, the flag stays set, so every later item is removed as
            // well, whatever its type.
            val item = iterator.next()
            if (item.itemType == CommentDisplayType.DISPLAY_TYPE_COMMENT_FOLD_TIP.value) {
                foldTipIndex = data.indexOf(item)
                isFoldItemFlag = true
            }
            // 折叠提示及其之后的条目全部移除
            if (isFoldItemFlag) {
                iterator.remove()
            }
        }
        // Without a fold tip nothing was removed, so no change is reported.
        if (foldTipIndex < 0) return
        if (foldTipIndex < totalSize) {
            // Data indexes are shifted by the header count to get adapter positions for the
            // notification.
            val from = foldTipIndex + headerLayoutCount
            val count = totalSize - foldTipIndex
            notifyItemRangeRemoved(from, count)
            compatibilityDataSizeChanged(0)
        }
    }
}
