/*
 * Binds role rows for switching, with role name, an optional area line and a check mark on the row
 * whose adapter position equals selectedIndex.
 */
package com.galrodex.zaldador.ui.game.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.RoleInfo

class SwitchGameRoleAdapter : BaseQuickAdapter<RoleInfo, BaseViewHolder>(R.layout.item_switch_game_role) {

    var selectedIndex = 0

    val selectedData: RoleInfo?
        get() {
            // Gives null for a negative index or one past the end, for example -1, or any index on
            // an empty list.
            return if (-1 < selectedIndex && selectedIndex < data.size) {
                data[selectedIndex]
            } else {
                null
            }
        }

    override fun convert(holder: BaseViewHolder, item: RoleInfo) {
        holder.setText(R.id.txt_title, item.role_name)
        holder.setVisible(R.id.iv_checked, holder.adapterPosition == selectedIndex)

        // The area text appears only when role and area names are both non-empty.
        if (!TextUtils.isEmpty(item.role_name) &&
            !TextUtils.isEmpty(item.area_name)
        ) {
            holder.setGone(R.id.txt_area, false)
            holder.setText(
                R.id.txt_area,
                "${item.zone_name ?: ""} ${item.area_name}"
            )
        } else {
            holder.setGone(R.id.txt_area, true)
        }
    }
}
