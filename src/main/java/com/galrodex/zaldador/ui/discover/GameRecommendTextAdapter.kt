/*
 * Treats each string as an image URL and loads it with Glide as a bitmap. When the bitmap is
 * ready, it sizes the ImageView to a fixed height of 17 dp and a width scaled to keep the bitmap's
 * aspect ratio.
 */
package com.galrodex.zaldador.ui.discover

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.mvvm.util.ZHScreenUtils

class GameRecommendTextAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_game_recommend_text, data) {
    /**
     * Height in pixels, computed once for the adapter and used for every row.
     */
    val showHeight = ZHScreenUtils.dpToPx(17f)
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getViewOrNull<ImageView>(R.id.iv_recommend_text)?.let { img->
            Glide.with(img)
                .asBitmap()
                .load(item)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val width = resource.width
                        val height = resource.height
                        // Scale factor that maps the bitmap height onto showHeight. For example,
                        // with showHeight 51 px, a 200×100 bitmap gives rate 0.51 and a width of
                        // 102 px.
                        val rate = showHeight*1f/height* 1.0f
                        val showWidth = (width*rate).toInt()
                        // If the view has no layout params yet, its size is left unchanged and
                        // only the bitmap is set.
                        img.layoutParams?.let {
                            it.width = showWidth
                            it.height = showHeight
                        }

                        img.setImageBitmap(resource)
                    }
                })
        }
    }
}
