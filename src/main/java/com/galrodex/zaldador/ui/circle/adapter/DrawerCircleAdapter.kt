/*
 * Binds each ServerConcise to a drawer row showing its name, its avatar through loadImage, and a
 * gift icon whose visibility follows the has_gift flag.
 */
package com.galrodex.zaldador.ui.circle.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerConcise

class DrawerCircleAdapter :
    BaseQuickAdapter<ServerConcise, BaseViewHolder>(R.layout.item_drawer_circle) {
    override fun convert(holder: BaseViewHolder, item: ServerConcise) {
        holder.setText(R.id.tv_circle_name, item.name)
        val avatarView = holder.getViewOrNull<AppCompatImageView>(R.id.siv_circle)
        avatarView?.let { loadImage(item.avatar, it) }
        holder.setVisible(R.id.iv_circle_gift, item.has_gift)
    }
}
