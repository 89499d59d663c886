/*
 * Success callback for a like: it updates the fragment's mPreViewActivity, if present, by adding
 * one like, setting is_like, refreshing the like view and posting the object.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean
import com.jeremyliao.liveeventbus.LiveEventBus

class LikeSuccessHandler(private val fragment: DynamicImagesViewerFragment) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        fragment.mPreViewActivity?.let { dynamic ->
            if (dynamic.is_like != true) {
                val likeCount = dynamic.like_count ?: 0L
                dynamic.like_count = likeCount + 1
                dynamic.is_like = true
                fragment.updateLikeView(dynamic)
                // Uses the same bus key as the cancel-like handler.
                LiveEventBus.get<Any>("BUS_KEY_PRE_VIEW_DYNAMIC_CANCEL_LIKE").post(dynamic)
            }
        }
    }
}
