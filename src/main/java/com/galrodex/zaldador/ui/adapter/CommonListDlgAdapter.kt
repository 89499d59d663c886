/*
 * Lists plain strings in a dialog and lets a caller recolor the text of one row, chosen by its
 * position.
 */
package com.galrodex.zaldador.ui.adapter

import android.widget.TextView
import androidx.annotation.ColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class CommonListDlgAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_list_dlg, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_item, item)
    }

    fun setPositionTextColor(position: Int, @ColorInt color: Int) {
        // getViewByPosition gives null when that row is not currently bound, so the cast yields
        // null and no color is set.
        val view = getViewByPosition(position, R.id.tv_item) as? TextView
        view?.setTextColor(color)
        notifyDataSetChanged()
    }
}
