/*
 * Binds each LikeUser to an item_dynamic_like row with avatar, nickname and an optional frame
 * icon. LoadMoreModule adds the base adapter's load-more support.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.LikeUser

//显示动态点赞列表的适配器
class DynamicLikeAdapter(data: ArrayList<LikeUser>) :
    BaseQuickAdapter<LikeUser, BaseViewHolder>(R.layout.item_dynamic_like, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LikeUser) {

        loadAvatar(item.avatar, holder.getView<ImageView>(R.id.ivAvatar))
        holder.setText(R.id.tv_user_nickname, item.nickname)


        val ivCrown = holder.getView<ImageView>(R.id.iv_crown)
        // Visibility is set in both branches because rows are reused. INVISIBLE keeps the icon's
        // space, so rows without a frame keep the same layout.
        if (!TextUtils.isEmpty(item.avatar_frame_icon)) {
            ivCrown.visibility = View.VISIBLE
            loadImage(item.avatar_frame_icon, ivCrown)
        }else{
            ivCrown.visibility = View.INVISIBLE
        }


    }
}
