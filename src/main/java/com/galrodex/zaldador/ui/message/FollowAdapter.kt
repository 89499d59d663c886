/*
 * Binds followed-user rows in a paged list and lets callers patch one row when a user's avatar
 * frame changes. notifyChangedItem edits the matching item's user in place and redraws only that
 * row. convert then reads avatar_frame_icon to show or hide the crown.
 */
package com.galrodex.zaldador.ui.message

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadIcon
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.zaldador.ext.showAvatar
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.FollowItem

class FollowAdapter(data: ArrayList<FollowItem>) :
    BaseQuickAdapter<FollowItem, BaseViewHolder>(R.layout.item_friend, data), LoadMoreModule {
    fun notifyChangedItem(userID: String?, avatarFrameIcon: String?) {
        // index of the matching item, -1 when none matches
        var pos = 0
        // Returning to the breaking label leaves the whole run block, so only the first user with
        // that id is updated and the reset of pos is skipped. For example, a match at the third
        // item keeps pos at 2.
        run breaking@{
            data.forEach {
                val u = it.user
                if (TextUtils.equals(u?.id, userID)) {
                    it.user?.avatar_frame_icon = avatarFrameIcon
                    return@breaking
                }
                pos += 1
            }
            // This line is reached only when no item matched, so nothing is redrawn.
            pos = -1
        }
        if (pos >= 0) {
            notifyItemChanged(pos)
        }
    }

    override fun convert(holder: BaseViewHolder, item: FollowItem) {
        val data = item.user
        // When user is null, the name, signature, avatar and crown are not set for this row.
        data?.run {
            holder.setText(R.id.tv_nickname, nickname)
                .setText(R.id.tv_desc, signature)
            holder.setGone(R.id.tv_desc, TextUtils.isEmpty(signature))

            showAvatar(context, avatar, holder.getView(R.id.siv_avatar))
            val crown = holder.getView<ImageView>(R.id.iv_crown)
            if (!TextUtils.isEmpty(avatar_frame_icon)) {
                crown.visibility = View.VISIBLE
                avatar_frame_icon.loadIcon(crown)
            } else {
                // INVISIBLE, rather than GONE, keeps the crown's space reserved.
                crown.visibility = View.INVISIBLE
            }
        }

        val tvFollow = holder.getView<MediumTv>(R.id.tv_mutually_followed)
        if (item.is_mutually_followed) {
            tvFollow.setLeftDrawable(R.drawable.ic_follow_both)
            tvFollow.text = tvFollow.context.getString(R.string.has_add_friend_both)
        } else {
            tvFollow.setLeftDrawable(R.drawable.ic_follow_single)
            tvFollow.text = tvFollow.context.getString(R.string.has_add_friend)
        }
        // A null is_ai_gamepartner counts as false. Both branches set visibility, so a recycled
        // holder never keeps the previous row's state.
        if (item.is_ai_gamepartner == true) {
            holder.setGone(R.id.fl_mutually_followed, true)
        } else {
            holder.setGone(R.id.fl_mutually_followed, false)
        }
    }
}
