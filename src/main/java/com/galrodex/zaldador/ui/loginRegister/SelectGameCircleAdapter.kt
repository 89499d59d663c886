/*
 * Binds each CircleSubscribeInfo into a card: it sets the card's width, shows the circle's name
 * and description, and loads its background and icon images. It then styles the join button by the
 * item's localSelect flag. The width is computed once, when the adapter is built, and reapplied on
 * every bind.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CircleSubscribeInfo
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import kotlin.properties.Delegates

class SelectGameCircleAdapter :
    BaseQuickAdapter<CircleSubscribeInfo, BaseViewHolder>(R.layout.item_select_game_circle) {

    /**
     * Reading this before it is assigned throws IllegalStateException; init assigns it, so it is
     * always set before convert runs. Example: a 1080 px screen at 3x density gives (1080 − 72) /
     * 2 = 504 px.
     */
    private var mWidth by Delegates.notNull<Int>()

    init {
        // Half of the screen width minus 24dp
        mWidth = (ZHScreenUtils.instance.getScreenWidth() - ZHScreenUtils.instance.dpToPx(24f)) / 2
    }

    override fun convert(holder: BaseViewHolder, item: CircleSubscribeInfo) {
        // The width is reassigned on each bind because a recycled root may come back with other
        // layout params; writing layoutParams back makes the view lay out again.
        holder.getViewOrNull<FrameLayout>(R.id.fl_root)?.let {
            val parames: ViewGroup.LayoutParams = it.layoutParams
            parames.width = mWidth
            it.layoutParams = parames
        }
        holder.setText(R.id.tv_circle_name, item.circle_name)
        holder.setText(R.id.tv_circle_desc, item.desc)
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_circle_bg)?.let {
            item.circle_background.loadImage(it)
        }
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_circle_avatar)?.let {
            item.circle_icon.loadImage(it)
        }

        // Both branches set text, color and background, so a recycled holder never keeps the
        // previous item's join state.
        holder.getViewOrNull<MediumTv>(R.id.tv_join)?.let {
            if (item.localSelect) {
                it.setText(R.string.txt_has_join)
                it.setTextColor(it.context.getColor(R.color.main_color))
                it.setBackgroundResource(R.drawable.capsule_stroke_main)
            } else {
                it.setText(R.string.txt_join)
                it.setTextColor(it.context.getColor(R.color.white))
                it.setBackgroundResource(R.drawable.capsule_main)
            }
        }
    }

}
