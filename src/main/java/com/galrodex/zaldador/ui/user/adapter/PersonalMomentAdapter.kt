/*
 * Shows a cover thumbnail for each activity, choosing the image by media_type. The chosen URL is
 * passed through QCosxmlManager.addCompressionParams before loading.
 */
package com.galrodex.zaldador.ui.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadPicture
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.model.bean.ActivityV1

class PersonalMomentAdapter : BaseQuickAdapter<ActivityV1, BaseViewHolder>(R.layout.item_personal_moment) {

    override fun convert(holder: BaseViewHolder, item: ActivityV1) {
        // The play icon is hidden first because rows are recycled; only the video branch shows it
        // again.
        holder.setGone(R.id.ivVideoPlay, true)
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        // Type 1 uses the first picture and skips the load for a null or empty list; type 2 uses
        // the video thumbnail; other types load nothing.
        when (item.media_type) {
            1 -> {//图片
                item.pictures?.let {
                    if (it.isNotEmpty()) {
                        loadPicture(QCosxmlManager.addCompressionParams(it[0]), ivCover)
                    }
                }
            }
            2 -> {//视频
                holder.setGone(R.id.ivVideoPlay, false)
                loadPicture(QCosxmlManager.addCompressionParams(item.video_thumbnail), ivCover)
            }
        }
    }


}
