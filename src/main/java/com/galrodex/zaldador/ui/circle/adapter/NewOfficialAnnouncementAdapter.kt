/*
 * Binds one announcement row: a text line, a publish tag icon, and a divider under every row
 * except the last.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getPublishTagIcon
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class NewOfficialAnnouncementAdapter : BaseQuickAdapter<MineActivity, BaseViewHolder>(
    R.layout.item_official_announcement
) {
    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        // Text falls back from title, to content, to a bracketed media label; media_type 1 gives
        // the picture string, 2 gives the video string, and any other value gives empty text.
        val txt = if (!TextUtils.isEmpty(item.title)) {
            item.title!!
        } else {
            if (!TextUtils.isEmpty(item.content)) {
                item.content!!
            } else {
                when (item.media_type) {
                    1 -> "[${holder.itemView.context.getString(R.string.picture)}]"
                    2 -> "[${holder.itemView.context.getString(R.string.videos)}]"
                    else -> ""
                }
            }
        }
        // Emoji codes are converted before display. The tag is hidden when publish_type is null,
        // zero or less, or at or above the vote type value. The divider is hidden on the row whose
        // position equals data.size - 1.
        holder.setText(
            R.id.txt_title,
            FaceManager.handlerEmojiText(txt)
        ).setGone(
            R.id.iv_tag_top,
            (item.publish_type ?: 0) <= 0 || (item.publish_type ?: 0) >= PublishCircleChannelType.PUBLISH_TYPE_VOTE.value
        ).setImageResource(
            R.id.iv_tag_top,
            getPublishTagIcon(item.created_at, item.publish_type)
        ).setGone(
            R.id.view_divider,
            holder.layoutPosition == (data.size - 1)
        )
    }
}
