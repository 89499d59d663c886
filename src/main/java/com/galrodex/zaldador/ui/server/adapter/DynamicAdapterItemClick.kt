/*
 * Turns a (String, Boolean) callback into a click on the row's item view, ignoring both arguments.
 */
package com.galrodex.zaldador.ui.server.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 动态列表Item点击事件处理器
*/
class DynamicAdapterItemClick(private val holder: BaseViewHolder) : (String, Boolean) -> Unit{
    override fun invoke(text: String, state: Boolean) {
        holder.itemView.performClick()
    }
}
