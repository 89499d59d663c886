/*
 * Shows circle avatars as covers, capped at three rows however many circles the data holds.
 */
package com.galrodex.zaldador.ui.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadCover
import com.galrodex.model.bean.CircleV4

class PersonalServerAdapter : BaseQuickAdapter<CircleV4, BaseViewHolder>(R.layout.item_personal_server) {
    //最多展示3个
    override fun getItemCount(): Int {
        // With five circles the count is 3; with three or fewer it defers to the base adapter's
        // own count.
        return if (data.size <= 3) super.getItemCount() else 3
    }

    override fun convert(holder: BaseViewHolder, item: CircleV4) {
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        loadCover(item.avatar, ivCover)
    }

}
