/*
 * Binds selectable game-role rows with name, an area line and a check mark on the position equal
 * to selectedIndex. It also pads each row's container evenly on all four sides.
 */
package com.galrodex.zaldador.ui.game.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.model.bean.RoleInfo

class GameRoleAdapter : BaseQuickAdapter<RoleInfo, BaseViewHolder>(R.layout.item_game_role) {
    var selectedIndex = 0
    /**
     * Row padding in pixels, where 0 means unset; the first bind then stores a 15dp value here for
     * all later rows.
     */
    var padding = 0

    val selectedData: RoleInfo?
        get() {
            // Null when selectedIndex is negative or past the end of data.
            return if (-1 < selectedIndex && selectedIndex < data.size) {
                data[selectedIndex]
            } else {
                null
            }
        }

    /**
     * Takes effect on the next bind of each row, and passing 0 brings back the 15dp default.
     */
    fun setLayoutPadding(padding: Int) {
        this.padding = padding
    }

    override fun convert(holder: BaseViewHolder, item: RoleInfo) {
        holder.setText(R.id.txt_title, item.role_name)
        holder.setVisible(R.id.iv_checked, holder.adapterPosition == selectedIndex)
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
        holder.getView<LinearLayout>(R.id.ll_role_layout).apply {
            if (padding == 0) {
                padding = DodScreenUtil.dpToPx(15F)
                setPadding(padding, padding, padding, padding)
            } else {
                setPadding(padding, padding, padding, padding)
            }
        }
    }
}
