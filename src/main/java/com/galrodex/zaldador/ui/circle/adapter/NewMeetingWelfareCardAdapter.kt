/*
 * Binds a gift cell for the meeting welfare card: icon, name and quantity text, with the quantity
 * hidden when the item says not to show it.
 */
package com.galrodex.zaldador.ui.circle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.NormalWelfareItem
import com.google.android.material.imageview.ShapeableImageView

class NewMeetingWelfareCardAdapter :
    BaseQuickAdapter<NormalWelfareItem, BaseViewHolder>(R.layout.item_new_meeting_welfare_card) {
    override fun convert(holder: BaseViewHolder, item: NormalWelfareItem) {
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift)?.let { loadImage(item.icon, it) }
        // setVisible hides tv_num but keeps its space in the row.
        holder.setText(R.id.tv_name, item.content)
            .setText(R.id.tv_num, item.getNumTxt())
            .setVisible(R.id.tv_num, item.showNum())
    }
}
