/*
 * Shows the identity groups already picked, one item_has_select_identity_group row per group. Each
 * row has the group name and the group icon tinted with the group's own colour.
 */
package com.galrodex.zaldador.ui.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DrawableTintUtil
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.galrodex.zaldador.R
import com.galrodex.model.bean.IdentityGroup

/**
 * Implementing DraggableModule makes BaseQuickAdapter provide drag support, so the picked groups
 * can be reordered by dragging once that support is enabled.
 */
class AddHasSelectIdentityGroupAdapter(data: MutableList<IdentityGroup>?) :
    BaseQuickAdapter<IdentityGroup, BaseViewHolder>(R.layout.item_has_select_identity_group, data),
    DraggableModule {


    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        holder.setText(
            R.id.tv_group_name, item.name
        )
        // A colour that is not a valid color string such as "#RRGGBB" leaves the icon untinted.
        holder.setImageDrawable(
            R.id.iv_group_icon, context.resources.getDrawable(
                R.drawable.ic_group_icon
            ).let { icon ->
                ShimmerTextViewUtil.parseColorOrNull(item.colour)?.let { DrawableTintUtil.tint(icon, it) } ?: icon
            }
        )
    }

}
