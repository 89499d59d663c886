package com.galrodex.zaldador.ui.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

/**
 * Game channel names to pick from; each row shows one name.
 */
class SelectGameChannelAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_game_channel) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_game_channel_name, item)
    }
}
