/*
 * Shows a user's avatar as a cover image in each row, one row per BaseUserInfoBean, loaded through
 * loadCover into the ivCover view.
 */
package com.galrodex.zaldador.ui.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadCover
import com.galrodex.model.bean.BaseUserInfoBean

class PersonalGuardAdapter : BaseQuickAdapter<BaseUserInfoBean, BaseViewHolder>(R.layout.item_personal_guard) {

    override fun convert(holder: BaseViewHolder, item: BaseUserInfoBean) {
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        loadCover(item.avatar, ivCover)
    }


}
