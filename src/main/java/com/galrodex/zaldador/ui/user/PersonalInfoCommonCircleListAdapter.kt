/*
 * Binds each CircleV4 as a row: its avatar goes into the icon view and its name becomes the title,
 * while the arrow and divider are always hidden.
 */
package com.galrodex.zaldador.ui.user

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.CircleV4

class PersonalInfoCommonCircleListAdapter : BaseQuickAdapter<CircleV4, BaseViewHolder>(R.layout.item_personal_info_common_circle_list) {

    override fun convert(holder: BaseViewHolder, item: CircleV4) {
        val ivCircleIcon = holder.getView<ImageView>(R.id.sev_circle_avatar)
        loadImage(item.avatar, ivCircleIcon)
        holder.setText(R.id.tv_title, item.name)
        // The description row is hidden when overview is null or empty; otherwise it reads the
        // brief-intro label followed by the overview text.
        holder.setGone(R.id.tv_des, TextUtils.isEmpty(item.overview))
        holder.setText(R.id.tv_des, context.getString(R.string.txt_circle_brief_intro) + item.overview)
        holder.setGone(R.id.iv_arrow, true)
        holder.setGone(R.id.view_div, true)
    }

}
