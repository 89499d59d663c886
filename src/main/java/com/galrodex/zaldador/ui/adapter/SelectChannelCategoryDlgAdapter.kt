/*
 * Lists channel categories for the selection dialog, one row per category showing its name, with
 * the constructor's list as the initial data.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.CategoryV1
import com.galrodex.zaldador.R

/**
 * 选择频道分类弹窗的分类列表，一行一个分类名。
 */
class SelectChannelCategoryDlgAdapter(data: ArrayList<CategoryV1>) :
    BaseQuickAdapter<CategoryV1, BaseViewHolder>(R.layout.item_select_channel_category, data) {

    override fun convert(holder: BaseViewHolder, item: CategoryV1) {
        holder.setText(R.id.tv_category_name, item.name)
    }
}
