/*
 * Reverses a like locally after an unlike succeeds and redraws the like view.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LikeLogicBean

class UnlikeHandler(
    private val fragment: DynamicDetailFragment
) : (LikeLogicBean) -> Unit {

    override fun invoke(it: LikeLogicBean) {
        fragment.hasChange = true
        val curBean = fragment.mDynamicDetail
        if (curBean != null) {
            // The count only drops when it is above zero: 3 becomes 2, while 0 or null stays as it
            // was.
            curBean.ask_count =
                if ((curBean.ask_count ?: 0L) > 0L) (curBean.ask_count ?: 0L) - 1L else
                    curBean.ask_count
            curBean.is_ask = false
            var topReset = false
            if (!curBean.like_users.isNullOrEmpty() && curBean.like_users.size > 0) {
                // Every entry matching the current uid is removed, not just the first, and
                // topReset records whether any entry was removed.
                val iterator = curBean.like_users.iterator()
                while (iterator.hasNext()) {
                    if (CacheUtil.getUid() == iterator.next().id) {
                        iterator.remove()
                        topReset = true
                    }
                }
            }

            // topReset tells updateAskView whether the liker list lost an entry.
            fragment.updateAskView(curBean, topReset)
        }
    }
}
