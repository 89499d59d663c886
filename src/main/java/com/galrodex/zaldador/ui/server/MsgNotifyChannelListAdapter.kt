/*
 * Binds one channel row. It shows the channel name and the text that getMsgTipText derives from
 * msg_tip, and it stores the bound ChannelV2 in the row view's tag.
 */
package com.galrodex.zaldador.ui.server

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getMsgTipText
import com.galrodex.model.bean.ChannelV2

/**
 * @desc : 频道消息通知频道列表adapter
 */
class MsgNotifyChannelListAdapter :
    BaseQuickAdapter<ChannelV2, BaseViewHolder>(R.layout.item_msg_notify_channel_list) {

    override fun convert(holder: BaseViewHolder, item: ChannelV2) {
        holder.itemView.tag = item
        holder.setText(R.id.tv_channel_name, item.name)
            .setText(R.id.tv_notify_type, item.msg_tip.getMsgTipText())
    }
}
