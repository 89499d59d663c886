/*
 * Shows each circle channel's name in a row and hides the divider line under the row that matches
 * the last item of the adapter's data.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CircleChannel

class CircleChannelAdapter :
    BaseQuickAdapter<CircleChannel, BaseViewHolder>(R.layout.item_circle_channel) {
    override fun convert(holder: BaseViewHolder, item: CircleChannel) {
        holder.setText(R.id.txt_channel_name, item.name)
        // The check uses equality, so any item equal to the last element also loses its divider.
        holder.setGone(R.id.divide_line, item == data.last())
    }
}
