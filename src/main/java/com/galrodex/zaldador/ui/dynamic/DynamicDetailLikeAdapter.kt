/*
 * Binds each liking user in the like list to an avatar image and an optional avatar frame, both
 * loaded through the app's image extensions.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadAvatarFrame
import com.galrodex.model.bean.LikeUser

class DynamicDetailLikeAdapter: BaseQuickAdapter<LikeUser, BaseViewHolder>(R.layout.item_dy_detail_like) {

    override fun convert(holder: BaseViewHolder, item: LikeUser) {
        loadAvatar(item.avatar, holder.getView<ImageView>(R.id.ivAvatar))
        val vAvatarFrame = holder.getView<ImageView>(R.id.iv_crown)
        // An empty or null frame icon hides the frame as INVISIBLE, which keeps its layout space;
        // visibility is set in both branches so a recycled holder never keeps the previous user's
        // frame.
        if (!TextUtils.isEmpty(item.avatar_frame_icon)) {
            vAvatarFrame.visibility = View.VISIBLE
            loadAvatarFrame(item.avatar_frame_icon, vAvatarFrame)
        } else {
            vAvatarFrame.visibility = View.INVISIBLE
        }
    }
}
