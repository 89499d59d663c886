/*
 * Queues fame-hall items and shows them one at a time as a banner that slides in from the right
 * screen edge, rests, then slides out to the left. The head of mFlyQueue is the banner on screen.
 * When its fly-out starts, the head is removed and showFly builds the next one, so each entry
 * overlaps the previous exit. Only an add to an empty queue starts this chain. clearAll runs on an
 * activity jump, on a circle switch and on lifecycle destroy. It empties the queue, cancels the
 * stored animators and removes every banner view.
 */
package com.galrodex.zaldador.widget.flyView.fameHall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galrodex.model.bean.mqtt.FameHallFlyBean

class FameHallController(val mContext: Context, var mFlyContainer: ViewGroup) :
    DefaultLifecycleObserver {
    private var enterAnim: ObjectAnimator? = null
    private var exitAnim: ObjectAnimator? = null
    var goWatchListener: ((FameHallFlyBean) -> Unit)? = null
    private val flyDuration = 2000L
    private val mFlyQueue = arrayListOf<FameHallFlyBean>()
    /**
     * Only setCircleId changes this value, and cleanOnSwitchCircle compares against it.
     */
    private var mCircleId: String? = ""

    private fun clearAll() {
        //清理动画队列和动画
        mFlyQueue.clear()
        enterAnim?.cancel()
        exitAnim?.cancel()
        mFlyContainer.removeAllViews()
    }

    private fun showFly() {
        //"飞入"动画
        if (mFlyQueue.isNullOrEmpty())
            return
        val flyLayout = FameHallLayout(mContext)
        // The item is read but not removed; it stays at index 0 until its fly-out starts.
        val flyItem = mFlyQueue[0]
        flyLayout.bind(flyItem, goWatchListener)
        mFlyContainer.addView(flyLayout)
        startAimi(flyLayout)
    }

    private fun startAimi(b: FameHallLayout) {
        // This is the delay in seconds before the fly-out. It is 3 when the queue is empty or the
        // item's duration is null.
        val duration = mFlyQueue.getOrNull(0)?.duration ?: 3L
        //"飞入"动画
        val va1 = ObjectAnimator.ofFloat(
            b,
            "translationX",
            mContext.resources.displayMetrics.widthPixels.toFloat(),
            0f
        ).setDuration(flyDuration)
        va1.interpolator = AccelerateDecelerateInterpolator()
        enterAnim = va1
        //"飞出"动画
        val va2 = ObjectAnimator.ofFloat(
            b,
            "translationX",
            0f,
            -mContext.resources.displayMetrics.widthPixels.toFloat()
        )
            .setDuration(flyDuration)
        // Both animators start together, so the delay counts from the start of the entry. With
        // duration 5, the exit begins at 5000 ms, leaving 3000 ms at rest after the 2000 ms
        // fly-in.
        va2.startDelay = duration * 1000
        va2.interpolator = AccelerateDecelerateInterpolator()
        exitAnim = va2
        va2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                kotlin.runCatching {
                    mFlyContainer.removeView(b)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Any exception here is swallowed, such as removeAt on a queue that clearAll
                // emptied, and showFly is then skipped.
                kotlin.runCatching {
                    mFlyQueue.removeAt(0)
                    // When two or more items remain, the new head's duration is set to 3 seconds.
                    if (mFlyQueue.size >= 2) {
                        var next = mFlyQueue[0]
                        next.duration = 3
                    }
                    // This shows the next banner while the current one flies out. With an empty
                    // queue it returns at once and the chain stops.
                    showFly()
                }
            }
        })
        enterAnim?.start()
        exitAnim?.start()
    }

    fun addFlyQueue(flyItem: FameHallFlyBean) {
        // Later items only wait in the queue; the exit-start listener picks them up in order.
        if (mFlyQueue.size == 0) {
            mFlyQueue.add(flyItem)
            showFly()
            return
        }
        mFlyQueue.add(flyItem)
    }

    /**
     * 跳转activity调用
     */
    fun cleanOnJumpActivity() {
        clearAll()
    }

    /**
     * 切换社区
     */
    fun cleanOnSwitchCircle(homeShowCircleId: String?) {
        // A blank id is ignored and leaves the current banners in place. A different id clears
        // them, but mCircleId is not updated here.
        if (homeShowCircleId.isNullOrBlank())
            return
        if (mCircleId != homeShowCircleId) {
            clearAll()
        }

    }

    fun setCircleId(circleId: String?) {
        if (circleId.isNullOrBlank())
            return
        if (mCircleId != circleId) {
            mCircleId = circleId
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clearAll()
    }
}
