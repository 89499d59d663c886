/*
 * Binds each ServerRobot into an item_has_add_robot row by handing its avatar and the row's
 * ImageView to loadImage and setting the robot name text.
 */
package com.galrodex.zaldador.ui.robot.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerRobot

class HasAddRobotAdapter :
    BaseQuickAdapter<ServerRobot, BaseViewHolder>(R.layout.item_has_add_robot) {


    override fun convert(holder: BaseViewHolder, item: ServerRobot) {
        loadImage(item.avatar, holder.getView<ImageView>(R.id.robot_cover))
        holder.setText(R.id.txt_robot_name, item.name)
    }
}
