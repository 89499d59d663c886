/*
 * Zooms a header image inside an AppBarLayout when the user pulls down while the header is fully
 * expanded, and shifts the views below it down to match. Pulls arrive either as nested scrolls
 * from a scrolling child or as direct touches on the header, and both paths feed applyZoom, which
 * clamps the scale to 1 to 2.5 before applyScaleToView draws it. When a touch scroll stops or the
 * finger lifts, resetZoomWithAnim animates the scale back to 1, and a new touch cancels that
 * animation. onLayoutChild must run first to find the views and record the image height; until
 * then applyZoom does nothing.
 */
package com.galrodex.zaldador.widget.behavior

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.galrodex.zaldador.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.min

class ZoomHeaderBehavior : AppBarLayout.Behavior {

    /**
     * Time of the last direction flip, which isJitterDetected compares against
     * DIRECTION_CHANGE_THRESHOLD.
     */
    private var lastDirectionChangeTime = 0L
    /**
     * Counts flips that came within the threshold of the previous one; it is cleared by a slower
     * flip or when a nested scroll stops.
     */
    private var consecutiveDirectionChanges = 0
    /**
     * These views are looked up once in onLayoutChild, and any that is not found stays null and is
     * skipped when scaling.
     */
    private var imageView: ImageView? = null
    private var contentView: View? = null
    private var contentLayout: View? = null
    private var tabLayout: View? = null
    private var viewDivider: View? = null
    private var blur: View? = null

    // 状态控制
    private var currentScale = MIN_SCALE
    /**
     * Set in onTouchEvent once a downward move passes touchSlop, and cleared on down, up and
     * cancel.
     */
    private var isDragging = false
    /**
     * Keeps the offset listener from being added again on every layout pass.
     */
    private var offsetListenerAdded = false
    /**
     * Stays 0 when the no-argument constructor is used, so any downward move starts a drag.
     */
    private var touchSlop = 0
    private var lastY = 0f

    // 反抖动
    private var lastDragDirection = 0

    // 当前 Header 偏移（0 = 完全展开）
    private var currentOffset = 0

    // ImageView 原始高度
    private var initialImageHeight = 0

    private var resetAnimator: ValueAnimator? = null
    /**
     * While true, applyZoom ignores input so the animation alone drives the scale.
     */
    private var isResetting = false

    companion object {
        private const val DRAG_RATE = 0.4f
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 2.5f
        private const val RESET_DURATION = 250L
        private const val DIRECTION_CHANGE_THRESHOLD = 100L
        private const val MAX_DIRECTION_CHANGES = 3
    }

    /**
     * Leaves touchSlop at 0.
     */
    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /* ---------------- 拦截 ---------------- */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent
    ): Boolean {
        // Restarting lastY here makes the first move's dy count from the touch point, and
        // cancelling the reset lets the user catch the image while it is shrinking.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastY = ev.y
            isDragging = false
            if (isResetting) {
                cancelReset()
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    /* ---------------- 初始化 ---------------- */
    override fun onLayoutChild(
        parent: CoordinatorLayout, child: AppBarLayout, layoutDirection: Int
    ): Boolean {
        val handled = super.onLayoutChild(parent, child, layoutDirection)

        // The lookup is repeated on each layout until the image view is found.
        if (imageView == null) {
            imageView = child.findViewById(R.id.zoomImageView)
            contentView = parent.findViewById(R.id.vp2Content)
            contentLayout = parent.findViewById(R.id.contentLayout)
            tabLayout = parent.findViewById(R.id.tabLayout)
            viewDivider = parent.findViewById(R.id.view_divider)
            blur = parent.findViewById(R.id.blur)

            imageView?.apply {
                // Scaling changes only rendering, so measuredHeight stays the unscaled base
                // height, and pivotY 0 makes the image grow downward from its top edge.
                initialImageHeight = measuredHeight
                pivotX = width / 2f
                pivotY = 0f
            }
        }

        if (!offsetListenerAdded) {
            // Offset 0 means the header is fully expanded, which is the only state in which
            // pulling zooms.
            child.addOnOffsetChangedListener { _, offset ->
                currentOffset = offset
            }
            offsetListenerAdded = true
        }

        return handled
    }


    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // 惯性滑动交给父类处理
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            super.onNestedPreScroll(
                coordinatorLayout,
                child,
                target,
                dx,
                dy,
                consumed,
                type
            )
            return
        }

        // Direction is recorded for every touch scroll so both directions reach the jitter check.
        if (dy != 0) isJitterDetected(dy)

        // dy > 0 用户手势向上
        if (dy > 0 && currentScale > MIN_SCALE) {
            // Example with height 500, scale 1.2 and dy 100 gives 100*0.4/500 = 0.08, below the
            // 0.2 left, so the scale drops to 1.12 and consumed is 0.08*500/0.4 = 100; at scale
            // 1.05 the factor caps at 0.05, consuming 62 and leaving 38 for the child.
            val factor = min(dy * DRAG_RATE / initialImageHeight, currentScale - MIN_SCALE)
            applyZoom(
                -factor * initialImageHeight,
                false
            )
            // Reports the finger distance that produced the shrink, so the scrolling child does
            // not also move by it.
            consumed[1] = (factor * initialImageHeight / DRAG_RATE).toInt()
            return
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    /* ---------------- 嵌套滚动 ---------------- */
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // 惯性滑动交给父类处理
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed
            )
            return
        }

        // Header 完全展开时继续下拉则放大
        if (dyUnconsumed < 0 && currentOffset == 0) {
            // A jittery pull is dropped without calling super, so nothing moves.
            if (isJitterDetected(dyUnconsumed)) return
            // Example: dyUnconsumed -50 gives deltaY 20, which on a 500 px image raises the scale
            // by 0.04.
            val deltaY = -dyUnconsumed * DRAG_RATE
            applyZoom(deltaY, false)
            consumed[1] = dyUnconsumed
        } else {
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed
            )
        }
    }


    /* ---------------- 防抖动 ---------------- */
    private fun isJitterDetected(dyUnconsumed: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        // Pulling down (negative dy) counts as 1 and anything else as -1.
        val dragDirection = if (dyUnconsumed < 0) 1 else -1
        if (lastDragDirection != 0 && dragDirection != lastDragDirection) {
            // lastDirectionChangeTime starts at 0, so the first flip always resets the count;
            // three flips each within 100 ms of the one before reach MAX_DIRECTION_CHANGES and
            // report jitter until a slower flip or the scroll stops.
            if (currentTime - lastDirectionChangeTime < DIRECTION_CHANGE_THRESHOLD) {
                consecutiveDirectionChanges++
            } else {
                consecutiveDirectionChanges = 0
            }
            lastDirectionChangeTime = currentTime
        }
        lastDragDirection = dragDirection
        return consecutiveDirectionChanges >= MAX_DIRECTION_CHANGES
    }


    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // A new finger scroll takes over from the return animation.
        if (isResetting && type == ViewCompat.TYPE_TOUCH) {
            cancelReset()
        }
        return super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    }


    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, type: Int
    ) {
        // Only the end of a finger scroll springs the image back; the end of a fling does not.
        if (type == ViewCompat.TYPE_TOUCH && currentScale > MIN_SCALE) {
            resetZoomWithAnim()
        }
        // Clears jitter tracking so the next gesture starts fresh.
        lastDragDirection = 0
        consecutiveDirectionChanges = 0
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent
    ): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val y = ev.y
                val dy = y - lastY
                if (currentOffset == 0 && dy > 0) {
                    // The move that crosses the slop only starts the drag and resets lastY, so the
                    // slop distance itself adds no zoom.
                    if (!isDragging && abs(dy) > touchSlop) {
                        isDragging = true
                        lastY = y
                        return true
                    }
                    if (isDragging) {
                        applyZoom(dy * DRAG_RATE, true)
                        lastY = y
                        return true
                    }
                } else if (dy < 0 && currentScale > MIN_SCALE) {
                    applyZoom(dy * DRAG_RATE, true)
                    lastY = y
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Consumes the release so the header does not also react to it.
                if (isDragging || currentScale > MIN_SCALE) {
                    resetZoomWithAnim()
                    isDragging = false
                    return true
                }
            }
        }
        return super.onTouchEvent(parent, child, ev)
    }


    private fun applyZoom(deltaPixels: Float, immediate: Boolean) {
        if (isResetting) return

        val iv = imageView ?: return
        if (initialImageHeight == 0) return

        // Example: scale 1, delta 200 and height 500 give 1.4, and any result is clamped into 1 to
        // 2.5.
        val target = (currentScale + deltaPixels / initialImageHeight).coerceIn(MIN_SCALE, MAX_SCALE)
        // Skips changes too small to see, such as a push against a clamp bound.
        if (abs(target - currentScale) < 0.001f) return

        if (immediate) {
            currentScale = target
            applyScaleToView(currentScale)
        } else {
            currentScale = target
            applyScaleToView(currentScale)
        }
    }

    private fun applyScaleToView(scale: Float) {
        imageView?.apply {
            scaleX = scale
            scaleY = scale
        }

        // With the pivot at the top, the image bottom moves down by height*(scale-1), so a 500 px
        // image at 1.4 moves the views below it by 200 px.
        val translation = initialImageHeight * (scale - 1f)
        contentView?.translationY = translation
        contentLayout?.translationY = translation
        tabLayout?.translationY = translation
        viewDivider?.translationY = translation
        blur?.translationY = translation
    }

    private fun resetZoomWithAnim() {
        if (currentScale <= MIN_SCALE) return
        // Prevents a second animation from starting while one is running.
        if (isResetting) return

        isResetting = true
        resetAnimator?.cancel()

        resetAnimator = ValueAnimator.ofFloat(currentScale, MIN_SCALE).apply {
            duration = RESET_DURATION
            interpolator = DecelerateInterpolator()

            // Each frame writes the shown value back to currentScale, so a touch that interrupts
            // the animation resumes from the displayed size.
            addUpdateListener { animation ->
                currentScale = animation.animatedValue as Float
                applyScaleToView(currentScale)
            }

            // Snaps to exactly MIN_SCALE and unlocks applyZoom once the animation finishes.
            doOnEnd {
                currentScale = MIN_SCALE
                isResetting = false
                resetAnimator = null  // 清理引用
            }

            start()
        }
    }

    private fun cancelReset() {
        // Removing listeners first matters because cancel() also calls onAnimationEnd, which would
        // otherwise snap currentScale to 1 while the image is still shown larger.
        resetAnimator?.removeAllListeners()
        resetAnimator?.cancel()
        resetAnimator = null
        isResetting = false
    }

    /**
     * Adds a listener that runs action on end only; the other callbacks are left empty.
     */
    private fun ValueAnimator.doOnEnd(action: () -> Unit) {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                action()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

}
