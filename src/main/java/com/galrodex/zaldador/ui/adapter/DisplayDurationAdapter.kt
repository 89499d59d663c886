/*
 * Shows duration options with a checkmark on the selected one and no divider under the last row.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class DisplayDurationAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_display_duration) {

    /**
     * Index in data of the checked row. Assigning it does not rebind any rows, so the caller must
     * notify the adapter after changing it.
     */
    var selectedIndex: Int = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setVisible(R.id.iv_checked, selectedIndex == holder.adapterPosition)
        holder.setText(R.id.txt_title, item)
        holder.setGone(R.id.view_div_today, holder.adapterPosition == data.size - 1)
    }
}
