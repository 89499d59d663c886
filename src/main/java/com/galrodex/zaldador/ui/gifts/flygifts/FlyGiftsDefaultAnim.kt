package com.galrodex.zaldador.ui.gifts.flygifts

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.galrodex.zaldador.R

/**
 * The default fly-gift animation: the row slides in from the left, the count pulses on each send
 * and the row floats up and fades on exit. Every set is returned already started.
 */
class FlyGiftsDefaultAnim : IFlyGiftsAnim {

    override fun playEnterAnimation(giftFrameLayout: FlyGiftLayout, rootView: View): AnimatorSet {
        val width = rootView.resources.displayMetrics.widthPixels.toFloat()
        val enter = GiftAnimationUtil.createTranslateXAnimator(
            giftFrameLayout, -width, 0f, 400, DecelerateInterpolator()
        )
        val set = AnimatorSet()
        set.play(enter)
        set.start()
        return set
    }

    override fun playFlyAnimation(giftFrameLayout: FlyGiftLayout, rootView: View, isFirst: Boolean): AnimatorSet? {
        val numView = rootView.findViewById<LinearLayout>(R.id.llAnimationNum) ?: return null
        val set = AnimatorSet()
        set.play(GiftAnimationUtil.createScalePulseAnimator(numView))
        set.start()
        return set
    }

    override fun playExitAnimation(giftFrameLayout: FlyGiftLayout, rootView: View): AnimatorSet {
        val exit = GiftAnimationUtil.createTranslateFadeAnimator(
            giftFrameLayout, 0f, -giftFrameLayout.height / 2f, 300, 0
        )
        val set = AnimatorSet()
        set.play(exit)
        set.start()
        return set
    }
}
