/*
 * Keeps the refresh icon unclickable while its animation runs, which blocks repeated taps until
 * onAnimationEnd makes it clickable again.
 */
package com.galrodex.zaldador.ui.discover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class RefreshAnimListener(
    private val fragment: SquareDynamicListFragment,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.mDatabind.ivRefresh.isClickable = true
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        fragment.mDatabind.ivRefresh.isClickable = false
    }
}
