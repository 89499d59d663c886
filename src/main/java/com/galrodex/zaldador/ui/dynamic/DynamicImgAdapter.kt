/*
 * Binds a list of image paths into banner pages, loading each image through a compression step and
 * reporting taps to one optional listener. Each page shows a progress view while its image loads.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import android.widget.ImageView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class DynamicImgAdapter : DkBaseBannerAdapter<String>() {

    /**
     * Only one listener is held; a later call to setClickImgListener replaces it, and taps are
     * ignored until one is set.
     */
    private var mClickImgListener: ClickImgListener? = null

    interface ClickImgListener {
        fun onImageClick(path:String, view: View,position: Int)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_dynamic_img
    }

    fun setClickImgListener(listener: ClickImgListener){
        mClickImgListener = listener
    }

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String?,
        position: Int,
        pageSize: Int
    ) {

        val ivImg = holder.findViewById<ImageView>(R.id.iv_dynamic_img)

        // The stored path goes through QCosxmlManager.addCompressionParams before loading. The
        // same color serves as placeholder and error image.
        loadImage(QCosxmlManager.addCompressionParams(data), ivImg, R.color.picture_default_color, R.color.picture_default_color, holder.findViewById<View>(R.id.progress))

        // A page bound with a null path ignores taps; otherwise the listener receives the path,
        // the tapped ImageView and the banner position given to bindData.
        ivImg.setOnClickListener {
            data?.let { it1 -> mClickImgListener?.onImageClick(it1, ivImg, position) }
        }
    }
}
