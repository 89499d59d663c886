/*
 * Binds BannerBean pages into a banner. Each page's image gets rounded corners and equal side
 * margins, is loaded after compression parameters are added to its address, and reports clicks to
 * an optional listener. Corner size and side margin are given in dp and are converted to pixels
 * once, at construction.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.widget.FrameLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.BannerBean
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.zhpan.bannerview.BaseViewHolder

class StrategyBannerAdapter(cornerSize: Float = 0f, marginSlide: Float = 0f) : DkBaseBannerAdapter<BannerBean>() {
    /**
     * While this is unset, image clicks do nothing.
     */
    private var mClickImgListener: ClickImgListener? = null
    private var mCornerSize: Int
    private var mMarginSlide: Int
    /**
     * With the default of 0 dp for both, images have square corners and no side margins.
     */
    init {
        mCornerSize = ZHScreenUtils.dpToPx(cornerSize)
        mMarginSlide = ZHScreenUtils.dpToPx(marginSlide)
    }
    override fun getLayoutId(viewType: Int): Int =
        R.layout.item_strategy_banner

    fun setClickImgListener(listener: ClickImgListener) {
        mClickImgListener = listener
    }

    override fun bindData(
        holder: BaseViewHolder<BannerBean>,
        data: BannerBean?,
        position: Int,
        pageSize: Int
    ) {
        holder.findViewById<ShapeableImageView>(R.id.siv_img)?.apply {
            shapeAppearanceModel =
                ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, mCornerSize.toFloat()).build()
            (layoutParams as? FrameLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.setMargins(
                    mMarginSlide,
                    layoutParams.topMargin,
                    mMarginSlide,
                    layoutParams.bottomMargin
                )
            }
            // QCosxmlManager adds compression parameters to the image address before it is loaded
            // into this view.
            QCosxmlManager.addCompressionParams(data?.image).loadImage(this)
            // The listener is called only when data, skip_url and the listener are all non-null;
            // position is the page index that was passed to bindData.
            setOnClickListener {
                data?.skip_url?.let { jumpUrl ->
                    mClickImgListener?.onImageClick(jumpUrl, position, data)
                }
            }
        }
    }

    interface ClickImgListener {
        /**
         * 图片点击事件
         * @param jumpUrl 跳转链接
         * @param position 广告图片位置
         */
        fun onImageClick(jumpUrl: String, position: Int, data: BannerBean?)
    }
}
