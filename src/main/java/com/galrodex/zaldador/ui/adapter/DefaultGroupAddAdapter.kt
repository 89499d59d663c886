/*
 * Shows each group's name and its member count, with 人 appended to the count; for example, a count
 * of 5 is shown as 5人.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.BriefGroup

class DefaultGroupAddAdapter(data: ArrayList<BriefGroup>) :
    BaseQuickAdapter<BriefGroup, BaseViewHolder>(R.layout.item_default_group_add, data) {
    override fun convert(holder: BaseViewHolder, item: BriefGroup) {
        holder.setText(R.id.tv_role_name, item.name).setText(
            R.id.tv_count,
            "${item.count}人"
        )
    }
}
