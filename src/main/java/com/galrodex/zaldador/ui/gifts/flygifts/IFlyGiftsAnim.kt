/*
 * Contract for the enter, fly and exit animations of a FlyGiftLayout. Only the fly step may return
 * null.
 */
package com.galrodex.zaldador.ui.gifts.flygifts

import android.animation.AnimatorSet
import android.view.View

interface IFlyGiftsAnim {
    fun playEnterAnimation(giftFrameLayout: FlyGiftLayout, rootView: View): AnimatorSet

    fun playFlyAnimation(giftFrameLayout: FlyGiftLayout, rootView: View, isFirst: Boolean): AnimatorSet?

    fun playExitAnimation(giftFrameLayout: FlyGiftLayout, rootView: View): AnimatorSet
}
