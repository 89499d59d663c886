/*
 * Completes a circle-channel change. It shows a success toast, broadcasts the activity id and
 * reports the channel id kept by ChannelSelectedListener before resetting it.
 */
package com.galrodex.zaldador.ui.web

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType
import com.jeremyliao.liveeventbus.LiveEventBus

class ModifyCircleChannelObserver(private val fragment: WebFragment): Function1<Void, Unit> {
    override fun invoke(it: Void) {
        ToastUtils.showShort(getFragmentString(fragment, R.string.modify_success))
        // The activity id is posted as it is, even when it is null.
        LiveEventBus.get<String>("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL").post(fragment.mDynamicDetail?.activity_id)
        fragment.triggerOnShared(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Channel.value,fragment.mTempChannelId))
        //channel id回调后置空
        fragment.mTempChannelId = ""
    }
}
