/*
 * Lists channels by name with an icon for their type. Only TEXT and LINK types are mapped to an
 * icon.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV5

class ViewableChannelAdapter : BaseQuickAdapter<ChannelV5, BaseViewHolder>(R.layout.item_viewable_channel) {
    override fun convert(holder: BaseViewHolder, item: ChannelV5) {
        holder.setText(R.id.tv_channel_name,item.name)
        // item.type is compared with each enum's type value. Any other value leaves
        // iv_channel_type untouched.
        when (item.type) {
            ChannelType.TEXT.type -> {
                holder.setImageResource(R.id.iv_channel_type,R.drawable.ic_type_text)
            }
            ChannelType.LINK.type -> {
                holder.setImageResource(R.id.iv_channel_type,R.drawable.ic_type_link)
            }
        }
    }
}
