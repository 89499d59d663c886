/*
 * Makes the refresh icon unclickable while the animation runs and clickable again when it ends, so
 * the icon ignores taps during the animation.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RefreshAnimatorListener(private val fragment: BaseDynamicListFragment<*>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.mDatabind.ivRefresh.isClickable = true
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        fragment.mDatabind.ivRefresh.isClickable = false
    }
}
