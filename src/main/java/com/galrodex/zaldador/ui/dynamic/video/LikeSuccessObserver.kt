/*
 * Applies a successful like to the fragment's cached dynamic detail without reloading it. It marks
 * the fragment changed, bumps the like count and puts the current user first in the liker list.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikeUser

/**
 * 点赞动态成功后的回调处理
 */
private class LikeSuccessObserver(
    private val fragment: DynamicVideoContentFragment
) : (LikeLogicBean) -> Unit {

    override fun invoke(logicBean: LikeLogicBean) {
        // This is set even when mDynamicDetail is null and nothing else is updated.
        fragment.hasChange = true
        val dy = fragment.mDynamicDetail
        dy?.let {
            // A null count is treated as 0, so it becomes 1.
            it.ask_count = (it.ask_count ?: 0L) + 1L
            it.is_ask = true
            val user = LikeUser(
                CacheUtil.getUid(),
                CacheUtil.getUserNickname(),
                CacheUtil.getAvatarUrl()
            )
            user.avatar_frame_icon = DodConfig.getAlias(CacheUtil.getUid())
            // Falls back to a fresh list when like_users is null, and the assignment below stores
            // that list on the detail.
            val likeUsers = it.like_users ?: arrayListOf()
            likeUsers.add(0, user)
            it.like_users = likeUsers
        }
    }
}
