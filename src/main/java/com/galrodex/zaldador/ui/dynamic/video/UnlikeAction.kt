/*
 * Applies a successful unlike to the held detail. It flags a change, clears is_like, lowers
 * like_count and removes the current user from like_users.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean

class UnlikeAction(
    private val fragment: DynamicVideoContentFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        with(fragment) {
            hasChange = true
            mDynamicDetail?.apply {
                // Floored at zero: 0 stays 0, and 3 becomes 2.
                like_count = if (like_count > 0) like_count - 1 else like_count
                is_like = false
                if (like_users.size > 0) {
                    val iterator = like_users.iterator()
                    while (iterator.hasNext()) {
                        val user = iterator.next()
                        if (CacheUtil.getUid() == user.id) {
                            // Removing through the iterator lets the list change during the loop;
                            // every entry with the current uid is dropped.
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }
}
