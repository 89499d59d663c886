/*
 * Feeds VipMemberBanner items to a banner view, loading each banner image and forwarding clicks on
 * the item container to the listener set through setClickImgListener.
 */
package com.galrodex.zaldador.ui.mine

import android.widget.ImageView
import android.widget.LinearLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadBannerImage
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.VipMemberBanner
import com.zhpan.bannerview.BaseViewHolder

class LongVipBannerAdapter : DkBaseBannerAdapter<VipMemberBanner>() {
    /**
     * Stays null until setClickImgListener is called.
     */
    private var mClickImgListener: ClickImgListener? = null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_vip_center_banner
    }

    fun setClickImgListener(listener: ClickImgListener) {
        mClickImgListener = listener
    }

    override fun bindData(
        holder: BaseViewHolder<VipMemberBanner>,
        data: VipMemberBanner?,
        position: Int,
        pageSize: Int
    ) {
        loadBannerImage(data?.banner, holder.findViewById<ImageView>(R.id.siv_img))

        holder.findViewById<LinearLayout>(R.id.ll_item).setOnClickListener {
            // Nothing is reported when data or skip_args is null or no listener has been set;
            // banner_id is passed on even if null.
            data?.skip_args?.let { mClickImgListener?.onImgClick(it,data.banner_id) }

        }
    }

    interface ClickImgListener {
        fun onImgClick(redirectUrl:String, bannerID: String?)
    }
}
