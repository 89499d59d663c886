/*
 * Fills the horizontal group-member strip, showing each member's name, avatar and whether their id
 * is currently selected.
 */
package com.galrodex.zaldador.ui.share.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.ConfigConstants
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.model.bean.SharePhrasesChatItem

class SharePhrasesGroupListAdapter :
    BaseQuickAdapter<SharePhrasesChatItem, BaseViewHolder>(R.layout.item_dy_share_phrases_member_group_item) {
    override fun convert(holder: BaseViewHolder, item: SharePhrasesChatItem) {
        // The checkbox state comes from whether ConfigConstants.configMap has the item's id as a
        // key, so an item whose id is present shows cb_select and any other shows cb_unselect.
        holder.setText(R.id.tv_nickname, item.name)
            .setImageResource(R.id.iv_status,
                if (ConfigConstants.configMap.containsKey(item.id)) R.drawable.cb_select else R.drawable.cb_unselect)
        // loadAvatar fills the siv_avatar view from the item's avatar value.
        loadAvatar(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
    }
}
