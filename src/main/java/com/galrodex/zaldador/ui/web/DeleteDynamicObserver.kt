/*
 * Runs after a dynamic is deleted. It shows a toast, broadcasts the deletion on two event-bus
 * keys, reports it through triggerOnShared and then closes the fragment.
 */
package com.galrodex.zaldador.ui.web

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.ShareHandleType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.jeremyliao.liveeventbus.LiveEventBus

internal class DeleteDynamicObserver(private val fragment: WebFragment) : Function1<Void, Unit> {
    override fun invoke(it: Void) {
        ToastUtils.showShort(R.string.txt_delete_this_dynamic_suc)
        // The broadcasts and the shared report run only when both the server id and the activity
        // id are present, while the page is popped either way.
        if (!fragment.mDynamicDetail?.server_id.isNullOrBlank() &&
            !fragment.mDynamicDetail?.activity_id.isNullOrBlank()) {
            LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE").post(
                DynamicOperateBean(
                    fragment.mDynamicDetail?.server_id ?: "",
                    fragment.mDynamicDetail?.activity_id ?: "",
                    4
                )
            )
            // Listeners on this key receive the whole detail object, not just the ids.
            fragment.mDynamicDetail?.let { bean ->
                LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_DELETE").post(bean)
            }
            fragment.triggerOnShared(
                ConversionEntityUtils.buildDynamicHandleJson(
                    ShareHandleType.Handle_Delete.value,""
                )
            )
        }
        fragment.popBackFragment()
    }
}
