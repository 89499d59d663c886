/*
 * Binds ServerRobot rows into item_robot and marks the single row whose adapter position equals
 * selectIndex with an indicator icon.
 */
package com.galrodex.zaldador.ui.robot.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerRobot

class RobotAdapter : BaseQuickAdapter<ServerRobot, BaseViewHolder>(R.layout.item_robot) {
    /**
     * Position of the row that shows the indicator, 0 by default; rows read it only when rebound,
     * so the adapter must be notified after it changes.
     */
    var selectIndex = 0

    override fun convert(holder: BaseViewHolder, item: ServerRobot) {
        if (holder.adapterPosition == selectIndex) {
            holder.setVisible(R.id.iv_indicate, true)
        } else {
            holder.setVisible(R.id.iv_indicate, false)
        }
        loadImage(item.avatar, holder.getView<ImageView>(R.id.robot_cover))
        holder.setText(R.id.txt_robot_name, item.name)
    }
}
