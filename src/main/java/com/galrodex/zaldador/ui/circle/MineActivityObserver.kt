/*
 * Hands the received activity to the guide flow as an interruption, then resumes the flow.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ui.guide.GuideFlowManager
import com.galrodex.model.bean.MineActivity

object MineActivityObserver : (MineActivity) -> Unit {
    override fun invoke(activity: MineActivity) {
        GuideFlowManager.saveInterruption(activity)
        GuideFlowManager.resume()
    }
}
