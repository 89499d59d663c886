/*
 * Counts down for millisInFuture and, when done, plays the show animation of the floating AI mate
 * view. Ticks fire each second but do nothing.
 */
package com.galrodex.zaldador.ui

import android.os.CountDownTimer

class ServerHomeListScrollTimer(
    private val fragment: ServerHomeFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.mDatabind.aiMateFloating.startShowAnim()
    }
}
