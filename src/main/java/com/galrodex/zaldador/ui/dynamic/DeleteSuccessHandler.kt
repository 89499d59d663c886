/*
 * Reacts to a successful delete: it shows a toast and broadcasts the deletion on two event-bus
 * channels when the loaded dynamic has both a server id and an activity id. It then pops the
 * detail fragment.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.jeremyliao.liveeventbus.LiveEventBus

class DeleteSuccessHandler(
    private val fragment: DynamicDetailFragment
) : (Void) -> Unit {

    override fun invoke(it: Void) {
        ToastUtils.showShort(R.string.txt_delete_this_dynamic_suc)
        if (fragment.mDynamicDetail?.server_id?.isNotBlank() == true
            && fragment.mDynamicDetail?.activity_id?.isNotBlank() == true
        ) {
            // The operate event carries code 4, and the empty-string fallbacks never apply because
            // both ids were checked as non-blank just above.
            LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE").post(
                DynamicOperateBean(
                    fragment.mDynamicDetail?.server_id ?: "",
                    fragment.mDynamicDetail?.activity_id ?: "",
                    4,
                )
            )
            if (fragment.mDynamicDetail != null) {
                LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_DELETE").post(fragment.mDynamicDetail)
            }
        }
        // The page is popped even when no event was posted.
        fragment.popBackFragment()
    }
}
