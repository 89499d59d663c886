/*
 * Shows channel names in rows that the user can drag to reorder, since the adapter mixes in the
 * library's DraggableModule. Binding sets only the title text; the drag behaviour comes entirely
 * from that module.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CircleChannel

class CircleChannelSortingAdapter :
    BaseQuickAdapter<CircleChannel, BaseViewHolder>(R.layout.item_circle_channel_sorting), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: CircleChannel) {
        holder.setText(R.id.txt_title, item.name)
    }
}
