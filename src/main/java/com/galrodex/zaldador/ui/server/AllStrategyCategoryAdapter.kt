/*
 * Binds each Catalog to an item view that shows its name, and draws the item at selectedIndex with
 * a different text colour and background from the others.
 */
package com.galrodex.zaldador.ui.server

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.Catalog

class AllStrategyCategoryAdapter :
    BaseQuickAdapter<Catalog, BaseViewHolder>(R.layout.item_all_circle_channel) {

    /**
     * A value of -1 matches no adapter position, so every item is drawn unselected; setting this
     * field does not rebind items already on screen.
     */
    var selectedIndex = -1

    override fun convert(holder: BaseViewHolder, item: Catalog) {
        holder.setText(R.id.txt_name, item.name)
            .setTextColor(
                R.id.txt_name,
                context.getColor(
                    if (holder.adapterPosition == selectedIndex) R.color.dk_blue
                    else R.color.txt_secondary
                )
            )
            .setBackgroundResource(R.id.txt_name, if (holder.adapterPosition == selectedIndex) {
                R.drawable.shape_all_circle_channel_tag_selected
            } else {
                R.drawable.shape_all_circle_channel_tag
            })
    }
}
