/*
 * Shows who liked a post, with a nickname and avatar in each row. It mixes in LoadMoreModule so
 * the library can attach paging for further pages.
 */
package com.galrodex.zaldador.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.model.bean.LikeUser

/**
 * 动态点赞列表
 */
class DynamicLikeListAdapter :
    BaseQuickAdapter<LikeUser, BaseViewHolder>(R.layout.item_dynamic_like_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LikeUser) {
        holder.setText(R.id.tv_user_nickname, item.nickname)
        loadAvatar(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
    }
}
