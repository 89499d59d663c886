/*
 * Binds only the avatar of each ChannelMember into an item_gifts_target_user row, loading it into
 * siv_avatar; no other member field is shown.
 */
package com.galrodex.zaldador.ui.gifts.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.model.bean.ChannelMember

class GiftsTargetUserAdapter :
    BaseQuickAdapter<ChannelMember, BaseViewHolder>(R.layout.item_gifts_target_user) {
    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        loadAvatar(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
    }
}
