/*
 * Forwards each PullNewActivity unchanged to BUS_KEY_PARSE_PULL_NEW_ACTIVITY_SUCCESS on
 * LiveEventBus for its subscribers.
 */
package com.galrodex.zaldador

import com.galrodex.model.bean.PullNewActivity
import com.jeremyliao.liveeventbus.LiveEventBus

object PullNewActivityHandler : (PullNewActivity) -> Unit {
    override fun invoke(it: PullNewActivity) {
        LiveEventBus.get<Any>(
            "BUS_KEY_PARSE_PULL_NEW_ACTIVITY_SUCCESS"
        ).post(it)
    }
}
