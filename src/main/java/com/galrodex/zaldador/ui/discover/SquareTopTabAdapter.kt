/*
 * Binds each string item to a capsule tab and draws the item equal to selectedStr with the main
 * capsule and white text.
 */
package com.galrodex.zaldador.ui.discover

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class SquareTopTabAdapter:BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_square_top_tab) {
    /**
     * Changing this value does not redraw any rows, so the adapter must be notified before the new
     * selection appears.
     */
    var selectedStr = ""
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getViewOrNull<TextView>(R.id.tv_tab)?.let { tvTopic->
            tvTopic.text = item
            val isSelected = TextUtils.equals(selectedStr,item)
            tvTopic.background = tvTopic.context.getDrawable(if(isSelected) R.drawable.capsule_main else R.drawable.capsule_white)
            tvTopic.setTextColor(tvTopic.context.getColor(if (isSelected) R.color.white else R.color.txt_main))
        }
    }
}
