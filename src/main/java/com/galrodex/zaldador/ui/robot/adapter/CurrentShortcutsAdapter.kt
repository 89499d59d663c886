/*
 * Binds Shortcut items into item_current_instructions rows, showing the linked robot's avatar, the
 * shortcut name and an optional admin tag, and exposes the remove icon as a child click target for
 * the hosting screen.
 */
package com.galrodex.zaldador.ui.robot.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.Shortcut

class CurrentShortcutsAdapter :
    BaseQuickAdapter<Shortcut, BaseViewHolder>(R.layout.item_current_instructions) {

    init {
        // Registering iv_remove lets a child click listener set on this adapter receive taps on
        // that icon.
        addChildClickViewIds(R.id.iv_remove)
    }

    override fun convert(holder: BaseViewHolder, item: Shortcut) {
        // Hide the divider on the last item
        holder.setVisible(R.id.view_div, holder.adapterPosition != data.size - 1)


        // The avatar is loaded only when the shortcut carries a robot; otherwise the image view is
        // not touched here.
        val robot = item.robot
        if (robot != null) {
            loadImage(robot.avatar, holder.getView<ImageView>(R.id.robot_cover))
        }
        holder.setText(R.id.txt_name, item.name)
        holder.setVisible(R.id.txt_admin, item.is_display_manage)
    }
}
