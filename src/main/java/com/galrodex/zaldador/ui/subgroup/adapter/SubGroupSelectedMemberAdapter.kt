/*
 * Shows members already picked as a strip of avatars; each row binds only the member's avatar
 * image, with no name, id or selection icon.
 */
package com.galrodex.zaldador.ui.subgroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ChannelMember

class SubGroupSelectedMemberAdapter
    : BaseQuickAdapter<ChannelMember, BaseViewHolder>(
    R.layout.item_sub_group_selected_member
) {
    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        loadImage(item.avatar,holder.getView(R.id.siv_user_avatar))
    }
}
