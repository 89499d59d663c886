/*
 * Animator listener that hands the given view back to the fragment's animateView once an animation
 * ends.
 */
package com.galrodex.zaldador.ui.dynamic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AnimateEndListener(private val fragment: DynamicVideoFragment,
                         private val view: View): AnimatorListenerAdapter() {
    /**
     * The fragment and view are fixed at construction, so each finished animation reuses the same
     * pair.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.animateView(view)
    }
}
