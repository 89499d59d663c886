/*
 * Binds RobotFeatures into item_robot_instructions rows with name, description, admin tag and an
 * add button whose text and background reflect whether the feature is already added.
 */
package com.galrodex.zaldador.ui.robot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.RobotFeatures

class RobotShortcutsAdapter :
    BaseQuickAdapter<RobotFeatures, BaseViewHolder>(R.layout.item_robot_instructions) {

    override fun convert(holder: BaseViewHolder, item: RobotFeatures) {
        // The divider shows on every row except the last: with 3 items, positions 0 and 1 show it
        // and position 2 hides it.
        holder.setVisible(R.id.view_div, holder.adapterPosition != data.size - 1)
        holder.setText(R.id.txt_name, item.name)
        holder.setVisible(R.id.txt_admin, item.is_display_manage)
        holder.setText(R.id.txt_desc, item.description)
        holder.setText(
            R.id.txt_add,
            if (item.is_added) context.getString(R.string.already_add) else context.getString(R.string.add)
        )
        // A resource id of 0 clears the background, so added features show plain text while others
        // get the bg_copy_tag background.
        holder.setBackgroundResource(
            R.id.txt_add, if (item.is_added) {
                0
            } else {
                R.drawable.bg_copy_tag
            }
        )
    }
}
