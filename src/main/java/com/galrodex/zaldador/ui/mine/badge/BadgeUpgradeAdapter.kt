/*
 * Renders the levels of a badge group as a list. Each row colours its description by unlock state
 * and grays the icon when the level is locked. Every row except the last shows an upgrade arrow,
 * and the row whose badge_level equals highestUnlockedLevel shows a highlight background. The
 * dialog sets highestUnlockedLevel before attaching the adapter; changing it later does not redraw
 * rows by itself.
 */
package com.galrodex.zaldador.ui.mine.badge

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.BadgeV2
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible

class BadgeUpgradeAdapter : BaseQuickAdapter<BadgeV2, BaseViewHolder>(R.layout.item_badge_upgrade) {

    /**
     * -1 and null match no level in normal data, so no row is highlighted until a real level is
     * set.
     */
    var highestUnlockedLevel: Int? = -1

    private fun setImageViewGrayscale(imageView: ImageView) {
        // 创建 ColorMatrix 并设置为灰度
        val colorMatrix = ColorMatrix().apply {
            // Saturation 0 strips all colour, leaving a grayscale icon.
            setSaturation(0f) // 0 表示完全变灰
        }
        // 设置 ColorFilter
        imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

    /**
     * 更新选中项的背景
     */
    private fun updateItemBg(holder: BaseViewHolder, isSelected: Boolean) {
        holder.getViewOrNull<ImageView>(R.id.iv_bg)?.apply {
            if (isSelected) {
                visible()
            } else {
                gone()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BadgeV2) {
        val badgeLevel = item.badge_level
        // For example, with highestUnlockedLevel 3 only the level-3 row shows iv_bg; every other
        // row hides it, which also clears highlights left on recycled views.
        updateItemBg(holder, highestUnlockedLevel != null && badgeLevel == highestUnlockedLevel)
        holder.getViewOrNull<TextView>(R.id.tv_description)?.apply {
            text = item.description
            this.setTextColor(context.getColor(if (item.is_unlocked == true) R.color.txt_main else R.color.txt_secondary))
        }

        holder.getViewOrNull<ImageView>(R.id.iv_upgrade)?.apply {
            // The last item hides the arrow; with 4 levels, the item at position 3 hides it and
            // positions 0 to 2 show it.
            if (getItemPosition(item) == data.size - 1) gone() else visible()
        }

        holder.getViewOrNull<ImageView>(R.id.iv_badge)?.apply {
            loadImage(item.icon, this)
            if (item.is_unlocked == true) {
                // Clearing is needed because a recycled view may still carry the gray filter from
                // a locked row.
                clearColorFilter()
            } else {
                setImageViewGrayscale(this)
            }
        }
    }
}
