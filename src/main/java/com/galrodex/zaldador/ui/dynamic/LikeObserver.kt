/*
 * Applies a successful like to the fragment's current dynamic detail only when it is not already
 * liked, so a repeated callback changes nothing. It raises the count, sets is_like and puts the
 * current user first in like_users, then refreshes the like view at the playing index.
 */
package com.galrodex.zaldador.ui.dynamic

import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikeUser
import com.jeremyliao.liveeventbus.LiveEventBus

internal class LikeObserver(private val fragment: DynamicVideoFragment) :
    (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        fragment.mDynamicDetail?.let { d ->
            if (!d.is_like) {
                fragment.hasChange = true
                d.like_count += 1
                d.is_like = true

                // 把当前用户信息增加到 likeUsers 的前面
                // 操作完后刷新UI
                val likeUser = LikeUser(
                    CacheUtil.getUid(), CacheUtil.getUserNickname(),
                    CacheUtil.getAvatarUrl()
                )
                likeUser.avatar_frame_icon = DodConfig.getAlias(CacheUtil.getUid())

                // A null list is replaced by a new ArrayList, which is stored back on the detail.
                val likeUsers = d.like_users ?: ArrayList()
                likeUsers.add(0, likeUser)
                d.like_users = likeUsers
                fragment.mAdapter?.updateLikeView(fragment.mCurrentPlayingIndex, d)
                // The liked detail goes out on the same cancel-like bus key that the unlike path
                // uses.
                LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_CANCEL_LIKE").post(d)
            }
        }
    }
}
