/*
 * Renders play-together items in item_square_play_together rows and hands all of the view binding
 * to PlayTogetherViewBinder, which the list adapter also uses.
 */
package com.galrodex.zaldador.ui.discover

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.PlayTogetherItem

class SquarePlayTogetherAdapter : BaseQuickAdapter<PlayTogetherItem, BaseViewHolder>(R.layout.item_square_play_together) {

    override fun convert(holder: BaseViewHolder, item: PlayTogetherItem) {
        PlayTogetherViewBinder.bindItem(holder, item)
    }
}
