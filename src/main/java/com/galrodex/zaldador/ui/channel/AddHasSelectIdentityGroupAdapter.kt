package com.galrodex.zaldador.ui.channel

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DrawableTintUtil
import com.galrodex.zaldador.R
import com.galrodex.model.bean.IdentityGroup

/**
 * Lists the identity groups already chosen. DraggableModule lets them be reordered by dragging.
 */
class AddHasSelectIdentityGroupAdapter(data: MutableList<IdentityGroup>?) :
    BaseQuickAdapter<IdentityGroup, BaseViewHolder>(R.layout.item_has_select_identity_group, data),
    DraggableModule {


    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        holder.setText(
            R.id.tv_group_name, item.name
        )
        // Color.parseColor throws unless colour is a valid color string such as "#RRGGBB"; the icon
        // is then left untinted.
        holder.setImageDrawable(
            R.id.iv_group_icon, context.resources.getDrawable(
                R.drawable.ic_group_icon
            ).let { icon ->
                runCatching { DrawableTintUtil.tint(icon, Color.parseColor(item.colour)) }.getOrDefault(icon)
            }
        )
    }

}
