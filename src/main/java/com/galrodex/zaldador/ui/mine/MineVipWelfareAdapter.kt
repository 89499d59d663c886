/*
 * Binds each VIP welfare item into an item_vip_inviolable row that shows its icon and name.
 */
package com.galrodex.zaldador.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.VipMemberWelfares
import com.google.android.material.imageview.ShapeableImageView

class MineVipWelfareAdapter : BaseQuickAdapter<VipMemberWelfares, BaseViewHolder>(R.layout.item_vip_inviolable) {

    override fun convert(holder: BaseViewHolder, item: VipMemberWelfares) {
        // The icon load is skipped when the row has no siv_gift view, because getViewOrNull then
        // yields null.
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_gift)?.let {
            loadImage(item.icon, it)
        }
        holder.setText(R.id.tv_name,item.name)
    }
}
