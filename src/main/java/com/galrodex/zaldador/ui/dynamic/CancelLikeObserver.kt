/*
 * Applies a successful unlike to the fragment's current dynamic detail by lowering its like count
 * and removing the current user from like_users, then refreshes the like view at the playing index
 * and posts the detail on the cancel-like bus; nothing happens when mDynamicDetail is null.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean
import com.jeremyliao.liveeventbus.LiveEventBus

internal class CancelLikeObserver(private val fragment: DynamicVideoFragment) :
    (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        fragment.hasChange = true
        fragment.mDynamicDetail?.let { d ->
            d.like_count = if (d.like_count > 0) d.like_count - 1 else d.like_count
            d.is_like = false

            // 遍历数组 找出当前用户并删除
            // 操作完后刷新UI
            val likeUsers = d.like_users
            if (likeUsers != null && likeUsers.isNotEmpty()) {
                if (likeUsers.size > 0) {
                    val iterator = likeUsers.iterator()
                    while (iterator.hasNext()) {
                        val likeUser = iterator.next()
                        if (CacheUtil.getUid() == likeUser.id) {
                            // Removing through the iterator avoids a concurrent modification
                            // error, and every entry matching the uid is dropped.
                            iterator.remove()
                        }
                    }
                }
            }
            fragment.mAdapter?.updateLikeView(fragment.mCurrentPlayingIndex, d)
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_CANCEL_LIKE").post(d)
        }
    }
}
