/*
 * After a successful role bind, posts true on the BUS_REFRESH_SERVER_PAGE_TAB LiveEventBus channel
 * for its subscribers.
 */
package com.galrodex.zaldador

import com.galrodex.zaldador.widget.dialog.GameRoleDetectionResultDlg
import com.jeremyliao.liveeventbus.LiveEventBus

class DetectedRoleBindListener : GameRoleDetectionResultDlg.BindListener {
    override fun onBindSuccess() {
        LiveEventBus.get<Any>(
            "BUS_REFRESH_SERVER_PAGE_TAB"
        ).post(true)
    }
}
