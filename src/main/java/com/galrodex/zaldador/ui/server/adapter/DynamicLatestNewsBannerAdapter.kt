/*
 * Binds one latest-news banner page: it shows a cover image and a title for the page's news entry,
 * and reports taps on the card to the listener set through setClickListener.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.LatestNewsItem
import com.google.android.material.imageview.ShapeableImageView
import com.zhpan.bannerview.BaseViewHolder

class DynamicLatestNewsBannerAdapter : DkBaseBannerAdapter<LatestNewsItem>() {
    private var mClickImgListener: ClickImgListener? = null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_latest_news
    }

    fun setClickImgListener(listener: ClickImgListener) {
        mClickImgListener = listener
    }

    override fun bindData(
        holder: BaseViewHolder<LatestNewsItem>,
        data: LatestNewsItem?,
        position: Int,
        pageSize: Int
    ) {
        val news = data?.news
        val siv = holder.findViewById<ShapeableImageView>(R.id.siv_img)
        if (null != siv) {
            // A media_type of 2 uses the video thumbnail; anything else uses the first picture,
            // and a missing list gives null.
            val imgUrl = if (news?.media_type == 2) {
                news.video_thumbnail
            } else {
                news?.pictures?.getOrNull(0)
            }
            // Null or empty URLs show the placeholder drawable, so a recycled page never keeps the
            // previous cover.
            if (imgUrl.isNullOrEmpty()) {
                siv.setImageResource(R.drawable.placeholder_last_news)
            } else {
                // The URL is passed through QCosxmlManager.addCompressionParams before loading
                // instead of being used as it is.
                val um = QCosxmlManager.addCompressionParams(imgUrl)
                loadImage(um, siv)
            }
        }
        val title = holder.findViewById<TextView>(R.id.tv_title)
        if (null != title) {
            // The title falls back to the content when it is null or empty, and to an empty string
            // when both are missing.
            title.text = if (news?.title.isNullOrEmpty()) {
                news?.content ?: ""
            } else {
                news?.title ?: ""
            }
        }

        holder.findViewById<ConstraintLayout>(R.id.cl_item).setOnClickListener {
            // A tap does nothing without a news entry or its id; otherwise the id, media type and
            // long-essay URL go to the listener read at tap time.
            if (null != news) {
                news.id?.let { id ->
                    mClickImgListener?.onImageClick(
                        id,
                        news.media_type,
                        news.new_long_essay_url
                    )
                }
            }
        }
    }

    interface ClickImgListener {
        fun onImageClick(dyId: String, mediaType: Int?, new_long_essay_url: String?)
    }
}
