/*
 * Updates the loaded dynamic locally after a like succeeds and redraws its like view.
 */
package com.galrodex.zaldador.ui.dynamic

import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikeUser

import java.util.ArrayList

class LikeAddHandler(
    private val fragment: DynamicDetailFragment
) : (LikeLogicBean) -> Unit {

    override fun invoke(it: LikeLogicBean) {
        // The change flag is set even when no detail is loaded.
        fragment.hasChange = true
        val curBean = fragment.mDynamicDetail
        if (curBean != null) {
            // A null count is treated as zero, so it becomes 1.
            curBean.ask_count = (curBean.ask_count ?: 0L) + 1L
            curBean.is_ask = true
            val user = LikeUser(CacheUtil.getUid(), CacheUtil.getUserNickname(), CacheUtil.getAvatarUrl())
            user.avatar_frame_icon = DodConfig.getAlias(CacheUtil.getUid())
            // The current user goes to the front of the list, and a null list is replaced by a new
            // one holding just this user.
            val currentUsers = curBean.like_users ?: ArrayList()
            currentUsers.add(0, user)
            curBean.like_users = currentUsers
            fragment.updateAskView(curBean)
        }
    }
}
