/*
 * Lists badges with icon and description, and briefly highlights the one badge whose prop_id
 * matches the id given to the constructor. The highlight is one-shot: mHighShowBadge is cleared on
 * the first matching bind, so later rebinds of that badge render it plainly.
 */
package com.galrodex.zaldador.ui.user.adapter

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.Badge

class AllBadgeAdapter(
    highShowBadge: String
) : BaseQuickAdapter<Badge, BaseViewHolder>(R.layout.item_all_badge), LoadMoreModule {

    var mHighShowBadge = highShowBadge

    override fun convert(holder: BaseViewHolder, item: Badge) {
        val ivHead = holder.getView<ImageView>(R.id.ivBadge)
        loadImage(item.icon, ivHead)
        holder.setText(R.id.txtBadgeDes, item.description)
        if (!TextUtils.isEmpty(mHighShowBadge) && item.prop_id == mHighShowBadge){
            // After 200 ms the row turns the light yellow colour, then after another 3000 ms it
            // returns to transparent.
            Handler().postDelayed({
                holder.getView<ConstraintLayout>(R.id.cl_badge_layout).background = ColorDrawable(holder.itemView.context.resources.getColor(R.color.color_yellow_ffdd2f_p10))
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    holder.getView<ConstraintLayout>(R.id.cl_badge_layout).background = ColorDrawable(holder.itemView.context.resources.getColor(R.color.transparent))
                }, 3000)
            }, 200)
            mHighShowBadge = ""
        } else {
            // Rows are recycled, so every non-highlighted bind resets the background to
            // transparent.
            holder.getView<ConstraintLayout>(R.id.cl_badge_layout).background = ColorDrawable(holder.itemView.context.resources.getColor(R.color.transparent))
        }
    }
}
