/*
 * Binds report reasons as a multi-type list that starts with no data. Only view type 1 is
 * registered, using item_circle_reasion.
 */
package com.galrodex.zaldador.ui.server

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ReportTypeItem

class ReportReasonAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.item_circle_reasion)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when(holder.itemViewType) {
            1 -> {
                // Items that are not ReportTypeItem are left unbound. For the rest, the describe
                // text is shown in tv_reason_title.
                val mShowText = item as? ReportTypeItem ?: return
                holder.setText(R.id.tv_reason_title, mShowText.describe)
            }
        }
    }
}
