/*
 * Binds BannerBean items into banner pages built from item_topic_banner. The corner radius and
 * side margin are changed from dp to pixels once, when the adapter is made. Each bind rounds the
 * image corners, sets equal left and right margins, loads the item's image, and forwards its
 * skip_url to the click listener.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.FrameLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.BannerBean
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.zhpan.bannerview.BaseViewHolder

class TopicBannerAdapter(cornerSize: Float = 0f, marginSlide: Float = 0f) : DkBaseBannerAdapter<BannerBean>() {

    private var mCornerSize: Int = 0
    private var mMarginSlide: Int = 0

    /**
     * Both default to 0, which gives square corners and no side margin.
     */
    init {
        mCornerSize = ZHScreenUtils.instance.dpToPx(cornerSize)
        mMarginSlide = ZHScreenUtils.instance.dpToPx(marginSlide)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_topic_banner
    }

    interface ClickImgListener {
        fun onImageClick(jumpUrl: String)
    }

    private var mClickImgListener: ClickImgListener? = null

    fun setClickImgListener(listener: ClickImgListener) {
        mClickImgListener = listener
    }

    override fun bindData(
        holder: BaseViewHolder<BannerBean>,
        data: BannerBean?,
        position: Int,
        pageSize: Int,
    ) {
        val imageView = holder.findViewById<ShapeableImageView>(R.id.siv_img)
        imageView?.apply {
            // Each bind sets a new shape, so a recycled view never keeps an older radius.
            setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                    .setAllCorners(0, mCornerSize.toFloat()).build()
            )
            // Margins apply only when the parent gives FrameLayout params. Top and bottom margins
            // stay as they are.
            val pm = layoutParams as? FrameLayout.LayoutParams
            pm?.setMargins(mMarginSlide, pm.topMargin, mMarginSlide, pm.bottomMargin)
            loadImage(data?.image, this)
            setOnClickListener {
                // Tapping does nothing when the item, its skip_url or the listener is null.
                data?.skip_url?.let { jumpUrl ->
                    mClickImgListener?.onImageClick(jumpUrl)
                }
            }
        }
    }
}
