/*
 * Renders each search panel option as its name in a TextView. The view's selected state follows
 * item.isSelected. Selected items get white bold text, and all other items get txt_main colour in
 * the default typeface. Both branches always set the colour and typeface, so a recycled holder
 * never keeps the style of the item it showed before.
 */
package com.galrodex.zaldador.ui.dynamic

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.thinkingdata.SearchSelectedItem

class DynamicSearchPanelAdapter(data: MutableList<SearchSelectedItem>?) :
    BaseQuickAdapter<SearchSelectedItem, BaseViewHolder>(R.layout.item_dynamic_search_panel, data) {

    override fun convert(holder: BaseViewHolder, item: SearchSelectedItem) {
        holder.setText(R.id.tv_name, item.name)
        holder.getView<TextView>(R.id.tv_name).isSelected = item.isSelected

        if (item.isSelected) {
            holder.getView<TextView>(R.id.tv_name).let {
                it.setTextColor(it.context.getColor(R.color.white))
                it.typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            holder.getView<TextView>(R.id.tv_name).let {
                it.setTextColor(it.context.getColor(R.color.txt_main))
                it.typeface = Typeface.DEFAULT
            }
        }
    }
}
