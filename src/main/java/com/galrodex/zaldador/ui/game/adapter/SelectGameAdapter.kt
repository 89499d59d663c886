/*
 * Binds game rows with name and icon, and switches between two indicator views by status.
 */
package com.galrodex.zaldador.ui.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadShapeImage
import com.galrodex.model.bean.GameBean
import com.google.android.material.imageview.ShapeableImageView

class SelectGameAdapter :
    BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.item_select_game) {
    override fun convert(holder: BaseViewHolder, item: GameBean) {
        holder.setText(R.id.tv_game_name, item.game_name)

        holder.getViewOrNull<ShapeableImageView>(R.id.siv_game)?.let { loadShapeImage(item.game_icon, it) }

        // Status 0 shows iv_close and hides tv_stay_tuned, and any other value does the reverse,
        // so exactly one of the two is visible per row.
        holder.setGone(R.id.iv_close, item.status != 0)
        holder.setGone(R.id.tv_stay_tuned, item.status == 0)
    }
}
