/*
 * Binds each GiftItem into one item_recently_received_gift row for a RecyclerView.
 * BaseQuickAdapter calls convert once per visible row, and convert loads the giver's avatar and
 * gift icon and sets the row's text fields.
 */
package com.galrodex.zaldador.ui.user.guard

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadGiftIcon
import com.galrodex.model.bean.GiftItem

class RecentlyReceivedGiftAdapter(data: ArrayList<GiftItem>) :
    BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.item_recently_received_gift, data){
        override fun convert(holder: BaseViewHolder, item: GiftItem) {
            loadAvatar(item.give_user_avatar, holder.getView<ImageView>(R.id.siv_avatar))
            holder.setText(R.id.tv_user_nickname, item.give_user_nickname)
            // update_at is shown exactly as received, with no date formatting.
            holder.setText(R.id.tv_send_time, item.update_at)
            loadGiftIcon(item.gift_icon, holder.getView<ImageView>(R.id.iv_gift_avatar))
            // A null order passes null to setText rather than the text "null".
            holder.setText(R.id.tv_received_position, item.order?.toString())
            holder.setText(R.id.tv_gift_name, item.gift_name)
            // A null quantity is shown as "0"; a quantity of 3 is shown as "3".
            holder.setText(R.id.tv_received_num, (item.quantity?:0).toString())
        }

}
