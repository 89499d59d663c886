/*
 * Shows each integer quick-pick quantity as plain text in the txt_price view of an
 * item_gifts_fast_num row.
 */
package com.galrodex.zaldador.ui.gifts.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class GiftsFastNumAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_gifts_fast_num) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.txt_price, item.toString())
    }
}
