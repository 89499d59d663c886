/*
 * Renders recommended games as a single-choice list: each row shows the circle name and avatar,
 * and only the row whose circle_id equals selectGameID gets the checked icon.
 */
package com.galrodex.zaldador.ui.subgroup.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.SubGroupRecommendGameBean

class SubGroupBindGameAdapter: BaseQuickAdapter<SubGroupRecommendGameBean, BaseViewHolder>(
    R.layout.item_sub_bind_game
) {
    /**
     * Changing this does not redraw rows by itself, so refresh the adapter afterwards.
     * TextUtils.equals treats two nulls as equal, so a null selection matches items with a null
     * circle_id.
     */
    var selectGameID: String? = ""

    override fun convert(holder: BaseViewHolder, item: SubGroupRecommendGameBean) {
        holder.setText(R.id.tv_nickname, item.circle_name)
            .setImageResource(R.id.iv_status,if(TextUtils.equals(selectGameID,item.circle_id))R.drawable.cb_select else R.drawable.cb_unselect)

        loadImage(item.circle_avatar,holder.getView(R.id.siv_avatar))
    }

}
