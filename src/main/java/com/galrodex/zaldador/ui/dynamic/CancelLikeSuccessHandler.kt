/*
 * Success callback that removes a like from the fragment's mPreViewActivity, if present: lowers
 * the like count, clears is_like, refreshes the like view and broadcasts the object.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean
import com.jeremyliao.liveeventbus.LiveEventBus

class CancelLikeSuccessHandler(private val fragment: DynamicImagesViewerFragment) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        fragment.mPreViewActivity?.let { dynamic ->
            dynamic.like_count = if ((dynamic.like_count ?: 0L) > 0L) {
                (dynamic.like_count ?: 0L) - 1
            } else {
                dynamic.like_count
            }
            dynamic.is_like = false
            fragment.updateLikeView(dynamic)
            LiveEventBus.get<Any>("BUS_KEY_PRE_VIEW_DYNAMIC_CANCEL_LIKE").post(dynamic)
        }
    }
}
