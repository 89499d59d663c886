/*
 * Fills one recycled list cell with a PlayTogetherItem, tinting most of the cell with the item's
 * theme color. The color comes from theme_color, falling back to the app's bg_main color. It then
 * drives the card background, the gradient overlay, the start-play text and the tag background.
 * Every view is looked up with getViewOrNull, so a layout lacking one just skips that step. State
 * left by the previous item, such as the cover, texts and avatar row, is cleared or overwritten so
 * nothing leaks between bindings.
 */
package com.galrodex.zaldador.ui.discover

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.applyColorAlpha
import com.galrodex.zaldador.ext.createCornerBackground
import com.galrodex.zaldador.ext.createGradientDrawable
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.PlayTogetherItem
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tuicore.util.ScreenUtil

object PlayTogetherViewBinder {

    fun bindItem(holder: BaseViewHolder, item: PlayTogetherItem) {
        val colorInt = holder.itemView.context.getColor(R.color.bg_main)
        // runCatching turns any parse failure, whether a null, empty or malformed string, into the
        // bg_main fallback instead of a crash.
        val cardBg = kotlin.runCatching {
            Color.parseColor(item.theme_color)
        }.getOrDefault(colorInt)
        holder.getViewOrNull<ShapeableImageView>(R.id.iv_game_bg)?.let { iv ->
            Glide.with(iv.context).clear(iv)
            iv.setImageDrawable(null)
            loadImage(item.cover_url, iv)
        }
        holder.getViewOrNull<CardView>(R.id.cv_content)?.setCardBackgroundColor(cardBg)

        // The overlay fades the same card color from 80% alpha to fully transparent.
        holder.getViewOrNull<ImageView>(R.id.iv_gradient_bg)?.let { iv ->
            iv.setBackgroundDrawable(
                createGradientDrawable(
                    cardBg.applyColorAlpha(0.8f), cardBg.applyColorAlpha(0f)
                )
            )
        }
        holder.getViewOrNull<TextView>(R.id.tv_start_play)?.let {
            it.setTextColor(cardBg)
        }
        holder.getViewOrNull<TextView>(R.id.tv_tag)?.let {
            it.setBackgroundDrawable(
                createCornerBackground(
                    cardBg, 0f, 0f, ZHScreenUtils.dpToPx(4f)
                )
            )
            // Null fields become "" so reused cells never keep text from an earlier item.
            it.text = item.tag ?: ""
        }
        holder.getViewOrNull<TextView>(R.id.tv_play_num)?.let {
            it.text = item.popularity ?: ""
        }
        holder.getViewOrNull<TextView>(R.id.tv_game_name)?.let {
            it.text = item.name ?: ""
        }
        holder.getViewOrNull<TextView>(R.id.tv_play_friend_des)?.let {
            it.text = item.avatar_text ?: ""
        }

        holder.getViewOrNull<FrameLayout>(R.id.fl_play_friend)?.let { fl ->
            fl.removeAllViews()
            item.avatar_urls?.let { list ->
                // Avatars overlap: each one is shifted right by a fixed step
                val margin = ScreenUtil.dip2px(14f)
                // Avatars are 16dp wide but stepped by 14dp, so each overlaps its left neighbour
                // by 2dp.
                val siv = ScreenUtil.dip2px(16f)
                list.indices.forEach { index ->
                    val v = LayoutInflater.from(fl.context).inflate(
                        R.layout.item_join_avatar, fl, false
                    )
                    val avatar = v.findViewById<ShapeableImageView>(R.id.siv_user_avatar)
                    loadAvatar(list[index], avatar)
                    // Padding and stroke are zeroed so the 16dp size holds the image alone,
                    // whatever the inflated layout sets.
                    avatar.setPadding(0, 0, 0, 0)
                    avatar.strokeWidth = 0f
                    val lp = FrameLayout.LayoutParams(siv, siv)
                    // Worked example: index 0 sits at 0, index 1 at 14dp, index 2 at 28dp, so
                    // three avatars span 44dp.
                    lp.leftMargin = index * margin
                    avatar.layoutParams = lp
                    fl.addView(v)
                }
            }
        }
    }

}
