/*
 * Shows at most four common circle avatars, loaded at a fixed size. Unlike the friends row, the
 * fourth slot keeps its avatar visible. A "+N" label appears at that slot only when there are more
 * than four circles.
 */
package com.galrodex.zaldador.ui.user.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageSized
import com.galrodex.model.bean.CircleV4

class UserCommonServiceAdapter :
    BaseQuickAdapter<CircleV4, BaseViewHolder>(R.layout.item_info_common_servers) {
    private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    override fun getItemCount(): Int {
        return if (data.size < 4) {
            data.size
        } else {
            4
        }
    }

    override fun convert(holder: BaseViewHolder, item: CircleV4) {
        loadImageSized(
            item.avatar,
            holder.getView<ImageView>(R.id.siv_head)
        )
        if (holder.adapterPosition == 0) {
            setMargins(holder.itemView, 0, 0, 0, 0)
        }
        // getItemCount caps positions at 0 to 3, so this condition is always true and every slot
        // shows its avatar.
        holder.setVisible(R.id.siv_head, holder.adapterPosition <= 3)
        // Exactly four circles show four avatars and no label. Six circles show the label as well.
        holder.setVisible(R.id.txt_num, holder.adapterPosition == 3 && data.size > 4)
        if (holder.adapterPosition == 3) {
            // The text is set even while the label is hidden. With six circles it reads "+3", the
            // total minus three.
            holder.setText(R.id.txt_num, "+${data.size - 3}")
        }
    }
}
