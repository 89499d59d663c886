/*
 * Shows the badges being worn, each with its icon and a remove button. The adapter implements
 * DraggableModule, so rows can be reordered through the library's drag support.
 */
package com.galrodex.zaldador.ui.mine.badge

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.BadgeV2
import com.galrodex.mvvm.ext.view.visible

class BadgeWearingAdapter : BaseQuickAdapter<BadgeV2, BaseViewHolder>(R.layout.item_badge_wearing),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: BadgeV2) {
        holder.getViewOrNull<ImageView>(R.id.iv_badge)?.apply {
            // Both views are made visible on every bind, so they show even when the layout or an
            // earlier state hides them.
            visible()
            loadImage(item.icon, this)
        }

        holder.getViewOrNull<ImageView>(R.id.iv_remove)?.apply {
            visible()
        }
    }
}
