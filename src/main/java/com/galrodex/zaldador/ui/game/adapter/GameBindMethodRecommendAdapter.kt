/*
 * Binds bind-method rows whose title gets a numbered label built from the row's position.
 */
package com.galrodex.zaldador.ui.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.BindMethod

class GameBindMethodRecommendAdapter :
    BaseQuickAdapter<BindMethod, BaseViewHolder>(R.layout.item_game_bind_method_recommend) {

    /**
     * The position comes from getItemPosition. Positions inside the circle_index array use its
     * entry and later ones fall back to digits, e.g. position 10 with a 10-entry array gives "11".
     */
    private fun getTitleWithPrefix(item: BindMethod): String {
        val circle = context.resources.getStringArray(R.array.circle_index)
        val position = getItemPosition(item)
        val index = if (position < circle.size) circle[position] else "${position + 1}"
        return context.getString(R.string.bind_method_index, index) + item.title
    }

    override fun convert(holder: BaseViewHolder, item: BindMethod) {
        holder.setText(R.id.tv_bind_title, getTitleWithPrefix(item))
        holder.setText(R.id.tv_bind_content, item.sub_title)
    }
}
