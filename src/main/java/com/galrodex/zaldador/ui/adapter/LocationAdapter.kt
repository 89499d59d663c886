/*
 * Backs a single-choice list of nearby places. Each row shows the place title, and a check mark
 * only on the row whose position equals the stored choice. Choosing a row rebinds just the old and
 * new rows, and replacing the list clears the choice.
 */
package com.galrodex.zaldador.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.map.Poi
import com.galrodex.zaldador.R

/**
 * 发布页选择位置：附近地点列表，单选，选中项显示勾选。
 */
class LocationAdapter : BaseQuickAdapter<Poi, BaseViewHolder>(R.layout.item_location) {

    /**
     * -1 means nothing is chosen, and getChooseItem then yields null through getOrNull.
     */
    private var mChoosePosition = -1

    override fun convert(holder: BaseViewHolder, item: Poi) {
        holder.setText(R.id.tv_location_title, item.title)
        // The check is matched by the holder's current adapter position, not by the Poi, so it
        // stays with the row position.
        holder.setVisible(R.id.iv_location_check, holder.bindingAdapterPosition == mChoosePosition)
    }

    /** 选中 [position]，再次点击同一项不变。 */
    fun setChoosePosition(position: Int) {
        if (position == mChoosePosition) return
        val old = mChoosePosition
        mChoosePosition = position
        // Skipped on the first choice, when old is still -1.
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    /** 当前选中的地点；未选时为 null。 */
    fun getChooseItem(): Poi? = data.getOrNull(mChoosePosition)

    override fun setList(list: Collection<Poi>?) {
        // Reset before the new data is set, since a kept position could point at a different place
        // in the new list.
        mChoosePosition = -1
        super.setList(list)
    }
}
