/*
 * Binds each mini game room item into an item_square_mini_game_room row, with the item's name in
 * the title view and its description in the description view.
 */
package com.galrodex.zaldador.ui.discover

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.MiniGameRoomItem

class SquareMiniGameRoomAdapter : BaseQuickAdapter<MiniGameRoomItem, BaseViewHolder>(R.layout.item_square_mini_game_room) {

    override fun convert(holder: BaseViewHolder, item: MiniGameRoomItem) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_desc, item.description)
    }
}
