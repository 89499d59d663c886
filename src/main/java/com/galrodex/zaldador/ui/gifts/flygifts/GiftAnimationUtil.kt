/*
 * Builds property animators for gift views: a vertical slide that fades out, a horizontal slide
 * with a caller-chosen interpolator, and a 400 ms scale pulse. The three factories return
 * animators that are not started. Only playInSequence starts anything, and it runs one animator to
 * its end before the other.
 */
package com.galrodex.zaldador.ui.gifts.flygifts

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View
import android.widget.LinearLayout

class GiftAnimationUtil {
    companion object {
        // 平移淡出动画
        fun createTranslateFadeAnimator(
            target: View?,
            star: Float,
            end: Float,
            duration: Int,
            startDelay: Int
        ): ObjectAnimator {
            // Both holders drive one animator, so the view moves from star to end while alpha
            // falls from 1 to 0 over the same duration.
            val translateA = PropertyValuesHolder.ofFloat("translationY", star, end)
            val fadeA = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            val exitAnim = ObjectAnimator.ofPropertyValuesHolder(target, translateA, fadeA)
            // Both values are in milliseconds. The delay only postpones the start and does not
            // stretch the motion.
            exitAnim.startDelay = startDelay.toLong()
            exitAnim.duration = duration.toLong()
            return exitAnim
        }

        // 平移动画
        fun createTranslateXAnimator(
            target: View?,
            star: Float,
            end: Float,
            duration: Int,
            interpolator: TimeInterpolator?
        ): ObjectAnimator {
            val translateA = ObjectAnimator.ofFloat(target, "translationX", star, end)
            translateA.interpolator = interpolator
            translateA.duration = duration.toLong()
            return translateA
        }

        // 缩放动画
        fun createScalePulseAnimator(numTxtContainer: LinearLayout?): ObjectAnimator {
            // Three evenly spaced keyframes make the container grow to 1.2, shrink to 0.8 and
            // settle at 1.0. Alpha drops to 0 halfway through, so at 200 ms of 400 it is at 0.8
            // scale and invisible.
            val numTxtScaleXPropertyValuesHolder =
                PropertyValuesHolder.ofFloat("scaleX", 1.2f, 0.8f, 1.0f)
            val numTxtScaleYPropertyValuesHolder =
                PropertyValuesHolder.ofFloat("scaleY", 1.2f, 0.8f, 1.0f)
            val numTxtAlphaPropertyValuesHolder =
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f)
            val numTxtAnimators = ObjectAnimator.ofPropertyValuesHolder(
                numTxtContainer,
                numTxtScaleXPropertyValuesHolder,
                numTxtScaleYPropertyValuesHolder,
                numTxtAlphaPropertyValuesHolder
            ).setDuration(400)
            return numTxtAnimators
        }

        // 合并顺序动画
        fun playInSequence(
            animator1: ObjectAnimator?,
            animator2: ObjectAnimator?
        ): AnimatorSet {
            val animatorSet = AnimatorSet()
            // animator2 begins when animator1 ends. The set is already running when it is
            // returned.
            animatorSet.play(animator1).before(animator2)
            animatorSet.start()
            return animatorSet
        }
    }
}
