/*
 * Binds hot-search items to ranked rows. Each row shows the item text, a tag icon chosen from its
 * publish time and activity type, and a rank derived from the row's layout position. The rank is
 * drawn as an image for the first three rows and as a number on a default background for the rest.
 */
package com.galrodex.zaldador.ui.dynamic

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getPublishTagIcon
import com.galrodex.model.bean.SearchHotItem
import com.galrodex.mvvm.util.ZHScreenUtils

class DySearchHotAdapter(data: MutableList<SearchHotItem>?) :
    BaseQuickAdapter<SearchHotItem, BaseViewHolder>(R.layout.item_dy_search_hot, data),
    DraggableModule {
    override fun convert(holder: BaseViewHolder, item: SearchHotItem) {
        holder.setText(R.id.tv_name, item.text)

        // 设置标签icon
        holder.setImageResource(R.id.iv_tag, getPublishTagIcon(item.publish_time, item.activity_type))
        // Rows are recycled, so every rank view is reset to hidden and unstyled before the branch
        // below turns on only what this rank needs.
        holder.setText(R.id.tv_position,"")
        holder.setGone(R.id.tv_position,true)
        holder.setGone(R.id.iv_position,true)
        holder.setBackgroundResource(R.id.fl_position,0)
        // The rank is 1-based and taken from layoutPosition, so it follows the row's current place
        // rather than any item field; rank 10 and above gets the wider 20dp minimum.
        val num = holder.layoutPosition + 1
        // 设置两位数时的最小宽度
        val mTvNum = holder.getView<TextView>(R.id.tv_position)
        mTvNum.minWidth = if (num < 10) ZHScreenUtils.dpToPx(14f) else ZHScreenUtils.dpToPx(20f)
        when (num) {
            1->{
                holder.setGone(R.id.iv_position,false)
                holder.setImageResource(R.id.iv_position,R.drawable.bg_dy_hot_search_position_1)
            }

            2 ->{
                holder.setGone(R.id.iv_position,false)
                holder.setImageResource(R.id.iv_position,R.drawable.bg_dy_hot_search_position_2)
            }

            3 ->{
                holder.setGone(R.id.iv_position,false)
                holder.setImageResource(R.id.iv_position,R.drawable.bg_dy_hot_search_position_3)
            }

            else ->{
                holder.setGone(R.id.tv_position,false)
                holder.setText(R.id.tv_position,num.toString())
                holder.setBackgroundResource(R.id.fl_position,R.drawable.bg_dy_hot_search_position_default)
            }
        }
    }
}
