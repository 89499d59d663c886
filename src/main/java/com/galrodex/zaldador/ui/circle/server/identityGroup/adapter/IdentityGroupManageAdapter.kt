package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.IdentityGroup

class IdentityGroupManageAdapter : BaseQuickAdapter<IdentityGroup, BaseViewHolder>(R.layout.item_identity_group_manage) {
    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        holder.setText(R.id.tv_identity_name,item.name)
            .setText(R.id.tv_identity_member_count,context.getString(R.string.member_count_module,item.count?:0L))
        // A malformed or missing colour makes parseColor throw. The tint is then cleared, so the icon
        // shows no colour from a previously bound group.
        try {
            holder.getView<ImageView>(R.id.iv_id_group).setColorFilter(Color.parseColor(item.colour))
        } catch (e: Exception) {
            holder.getView<ImageView>(R.id.iv_id_group).clearColorFilter()
        }
    }
}
