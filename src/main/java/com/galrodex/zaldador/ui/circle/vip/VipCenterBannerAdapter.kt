/*
 * Shows each banner item's image as one banner page and turns a tap on the page into a call to the
 * listener with the item's url. The listener is registered separately through setClickImgListener.
 */
package com.galrodex.zaldador.ui.circle.vip

import android.widget.ImageView
import android.widget.LinearLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.BannerItem
import com.zhpan.bannerview.BaseViewHolder

class VipCenterBannerAdapter : DkBaseBannerAdapter<BannerItem>() {
    /**
     * Stays null until setClickImgListener is called, so taps before then do nothing.
     */
    private var mClickImgListener: ClickImgListener? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_vip_center_banner
    }

    fun setClickImgListener(listener: ClickImgListener) {
        mClickImgListener = listener
    }

    override fun bindData(
        holder: BaseViewHolder<BannerItem>,
        data: BannerItem?,
        position: Int,
        pageSize: Int
    ) {
        loadImage(data?.image, holder.findViewById<ImageView>(R.id.siv_img))
        holder.findViewById<LinearLayout>(R.id.ll_item)
            .setOnClickListener {
                // The listener is read when the tap happens, not at bind time, so one set after
                // binding still works. A tap is ignored if the item, its url or the listener is
                // null.
                data?.url?.let { url ->
                    mClickImgListener?.onImageClick(url)
                }
            }
    }

    interface ClickImgListener {
        fun onImageClick(url: String)
    }

}
