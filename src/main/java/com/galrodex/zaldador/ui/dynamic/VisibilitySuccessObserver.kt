/*
 * Completes a visibility change, where mTempVisibleType holds the value being applied. On success
 * that value is posted with the dynamic id, copied into the loaded detail and then cleared.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.bus.DynamicVisibilityBean
import com.jeremyliao.liveeventbus.LiveEventBus

// 修改可见性
class VisibilitySuccessObserver(private val fragment: DynamicDetailFragment) :
    (Void?) -> Unit {

    override fun invoke(p1: Void?) {
        ToastUtils.showShort(R.string.set_success)
        // No event is posted when the pending value is null.
        fragment.mTempVisibleType?.let {
            LiveEventBus.get<DynamicVisibilityBean>("BUS_MODIFY_DYNAMIC_VISIBILITY")
                .post(DynamicVisibilityBean(fragment.mDynamicId, it))
        }
        fragment.mDynamicDetail?.visible = fragment.mTempVisibleType
        fragment.mTempVisibleType = null
    }
}
