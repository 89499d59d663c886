/*
 * Binds banner entries into rounded image pages for a banner view. The corner radius and side
 * margin are given in dp, converted to pixels once at construction, and reapplied on every bind
 * before the image loads. Taps hand the entry's skip URL to whichever listener was last set.
 */
package com.galrodex.zaldador.ui.adapter

import com.galrodex.zaldador.ext.loadImage
import android.widget.FrameLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.zhpan.bannerview.BaseViewHolder

class SquareBannerAdapter(radius: Float = 0f, slide: Float = 0f) :
    DkBaseBannerAdapter<ComponentBannerBean>() {

    private var mClickImgListener: ClickImgListener? = null

    /**
     * Pixel values derived from the dp constructor arguments; with the defaults of 0 the corners
     * stay square and no side margin is added.
     */
    private var mCornerSize = 0
    private var mMarginSlide = 0

    init {
        mCornerSize = ZHScreenUtils.dp2px(radius)
        mMarginSlide = ZHScreenUtils.dp2px(slide)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_strategy_banner
    }

    fun setClickImgListener(listener: ClickImgListener) {
        this.mClickImgListener = listener
    }

    override fun bindData(
        holder: BaseViewHolder<ComponentBannerBean>,
        data: ComponentBannerBean?,
        position: Int,
        pageSize: Int
    ) {
        // If the layout has no siv_img view, binding stops here and the page keeps whatever it
        // showed before.
        val imgItem = holder.findViewById<ShapeableImageView>(R.id.siv_img) ?: return
        imgItem.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, mCornerSize.toFloat())
            .build()
        val params = imgItem.layoutParams
        // Only the left and right margins are replaced; the top and bottom margins from the layout
        // are kept, and other layout param types get no margin at all.
        if (params is FrameLayout.LayoutParams) {
            params.setMargins(mMarginSlide, params.topMargin, mMarginSlide, params.bottomMargin)
        }
        loadImage(QCosxmlManager.addCompressionParams(data?.img), imgItem)
        imgItem.setOnClickListener {
            // A tap does nothing when the entry or its skip URL is null or no listener is
            // registered.
            data?.skipUrl?.let { url ->
                mClickImgListener?.onBannerClick(url, position, data)
            }
        }
    }

    interface ClickImgListener {
        fun onBannerClick(skipUrl: String, position: Int, data: ComponentBannerBean?)
    }
}
