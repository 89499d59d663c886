/*
 * Binds each ConversationInfo to a friend row in the share dialog, showing its icon path as a
 * round avatar and its title as the nickname.
 */
package com.galrodex.zaldador.ui.share.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

class ShareDialogFriendAdapter : BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.item_share_friend) {
    override fun convert(holder: BaseViewHolder, item: ConversationInfo) {
        // Glide shows the default avatar while the image loads, and the CircleCrop transform crops
        // the result to a circle before it is set on iv_avatar.
        Glide.with(context)
            .load(item.iconPath)
            .placeholder(R.drawable.ic_avatar_default)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.getView<ImageView>(R.id.iv_avatar))

        holder.setText(R.id.txt_nick_name, item.title)
    }
}
