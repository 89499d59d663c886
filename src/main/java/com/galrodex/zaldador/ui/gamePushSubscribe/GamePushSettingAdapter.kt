/*
 * Fills each item_game_push_setting row from a GamePushSettingItem, showing its title, description
 * and an on/off switch image.
 */
package com.galrodex.zaldador.ui.gamePushSubscribe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.GamePushSettingItem

class GamePushSettingAdapter : BaseQuickAdapter<GamePushSettingItem, BaseViewHolder>(R.layout.item_game_push_setting) {
    override fun convert(holder: BaseViewHolder, item: GamePushSettingItem) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.desc)
        // The switch is a plain image, so its look comes only from item.enable and tapping it
        // changes nothing here.
        holder.setImageResource(R.id.iv_switch, if (item.enable) R.drawable.ic_k5_push_switch_on else R.drawable.ic_k5_push_switch_off)
    }

}
