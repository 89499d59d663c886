/*
 * Scrolls the game-info scroll view to its top, waits 100 ms, then resumes the guide flow.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.ui.guide.GuideFlowManager
import kotlinx.coroutines.delay

private suspend fun resumeGuideAfterScroll(fragment: OfficialRecommendFragment) {
    val view = fragment.mDatabind.nsvGameInfo
    view.scrollTo(0, 0)
    delay(100)
    GuideFlowManager.resume()
}
