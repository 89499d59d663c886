/*
 * A single one-second countdown that does no work on each tick and starts the fragment's show
 * animation when it finishes.
 */
package com.galrodex.zaldador.ui.discover

import android.os.CountDownTimer

internal class ListScrollTimer(
    private val fragment: SquareDynamicListFragment,
) : CountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.startShowAnim()
    }
}
