/*
 * After a channel change succeeds, shows a toast, posts the dynamic id on the
 * BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL event and reloads this dynamic's detail.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.jeremyliao.liveeventbus.LiveEventBus

// 修改频道成功回调实现
class ModifyChannelSuccessObserver(private val fragment: DynamicDetailFragment) :
    (Void?) -> Unit {

    override fun invoke(p1: Void?) {
        ToastUtils.showShort(getFragmentString(fragment, R.string.modify_success))
        LiveEventBus.get<String>("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL").post(fragment.mDynamicId)
        fragment.mViewModel.getActivityDetail(fragment.mDynamicId)
    }
}
