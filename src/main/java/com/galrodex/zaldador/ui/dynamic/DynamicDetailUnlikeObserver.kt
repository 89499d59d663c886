/*
 * On unlike success, it updates the cached detail: it lowers the like count, clears is_like,
 * removes the current user from like_users, and redraws the like view with whether that user was
 * found.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean

class DynamicDetailUnlikeObserver(
    private val detailFragment: DynamicDetailFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        detailFragment.hasChange = true
        detailFragment.mDynamicDetail?.apply {
            // The count is clamped so it never goes negative: 3 becomes 2, while 0 stays 0.
            like_count = if (like_count > 0) like_count.minus(1) else like_count
            is_like = false
            var hasLiked = false
            like_users?.let { users ->
                if (users.isNotEmpty() && users.size > 0) {
                    // The iterator allows entries to be removed during the loop, and every entry
                    // matching the current uid is removed.
                    val iterator = users.iterator()
                    while (iterator.hasNext()) {
                        val user = iterator.next()
                        if (CacheUtil.getUid() == user.id) {
                            iterator.remove()
                            hasLiked = true
                        }
                    }
                }
            }
            detailFragment.updateLikeView(this, hasLiked)
        }
    }
}
