/*
 * Binds recommended-user rows in a list with load-more paging: avatar, nickname, a follow view
 * hidden once the user is followed, a gender icon and a one-line state. The state line depends on
 * item.type. Status items show their idea text plus an icon looked up by status number in the
 * cache built at construction. City items show the city, and all other types keep a fixed
 * placeholder text.
 */
package com.galrodex.zaldador.ui.friend.adapter

import android.util.LruCache
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getGenderDrawable
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.WishIconUtil
import com.galrodex.model.bean.RecommendUserItem
import com.galrodex.model.bean.RecommendUserType
import com.galrodex.model.bean.ZhGender

class RecommendUserAdapter : BaseQuickAdapter<RecommendUserItem, BaseViewHolder>(R.layout.item_recommend_user),
    LoadMoreModule {
    /**
     * Maps a status number to an image resource id; init replaces it with the cache from
     * WishIconUtil.buildIconCache().
     */
    private var tempID: LruCache<Int, Int> = LruCache(1024)

    init {
        tempID = WishIconUtil.buildIconCache()
    }

    override fun convert(holder: BaseViewHolder, item: RecommendUserItem) {
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        holder.setText(R.id.tv_nickname, item.nickname ?: "")
            .setGone(R.id.tv_concern, item.is_follow == true)

        // Null gender is compared as 0, and a value matching neither MALE nor FEMALE hides the
        // icon.
        if ((item.gender ?: 0) == ZhGender.MALE.value) {
            holder.setGone(R.id.iv_gender, false)
            holder.setImageDrawable(R.id.iv_gender, holder.itemView.context.getGenderDrawable(item.gender))
        } else if ((item.gender ?: 0) == ZhGender.FEMALE.value) {
            holder.setGone(R.id.iv_gender, false)
            holder.setImageDrawable(R.id.iv_gender, holder.itemView.context.getGenderDrawable(item.gender))
        } else {
            holder.setGone(R.id.iv_gender, true)
        }

        val isStatus = item.type == RecommendUserType.RECOMMEND_USER_TYPE_STATUS.value
        val isCity = item.type == RecommendUserType.RECOMMEND_USER_TYPE_CITY.value
        var userState = "TA最近在无所事事"
        if (isStatus) {
            userState = item.idea ?: ""
            // The icon shows only for a status above 0, so null, 0 or negative hide it and skip
            // the lookup.
            holder.setGone(R.id.iv_state, (item.status ?: 0) <= 0)
            if ((item.status ?: 0) > 0) {
                holder.setImageResource(R.id.iv_state, tempID[item.status])
            }
        } else if (isCity) {
            userState = item.city ?: ""
        }

        holder.setText(R.id.tv_state, userState)
    }
}
