/*
 * Rotates a row of three avatar images in a loop: each cycle a new avatar slides into the left
 * slot, the others shift one slot right and the rightmost fades out. Views come from a small pool,
 * and each faded-out view goes back to it when its animation ends, so views are reused. A Handler
 * reposts itself after every move. The shared edgeOffset, set on resize, is the length of one slot
 * step.
 */
package com.galrodex.zaldador.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.galrodex.zaldador.R
import com.galrodex.mvvm.util.ZHScreenUtils
import java.lang.ref.WeakReference

class LoopScrollAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val animDuration = 700L

    private val intervalDelay = 1000L

    /**
     * Distance between the left, center and right slots; it stays 0 until the first size change,
     * so any move before that has no horizontal travel.
     */
    private var edgeOffset = 0f

    /**
     * Next index into avatarResIds, wrapping after the last entry.
     */
    private var imageIndex = 0

    private val minScale = 0.7f

    private val avatarSize = ZHScreenUtils.dpToPx(60f)

    private val avatarResIds: Array<Int> = arrayOf(
        R.drawable.ic_avatar_boy, R.drawable.ic_avatar_girl, R.drawable.ic_avatar_default,
        R.drawable.ic_avatar_boy, R.drawable.ic_avatar_girl
    )
    /**
     * Reusable views: addAvatarView takes from here and the fade-out end callback puts views back.
     */
    private val avatarPool: MutableList<ImageView> = mutableListOf(
        createAvatarView(),
        createAvatarView(),
        createAvatarView(),
        createAvatarView(),
    )
    /**
     * Created on first scheduling; it holds this view only through a weak reference.
     */
    private val handlerLazy: Lazy<LoopHandler> = lazy { LoopHandler(this) }

    init {
        // Child order follows add order: index 0 is right, 1 center and 2 left, which animateMove
        // relies on.
        addAvatarView(ALIGN_PARENT_RIGHT)
        addAvatarView(CENTER_HORIZONTAL)
        addAvatarView()
        scheduleLoopMessage()
    }

    private fun addAvatarView(rule: Int = ALIGN_PARENT_LEFT) {
        val view = if (avatarPool.size > 0) {
            avatarPool[0]
        } else {
            createAvatarView()
        }
        avatarPool.remove(view)

        view.setImageResource(avatarResIds[imageIndex])
        view.scaleType = ImageView.ScaleType.FIT_XY

        // With 5 ids, index 4 wraps back to 0.
        imageIndex = (imageIndex + 1) % avatarResIds.size
        val params = LayoutParams(avatarSize, avatarSize)
        params.addRule(rule)
        view.layoutParams = params
        addView(view)
    }

    private fun createAvatarView(): ImageView {
        return ImageView(context)
    }

    private fun scheduleLoopMessage() {
        // 1000 + 700 = 1700 ms between moves, so each animation ends about 1000 ms before the next
        // one starts.
        val delay = intervalDelay + animDuration
        handlerLazy.value.sendEmptyMessageDelayed(111, delay)
    }

    private fun animateMove() {
        addAvatarView()

        // Index 3 is the avatar just added at the left slot; it starts one step further left,
        // shrunk and faded, and grows into place.
        getChildAt(3)?.let { childView ->
            childView.alpha = 0.6f
            childView.scaleX = minScale
            childView.scaleY = minScale
            childView.translationX = -edgeOffset

            childView.animate()
                .translationXBy(edgeOffset)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(animDuration)
                .start()
        }

        getChildAt(1)?.let { childView ->
            childView.animate()
                .translationXBy(edgeOffset)
                .setDuration(animDuration)
                .start()
        }

        getChildAt(2)?.let { childView ->
            childView.animate()
                .translationXBy(edgeOffset)
                .setDuration(animDuration)
                .start()
        }

        // Index 0 is the oldest, rightmost avatar; it moves one more step while fading and is
        // removed only when its animation ends, so four children exist during the move.
        getChildAt(0)?.let { childView ->
            childView.animate()
                .translationXBy(edgeOffset)
                .alpha(0f)
                .scaleX(minScale)
                .scaleY(minScale)
                .setDuration(animDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Reset the faded-out view and return it to the pool for reuse
                        childView.animate().setListener(null)
                        // Restoring translation, scale and alpha lets a reused view start from its
                        // layout position with no leftover offset.
                        childView.clearAnimation()
                        childView.translationX = 0f
                        childView.scaleX = 1f
                        childView.scaleY = 1f
                        childView.alpha = 1f
                        removeView(childView)
                        avatarPool.add(childView as ImageView)
                    }
                })
                .start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a width of 300 px and an avatarSize of 180 px give (300 - 180) / 2 = 60 px per
        // step.
        edgeOffset = (width - avatarSize) / 2f
    }

    class LoopHandler : Handler {
        private var avatarRef: WeakReference<LoopScrollAvatar>? = null

        constructor()

        constructor(loopScrollAvatar: LoopScrollAvatar) : this() {
            avatarRef = WeakReference(loopScrollAvatar)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            avatarRef?.get()?.let {
                // The loop stops once the view is collected, its context is not an Activity, or
                // the Activity is destroyed, since no new message is posted in those cases.
                val activity = it.context as? Activity
                if (activity != null) {
                    if (!activity.isDestroyed) {
                        it.animateMove()
                        it.scheduleLoopMessage()
                    }
                }
            }
        }
    }
}
