/*
 * Success handler for a visibility change. It shows a toast, broadcasts the new visibility with
 * the dynamic id, and commits the pending mTempVisibleType into the loaded detail.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.bus.DynamicVisibilityBean
import com.jeremyliao.liveeventbus.LiveEventBus

class SetVisibleSuccessAction(private val fragment: DynamicVideoFragment):(Void) -> Unit{
    override fun invoke(it: Void) {
        ToastUtils.showShort(R.string.set_success)
        // No event is posted when the pending value is null.
        fragment.mTempVisibleType?.toInt()?.let { visibleType ->
            LiveEventBus.get<DynamicVisibilityBean>("BUS_MODIFY_DYNAMIC_VISIBILITY").post(
                DynamicVisibilityBean(
                    fragment.mDynamicId,
                    visibleType
                )
            )
        }
        // This is skipped when no detail is loaded.
        fragment.mDynamicDetail?.let {
            it.visible = fragment.mTempVisibleType
        }
        // The pending value is cleared last, so the next change starts from null.
        fragment.mTempVisibleType = null
    }
}
