/*
 * Binds each guard ranking entry to a list row (avatar, rank number, nickname and guard value),
 * then styles the row by its rank. Ranks 1, 2 and 3 show a crown image, a framed avatar with a
 * stroke colour for that rank and a larger coloured count. Any other rank, including a null order,
 * hides the crown and frame and uses the main text colour at 13sp.
 */
package com.galrodex.zaldador.ui.user.guard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.GuardListTopItem
import com.google.android.material.imageview.ShapeableImageView

class AllGuardListAdapter(data: ArrayList<GuardListTopItem>) :
    BaseQuickAdapter<GuardListTopItem, BaseViewHolder>(R.layout.item_all_guard_list, data) {
    override fun convert(holder: BaseViewHolder, item: GuardListTopItem) {
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        // A null order is passed on as null text and falls into the else branch below.
        holder.setText(R.id.tv_received_position, item.order?.toString())
        holder.setText(R.id.tv_user_nickname, item.nick_name)
        // A null protect_val shows as "0 ", and the trailing space stays part of the text.
        holder.setText(R.id.tv_guard_num, "${item.protect_val ?: 0} ")

        val ivQueen = holder.getView<ImageView>(R.id.iv_queen)
        val sivAvatarBg = holder.getView<ShapeableImageView>(R.id.siv_avatar_bg)
        val tvNum = holder.getView<TextView>(R.id.tv_guard_num)
        // The top three get a crown, a framed avatar and a highlighted count
        when (item.order) {
            1 -> {
                ivQueen.visibility = View.VISIBLE
                sivAvatarBg.visibility = View.VISIBLE
                ivQueen.setImageResource(R.drawable.ic_queen_1)
                sivAvatarBg.setStrokeColorResource(R.color.color_yellow_ffc522_p50)
                tvNum.setTextColor(tvNum.context.getColor(R.color.color_yellow_ffbc00))
                tvNum.textSize = 24f
            }

            2 -> {
                ivQueen.visibility = View.VISIBLE
                sivAvatarBg.visibility = View.VISIBLE
                ivQueen.setImageResource(R.drawable.ic_queen_2)
                sivAvatarBg.setStrokeColorResource(R.color.color_silver_b4c4dd_p50)
                tvNum.setTextColor(tvNum.context.getColor(R.color.color_silver_a5c2f0))
                tvNum.textSize = 24f
            }

            3 -> {
                ivQueen.visibility = View.VISIBLE
                sivAvatarBg.visibility = View.VISIBLE
                ivQueen.setImageResource(R.drawable.ic_queen_3)
                sivAvatarBg.setStrokeColorResource(R.color.color_yellow_dda78d_p50)
                tvNum.setTextColor(tvNum.context.getColor(R.color.color_yellow_dda78d))
                // Third place uses 20sp, while first and second use 24sp.
                tvNum.textSize = 20f
            }

            else -> {
                // Rows are recycled, so this branch must undo the visibility, colour and size a
                // top-three row may have set. INVISIBLE, unlike GONE, still reserves the crown's
                // and frame's space in the layout.
                ivQueen.visibility = View.INVISIBLE
                sivAvatarBg.visibility = View.INVISIBLE
                tvNum.setTextColor(tvNum.context.getColor(R.color.txt_main))
                tvNum.textSize = 13f
            }
        }
    }

}
