/*
 * Plays queued barrage gifts one at a time, each as a view that slides in from the right screen
 * edge, rests, then slides out to the left. The gift on screen stays at the head of the queue.
 * addGiftQueue starts playback only when the queue is empty, showGift attaches a SlideGiftsLayout
 * for the head, and startAimi animates it. clearAll, which also runs on lifecycle destroy, stops
 * playback and empties the container.
 */
package com.galrodex.zaldador.ui.gifts.slidegifts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galrodex.model.bean.BarrageBean

class SlideGiftsController(val mContext: Context, var mGiftContainer: ViewGroup) :
    DefaultLifecycleObserver {

    /**
     * The head is the gift being shown, and the rest wait in arrival order, so an empty queue
     * means nothing is on screen.
     */
    private val mGiftQueue: ArrayList<BarrageBean> = arrayListOf()
    private var enterAnim: ObjectAnimator? = null
    private var exitAnim: ObjectAnimator? = null

    private fun startAimi(giftLayout: SlideGiftsLayout) {
        val bean = mGiftQueue.getOrNull(0)
        // Display time in seconds, falling back to 5 when there is no head.
        val duration = (bean?.duration) ?: 5L
        val screenW = mContext.resources.displayMetrics.widthPixels.toFloat()
        this.enterAnim = ObjectAnimator.ofFloat(giftLayout, "translationX", screenW, 0f)
        this.enterAnim?.apply {
            this.duration = 1500
            interpolator = AccelerateDecelerateInterpolator()
        }

        // The exit slide waits for the gift's display time (in seconds) before starting
        this.exitAnim = ObjectAnimator.ofFloat(giftLayout, "translationX", 0f, -screenW)
        this.exitAnim?.apply {
            this.duration = 1500
            startDelay = 1000 * duration
            interpolator = AccelerateDecelerateInterpolator()
        }
        this.exitAnim?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                runCatching {
                    mGiftContainer.removeView(giftLayout)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                runCatching {
                    // The head is dropped when the exit slide starts, not when it ends, so the
                    // next gift enters while this one leaves. With three gifts queued, two remain
                    // here, and the new head's time is set to 3, giving a 3000 ms exit delay.
                    // runCatching swallows the failure if clearAll has already emptied the queue.
                    mGiftQueue.removeAt(0)
                    if (mGiftQueue.size >= 2) {
                        mGiftQueue[0].duration = 3
                    }
                    showGift()
                }
            }
        })
        // Both animators start together, so the exit delay counts from the start of the entry:
        // with 5 seconds, the gift rests for 3.5 seconds after its 1.5 second slide in.
        enterAnim?.start()
        exitAnim?.start()
    }

    /**
     * The new gift waits in the queue unless nothing is playing, in which case it is shown at
     * once.
     */
    fun addGiftQueue(gift: BarrageBean) {
        if (mGiftQueue.size == 0) {
            mGiftQueue.add(gift)
            showGift()
        } else {
            mGiftQueue.add(gift)
        }
    }

    fun clearAll() {
        mGiftQueue.clear()
        enterAnim?.cancel()
        exitAnim?.cancel()
        mGiftContainer.removeAllViews()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clearAll()
    }

    fun showGift() {
        if (mGiftQueue.isEmpty()) return
        val giftLayout = SlideGiftsLayout(mContext)
        giftLayout.setData(mGiftQueue[0])
        mGiftContainer.addView(giftLayout)
        startAimi(giftLayout)
    }
}
