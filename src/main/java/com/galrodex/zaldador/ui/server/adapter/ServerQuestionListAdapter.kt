/*
 * Binds MineActivity records into question-list rows and chooses a layout per display type:
 * ask-question rows use the pure layout, and the other registered types share the impure one.
 * convert fills the counters for that type first. It then sets the title, content, browse count,
 * author-only mask and top padding, on whichever of those views the layout has, because each
 * lookup tolerates a missing view. The video hooks from the base adapter return no player and do
 * nothing.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getActivitySummary
import com.galrodex.zaldador.ext.getAskCountText
import com.galrodex.zaldador.ext.hasPrivilege8
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.parseHtmlWithClicks
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class ServerQuestionListAdapter : BaseDynamicAdapter<MineActivity, BaseViewHolder>(null), LoadMoreModule {

    /**
     * DEFAULT, strategy notice, video and square all share the impure layout; only ask-question
     * gets the pure one.
     */
    init {
        addItemType(CircleChannelDisplayType.DEFAULT.value, R.layout.item_dynamic_question_impure)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value, R.layout.item_dynamic_question_impure)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_VIDEO.value, R.layout.item_dynamic_question_impure)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value, R.layout.item_dynamic_question_pure)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_SQUARE.value, R.layout.item_dynamic_question_impure)
    }

    /**
     * Rows here hold no video player, so the playback hooks below are empty.
     */
    override fun getPlayer(position: Int): GameRecommendVideoPlayer? = null

    override fun playItem(position: Int) {
    }

    override fun releaseItem(position: Int) {
    }

    /**
     * Shows a formatted like count, or the plain like label when the count is null or 0; a null
     * isLike is treated as not liked.
     */
    private fun displayLikeState(holder: BaseViewHolder, likeCount: Long?, isLike: Boolean?) {
        holder.getViewOrNull<TextView>(R.id.txt_dynamic_like)?.text =
            if (likeCount != null && likeCount != 0L) {
                formatCountWan(likeCount)
            } else {
                context.getString(R.string.txt_like)
            }
        holder.getViewOrNull<DynamicLikeIconView>(R.id.dlivLike)?.setLikeStatus(isLike == true)
    }

    /**
     * The ask text comes from getAskCountText, and the icon switches to the asked drawable only
     * when isAsk is true, so a null isAsk counts as not asked.
     */
    private fun displayAskState(holder: BaseViewHolder, askCount: Long?, isAsk: Boolean?) {
        holder.getViewOrNull<TextView>(R.id.txt_dynamic_ask)?.text =
            getAskCountText(context, askCount)
        holder.getViewOrNull<TextView>(R.id.txt_dynamic_ask)?.setLeftDrawable(if (isAsk == true) R.drawable.ic_dynamic_asked else R.drawable.ic_dynamic_ask)
    }

    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        // Both paddings are read from resources on every bind and are applied to the row container
        // at the end.
        val paddingTop = context.resources.getDimension(R.dimen.item_dynamic_question_impure_padding_top).toInt()
        val paddingBottom = context.resources.getDimension(R.dimen.item_dynamic_question_impure_padding_bottom).toInt()
        when (holder.itemViewType) {
            // Latest-news rows are filled by convertLatestNews before the shared fields below are
            // set.
            CircleChannelDisplayType.DISPLAY_TYPE_LATEST_NEWS.value -> {
                convertLatestNews(holder, item)
            }
            CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value -> {
                // A null or 0 comment count shows the first-answer prompt instead of a number.
                holder.getViewOrNull<TextView>(R.id.txt_dynamic_answer)?.text =
                    if (item.comment_count != null && item.comment_count != 0L) {
                        formatCountWan(item.comment_count!!)
                    } else {
                        context.getString(R.string.snatch_the_first_answer)
                    }
                displayAskState(holder, item.ask_count, item.is_ask)
            }
            else -> {
                // Only a null count falls back to the first-review prompt; a count of 0 is shown
                // as the text 0.
                holder.getViewOrNull<TextView>(R.id.txt_dynamic_common)?.text =
                    (item.comment_count ?: context.getString(R.string.Strive_for_the_first_review)).toString()
                displayLikeState(holder, item.like_count, item.is_like)
            }
        }
        // runCatching swallows any exception from building or setting the summary, which leaves
        // the title unchanged.
        holder.getViewOrNull<TextView>(R.id.tv_title)?.runCatching {
            holder.setText(R.id.tv_title, item.getActivitySummary())
        }
        holder.getViewOrNull<TextView>(R.id.tv_content)?.apply {
            // Content is shown only when both title and content are non-empty.
            if (item.title.isNullOrEmpty() || item.content.isNullOrEmpty()) {
                gone()
            } else {
                this.setOnTouchListener(LinkTouchMovementMethod.getInstance())
                visible()
                // A non-blank content_link is shown in place of the plain content.
                val contentStr = if (item.content_link.isNullOrBlank()) item.content ?: "" else item.content_link
                // HTML is parsed into clickable spans first, and emoji codes are converted
                // afterwards; each link click passes the parsed link and the raw link to
                // dynamicTopicClickListener.
                this.text = FaceManager.handlerEmojiText(
                    parseHtmlWithClicks(
                        content = contentStr,
                        onLinkClick = {
                            dynamicTopicClickListener?.invoke(
                                it.parseDefineLink(),
                                it
                            )
                        }
                    )
                )
            }
        }
        holder.getViewOrNull<TextView>(R.id.txt_browse)?.text = context.getString(R.string.people_browse_count, formatCountWan(item.browse_count))
        holder.getViewOrNull<FrameLayout>(R.id.llMaskOnly)?.apply {
            // The mask appears only when hasPrivilege8 is true and the item's visibility equals
            // the author-only value; in every other case it is hidden.
            val maskStatus = if (item.self_privilege.hasPrivilege8()) {
                item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value
            } else {
                false
            }
            holder.setVisible(R.id.llMaskOnly, maskStatus)
        }
        holder.getViewOrNull<View>(R.id.ll_item)?.apply {
            // Subtracting headerLayoutCount gives the data index, so the first data row drops its
            // top padding. For example, with one header, adapter position 1 gives 0 and top
            // padding 0, while position 2 gets paddingTop.
            if (holder.bindingAdapterPosition - headerLayoutCount == 0) {
                this.setPadding(this.paddingLeft, 0, this.paddingRight, paddingBottom)
            } else {
                this.setPadding(this.paddingLeft, paddingTop, this.paddingRight, paddingBottom)
            }
        }
    }
}
