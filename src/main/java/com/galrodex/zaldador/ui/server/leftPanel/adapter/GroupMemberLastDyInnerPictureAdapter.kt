/*
 * Loads each picture URL in the list as a thumbnail. The play icon is shown only when the post's
 * media type is the video status.
 */
package com.galrodex.zaldador.ui.server.leftPanel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadThumbnail
import com.galrodex.model.bean.DynamicType
import com.google.android.material.imageview.ShapeableImageView

class GroupMemberLastDyInnerPictureAdapter(
    data: ArrayList<String>,
    mediaType: Int?
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_group_member_last_dy_img, data) {
    /**
     * A null media type, or any non-video value, hides the play icon on every row.
     */
    var mMediaType: Int? = mediaType

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getViewOrNull<ShapeableImageView>(R.id.siv_img)?.also { siv ->
            item.loadThumbnail(siv)
        }
        holder.setGone(R.id.iv_play, mMediaType == null || mMediaType != DynamicType.DYNAMIC_WITH_VIDEO.status)
    }

}
