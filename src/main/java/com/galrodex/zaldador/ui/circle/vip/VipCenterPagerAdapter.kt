/*
 * Binds a list of VIP levels into full-size pages, each showing a name, a description, an icon and
 * a background. The background is the server image when one is given; otherwise a local drawable
 * is chosen from the page position. Items are read straight from mList on every count and bind.
 * Assigning a new list does not notify the adapter by itself.
 */
package com.galrodex.zaldador.ui.circle.vip

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.VipItem
import com.google.android.material.imageview.ShapeableImageView

class VipCenterPagerAdapter : RecyclerView.Adapter<VipCenterPagerAdapter.VipCenterPagerViewHolder>() {
    /**
     * Read directly by getItemCount and onBindViewHolder, so a replaced list only shows after the
     * adapter is notified of the change.
     */
    var mList: List<VipItem> = ArrayList()

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: VipCenterPagerViewHolder, position: Int) {
        holder.bindData(mList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipCenterPagerViewHolder {
        // Replaces the inflated root's layout params with MATCH_PARENT in both directions, so each
        // item fills its parent as a whole page.
        return VipCenterPagerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_vip, parent, false)
                .also { view ->
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
        )
    }

    class VipCenterPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_vip = itemView.findViewById<TextView>(R.id.tv_vip)
        var tv_vip_des = itemView.findViewById<TextView>(R.id.tv_vip_des)
        var cl_vip = itemView.findViewById<View>(R.id.cl_vip)
        var iv_icon = itemView.findViewById<ImageView>(R.id.iv_icon)
        var siv_bg = itemView.findViewById<ShapeableImageView>(R.id.siv_bg)
        fun bindData(vipItem: VipItem, position: Int) {
            tv_vip.text = vipItem.name
            tv_vip_des.text = vipItem.description
            loadImage(vipItem.icon, iv_icon)
            // Holders are recycled, so the container's background is cleared first. Otherwise a
            // drawable from an earlier position could remain behind a server-loaded image.
            cl_vip.background = null
            // isEmpty is true for both null and "". In that case siv_bg is also cleared, so a
            // recycled holder drops an old server image before the local drawable is shown.
            if (TextUtils.isEmpty(vipItem.background)) {
                // No background image from the server: use a local one picked by position
                siv_bg.setImageDrawable(null)
                // Position 0 maps to bg_vip1 and position 4 to bg_vip5. Positions 9 and above fall
                // back to bg_vip7, the same drawable as position 6.
                cl_vip.background = when (position) {
                    0 -> R.drawable.bg_vip1
                    1 -> R.drawable.bg_vip2
                    2 -> R.drawable.bg_vip3
                    3 -> R.drawable.bg_vip4
                    4 -> R.drawable.bg_vip5
                    5 -> R.drawable.bg_vip6
                    6 -> R.drawable.bg_vip7
                    7 -> R.drawable.bg_vip8
                    8 -> R.drawable.bg_vip9
                    else -> R.drawable.bg_vip7
                }.run { cl_vip.context.getDrawable(this) }
            } else {
                loadImage(vipItem.background, siv_bg)
            }
        }

    }
}
