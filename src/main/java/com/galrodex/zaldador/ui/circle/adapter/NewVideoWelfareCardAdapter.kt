/*
 * Binds a gift cell inside the video welfare card's nested list: icon, name and quantity, on a
 * fixed background image with a fixed dark name colour.
 */
package com.galrodex.zaldador.ui.circle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadImageRes
import com.galrodex.model.bean.NormalWelfareItem
import com.google.android.material.imageview.ShapeableImageView

class NewVideoWelfareCardAdapter : BaseQuickAdapter<NormalWelfareItem, BaseViewHolder>(
    R.layout.item_new_video_welfare_card
) {
    override fun convert(holder: BaseViewHolder, item: NormalWelfareItem) {
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift)?.let { loadImage(item.icon, it) }
        // Colour and background are set on every bind, so all cells look the same whatever the
        // item holds.
        holder.setTextColorRes(R.id.tv_name, R.color.dod_black_4f5458)
            .getViewOrNull<ShapeableImageView>(R.id.siv_gift_bg)?.let {
                loadImageRes(R.drawable.bg_new_day_welfare_item_dis, it)
            }
        // Quantity text and its visibility both come from the item's own helpers.
        holder.setText(R.id.tv_name, item.content)
            .setText(R.id.tv_num, item.getNumTxt())
            .setVisible(R.id.tv_num, item.showNum())
    }
}
