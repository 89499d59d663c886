/*
 * Binds each bind method's icon and title into a row; getViewOrNull lets a layout lacking either
 * view skip that field instead of failing.
 */
package com.galrodex.zaldador.ui.game.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadIcon
import com.galrodex.model.bean.BindMethod

class GameBindMethodAdapter :
    BaseQuickAdapter<BindMethod, BaseViewHolder>(R.layout.item_game_bind_method) {
    override fun convert(holder: BaseViewHolder, item: BindMethod) {
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_type_img)?.let { loadIcon(item.icon, it) }
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_type_desc)?.text = item.title
    }
}
