/*
 * Builds one title line for each activity in the hot-circle list by trying several fields in turn,
 * then passes it through FaceManager so emoji codes in the text display as emoji.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.MineActivity
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class CircleHotAdapter :
    BaseQuickAdapter<MineActivity, BaseViewHolder>(R.layout.item_hot_circle) {
    override fun convert(holder: BaseViewHolder, item: MineActivity) {
        // The first non-empty value wins: title, then content. If both are empty, media_type 1
        // gives a bracketed picture label, 2 gives a bracketed video label, and any other value
        // gives an empty string.
        val title = when {
            !item.title.isNullOrEmpty() -> item.title!!
            !item.content.isNullOrEmpty() -> item.content!!
            item.media_type == 1 -> "[${context.getString(R.string.picture)}]"
            item.media_type == 2 -> "[${context.getString(R.string.videos)}]"
            else -> ""
        }
        holder.setText(R.id.txt_title, FaceManager.handlerEmojiText(title))
    }
}
