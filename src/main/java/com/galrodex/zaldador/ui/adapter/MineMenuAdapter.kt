/*
 * Fills the mine page's menu grid. Each cell binds a name, an icon loaded from its URL, and a
 * red-point count.
 */
package com.galrodex.zaldador.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.MineMenuBean
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage

/**
 * 我的页菜单宫格：图标、名称和红点数（0 不显示）。
 */
class MineMenuAdapter : BaseQuickAdapter<MineMenuBean, BaseViewHolder>(R.layout.item_mine_menu) {

    override fun convert(holder: BaseViewHolder, item: MineMenuBean) {
        holder.setText(R.id.tv_menu_name, item.name)
        loadImage(item.icon_url, holder.getView<ImageView>(R.id.iv_menu_icon))
        // A count of zero or below hides the badge; the text is still written, so a hidden badge
        // can hold e.g. "0".
        holder.setGone(R.id.tv_menu_red_point, item.redPointNum <= 0)
        holder.setText(R.id.tv_menu_red_point, item.redPointNum.toString())
    }
}
