/*
 * Binds searched users into rows that show the nickname with a gender icon at its end, the
 * location, the avatar and the follow state, with the search keyword highlighted in the nickname.
 * The owner sets keyWords before rows bind, and calls updateItemFollow to change one user's follow
 * flag and redraw only that row.
 */
package com.galrodex.zaldador.ui.discover.search

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getGenderDrawable
import com.galrodex.zaldador.ext.highlightKeywords
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.UserInfoV1
import com.galrodex.mvvm.util.ZHScreenUtils

class SquareSearchUserAdapter : BaseQuickAdapter<UserInfoV1, BaseViewHolder>(R.layout.item_sq_search_user),
    LoadMoreModule {

    var keyWords: String = ""

    /**
     * Finds the first row whose id equals uid; TextUtils.equals also matches when both are null.
     * It sets is_follow, redraws that row and stops. Nothing changes if no row matches.
     */
    fun updateItemFollow(uid: String?, isFollow: Boolean? = false) {
        for ((index, userInfoV1) in data.withIndex()) {
            if (TextUtils.equals(uid, userInfoV1.id)) {
                userInfoV1.is_follow = isFollow
                notifyItemChanged(index)
                break
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserInfoV1) {
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.getViewOrNull<TextView>(R.id.tv_nickname)?.let { textView ->
            val drawable = textView.context.getGenderDrawable(item.gender)
            // setCompoundDrawables draws using the drawable's bounds, so the icon is sized to 12dp
            // square here.
            drawable?.setBounds(
                0,
                0,
                ZHScreenUtils.dpToPx(12f),
                ZHScreenUtils.dpToPx(12f)
            )
            textView.setCompoundDrawables(null, null, drawable, null)
        }
        holder.setText(R.id.tv_location, item.location)
        // A null is_follow counts as not followed, so the follow button shows and the message
        // button is hidden; only true swaps them.
        holder.setGone(R.id.tv_follow, item.is_follow == true)
        holder.setVisible(R.id.tv_msg, item.is_follow == true)
        holder.getViewOrNull<TextView>(R.id.tv_nickname)?.highlightKeywords(keyWords)
        item.avatar.loadImage(
            holder.getView<ImageView>(R.id.siv_avatar),
            R.drawable.ic_im_avatar_default,
            R.drawable.ic_im_avatar_default
        )
    }
}
