/*
 * Reverts a like locally after a successful unlike. It marks the fragment changed, lowers the
 * count, clears is_ask and removes the current user from the liker list.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean

/**
 * 取消点赞动态成功后的回调处理
 */
private class UnlikeSuccessObserver(
    private val fragment: DynamicVideoContentFragment
) : (LikeLogicBean) -> Unit {

    override fun invoke(logicBean: LikeLogicBean) {
        fragment.hasChange = true
        val dy = fragment.mDynamicDetail
        dy?.let {
            // Only a positive count is decremented, so 3 becomes 2, while 0 stays 0 and null stays
            // null.
            it.ask_count = if ((it.ask_count ?: 0L) > 0L) (it.ask_count ?: 0L) - 1L else it.ask_count
            it.is_ask = false
            if (it.like_users.size > 0) {
                // Removing through the iterator avoids a concurrent-modification error and drops
                // every entry with the current uid, not just the first.
                val iterator = it.like_users.iterator()
                while (iterator.hasNext()) {
                    if (CacheUtil.getUid() ==
                        iterator.next().id
                    ) {
                        iterator.remove()
                    }
                }
            }

        }
    }
}
