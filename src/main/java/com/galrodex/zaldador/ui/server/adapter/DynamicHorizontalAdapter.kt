/*
 * Binds dynamics in one horizontal row style: five more display types all share a single layout,
 * on top of the three that BaseDynamicAdapter registers. convert fills in the nickname, time, a
 * title with a lottery-status icon, the first and last dividers, the cover, the browse count and a
 * mask for author-only posts. The player hooks do nothing, so releaseAllPlayers has no effect
 * here.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.buildSpannableWithStartDrawable
import com.galrodex.zaldador.ext.formatCountWan
import com.galrodex.zaldador.ext.getActivitySummary
import com.galrodex.zaldador.ext.getLotteryStatusDrawable
import com.galrodex.zaldador.ext.hasPrivilege8
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

/**
 * 水平样式动态列表Adapter
 */
class DynamicHorizontalAdapter : BaseDynamicAdapter<MineActivity, BaseViewHolder>(), LoadMoreModule {

    /**
     * All five types reuse one layout. Only the item type, and so the recycling pool, tells them
     * apart.
     */
    init {
        addItemType(CircleChannelDisplayType.DEFAULT.value, R.layout.item_dynamic_horizontal)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_STRATEGY_NOTICE.value, R.layout.item_dynamic_horizontal)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_ASK_QUESTION.value, R.layout.item_dynamic_horizontal)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_VIDEO.value, R.layout.item_dynamic_horizontal)
        addItemType(CircleChannelDisplayType.DISPLAY_TYPE_SQUARE.value, R.layout.item_dynamic_horizontal)
    }

    /**
     * This style has no inline video player, so there is nothing to return, play or release.
     */
    override fun getPlayer(position: Int): GameRecommendVideoPlayer? {
        return null
    }

    override fun playItem(position: Int) {

    }

    override fun releaseItem(position: Int) {

    }

    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        // Any exception while binding is swallowed, so the row stays only partly bound instead of
        // crashing the list.
        runCatching {
            // A null user or nickname clears the nickname view.
            holder.setText(R.id.tv_user_nickname, item.user?.nickname ?: "")
            holder.setText(R.id.tv_time, DateTimeUtil.getDyTimeFormatText(item.created_at ?: 0))
            // A null summary gives an empty title; a null lottery_status is treated as 0 when
            // picking the icon.
            val title = SpannableString(getActivitySummary(item) ?: "")
            var titleStart = getLotteryStatusDrawable(item.lottery_status ?: 0)
            holder.setText(R.id.tv_title, FaceManager.handlerEmojiText(buildSpannableWithStartDrawable(context, title, null, titleStart)))
            holder.getViewOrNull<View>(R.id.view_bottom_divider)?.run {
                // Header rows are subtracted to get the data index. For example, with 1 header and
                // 5 items, adapter position 5 is index 4, the last item, so its bottom divider is
                // hidden.
                if (holder.bindingAdapterPosition - headerLayoutCount == data.size - 1)
                    gone()
                else visible()
            }
            holder.getViewOrNull<View>(R.id.view_top_divider)?.run {
                // Only the first data row shows the top divider.
                if (holder.bindingAdapterPosition - headerLayoutCount == 0)
                    visible()
                else gone()
            }

            // media_type 2 shows the video tag over the video thumbnail; every other type hides
            // the tag and uses the first picture, if any.
            when(item.media_type) {
                2 -> {
                    holder.setGone(R.id.iv_video_tag, false)
                    loadImage(item.video_thumbnail, holder.getView<ImageView>(R.id.siv_cover), placeholder = R.drawable.placeholder_strategy)
                }
                else -> {
                    holder.setGone(R.id.iv_video_tag, true)
                    loadImage(item.pictures?.getOrNull(0), holder.getView<ImageView>(R.id.siv_cover), placeholder = R.drawable.placeholder_strategy)
                }
            }
            holder.getViewOrNull<TextView>(R.id.txt_browse)?.run {
                // The browse count goes through formatCountWan before it fills the string
                // resource.
                text = context.getString(R.string.people_browse_count, formatCountWan(item.browse_count))
            }
            // The mask shows only when the viewer has privilege 8 and the post's visibility is
            // author-only.
            holder.setVisible(R.id.llMaskOnly, hasPrivilege8(item.self_privilege) && item.visible == DynamicVisibility.DYNAMIC_VISIBILITY_AUTHOR.value)
        }
    }
}
