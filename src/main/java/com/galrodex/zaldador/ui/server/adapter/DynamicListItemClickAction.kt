/*
 * Simulates a click on the holder's item view, whatever action is passed.
 */
package com.galrodex.zaldador.ui.server.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DynamicListItemClickAction(private val holder: BaseViewHolder) {
    fun performItemClick(action: String, isBottomMode: Boolean) {
        holder.itemView.performClick()
    }
}
