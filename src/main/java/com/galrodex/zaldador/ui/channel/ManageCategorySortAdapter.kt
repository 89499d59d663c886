/*
 * Binds `CategoryV2` items to `item_category_sort` rows, showing each name. `DraggableModule` lets
 * the list take the library's drag-to-reorder support, so the order of `data` can change at
 * runtime.
 */
package com.galrodex.zaldador.ui.channel

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CategoryV2

class ManageCategorySortAdapter(data: MutableList<CategoryV2>?) :
    BaseQuickAdapter<CategoryV2, BaseViewHolder>(R.layout.item_category_sort, data),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: CategoryV2) {
        // An item whose id is null or empty still occupies a row, but its `ll_category` block is
        // hidden.
        holder.setGone(R.id.ll_category, TextUtils.isEmpty(item.id))
            .setText(R.id.tv_category_name, item.name)
    }
}
