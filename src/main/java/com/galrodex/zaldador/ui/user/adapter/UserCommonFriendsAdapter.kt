/*
 * Shows at most four common-friend slots from a list of image URLs. The first three slots load
 * avatars, and the fourth hides its avatar and shows a "+N" count of the friends not pictured.
 */
package com.galrodex.zaldador.ui.user.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage

class UserCommonFriendsAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_info_common_friends) {

    private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    /**
     * Caps the bound rows at four, so with 10 friends only positions 0 to 3 ever reach convert.
     */
    override fun getItemCount(): Int {
        return if (data.size < 4) {
            data.size
        } else {
            4
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        loadImage(
            item,
            holder.getView<ImageView>(R.id.siv_head)
        )
        // Only the first slot has its margins zeroed, which sets it flush with the start of the
        // row.
        if (holder.adapterPosition == 0) {
            setMargins(holder.itemView, 0, 0, 0, 0)
        }
        holder.setVisible(R.id.siv_head, holder.adapterPosition < 3)
        holder.setVisible(R.id.txt_num, holder.adapterPosition == 3)
        if (holder.adapterPosition == 3) {
            // Ten friends give "+7", the total minus the three avatars shown. Exactly four friends
            // give "+1".
            holder.setText(R.id.txt_num, "+${data.size - 3}")
        }
    }
}
