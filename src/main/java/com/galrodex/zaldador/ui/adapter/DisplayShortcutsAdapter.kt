/*
 * Binds shortcuts, each showing either its robot's avatar or a placeholder, along with the
 * shortcut name and a divider that is hidden on the last row.
 */
package com.galrodex.zaldador.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.Shortcut

class DisplayShortcutsAdapter :
    BaseQuickAdapter<Shortcut, BaseViewHolder>(R.layout.item_display_shortcuts) {
    override fun convert(holder: BaseViewHolder, item: Shortcut) {
        // With a robot, its avatar is loaded into iv_cover. With no robot, the ?: branch sets the
        // not-selected drawable as the background of iv_cover instead.
        item.robot?.let {
            loadImage(it.avatar, holder.getView<ImageView>(R.id.iv_cover))
        }?: let {
            holder.setBackgroundResource(R.id.iv_cover, R.drawable.ic_not_select_shortcut)
        }
        holder.setText(R.id.txt_name, item.name)
        holder.setGone(R.id.view_div, holder.adapterPosition == data.size - 1)
    }
}
