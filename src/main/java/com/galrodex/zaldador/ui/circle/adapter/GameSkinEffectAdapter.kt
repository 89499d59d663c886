/*
 * Draws one cell of a skill's effect grid. The cell is filled when the item's slot_index equals
 * its layout position, which holds for the 0-based indexes GameSkinAdapter writes into marked
 * placeholders.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.SkinSkillEffect

class GameSkinEffectAdapter : BaseQuickAdapter<SkinSkillEffect, BaseViewHolder>(R.layout.item_clearance_share_card_skin_effect) {
    override fun convert(holder: BaseViewHolder, item: SkinSkillEffect) {
        val image = holder.getView<ImageView>(R.id.ivEffect)

        // Placeholders keep -1 and so always show as empty.
        if (item.slot_index == holder.layoutPosition) {
            image.setImageResource(R.drawable.ic_entry_true)
        } else {
            image.setImageResource(R.drawable.ic_entry_false)
        }
    }
}
