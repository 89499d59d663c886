/*
 * Binds each welfare bean into an item_welfare_activity row with its title, description and cover
 * image, with LoadMoreModule mixed in so the hosting list can page; unlike activity rows, it shows
 * no time or state.
 */
package com.galrodex.zaldador.ui.official.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerWelfare

class WelfareAdapter : BaseQuickAdapter<ServerWelfare, BaseViewHolder>(R.layout.item_welfare_activity), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ServerWelfare) {
        holder.setText(R.id.txt_title, item.title)
        holder.setText(R.id.txt_desc, item.description)
        loadImage(item.cover_image, holder.getView(R.id.siv_banner))
    }
}
