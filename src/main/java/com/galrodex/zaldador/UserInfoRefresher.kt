/*
 * Success callback that ignores the bean's contents and only posts a refresh-user-info event.
 */
package com.galrodex.zaldador

import com.galrodex.model.bean.UserInfoBean
import com.jeremyliao.liveeventbus.LiveEventBus

object UserInfoRefresher : (UserInfoBean) -> Unit{
    override fun invoke(p1: UserInfoBean) {
        LiveEventBus.get<Boolean>("BUS_REFRESH_USER_INFO").post(true)
    }
}
