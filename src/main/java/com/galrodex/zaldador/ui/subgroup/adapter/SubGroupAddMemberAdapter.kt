/*
 * Fills each row of a member picker that can page in more members (LoadMoreModule) from a
 * ChannelMember, showing the nickname, the "#" uid, the avatar and a checkbox icon.
 */
package com.galrodex.zaldador.ui.subgroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ChannelMember

class SubGroupAddMemberAdapter: BaseQuickAdapter<ChannelMember, BaseViewHolder>(
    R.layout.item_identity_add_member
), LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        // A null uid renders as a bare "#". The icon follows the item's localSelect flag, so
        // toggling selection means flipping that flag and refreshing the row.
        holder.setText(R.id.tv_nickname, item.nickname)
            .setText(R.id.tv_user_id, "#${item.uid?:""}")
            .setImageResource(R.id.iv_status,if(item.localSelect)R.drawable.cb_select else R.drawable.cb_unselect)

        loadImage(item.avatar,holder.getView(R.id.siv_avatar))
    }
}
