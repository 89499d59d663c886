/*
 * Reacts to a successful delete of the current dynamic by showing a deleted toast. It broadcasts
 * the removal only when the detail has both a non-blank server_id and a non-blank activity_id, and
 * it removes the video from the fragment afterwards in every case.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.jeremyliao.liveeventbus.LiveEventBus

internal class DeleteObserver(private val fragment: DynamicVideoFragment) :
    (Void) -> Unit {
    override fun invoke(it: Void) {
        ToastUtils.showShort(R.string.video_is_delete)
        // 删除成功，发送 BUS_KEY_DYNAMIC_OPERATE
        fragment.mDynamicDetail?.server_id?.let { sId ->
            if (sId.isNotBlank()) {
                fragment.mDynamicDetail?.activity_id?.let { aId ->
                    if (aId.isNotBlank()) {
                        // The operate event carries both ids and the constant 4, and the full
                        // detail follows on the separate delete key.
                        LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE").post(
                            DynamicOperateBean(
                                fragment.mDynamicDetail?.server_id ?: "",
                                fragment.mDynamicDetail?.activity_id ?: "",
                                4
                            )
                        )

                        fragment.mDynamicDetail?.let { d ->
                            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_DELETE").post(d)
                        }
                    }
                }
            }
        }
        // This runs whether or not the events were posted, including when mDynamicDetail is null.
        fragment.removeVideo()
    }
}
