/*
 * Binds each RobotMarket item into an item_all_robot_list row for a BaseQuickAdapter list, showing
 * its avatar, name and description and an action label chosen from the item's status.
 */
package com.galrodex.zaldador.ui.robot.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.RobotMarket

class AllRobotAdapter :
    BaseQuickAdapter<RobotMarket, BaseViewHolder>(R.layout.item_all_robot_list) {


    override fun convert(holder: BaseViewHolder, item: RobotMarket) {

        loadImage(item.avatar, holder.getView<ImageView>(R.id.robot_cover))
        holder.setText(R.id.txt_name, item.name)
        holder.setText(R.id.txt_desc, item.description)
        // Status 1 shows the check label; any other value, such as 0, shows the add label.
        holder.setText(
            R.id.txt_add,
            holder.itemView.context.getString(if (item.status == 1) R.string.check else R.string.add)
        )
    }
}
