/*
 * Binds each LongVipDesBean into item_long_vip_des: the description reads the fixed prefix 龙悦L
 * followed by level, the badge loads longIcon, and views absent from the layout are skipped.
 */
package com.galrodex.zaldador.ui.mine

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadIconImage
import com.galrodex.model.bean.LongVipDesBean

class LongVipDesAdapter:BaseQuickAdapter<LongVipDesBean, BaseViewHolder>(R.layout.item_long_vip_des) {
    override fun convert(holder: BaseViewHolder, item: LongVipDesBean) {
        holder.getViewOrNull<TextView>(R.id.tv_description)?.text="龙悦L"+item.level

        holder.getViewOrNull<ImageView>(R.id.iv_badge)?.let { loadIconImage(item.longIcon, it) }
    }
}
