package com.galrodex.zaldador.ui.channel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaldador.utilslib.DrawableTintUtil
import com.zaldador.utilslib.ShimmerTextViewUtil
import com.galrodex.zaldador.R
import com.galrodex.model.bean.IdentityGroup

class AddIdentityGroupAdapter constructor(data: MutableList<IdentityGroup>?) :
    BaseQuickAdapter<IdentityGroup, BaseViewHolder>(R.layout.item_add_identity_group, data),
    DraggableModule {


    /**
     * A group that is already added shows the disabled box even if is_select is true. A null count
     * shows as 0 members, and a colour that does not parse leaves the icon untinted.
     */
    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        holder.setText(
            R.id.tv_group_name, item.name
        )
            .setText(R.id.tv_member_count, "${item.count ?: "0"}位成员")
            .setImageDrawable(
                R.id.iv_group_icon, context.resources.getDrawable(
                    R.drawable.ic_group_icon
                ).let { icon ->
                    ShimmerTextViewUtil.parseColorOrNull(item.colour)?.let { DrawableTintUtil.tint(icon, it) } ?: icon
                }
            )
            .setImageResource(
                R.id.iv_select,
                if (item.is_add) R.drawable.cb_select_unable else if (item.is_select) R.drawable.cb_select else R.drawable.cb_unselect
            )

    }

}
