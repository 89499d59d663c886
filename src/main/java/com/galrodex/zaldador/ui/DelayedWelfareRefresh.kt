/*
 * Ignores the reward result and, one second later, reloads the video welfare config through the
 * root view.
 */
package com.galrodex.zaldador.ui

internal class DelayedWelfareRefresh(private val fragment: ServerHomeFragment) : (Any?) -> Unit {

    override fun invoke(rewardAdInfo: Any?) {
        val root = fragment.mDatabind.rlRoot
        root.postDelayed({ fragment.getVideoWelfareConfig(false) }, 1_000L)
    }
}
