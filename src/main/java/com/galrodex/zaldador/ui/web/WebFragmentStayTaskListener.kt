/*
 * Reacts to a stay task's events. On start, it posts work to the web view that shows a countdown
 * popup with 15 over the top activity when that activity belongs to the ad SDK. On reward, it
 * calls confirmClick(1) on the mine view model. On close, it does nothing.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ad.interstitial.StayTaskListener
import com.galrodex.zaldador.widget.countdown.CountdownPopupInjector

class WebFragmentStayTaskListener(private val fragment: WebFragment) : StayTaskListener {
    override fun onStart() {
        // The check runs later from the web view's message queue instead of inside onStart, so the
        // top activity is read at that point.
        fragment.mDatabind.webView.post {
            showCountdownPopupIfAdActivity()
        }
    }

    override fun onReward() {
        fragment.mMineViewModel.confirmClick(1)
    }

    override fun onClose() {
    }

    companion object {

        private fun showCountdownPopupIfAdActivity() {
            // Takes the most recently added activity on the app's stack as the top one.
            val activity = GApp.activityStack.last()
            val className = activity.javaClass.name
            // Only show the countdown over the ad SDK's own activity
            if (className.startsWith("com.bytedance.sdk")) {
                val countdownPopupInjector = CountdownPopupInjector(activity)
                countdownPopupInjector.showCountdownPopup(15)
            }
        }
    }
}
