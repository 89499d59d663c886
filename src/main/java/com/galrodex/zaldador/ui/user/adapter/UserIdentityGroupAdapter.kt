package com.galrodex.zaldador.ui.user.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.withHashPrefix
import com.galrodex.model.bean.IdentityGroup

class UserIdentityGroupAdapter :
    BaseQuickAdapter<IdentityGroup, BaseViewHolder>(R.layout.item_info_id_group) {

    override fun convert(holder: BaseViewHolder, item: IdentityGroup) {
        holder.setText(
            R.id.tv_label,
            item.name
        )

        // Invalid colour strings are ignored
        kotlin.runCatching {
            // A null colour or a parse failure clears the label's background,
            // so a reused holder does not carry one over from another row.
            item.colour?.let {
                holder.setBackgroundColor(
                    R.id.siv_label,
                    Color.parseColor(it.withHashPrefix())
                )
            } ?: holder.setBackgroundColor(R.id.siv_label, Color.TRANSPARENT)
        }.onFailure {
            holder.setBackgroundColor(R.id.siv_label, Color.TRANSPARENT)
        }
    }
}
