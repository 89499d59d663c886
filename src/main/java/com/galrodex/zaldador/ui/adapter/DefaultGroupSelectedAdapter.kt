/*
 * Lists the selected groups by name and hides the blank spacer view v_blank on the last row.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.BriefGroup

class DefaultGroupSelectedAdapter(data: ArrayList<BriefGroup>) :
    BaseQuickAdapter<BriefGroup, BaseViewHolder>(R.layout.item_default_group_selected, data) {

    override fun convert(holder: BaseViewHolder, item: BriefGroup) {
        // adapterPosition is compared with data.size - 1; with three groups, only position 2 hides
        // v_blank.
        holder.setText(R.id.tv_role_name, item.name)
            .setGone(R.id.v_blank, holder.adapterPosition == data.size - 1)
    }
}
