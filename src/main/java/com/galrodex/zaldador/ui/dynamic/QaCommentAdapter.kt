/*
 * Binds a list of Q&A comments of two row types: full comment rows and fold-tip rows, which get no
 * binding. For each comment row, convert fills in the author details, time, likes, content with
 * link and emoji spans and an optional picture. It also builds a new nested reply RecyclerView
 * backed by a QaCommentReplyAdapter. Clicks from both levels are routed to one
 * ReplyLogicCallBackListener, with the outer row's position as groupPosition. The public helpers
 * find a row's nested list through getViewByPosition, so they only reach rows that are currently
 * bound.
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
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.weight.VerticalImageSpan
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadIcon
import com.galrodex.zaldador.ext.loadWithPlaceholder
import com.galrodex.zaldador.ext.parseDefineLinks
import com.galrodex.zaldador.ext.parseTextLinks
import com.galrodex.zaldador.ext.toDefineLinkBean
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.layoutManager.ZhLinearLayoutManager
import com.galrodex.model.bean.CommentDisplayType
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.local.DefineLinkBean
import com.draggable.library.extension.ImageViewerHelper
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class QaCommentAdapter : BaseMultiItemQuickAdapter<DynamicComment, BaseViewHolder>(null),
    LoadMoreModule {

    /**
     * Compared with each comment author's id to show the writer tag, and copied into every reply
     * adapter that initAdapter creates, so a change only shows after rows are rebound.
     */
    var dyUserID: String = ""
    /**
     * One-shot highlight target: -1 means none. When convert binds the item whose getItemPosition
     * equals this value, that row flashes and the value is reset to -1.
     */
    var mHighShowPosition = -1

    /**
     * Every use goes through ?. and the lambdas read this field when the event fires, so a
     * listener set after binding is still reached.
     */
    private var replyLogicCallBackListener: ReplyLogicCallBackListener? = null

    /**
     * Each DynamicComment's itemType picks one of these two layouts; any other type has no layout
     * registered here.
     */
    init {
        addItemType(CommentDisplayType.DEFAULT.value, R.layout.item_qa_comment)
        addItemType(CommentDisplayType.DISPLAY_TYPE_COMMENT_FOLD_TIP.value, R.layout.item_dynamic_comment_fold_tip)
    }

    fun setReplyLogicCallBackListener(replyLogicCallBackListener: ReplyLogicCallBackListener?) {
        this.replyLogicCallBackListener = replyLogicCallBackListener
    }

    override fun convert(holder: BaseViewHolder, item: DynamicComment) {
        // Fold-tip rows use a static layout, so nothing is bound for them.
        if (holder.itemViewType == CommentDisplayType.DISPLAY_TYPE_COMMENT_FOLD_TIP.value) return
        val user = item.user
        if (user != null) {
            user.avatar.loadAvatar(holder.getView(R.id.siv_avatar))
            holder.setText(R.id.tv_user_nickname, user.nickname)
            // The writer tag is shown only when the author's id equals dyUserID.
            holder.setGone(R.id.tv_writer_tag, !dyUserID.equals(user.id))
            holder.setGone(R.id.iv_badge, TextUtils.isEmpty(user.badge_icon))
            user.badge_icon?.loadIcon(holder.getView(R.id.iv_badge))
            val ivCrown = holder.getView<ImageView>(R.id.iv_crown)
            if (!TextUtils.isEmpty(user.avatar_frame_icon)) {
                ivCrown.visibility = View.VISIBLE
                user.avatar_frame_icon.loadIcon(ivCrown)
            } else {
                // INVISIBLE keeps the crown's space in the layout, unlike the GONE used for the
                // official icon below.
                ivCrown.visibility = View.INVISIBLE
            }
            val ivLogVip = holder.getView<ImageView>(R.id.iv_log_vip)
            if (!TextUtils.isEmpty(user.vip_member_level_icon)) {
                ivLogVip.visibility = View.VISIBLE
                user.vip_member_level_icon.loadIcon(ivLogVip)
            } else {
                ivLogVip.visibility = View.INVISIBLE
            }
            val ivOfficialCert = holder.getView<ImageView>(R.id.iv_official_cert)
            // A positive flag is looked up in DodConfig; a flag with no matching entry hides the
            // icon, the same as zero.
            if (user.official_flag > 0) {
                val officialBean = DodConfig.getOfficialBean(user.official_flag)
                if (officialBean != null) {
                    ivOfficialCert.visibility = View.VISIBLE
                    officialBean.iconUrl.loadIcon(ivOfficialCert)
                } else {
                    ivOfficialCert.visibility = View.GONE
                }
            } else {
                ivOfficialCert.visibility = View.GONE
            }
        }
        // Zero likes show an empty label rather than "0".
        holder.setText(R.id.tv_time, DateTimeUtil.getDyTimeFormatText(item.created_at))
            ?.setText(
                R.id.tv_praise,
                if ((item.like_count > 0L)) item.like_count.formatCount() else ""
            )
        holder.getView<DynamicLikeIconView>(R.id.dlivLike)
            .setLikeStatus(item.is_like)
        // Rows are recycled, so the picture and content are reset to gone on every bind and
        // re-shown only by the branches below.
        holder.setGone(R.id.siv_img, true)
        holder.setGone(R.id.tv_content, true)
        // Hides the divider on the row whose layout position equals data.size - 1 +
        // footerLayoutCount; with 5 items and no header or footer, that is only position 4.
        holder.setVisible(R.id.view_divider, data.size - 1 + footerLayoutCount != holder.layoutPosition)
        // A deleted comment hides likes and picture and shows a fixed placeholder text in the
        // secondary color.
        if (item.is_delete) {
            holder.setGone(R.id.ll_praise, true)
            holder.setGone(R.id.siv_img, true)
            holder.setGone(R.id.tv_content, false)
            holder.setTextColor(R.id.tv_content, holder.itemView.context.getColor(R.color.txt_secondary))
            holder.setText(R.id.tv_content, holder.itemView.context.getString(R.string.txt_comment_is_delete))
        } else {
            holder.setGone(R.id.ll_praise, false)
            // The main color is set again because a recycled view may still carry the
            // deleted-style color.
            holder.setTextColor(R.id.tv_content, holder.itemView.context.getColor(R.color.txt_main))
                .setGone(R.id.tv_content, TextUtils.isEmpty(item.content))
            val tvContent = holder.getView<TextView>(R.id.tv_content)
            // This touch listener is what lets the clickable spans added below respond to taps.
            tvContent.setOnTouchListener(LinkTouchMovementMethod.getInstance())
            // content_link is used when it has non-blank text; otherwise plain content is used,
            // and null becomes empty.
            val text = if (item.content_link.isNullOrBlank()) {
                item.content.orEmpty()
            } else {
                item.content_link.orEmpty()
            }
            // Custom define-links are parsed first, then plain text links. A top-level text-link
            // click passes layoutPosition as both the group and the reply position.
            val processedContent = text.parseDefineLinks {
                replyLogicCallBackListener?.onLinkClick(it.toDefineLinkBean(), it)
            }.parseTextLinks {
                replyLogicCallBackListener?.onTextLinkClick(holder.layoutPosition, holder.layoutPosition, item, it)
            }
            if (item.is_pinned) {
                // The first of the two spaces is replaced by the pinned tag image; the second
                // separates it from the comment text.
                val spannable = SpannableStringBuilder("  ")
                spannable.setSpan(
                    VerticalImageSpan(
                        context,
                        R.drawable.ic_tag_top
                    ), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.append(processedContent)
                // Emoji conversion runs last, on the full text including the tag span.
                tvContent.text = FaceManager.handlerEmojiText(spannable)
            } else {
                tvContent.text = FaceManager.handlerEmojiText(processedContent)
            }
            // The picture is shown only when present, and is loaded with compression parameters
            // added to its URL.
            if (item.picture != null) {
                holder.setGone(R.id.siv_img, false)
                QCosxmlManager.addCompressionParams(item.picture).loadWithPlaceholder(
                    holder.getView(R.id.siv_img),
                    R.drawable.ps_ic_placeholder,
                    R.drawable.ps_ic_placeholder
                )
                val sivImg = holder.getView<ShapeableImageView>(R.id.siv_img)
                // The viewer gets the same uncompressed picture URL twice, as both its first and
                // second argument.
                sivImg.setOnClickListener {
                    ImageViewerHelper.showImage(
                        context,
                        item.picture!!,
                        item.picture!!,
                        it,
                        true
                    )
                }
            }
        }
        val rvReplyList = holder.getView<RecyclerView>(R.id.rv_reply_list)
        // A new layout manager and reply adapter are created on every bind, so reply state does
        // not carry over between binds.
        rvReplyList.layoutManager = ZhLinearLayoutManager(context)
        rvReplyList.isNestedScrollingEnabled = false
        // Replies are copied into a separate list, so the reply adapter does not hold item.childs
        // itself.
        val items: ArrayList<DynamicComment> = ArrayList()
        val children = item.childs
        if (children != null) {
            items.addAll(children)
        }
        // This position becomes groupPosition in every reply callback and is the value compared
        // with mHighShowPosition.
        val position = getItemPosition(item)
        rvReplyList.adapter = initAdapter(position, items)
        val totalCount = item.child_count
        val queryCount = items.size
        val tvReplayPackUpOrUnfold = holder.getView<TextView>(R.id.tv_replay_pack_up_or_unfold)
        // The "more replies" label appears only when child_count exceeds 2 and also exceeds the
        // loaded replies. For example, child_count 5 with 2 loaded shows 3 more; child_count 2 or
        // all loaded hides it.
        if (totalCount > 2) {
            if (totalCount > queryCount) {
                tvReplayPackUpOrUnfold.visibility = View.VISIBLE
                // Marks this comment's replies as not fully fetched yet whenever more are reported
                // than loaded.
                item.isFromNetWorkDone = false
                //点击展开 收起回复条数
                tvReplayPackUpOrUnfold.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    tvReplayPackUpOrUnfold.context.resources.getDrawable(R.drawable.icon_unfold),
                    null
                )
                val surPlusCount = totalCount - queryCount
                if (surPlusCount > 0) {
                    val txt =
                        tvReplayPackUpOrUnfold.context.getString(R.string.txt_search_more_reply)
                    tvReplayPackUpOrUnfold.text =
                        String.format(txt, surPlusCount.toString())
                } else {
                    tvReplayPackUpOrUnfold.visibility = View.GONE
                }
            } else {
                tvReplayPackUpOrUnfold.visibility = View.GONE
            }
        } else {
            tvReplayPackUpOrUnfold.visibility = View.GONE
        }
        // After 200 ms the comment block gets the highlight color, then 800 ms later it turns
        // transparent again.
        if (position == mHighShowPosition) {
            //高亮显示当前条目
            Handler().postDelayed({
                holder.getView<ConstraintLayout>(R.id.cl_parent_comment_layout).background =
                    ColorDrawable(holder.itemView.context.resources.getColor(R.color.color_p10_ff6f0a))
                Handler(Looper.getMainLooper()).postDelayed({
                    holder.getView<ConstraintLayout>(R.id.cl_parent_comment_layout).background =
                        ColorDrawable(holder.itemView.context.resources.getColor(R.color.transparent))
                }, 800)
            }, 200)
            // Reset right away so later rebinds of this row do not flash again.
            mHighShowPosition = -1
        }
    }


    /**
     * Builds the reply list for one comment. The group position is captured in every listener, so
     * replies report against the row position from bind time.
     */
    private fun initAdapter(groupPosition: Int, list: ArrayList<DynamicComment>): QaCommentReplyAdapter {
        val adapter = QaCommentReplyAdapter()
        adapter.dyUserID = dyUserID
        adapter.setList(list)
        // Only these child views fire item-child clicks; each is mapped below to a listener call
        // carrying the reply's index in this adapter.
        adapter.addChildClickViewIds(
            R.id.siv_avatar,
            R.id.tv_user_nickname_layout,
            R.id.ll_praise,
            R.id.tv_content,
            R.id.tv_time,
            R.id.ll_content_layout,
            R.id.iv_log_vip
        )
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.siv_avatar, R.id.tv_user_nickname_layout -> {
                    replyLogicCallBackListener?.onAvatarClick(groupPosition, position, adapter.getItemOrNull(position))
                }

                R.id.iv_log_vip -> {
                    replyLogicCallBackListener?.onVipClick(groupPosition, position, adapter.getItemOrNull(position))
                }

                R.id.ll_praise -> {
                    replyLogicCallBackListener?.onPraiseClick(view, groupPosition, position, adapter.getItemOrNull(position))
                }
                R.id.ll_content_layout,R.id.tv_content, R.id.tv_time -> {
                    replyLogicCallBackListener?.onContentClick(groupPosition, position, adapter.getItemOrNull(position))
                }
            }
        }
        // Bridges the reply adapter's own listener: its content-link click becomes onTextLinkClick
        // with the outer group position added.
        adapter.setReplyLogicCallBackListener(object :
            QaCommentReplyAdapter.ReplyLogicCallBackListener {
            override fun onLinkClick(bean: DefineLinkBean?, url: String) {
                replyLogicCallBackListener?.onLinkClick(bean, url)
            }
            override fun onContentClick(position: Int, item: Any?, linkStr: String) {
                replyLogicCallBackListener?.onTextLinkClick(groupPosition, position, item, linkStr)
            }
        })
        // A tap elsewhere on a reply row is reported the same way as a tap on its content.
        adapter.setOnItemClickListener { adapter, view, position ->
            replyLogicCallBackListener?.onContentClick(groupPosition, position, adapter.getItemOrNull(position))
        }
        adapter.addChildLongClickViewIds(
            R.id.siv_avatar,
            R.id.tv_user_nickname_layout,
            R.id.tv_content,
            R.id.cl_reply_root_layout,
            R.id.ll_content_layout
        )
        // The long-click is anchored to the reply's nickname view and is skipped if that view is
        // not laid out. Returning true consumes the long-click in every case.
        adapter.setOnItemChildLongClickListener { adapter, view, position ->
            if (replyLogicCallBackListener != null && adapter.getViewByPosition(position, R.id.tv_user_nickname) != null) {
                replyLogicCallBackListener?.onItemLongClick(
                    adapter.getViewByPosition(position, R.id.tv_user_nickname)!!,
                    groupPosition,
                    position,
                    adapter.getItemOrNull(position)
                )
            }
            true
        }
        return adapter
    }


    /**
     * Unfolding shows all loaded replies; folding keeps at most the first 2 (5 replies become
     * 0..2, 1 stays 1). This returns without change if the row is not bound or has no reply
     * adapter.
     */
    fun replyCloseOrOpen(
        groupPosition: Int,
        parentItem: DynamicComment,
        unfoldOrCloseOpen: Boolean
    ) {
        val recyclerView = getItemRecyclerView(groupPosition)
        val replyAdapter = recyclerView?.adapter as? QaCommentReplyAdapter ?: return
        if (unfoldOrCloseOpen) {
            replyAdapter.setList(parentItem.childs)
        } else {
            try {
                var childNum = 0
                if (parentItem.childs != null) {
                    val queryCount = parentItem.childs!!.size
                    childNum = if (queryCount > 2) {
                        2
                    } else {
                        queryCount
                    }
                }
                // subList is a view over childs rather than a copy; any exception here is printed
                // and the reply list is left as it was.
                replyAdapter.setList(parentItem.childs?.subList(0, childNum))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the highlight index on one row's reply adapter and fully refreshes it; nothing happens
     * if that row is not currently bound.
     */
    fun setChildHighShowPositionAndNotify(positionCall: Int, position: Int) {
        val recyclerView = getItemRecyclerView(positionCall)
        recyclerView?.let {
            val replyAdapter = it.adapter as QaCommentReplyAdapter
            replyAdapter.mHighShowPosition = position
            replyAdapter.notifyDataSetChanged()
        }
    }

    fun getItemRecyclerView(groupPosition: Int): RecyclerView? {
        // getViewByPosition returns null for rows that are not currently laid out.
        return getViewByPosition(groupPosition, R.id.rv_reply_list) as RecyclerView?
    }

    /**
     * Linear search by id that returns the first match, or null when nothing matches.
     */
    fun getItemByObjectId(objectId: String): DynamicComment? {
        for (item: DynamicComment in data as ArrayList<DynamicComment>) {
            if (objectId == item.id) {
                return item
            }
        }
        return null
    }

    fun isDataEmpty(): Boolean {
        return data.isEmpty()
    }

    /**
     * groupPosition is the outer comment's position. position is the reply's index, and item is
     * that reply or null via getItemOrNull.
     */
    interface ReplyLogicCallBackListener {
        fun onLinkClick(bean: DefineLinkBean?, url: String)

        fun onContentClick(groupPosition: Int, position: Int, item: Any?)

        fun onPraiseClick(view: View, groupPosition: Int, position: Int, item: Any?)

        fun onTextLinkClick(groupPosition: Int, position: Int, item: Any?, linkStr: String)

        fun onVipClick(groupPosition: Int, position: Int, item: Any?)

        fun onAvatarClick(groupPosition: Int, position: Int, item: Any?)

        fun onItemLongClick(view: View, groupPosition: Int, position: Int, item: Any?)
    }

    /**
     * 移除折叠的数据
     */
    fun removeFoldItems() {
        // From the first fold tip onward, the tip and every item after it are removed. For
        // example, [A, B, Tip, C, D] gives index 2, leaves [A, B] and notifies 3 removals starting
        // at 2 plus the header count.
        val oldSize: Int = data.size
        val iterator: MutableIterator<DynamicComment> = data.iterator()
        var index = -1
        var needRemove = false
        while (iterator.hasNext()) {
            val commentDisplayBean = iterator.next()
            if (commentDisplayBean.itemType == CommentDisplayType.DISPLAY_TYPE_COMMENT_FOLD_TIP.value) {
                index = data.indexOf(commentDisplayBean)
                needRemove = true
            }
            if (needRemove) {
                iterator.remove()
            }
        }
        // Without a fold tip, nothing is removed and no notification is sent.
        if (index < 0) {
            return
        }
        if (index >= oldSize) {
            return
        }
        // Header rows come before data in adapter positions, so the removed range is shifted by
        // their count.
        val startPosition: Int = index + headerLayoutCount
        notifyItemRangeRemoved(startPosition, oldSize - index)
        // 更新加载更多
        compatibilityDataSizeChanged(0)
    }
}
