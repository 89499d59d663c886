/*
 * Binds a plain welfare gift cell: icon, name, and quantity text that is shown only when the item
 * allows it.
 */
package com.galrodex.zaldador.ui.circle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.NormalWelfareItem
import com.google.android.material.imageview.ShapeableImageView

class NormalWelfareCardAdapter :
    BaseQuickAdapter<NormalWelfareItem, BaseViewHolder>(R.layout.item_normal_welfare_card) {
    override fun convert(holder: BaseViewHolder, item: NormalWelfareItem) {
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift)?.let { loadImage(item.icon, it) }
        // Unlike the video cell, this adapter sets no text colour or background image itself, so
        // those come from the layout.
        holder.setText(R.id.tv_name, item.content)
            .setText(R.id.tv_num, item.getNumTxt())
            .setVisible(R.id.tv_num, item.showNum())
    }
}
