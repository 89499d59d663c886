/*
 * Binds each server activity bean into an item_official_activity row: title, description, a time
 * range, the cover image and a state icon picked from the numeric status. LoadMoreModule lets the
 * hosting list page through its data.
 */
package com.galrodex.zaldador.ui.official.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerActivityBean

class ActivityAdapter : BaseQuickAdapter<ServerActivityBean, BaseViewHolder>(R.layout.item_official_activity), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ServerActivityBean) {
        holder.setText(R.id.txt_title, item.title)
        holder.setText(R.id.txt_desc, item.description)
        // Start and end are joined with a bare hyphen, so values 10:00 and 12:00 show as
        // "10:00-12:00".
        holder.setText(R.id.txt_time, "${item.start_time}-${item.end_time}")
        loadImage(item.cover_image, holder.getView(R.id.siv_banner))
        // Status 1, 2 and 3 pick the wait, start and end icons; any other status passes 0 to
        // setImageResource.
        val ivState = when(item.status) {
            1 -> R.drawable.ic_official_wait
            2 -> R.drawable.ic_official_start
            3 -> R.drawable.ic_official_end
            else -> 0
        }

        holder.setImageResource(
            R.id.iv_state,
            ivState
        )
    }
}
