/*
 * Binds each follow-list row to its user's nickname, circular avatar, optional crown frame and a
 * follow-state button, and supports loading more pages. convert reads follow_type to choose the
 * button. notifyFollow and notifyUnfollow find a row by user id, change its follow_type in the
 * shared data list, and call notifyItemChanged so the next convert shows the new state.
 */
package com.galrodex.zaldador.ui.message.friend

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadCircleImage
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.FollowItem
import com.galrodex.model.bean.FriendshipType

class FriendshipAdapter(data: ArrayList<FollowItem>) : BaseQuickAdapter<FollowItem, BaseViewHolder>(R.layout.item_friendship, data), LoadMoreModule {

    public override fun convert(holder: BaseViewHolder, item: FollowItem) {
        val userInfoV1 = item.user
        userInfoV1?.let { user ->
            holder.setText(R.id.tv_nickname, user.nickname)
            loadCircleImage(context, user.avatar, holder.getView<ImageView>(R.id.siv_avatar))
            // getViewOrNull lets layouts without a crown view bind too; INVISIBLE rather than GONE
            // keeps the crown's space in the layout.
            val crown = holder.getViewOrNull<ImageView>(R.id.iv_crown)
            crown?.let {
                if (!TextUtils.isEmpty(user.avatar_frame_icon)) {
                    crown.visibility = View.VISIBLE
                    loadImage(user.avatar_frame_icon, crown)
                } else crown.visibility = View.INVISIBLE
            }
        }
        // 默认不显示按钮
        holder.setGone(R.id.tv_followed, true)
        holder.setGone(R.id.tv_follow_back, true)
        holder.setGone(R.id.tv_mutual_follow, true)
        // 本人不显示按钮
        if (item.user?.id == CacheUtil.getUid()) {
            return
        }
        val followType = item.follow_type
        when (followType) {
            FriendshipType.FRIENDSHIP_FOLLOW.type -> holder.setGone(R.id.tv_followed, false)
            FriendshipType.FRIENDSHIP_FANS.type -> {
                holder.setText(R.id.tv_follow_back, context.getString(R.string.follow_back))
                holder.setGone(R.id.tv_follow_back, false)
            }

            FriendshipType.FRIENDSHIP_MUTUAL.type -> holder.setGone(R.id.tv_mutual_follow, false)
            else -> {
                holder.setText(R.id.tv_follow_back, context.getString(R.string.follow))
                holder.setGone(R.id.tv_follow_back, false)
            }
        }
    }

    fun notifyFollow(uid: String?) {
        // 查找
        val position = data.indexOfFirst {
            it.user?.id.equals(uid)
        }
        // 更新数据源
        if (position != -1) {
            val followItem = data[position]
            // PADDING or null becomes FOLLOW, and FANS becomes MUTUAL; rows already in FOLLOW or
            // MUTUAL are left alone and not redrawn.
            when (followItem.follow_type) {
                FriendshipType.FRIENDSHIP_PADDING.type, null -> {
                    followItem.follow_type = FriendshipType.FRIENDSHIP_FOLLOW.type
                    notifyItemChanged(position)
                }
                FriendshipType.FRIENDSHIP_FANS.type -> {
                    followItem.follow_type = FriendshipType.FRIENDSHIP_MUTUAL.type
                    notifyItemChanged(position)
                }
            }
        }
    }

    fun notifyUnfollow(uid: String?) {
        // 查找
        val position = data.indexOfFirst {
            it.user?.id.equals(uid)
        }
        // 更新数据源
        if (position != -1) {
            val followItem = data[position]
            // Undoes notifyFollow: FOLLOW goes back to PADDING and MUTUAL back to FANS; any other
            // state is left unchanged.
            when (followItem.follow_type) {
                FriendshipType.FRIENDSHIP_FOLLOW.type -> {
                    followItem.follow_type = FriendshipType.FRIENDSHIP_PADDING.type
                    notifyItemChanged(position)
                }
                FriendshipType.FRIENDSHIP_MUTUAL.type -> {
                    followItem.follow_type = FriendshipType.FRIENDSHIP_FANS.type
                    notifyItemChanged(position)
                }
            }
        }
    }

}
