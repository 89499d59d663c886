/*
 * Passes an updated channel notification setting on by posting it to LiveEventBus under
 * BUS_KEY_MODIFY_CHANNEL_MSG_NOTIFY, so observers must use that exact key.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.jeremyliao.liveeventbus.LiveEventBus

private object ChannelNotifyHandler : (UpdateChannelNotifyBean) -> Unit {
    override fun invoke(data: UpdateChannelNotifyBean) {
        LiveEventBus.get<Any>("BUS_KEY_MODIFY_CHANNEL_MSG_NOTIFY").post(data)
    }
}
