/*
 * Binds drama cards in a two-column load-more list where every card is mItemWidth wide. Each
 * picture's height follows the cover's aspect ratio. The cover's pixel size is read from its URL
 * by parseSizeFromUrl, scaled to mItemWidth and clamped between 117dp and 231dp before the image
 * is loaded. The title and description views share the single LinkTouchMovementMethod instance as
 * their touch listener.
 */
package com.galrodex.zaldador.ui.discover

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.DramaTheaterItem
import com.galrodex.mvvm.util.ZHScreenUtils

class DramaTheaterAdapter : BaseQuickAdapter<DramaTheaterItem, BaseViewHolder>(
    R.layout.item_drama_theater
), LoadMoreModule {

    /**
     * Two-column width: screen width minus ConvertUtils.dp2px(19f), halved. It is computed once when
     * the adapter is created, so later screen-width changes are not picked up.
     */
    private var mItemWidth =
        (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(12 + 3 + 4.toFloat())) / 2


    override fun convert(holder: BaseViewHolder, item: DramaTheaterItem) {
        // The width is set on the existing params and they are then reassigned, because the View
        // setter requests a new layout for the recycled card.
        holder.getViewOrNull<ConstraintLayout>(R.id.cl_item)?.apply {
            layoutParams.apply {
                width = mItemWidth
            }.also {
                layoutParams = it
            }
        }

        holder.getViewOrNull<MediumTv>(R.id.tv_title)?.apply {
            setOnTouchListener(LinkTouchMovementMethod.getInstance())
            text = item.title
        }

        holder.getViewOrNull<TextView>(R.id.tv_des)?.apply {
            setOnTouchListener(LinkTouchMovementMethod.getInstance())
            text = "${item.category} ｜共${item.total_episode}集"
        }

        item.cover_image?.also {
            val minImageHeight = ZHScreenUtils.dpToPx(117f)
            val maxImageHeight = ZHScreenUtils.dpToPx(231f)
            // Index 0 is taken as the source width and index 1 as the height. A zero width makes
            // the float ratio infinite, which toInt turns into Int.MAX_VALUE and the clamp lowers
            // to the maximum. Zero for both gives NaN, which becomes 0 and is raised to the
            // minimum.
            val itemWidth = parseSizeFromUrl(it)[0]
            val itemHeight = parseSizeFromUrl(it)[1]
            // 按条目宽度等比缩放图片高度，并限制在最小和最大高度之间
            val imageHeight = ((mItemWidth) * itemHeight.toFloat() / itemWidth.toFloat()).toInt()
            var realImageHeight = imageHeight

            // Example: with mItemWidth 500 and a 1000x600 cover, the scaled height is 500 * 600 /
            // 1000 = 300. That value is kept if it lies between the two bounds; otherwise it is
            // replaced by the nearer bound.
            if (imageHeight < minImageHeight) {
                realImageHeight = minImageHeight
            } else if (imageHeight > maxImageHeight) {
                realImageHeight = maxImageHeight
            }
            holder.getViewOrNull<AppCompatImageView>(R.id.iv_photo)?.apply {
                layoutParams?.apply { width = mItemWidth;height = realImageHeight }
                it.loadImage(this)
            }
        }
    }
}
