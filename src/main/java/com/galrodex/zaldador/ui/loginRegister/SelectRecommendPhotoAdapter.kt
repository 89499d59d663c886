/*
 * Shows recommended avatars and puts the check view on every item whose avatar text equals
 * selectStr.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.model.bean.RecommendAvatarItem

class SelectRecommendPhotoAdapter :
    BaseQuickAdapter<RecommendAvatarItem, BaseViewHolder>(R.layout.item_select_recommend_photo) {

    /**
     * The caller sets this and must then notify the adapter, because visibility is only
     * re-evaluated when a row binds.
     */
    var selectStr = ""

    override fun convert(holder: BaseViewHolder, item: RecommendAvatarItem) {
        item.avatar.loadAvatar(holder.getView<ImageView>(R.id.siv_avatar))
        // TextUtils.equals also counts two nulls as equal.
        holder.setVisible(R.id.siv_select, TextUtils.equals(item.avatar,selectStr))
    }
}
