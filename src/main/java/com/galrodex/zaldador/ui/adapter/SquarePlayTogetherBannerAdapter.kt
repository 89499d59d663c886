/*
 * Binds banner pages for ComponentBannerBean items. Each page inflates item_strategy_banner and
 * loads the bean's image into the ShapeableImageView after passing it through
 * QCosxmlManager.addCompressionParams. A tap is forwarded to the listener given to
 * setClickImgListener with the bean's skipUrl, its position and the bean itself.
 */
package com.galrodex.zaldador.ui.adapter

import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.zhpan.bannerview.BaseViewHolder

class SquarePlayTogetherBannerAdapter(
    cornerSize: Float = 0f,
    marginSlide: Float = 0f
) : DkBaseBannerAdapter<ComponentBannerBean>() {
    private var mClickImgListener: ClickImgListener? = null
    private var mCornerSize: Int
    private var mMarginSlide: Int

    /**
     * Sizes arrive in dp and are stored as whole pixels, converted once here rather than on every
     * bind.
     */
    init {
        mCornerSize = ZHScreenUtils.dpToPx(cornerSize)
        mMarginSlide = ZHScreenUtils.dpToPx(marginSlide)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_strategy_banner
    }

    fun setClickImgListener(listener: ClickImgListener) {
        mClickImgListener = listener
    }

    override fun bindData(
        holder: BaseViewHolder<ComponentBannerBean>,
        data: ComponentBannerBean?,
        position: Int,
        pageSize: Int
    ) {
        // If the view is not found, the page is left without an image or a click handler.
        holder.findViewById<ShapeableImageView>(R.id.siv_img)?.apply {
            loadImage(
                QCosxmlManager.addCompressionParams(data?.img),
                this
            )
            setOnClickListener {
                // A null bean or a null skipUrl makes the tap do nothing, so onImageClick only
                // ever receives a non-null jumpUrl. The possibly null img above is still passed to
                // the image load.
                if (data == null) return@setOnClickListener
                data.skipUrl?.let { skipUrl ->
                    mClickImgListener?.onImageClick(skipUrl, position, data)
                }
            }
        }
    }

    interface ClickImgListener {
        fun onImageClick(jumpUrl: String, position: Int, data: ComponentBannerBean?)
    }
}
