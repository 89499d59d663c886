/*
 * Lists circle channels for selection. The row whose circle_channel_id equals
 * currentSelectedChannel gets the main color and its background shown. The next arrow appears only
 * where hasCatalog is true.
 */
package com.galrodex.zaldador.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CircleChannel
import com.galrodex.mvvm.ext.view.visibleOrGone

class AllCircleChannelAdapter : BaseQuickAdapter<CircleChannel, BaseViewHolder>(R.layout.item_all_circle_channel_select) {
    /**
     * Changing this redraws nothing by itself; callers must notify the adapter afterwards.
     */
    var currentSelectedChannel: String = ""

    override fun convert(holder: BaseViewHolder, item: CircleChannel) {
        holder.setText(R.id.tv_category_name, item.name)
        holder.setTextColor(
            R.id.tv_category_name,
            context.getColor(
                if (item.circle_channel_id == currentSelectedChannel) R.color.main_color else R.color.txt_main
            )
        )
        holder.getViewOrNull<ImageView>(R.id.iv_next)?.visibleOrGone(item.hasCatalog == true)
        holder.getViewOrNull<ImageView>(R.id.iv_bg)?.visibleOrGone(item.circle_channel_id == currentSelectedChannel)
    }

    /**
     * Returns the first index whose channel id matches the selection, or -1 when none does.
     */
    fun getCurrentSelectedItemPosition(): Int {
        data.forEachIndexed { index, circleChannel ->
            if (circleChannel.circle_channel_id == currentSelectedChannel) {
                return index
            }
        }
        return -1
    }
}
