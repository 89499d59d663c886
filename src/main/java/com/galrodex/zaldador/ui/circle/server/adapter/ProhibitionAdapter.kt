/*
 * Binds ban records to list rows, with LoadMoreModule adding paged loading. Each row shows the
 * banned user's nickname, the remaining time formatted by formatLeftTime inside a countdown
 * string, the operator's nickname, and the avatar loaded into the row's ImageView.
 */
package com.galrodex.zaldador.ui.circle.server.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatLeftTime
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.BanInfo

class ProhibitionAdapter :
    BaseQuickAdapter<BanInfo, BaseViewHolder>(R.layout.item_prohibition), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BanInfo) {
        holder.setText(R.id.tv_nickname, item.nickname)
            .setText(R.id.tv_countdown, context.getString(R.string.prohibition_relieve_countdown_format,
                item.left_time.formatLeftTime()))
            .setText(R.id.tv_operator, context.getString(R.string.operator_format,item.opt_nickname))

        item.avatar.loadImage(holder.getView<ImageView>(R.id.siv_avatar))
    }
}
