/*
 * Binds MineActivity rows to a question layout or to a pure layout shared by the default and
 * strategy-notice types. convert fills the type-specific text first, then the shared parts: a
 * rounded background based on position, the bottom divider, the cover, the browse count and the
 * mask. The value given to setChannelType decides whether question titles get an inline tag. Any
 * exception during binding is caught and dropped, which leaves the rest of that row unbound.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.buildSpannableWithDrawable
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getAskCountText
import com.galrodex.zaldador.ext.hasPrivilege8
import com.galrodex.zaldador.ext.loadImageWithPlaceholder
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.CircleChannelType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class StrategyDynamicListAdapter :
    BaseMultiItemQuickAdapter<MineActivity, BaseViewHolder>(null), LoadMoreModule {

    /**
     * Defaults to 0 and is read only when a question row is bound, so rows bound before
     * setChannelType keep their title style until they are rebound.
     */
    private var mChannelType: Int = 0

    init {
        addItemType(
            CircleChannelDisplayType.DEFAULT.value,
            R.layout.item_dynamic_strategy_pure
        )
        addItemType(
            CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value,
            R.layout.item_dynamic_strategy_pure
        )
        addItemType(
            CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value,
            R.layout.item_dynamic_strategy_mix_question
        )
    }

    /**
     * Only isAsk == true shows the asked icon; false and null both show the plain ask icon. The
     * ask count goes to getAskCountText as it is, including null.
     */
    private fun displayAskState(
        holder: BaseViewHolder,
        askCount: Long?,
        isAsk: Boolean?
    ) {
        holder.setText(R.id.txt_dynamic_ask, getAskCountText(context, askCount))
        val icon =
            if (isAsk == true) {
                R.drawable.ic_dynamic_asked
            } else {
                R.drawable.ic_dynamic_ask
            }
        holder.getView<TextView>(R.id.txt_dynamic_ask).setLeftDrawable(icon)
    }

    /**
     * 设置频道类型
     */
    fun setChannelType(channelType: Int) {
        mChannelType = channelType
    }

    public override fun convert(
        holder: BaseViewHolder,
        item: MineActivity
    ) {
        try {
            if (holder.itemViewType == CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value) {
                //标题
                try {
                    // This inner try stops a title failure from skipping the answer count and ask
                    // state below. A null or empty title falls back to content, and null content
                    // gives an empty string.
                    val title = if (item.title.isNullOrEmpty()) {
                        item.content.orEmpty()
                    } else {
                        item.title
                    }
                    if (mChannelType == CircleChannelType.CIRCLE_CHANNEL_TYPE_ASK_QUESTION.value) {
                        holder.setText(R.id.tv_title, title)
                    } else {
                        // 动态混排，要在内容前加提问标识
                        holder.setText(
                            R.id.tv_title,
                            buildSpannableWithDrawable(
                                context,
                                title,
                                R.drawable.tag_question_in_text
                            )
                        )
                    }
                } catch (e: Throwable) {
                }
                //写回答/被标记的次数
                val answerStr = if (item.comment_count == null || item.comment_count == 0L) {
                    // A null or zero comment count shows the first-answer prompt; any other count,
                    // such as 3, goes through formatCountWan, so the !! below never meets null.
                    context.getString(R.string.snatch_the_first_answer)
                } else {
                    formatCountWan(item.comment_count!!)
                }
                holder.setText(
                    R.id.txt_dynamic_answer,
                    answerStr
                )
                displayAskState(holder, item.ask_count, item.is_ask)
            } else if (holder.itemViewType == PublishCircleChannelType.DEFAULT.value
                || holder.itemViewType == CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value
            ) {
                // The nickname is set only when both user and nickname are non-null; otherwise the
                // view is left as it is.
                item.user?.nickname?.let {
                    holder.setText(
                        R.id.tv_user_nickname,
                        it
                    )
                }
                holder.setText(
                    R.id.tv_time,
                    DateTimeUtil.getDyTimeFormatText(item.created_at ?: 0L)
                )
                // This branch uses isNullOrBlank, unlike the question branch: a title of only
                // spaces falls back to content here but is shown as it is in a question row.
                val title = if (item.title.isNullOrBlank()) {
                    item.content.orEmpty()
                } else {
                    item.title
                }
                holder.setText(R.id.tv_title, FaceManager.handlerEmojiText(title))
            }

            // 设置背景
            holder.getViewOrNull<LinearLayout>(R.id.ll_root)?.let {
                // The index within data is the adapter position minus the header count. With one
                // header and three items, positions 1, 2 and 3 become 0, 1 and 2, which gives top
                // rounded, white and bottom rounded.
                if (holder.bindingAdapterPosition - headerLayoutCount == 0) {
                    it.setBackgroundResource(R.drawable.rect_top_c12_ffffff)
                    // A one-item list is both first and last, so the fully rounded shape replaces
                    // the top-only shape set just above.
                    if (holder.bindingAdapterPosition - headerLayoutCount == data.size - 1) {
                        it.setBackgroundResource(R.drawable.rect_c12_ffffff)
                    }
                } else if (holder.bindingAdapterPosition - headerLayoutCount != data.size - 1) {
                    it.setBackgroundResource(R.color.white)
                } else {
                    it.setBackgroundResource(R.drawable.rect_bottom_c12_ffffff)
                }
            }

            holder.getViewOrNull<View>(R.id.view_bottom_divider)?.let {
                // Uses the same header-adjusted index, so only the last data row hides its
                // divider.
                if (holder.bindingAdapterPosition - headerLayoutCount == data.size - 1) {
                    hide(it)
                } else {
                    show(it)
                }
            }

            // 封面，分为视频和文章展示
            if (item.media_type == 2) {//视频
                // 设置视频标签
                holder.setGone(R.id.iv_video_tag, false)
                // 加载视频缩略图
                loadImageWithPlaceholder(
                    item.video_thumbnail,
                    holder.getView(R.id.siv_cover), placeHolder = R.drawable.placeholder_strategy
                )
            } else {//文章
                // 隐藏视频标签
                holder.setGone(R.id.iv_video_tag, true)

                // Any media_type other than 2 is treated as an article, whose cover is the first
                // picture; a null or empty pictures list passes null to the loader along with the
                // strategy placeholder.
                loadImageWithPlaceholder(
                    item.pictures?.getOrNull(0),
                    holder.getView(R.id.siv_cover), placeHolder = R.drawable.placeholder_strategy
                )
            }

            // Only layouts that contain txt_browse show the browse count, formatted through
            // formatCountWan into the people_browse_count string.
            holder.getViewOrNull<TextView>(R.id.txt_browse)?.apply {
                text = context.getString(
                    R.string.people_browse_count,
                    formatCountWan(item.browse_count)
                )
            }
            // 显示遮罩
            holder.setVisible(
                R.id.llMaskOnly,
                hasPrivilege8(item.self_privilege)
                        && item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value
            )
        } catch (e: Throwable) {

        }
    }
}
