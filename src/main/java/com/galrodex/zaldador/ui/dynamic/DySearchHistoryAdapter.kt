/*
 * Binds search-history strings to rows, setting each label's text and, when mTagBg is not null,
 * using that drawable as the tag background; the constructor defaults it to a capsule drawable.
 */
package com.galrodex.zaldador.ui.dynamic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class DySearchHistoryAdapter(data: MutableList<String>?,var mTagBg:Int? = R.drawable.capsule_f6f7f7) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dy_search_history, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name,item)
        if (mTagBg != null) {
            holder.setBackgroundResource(R.id.ll_tag, mTagBg!!)
        }
    }
}
