/*
 * Binds each circle filter row's name and shows the check mark only on the row whose circle_id
 * matches selectGame.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CollectCircleFilterItem

class SelectCollectCircleFilterAdapter: BaseQuickAdapter<CollectCircleFilterItem, BaseViewHolder>(R.layout.item_select_collect_circle_filter) {
    var selectGame = ""

    override fun convert(holder: BaseViewHolder, item: CollectCircleFilterItem) {
        holder.setText(R.id.tv_game_name, item.circle_name)
        // Changing selectGame does not notify the adapter by itself, so rows only update when they
        // are bound again.
        holder.setGone(R.id.iv_selected, !TextUtils.equals(item.circle_id, selectGame))
    }

}
