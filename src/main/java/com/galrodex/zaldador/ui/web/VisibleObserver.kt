/*
 * Runs after a visibility change succeeds. It broadcasts the new type, copies it onto the dynamic
 * detail, clears the pending value and reports the result via triggerOnShared.
 */
package com.galrodex.zaldador.ui.web

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType
import com.galrodex.model.bean.bus.DynamicVisibilityBean
import com.jeremyliao.liveeventbus.LiveEventBus

internal class VisibleObserver(private val fragment: WebFragment) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        ToastUtils.showShort(R.string.set_success)
        // When no pending type was set, nothing is broadcast.
        fragment.mTempVisibleType?.let {
            LiveEventBus.get<DynamicVisibilityBean>("BUS_MODIFY_DYNAMIC_VISIBILITY").post(
                DynamicVisibilityBean(
                    fragment.mDynamicDetail?.activity_id ?: "",
                    it
                )
            )
        }
        // This must run before the reset below, because the shared report reads the value back
        // from the detail. A null pending type also sets visible to null.
        fragment.mDynamicDetail?.visible = fragment.mTempVisibleType
        fragment.mTempVisibleType = null
        fragment.triggerOnShared(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Visible.value,
                fragment.mDynamicDetail?.visible))
    }
}
