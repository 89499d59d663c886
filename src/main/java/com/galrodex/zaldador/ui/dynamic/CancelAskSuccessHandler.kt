/*
 * Success callback that undoes an ask on the fragment's mPreViewActivity, if there is one: lowers
 * the count, clears the flag, refreshes the ask view and posts the object on the ask-change key.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean
import com.jeremyliao.liveeventbus.LiveEventBus

class CancelAskSuccessHandler(private val fragment: DynamicImagesViewerFragment) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        fragment.mPreViewActivity?.let { dynamic ->
            dynamic.ask_count = if ((dynamic.ask_count ?: 0L) > 0L) {
                (dynamic.ask_count ?: 0L) - 1
            } else {
                dynamic.ask_count
            }
            dynamic.is_ask = false
            fragment.updateAskView(dynamic)
            LiveEventBus.get<Any>("BUS_KEY_PRE_VIEW_ASK_SAME_CHANGE").post(dynamic)
        }
    }
}
