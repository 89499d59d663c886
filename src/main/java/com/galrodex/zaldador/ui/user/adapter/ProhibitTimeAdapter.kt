/*
 * Renders a single-choice list of prohibit durations. The row at selectedIndex shows the selected
 * radio image, and the last row is drawn as a custom entry with extra text and an arrow. convert
 * only reads selectedIndex, so callers must change it and refresh rows themselves.
 */
package com.galrodex.zaldador.ui.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ProhibitTimeBean

class ProhibitTimeAdapter :
    BaseQuickAdapter<ProhibitTimeBean, BaseViewHolder>(R.layout.item_prohibit_time) {
    /**
     * -1 matches no adapter position, so until a caller sets it, every row shows the unselected
     * image.
     */
    var selectedIndex = -1

    override fun convert(holder: BaseViewHolder, item: ProhibitTimeBean) {
        holder.setImageResource(
            R.id.iv_check_box,
            if (holder.adapterPosition == selectedIndex) R.drawable.rb_select else R.drawable.rb_unselect
        )
        // The last entry is the custom duration option
        if (holder.adapterPosition == data.size - 1) {
            holder.setText(R.id.txt_time, context.getString(R.string.custom))
            holder.setText(R.id.txt_custom_time, item.content)
            holder.setVisible(R.id.txt_custom_time,true)
            holder.setVisible(R.id.iv_arrow,true)
        } else {
            holder.setText(R.id.txt_time, item.content)
            // Ordinary rows hide the custom text and arrow, so a holder recycled from the custom
            // row does not keep them visible.
            holder.setGone(R.id.txt_custom_time,true)
            holder.setGone(R.id.iv_arrow,true)
        }
    }
}
