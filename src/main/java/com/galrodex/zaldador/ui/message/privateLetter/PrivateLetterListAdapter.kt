/*
 * Binds each DodConversationItem to item_private_letter_list in BaseQuickAdapter.convert, with a
 * blank or default fallback for every missing field.
 */
package com.galrodex.zaldador.ui.message.privateLetter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.imkit.DodConversationItem
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

/**
 * One row per conversation: avatar, title, last message (or draft), time and unread count.
 */
class PrivateLetterListAdapter :
    BaseQuickAdapter<DodConversationItem, BaseViewHolder>(R.layout.item_private_letter_list) {

    override fun convert(holder: BaseViewHolder, item: DodConversationItem) {
        // Only the first icon URL is used; with none, the default avatar serves as both
        // placeholder and error image.
        val avatar = item.iconUrlList?.firstOrNull()?.toString()
        loadImage(avatar, holder.getView<ImageView>(R.id.siv_avatar), R.drawable.ic_im_avatar_default, R.drawable.ic_im_avatar_default)
        holder.setText(R.id.tv_title, item.title)
        // A draft is shown in place of the last message.
        val content = item.draft?.draftText?.takeIf { it.isNotEmpty() } ?: item.lastMsgDisplayString ?: ""
        holder.setText(R.id.tv_content, content)
        holder.setText(
            R.id.tv_time,
            if (item.lastMessageTime > 0) DateTimeUtil.getMsgConversationListTimeFormatText(item.lastMessageTime) else ""
        )
        val unread = item.unRead
        // The badge is hidden at 0 or below and capped in text: 99 shows "99", 150 shows "99+".
        holder.setGone(R.id.tv_unread, unread <= 0)
        holder.setText(R.id.tv_unread, if (unread > 99) "99+" else unread.toString())
    }
}
