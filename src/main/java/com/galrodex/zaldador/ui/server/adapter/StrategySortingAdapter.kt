/*
 * Binds each Catalog to an item_strategy_sorting row, setting its name as the label and loading
 * its icon into the image view.
 */
package com.galrodex.zaldador.ui.server.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.Catalog

class StrategySortingAdapter :
    BaseQuickAdapter<Catalog, BaseViewHolder>(R.layout.item_strategy_sorting) {

    public override fun convert(holder: BaseViewHolder, item: Catalog) {
        holder.setText(R.id.tv_sorting, item.name)
        loadImage(item.icon, holder.getView(R.id.iv_img))
    }
}
