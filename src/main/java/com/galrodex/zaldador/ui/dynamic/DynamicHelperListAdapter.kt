/*
 * Binds each dynamic-helper notification row, made of the sender's name and avatar, a brief
 * preview, an event line and a time. Views are reused, so convert first hides both preview views
 * and clears a missing user. It then shows one preview from activity_status and brief_type. Last,
 * it may replace the event text or the preview with a "comment deleted" string, based on
 * event_status and event_type. Because of this order, the later branches can override what the
 * brief branch showed.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadBriefImage
import com.galrodex.zaldador.util.FaceEmojiUtil
import com.galrodex.model.bean.DyEventType
import com.galrodex.model.bean.DynamicHelperItem
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class DynamicHelperListAdapter :
    BaseQuickAdapter<DynamicHelperItem, BaseViewHolder>(R.layout.item_dynamic_helper_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DynamicHelperItem) {
        item.user?.run {
            holder.setText(R.id.tv_title, this.nickname)
            loadAvatar(this.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        }
        // Clears a recycled row's title and avatar when the item has no user.
        if (item.user == null) {
            holder.setText(R.id.tv_title, "")
                .setImageDrawable(R.id.siv_avatar, null)
        }
        holder.setGone(R.id.siv_bief_avatar, true)
            .setGone(R.id.tv_bief_des, true)
            .setGone(R.id.iv_at_tag, (item.is_at ?: false).not())
            .setGone(R.id.v_line, (holder.layoutPosition - headerLayoutCount == data.size - 1))
        // activity_status 1 shows the delete icon in place of any brief content.
        if (item.activity_status == 1) {
            holder.setGone(R.id.siv_bief_avatar, false)
                .setImageResource(R.id.siv_bief_avatar, R.drawable.ic_dy_helper_delete)
        } else {
            // Type 2 is emoji-expanded text, types 1 and 3 both load brief as an image, and any
            // other value leaves both preview views hidden.
            when (item.brief_type) {
                2 -> {
                    holder.setGone(R.id.tv_bief_des, false)
                    holder.setText(
                        R.id.tv_bief_des,
                        FaceEmojiUtil.replaceEmojis(item.brief)
                    )
                }

                3 -> {
                    holder.setGone(R.id.siv_bief_avatar, false)
                    loadBriefImage(item.brief, holder.getView<ImageView>(R.id.siv_bief_avatar))
                }

                1 -> {
                    holder.setGone(R.id.siv_bief_avatar, false)
                    loadBriefImage(item.brief, holder.getView<ImageView>(R.id.siv_bief_avatar))
                }
            }
        }
        val event: String?
        if (item.activity_status == 1 || item.event_status != 1) {
            event = item.event
        } else {
            // For a like on a comment, the event text stays the same, but the preview becomes the
            // deleted notice, which hides an image shown earlier.
            event = if (item.event_type == DyEventType.ActivityEventLikeComment.type) {
                holder.setGone(R.id.siv_bief_avatar, true)
                    .setGone(R.id.tv_bief_des, false)
                    .setText(R.id.tv_bief_des, context.getString(R.string.txt_comment_is_delete))
                item.event
            } else if (item.event_type == DyEventType.ActivityEventComment.type || item.event_type == DyEventType.ActivityEventCommentReply.type) {
                // For a comment or reply, the event line itself becomes the deleted notice, and
                // the preview is left as the brief branch set it.
                context.getString(R.string.txt_comment_is_delete)
            } else {
                item.event
            }
        }


        holder.setText(R.id.tv_des, event)

        holder.setText(
            R.id.tv_create_time,
            DateTimeUtil.getDyTimeFormatText(item.created_at)
        )


    }

}
