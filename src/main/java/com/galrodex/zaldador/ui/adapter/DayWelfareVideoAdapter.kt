/*
 * Binds daily-welfare video items: a rounded icon and a count label. The count label's text and
 * whether it is visible both come from methods on the item.
 */
package com.galrodex.zaldador.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadRoundImage
import com.galrodex.zaldador.widget.textView.StrokeMediumTv
import com.galrodex.model.bean.NormalWelfareItem
import com.galrodex.mvvm.ext.view.setViewVisible

/**
 * 每日福利-视频
 */
class DayWelfareVideoAdapter(data: ArrayList<NormalWelfareItem>) :
    BaseQuickAdapter<NormalWelfareItem, BaseViewHolder>(
        R.layout.item_day_welfare_video, data
    ) {
    override fun convert(holder: BaseViewHolder, item: NormalWelfareItem) {
        // getViewOrNull lets a layout without this view skip the step instead of throwing.
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_welfare)?.let {
            loadRoundImage(item.icon, it)
        }
        holder.getViewOrNull<StrokeMediumTv>(R.id.tv_num)?.let {
            it.text = item.getNumTxt()
            // The text is set even when the label ends up hidden; visibility depends only on
            // showNum().
            it.setViewVisible(item.showNum())
        }
    }
}
