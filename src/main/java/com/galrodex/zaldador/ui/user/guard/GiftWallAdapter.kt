/*
 * Binds received gifts to grid cells whose width is computed once per adapter by
 * ZHScreenUtils.calcItemWidth(16f, 4). A non-null total shows the count with the unit_individual
 * suffix at full opacity. A null total hides the count, shows the unit_no text and dims the icon
 * to half opacity.
 */
package com.galrodex.zaldador.ui.user.guard

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadGiftImage
import com.galrodex.model.bean.GiftItem
import com.galrodex.mvvm.util.ZHScreenUtils

class GiftWallAdapter(data: ArrayList<GiftItem>) :
    BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.item_gift_wall, data) {

    private val mWidth = ZHScreenUtils.calcItemWidth(16f, 4)

    override fun convert(holder: BaseViewHolder, item: GiftItem) {
        // Overrides the layout's width with mWidth on every bind.
        holder.getView<ConstraintLayout>(R.id.cl_content_layout).layoutParams.width = mWidth
        loadGiftImage(item.gift_icon, holder.getView<ImageView>(R.id.siv_gift_avatar))

        // Both branches set visibility, unit text and alpha, so a recycled cell never keeps the
        // other state's look.
        if (item.total != null) {
            holder.setGone(R.id.tv_received_num, false)
            holder.setText(R.id.tv_received_num, "${item.total ?: 0} ")
            holder.setText(
                R.id.tv_received_num_unit,
                holder.itemView.context.getString(R.string.unit_individual)
            )
            holder.getView<ImageView>(R.id.siv_gift_avatar).alpha = 1f
        } else {
            holder.setGone(R.id.tv_received_num, true)
            holder.setText(
                R.id.tv_received_num_unit, holder.itemView.context.getString(R.string.unit_no) + " "
            )
            holder.getView<ImageView>(R.id.siv_gift_avatar).alpha = 0.5f
        }
    }
}
