/*
 * Binds a draggable list of ChannelSort rows that mix category headers and channels, showing one
 * of two sub-layouts per row. Channel rows get an icon chosen from the channel type and view mode.
 * They also get a background and padding chosen from whether the channel is first and/or last in
 * its category, so the channels of one category render as a single rounded block. Drag support
 * comes from the library's DraggableModule.
 */
package com.galrodex.zaldador.ui.channel

import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.CategoryV2
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.ViewMode
import com.galrodex.model.bean.local.ChannelSort

class ManageChannelSortAdapter(data: MutableList<ChannelSort>?) : BaseQuickAdapter<ChannelSort, BaseViewHolder>(
    R.layout.item_channel_sort,
    data
), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: ChannelSort) {
        // Category rows show ll_category and hide ll_channel. If obj is not a CategoryV2, nothing
        // is set for the row.
        if (item.isCategory) {
            val categoryV2 = item.obj as? CategoryV2
            if (categoryV2 != null) {
                holder.setGone(R.id.ll_category, false)
                    .setGone(R.id.ll_channel, true)
                    .setText(R.id.tv_category_name, categoryV2.name)
            }

        } else {
            val channelV2 = item.obj as? ChannelV2
            if (channelV2 != null) {
                // The text icon is the default, so any type other than TEXT or LINK also shows
                // ic_type_text.
                var drawableRes: Int = R.drawable.ic_type_text
                if (channelV2.type == ChannelType.TEXT.type) {
                    // Only a text channel whose view mode is SOME_CAN_SEE gets the locked variant.
                    drawableRes = if (channelV2.view_mode == ViewMode.SOME_CAN_SEE.type) {
                        R.drawable.ic_type_text_lock
                    } else {
                        R.drawable.ic_type_text
                    }
                } else if (channelV2.type == ChannelType.LINK.type) {
                    drawableRes = R.drawable.ic_type_link
                }
                holder.setGone(R.id.ll_category, true)
                    .setGone(R.id.ll_channel, false)
                    .setText(R.id.tv_channel_name, channelV2.name)
                    .setImageResource(R.id.iv_channel_type, drawableRes)
                val llChannel = holder.getView<LinearLayout>(R.id.ll_channel)
                // A sole channel is rounded on all corners, the first channel of several only on
                // top, and the last only at the bottom. Middle channels get the flat module
                // colour, so the run forms one card.
                val backgroundRes: Int = when {
                    item.isFirstInCategory && item.isLastInCategory -> R.drawable.rect_c12_fefefe
                    item.isFirstInCategory && !item.isLastInCategory -> R.drawable.rect_top_c12_fefefe
                    !item.isFirstInCategory && item.isLastInCategory -> R.drawable.rect_bottom_c12_fefefe
                    else -> R.color.bg_module
                }
                llChannel.setBackgroundResource(backgroundRes)
                // dp2px converts dp to pixels for the device density, so spacing scales with the
                // screen.
                val paddingStart: Int = ConvertUtils.dp2px(16f)
                val paddingEnd: Int = ConvertUtils.dp2px(16f)
                val paddingTop: Int = when {
                    item.isFirstInCategory -> ConvertUtils.dp2px(12f)
                    else -> ConvertUtils.dp2px(15f)
                }
                // For a category with three channels, top/bottom padding is 12/15 dp for the
                // first, 15/15 for the middle and 15/24 for the last. A sole channel gets 12/12.
                val paddingBottom: Int = when {
                    item.isFirstInCategory && item.isLastInCategory -> ConvertUtils.dp2px(12f)
                    item.isLastInCategory -> ConvertUtils.dp2px(24f)
                    else -> ConvertUtils.dp2px(15f)
                }
                llChannel.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            }

        }


    }
}
