/*
 * Binds channel members into item_select_target_user rows, each with avatar, nickname and a
 * checkbox image that reflects the member's localSelect flag, and adds LoadMoreModule support so
 * the list can page in more members.
 */
package com.galrodex.zaldador.ui.gifts.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.model.bean.ChannelMember

class SelectTargetUserAdapter :
    BaseQuickAdapter<ChannelMember, BaseViewHolder>(R.layout.item_select_target_user), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        loadAvatar(item.avatar, holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_nickname, item.nickname)
        // Both states are set explicitly so a recycled row never keeps a stale check mark.
        holder.setImageResource(
            R.id.iv_status,
            if (item.localSelect) R.drawable.cb_select else R.drawable.cb_unselect
        )
    }
}
