package com.galrodex.zaldador.ui.circle.vip

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.GiftPackageItem

class VipPackageAdapter :
    BaseQuickAdapter<GiftPackageItem, BaseViewHolder>(R.layout.item_charge_package) {
    /**
     * Each row shows the package description in the tv_user_nickname view and loads the package
     * icon into iv_package.
     */
    override fun convert(holder: BaseViewHolder, item: GiftPackageItem) {
        holder.setText(R.id.tv_user_nickname, item.description)
        loadImage(item.icon, holder.getView<ImageView>(R.id.iv_package))
    }

}
