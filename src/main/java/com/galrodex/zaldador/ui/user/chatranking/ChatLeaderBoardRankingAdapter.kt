/*
 * Binds each RankItem into one row showing the avatar, rank order, nickname and formatted count,
 * with a unit label beside the count chosen by isThirtyDay.
 */
package com.galrodex.zaldador.ui.user.chatranking

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.RankItem

class ChatLeaderBoardRankingAdapter(
    var isThirtyDay: Boolean
) : BaseQuickAdapter<RankItem, BaseViewHolder>(R.layout.item_chat_leader_board_ranking) {
    override fun convert(holder: BaseViewHolder, item: RankItem) {
        loadImage(item.icon, holder.getView<ImageView>(R.id.siv_avatar))
        holder.setText(R.id.tv_position, item.order_id.toString())
        holder.setText(R.id.tv_user_name, item.nick_name)
        holder.setText(R.id.tv_guard_num, formatCount(item.num))
        // True picks day_unit and false picks strip_unit; the flag is read at bind time, so rows
        // already shown keep their label until rebound.
        holder.setText(R.id.tv_guard_num_title, holder.itemView.context.getString(if (isThirtyDay) R.string.day_unit else R.string.strip_unit))
    }
}
