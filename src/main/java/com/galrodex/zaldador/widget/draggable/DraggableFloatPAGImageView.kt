/*
 * Turns a PAG animation view into a floating button that the user can drag inside another view,
 * with optional snapping to the left or right edge. Touch events move the view only through
 * translationX and translationY, and the allowed range comes from the boundary view's visible
 * rectangle on screen, minus a dp padding. Playback is paused during a drag and resumed after
 * release. When the view snaps, playback resumes only after the snap animation ends. The snap step
 * reads the boundary rectangle and parent offset that the last touch event stored, so it relies on
 * onTouchEvent having run first.
 */
package com.galrodex.zaldador.widget.draggable

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import com.galrodex.zaldador.R
import org.libpag.PAGImageView
import kotlin.math.abs

class DraggableFloatPAGImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PAGImageView(context, attrs, defStyleAttr) {

    /**
     * dp
     * */
    var edgePaddingDp: Float = 12f
        set(value) {
            // Near-equal values are ignored so that assigning the same padding does not queue
            // another clamp.
            if (abs(field - value) < 0.0001f) return
            field = value
            // Posted so the clamp runs after the current layout pass, when width, height and the
            // boundary's visible rect are known.
            post { clampToBoundary() }
        }

    /**
     * Length of the linear snap animation started by animateStickToSide.
     */
    var stickAnimDurationMs: Long = 150L

    /**
     * 松手后是否自动停靠到左右边缘
     * */
    var autoStickToSide: Boolean = true

    /**
     * 限制在它内部移动
     * */
    var boundaryView: View? = null
        set(value) {
            field = value
            post { clampToBoundary() }
        }

    /**
     * Starts with the platform's scaled touch slop; a drag begins once either axis moves at least
     * this many pixels from the down point.
     */
    var touchSlop: Int = 0

    /**
     * When true, snapping to the left edge flips the view horizontally by setting scaleX to -1.
     */
    var mirrorWhenStickToLeft: Boolean = false

    /** 边界视图的可见区域（全局坐标） */
    private val screenBounds = Rect()
    /**
     * Filled by getLocationOnScreen to get the view's screen position, from which the parent's
     * screen offset is derived.
     */
    private val screenLocation = IntArray(2)

    private var dragging = false
    /**
     * True when playback was running as a gesture began and should be restored when the gesture
     * ends.
     */
    private var wasPlaying = false

    private var downRawX = 0f
    private var downRawY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f

    /**
     * Screen offset of the parent, used to convert screen-space bounds into translation values.
     */
    private var touchOffsetX = 0
    private var touchOffsetY = 0
    private var stickAnimator: ValueAnimator? = null
    /**
     * Set while a snap animation runs if playback should resume when it finishes.
     */
    private var resumeOnStick = false

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        isClickable = true
        isFocusable = true // 保证能被直接点击

        val a = context.obtainStyledAttributes(attrs, R.styleable.DraggableFloatPAGImageView)
        try {
            if (a.hasValue(R.styleable.DraggableFloatPAGImageView_edgePaddingDp)) {
                // The XML dimension is read in pixels and converted back to dp, because the
                // property stores dp.
                edgePaddingDp =
                    pxToDp(
                        a.getDimension(
                            R.styleable.DraggableFloatPAGImageView_edgePaddingDp,
                            dpToPx(edgePaddingDp).toFloat()
                        )
                    )
            }
            if (a.hasValue(R.styleable.DraggableFloatPAGImageView_mirrorWhenStickToLeft)) {
                mirrorWhenStickToLeft =
                    a.getBoolean(R.styleable.DraggableFloatPAGImageView_mirrorWhenStickToLeft, mirrorWhenStickToLeft)
            }
        } finally {
            a.recycle()
        }
    }

    fun pausePlayback() {
        pause()
    }

    override fun onDetachedFromWindow() {
        stickAnimator?.cancel()
        stickAnimator = null
        wasPlaying = false
        resumeOnStick = false
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled views, an absent or invisible boundary, and an unmeasured size all fall back to
        // default handling with no dragging.
        if (!isEnabled) return super.onTouchEvent(event)

        val bv = boundaryView
        if (bv == null || !bv.getGlobalVisibleRect(screenBounds)) {
            return super.onTouchEvent(event)
        }
        if (width <= 0 || height <= 0) {
            return super.onTouchEvent(event)
        }

        val padPx = dpToPx(edgePaddingDp)
         // 视图布局宽/高
        val w = width
        val h = height
        // 视图当前平移量（仅 translation，无 margin）
        val tx = translationX
        val ty = translationY
        // 边界内部（全局屏幕坐标）
        val boundsLeft = screenBounds.left + padPx
        val boundsRight = screenBounds.right - padPx
        val boundsTop = screenBounds.top + padPx
        val boundsBottom = screenBounds.bottom - padPx
        // translation 取值区间（假设 left/top 来自统一布局时不变）
        val minTx = boundsLeft - touchOffsetX - left
        val maxTx = boundsRight - touchOffsetX - left - w
        val minTy = boundsTop - touchOffsetY - top
        val maxTy = boundsBottom - touchOffsetY - top - h

        when (event.actionMasked) {
            // 点击 手指按下 记录初始位置
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startTranslationX = translationX
                startTranslationY = translationY
                val currentScaleX = scaleX
                val hasMirrorForCalc = currentScaleX == -1f
                // A -1 scaleX mirrors the view around its pivot and would shift the reported
                // screen location, so it is removed for the measurement and then restored.
                if (hasMirrorForCalc) scaleX = 1f
                getLocationOnScreen(screenLocation)
                // 父容器在屏幕上的偏移
                touchOffsetX = screenLocation[0] - x.toInt()
                touchOffsetY = screenLocation[1] - y.toInt()
                if (hasMirrorForCalc) {
                    scaleX = currentScaleX
                    invalidate()
                }
                dragging = false
                // resumeOnStick is read and cleared before cancelling, because cancel also calls
                // onAnimationEnd, which would otherwise resume playback. The pending resume moves
                // into wasPlaying, so this gesture resumes playback when it ends.
                val hadResume = resumeOnStick
                resumeOnStick = false
                stickAnimator?.cancel()
                stickAnimator = null
                if (hadResume) pausePlayback()
                wasPlaying = hadResume

                // Stops ancestors such as scroll containers from taking over the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            // 有滑动区域 放开时，有启动贴边动画 无滑动区域，直接执行点击事件
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // A touch that never passed the slop counts as a tap, so click listeners fire only
                // in this branch.
                if (!dragging) {
                    if (wasPlaying) {
                        resumePlayback()
                    }
                    wasPlaying = false
                    val consumed = performClick()
                    return consumed
                }
                if (autoStickToSide) {
                    animateStickToSide(padPx.toFloat())
                } else {
                    if (wasPlaying) {
                        resumePlayback()
                    }
                    wasPlaying = false
                }
                return true
            }
            // 滑动区域
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY

                if (!dragging) {
                    // Returning true keeps the event stream coming while it is still unclear
                    // whether the touch is a tap or a drag.
                    if (abs(dx) < touchSlop && abs(dy) < touchSlop) return true  // 继续等待，不当拖拽
                    dragging = true  // 首次越过触摸阈值，开始拖动
                    // Combined with the earlier value so that a resume carried over from an
                    // interrupted snap is not lost.
                    wasPlaying = wasPlaying || isPlaybackRunning()
                    if (wasPlaying) {
                        pausePlayback()
                    }

                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                // 限制范围
                val newTx = (startTranslationX + dx).coerceIn(minTx, maxOf(minTx, maxTx))
                val newTy = (startTranslationY + dy).coerceIn(minTy, maxOf(minTy, maxTy))

                translationX = newTx
                translationY = newTy
                return true
            }
            // 触摸被取消
            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                dragging = false
                if (wasPlaying) {
                    resumePlayback()
                }
                wasPlaying = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Only a left snap mirrors the view; snapping right, or having mirroring off, always restores
     * scaleX to 1.
     */
    fun applyMirrorForSide(toLeft: Boolean) {
        scaleX = if (mirrorWhenStickToLeft && toLeft) -1f else 1f
    }

    /**
     * Uses the same translation limits as a drag, but measures the parent offset again instead of
     * reusing the value stored by the last touch.
     */
    fun clampToBoundary() {
        val bv = boundaryView ?: return
        if (!bv.getGlobalVisibleRect(screenBounds)) return
        if (width <= 0 || height <= 0) return

        val pad = dpToPx(edgePaddingDp)
        val w = width
        val h = height

        // 去掉镜像，获取当前的 XY
        val currentScaleX = scaleX
        val hasMirrorForCalc = currentScaleX == -1f
        if (hasMirrorForCalc) scaleX = 1f
        getLocationOnScreen(screenLocation)
        val offsetX = screenLocation[0] - x.toInt()
        val offsetY = screenLocation[1] - y.toInt()
        if (hasMirrorForCalc) {
            scaleX = currentScaleX
            invalidate()
        }

        val minTx = (screenBounds.left + pad) - offsetX - left
        val maxTx = (screenBounds.right - pad) - w - offsetX - left
        val minTy = (screenBounds.top + pad) - offsetY - top
        val maxTy = (screenBounds.bottom - pad) - h - offsetY - top

        translationX = translationX.coerceIn(minTx, maxOf(minTx, maxTx))
        translationY = translationY.coerceIn(minTy, maxOf(minTy, maxTy))
    }

    fun animateStickToSide(pad: Float) {
        // This is the view's horizontal center on screen; a center left of the boundary's center
        // selects the left edge.
        val fingerX = touchOffsetX + left + translationX + width / 2f
        val centerX = screenBounds.centerX()
        val screenCenterX = fingerX < centerX // 是否停靠左侧
        // 贴边：保留 pad 内缩后的左右边缘中心位置
        val targetScreenX = if (screenCenterX) {
            screenBounds.left + pad + width / 2f
        } else {
            screenBounds.right - pad - width / 2f
        }
        // Example: bounds 0 to 1080, pad 36, width 200, parent offset 0 and left 0. A left snap
        // targets center 136, giving targetTx 36. A right snap targets center 944, giving targetTx
        // 844.
        val targetTx = targetScreenX - touchOffsetX - left - width / 2f
        val startTx = translationX

        applyMirrorForSide(screenCenterX)

        // Ownership of the pending resume passes from the gesture to the animation, which restarts
        // playback when it ends.
        resumeOnStick = wasPlaying
        wasPlaying = false

        stickAnimator?.cancel()

        stickAnimator = ValueAnimator.ofFloat(startTx, targetTx).apply {
            duration = stickAnimDurationMs
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                this@DraggableFloatPAGImageView.translationX = anim.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    stickAnimator = null
                    val shouldResume = resumeOnStick
                    resumeOnStick = false
                    if (shouldResume) {
                        resumePlayback()
                    }
                }

                // Cancel clears the pending resume before onAnimationEnd runs, so an interrupted
                // snap does not restart playback from here.
                override fun onAnimationCancel(animation: Animator) {
                    stickAnimator = null
                    resumeOnStick = false
                }
            })
            start()
        }
    }

    fun pxToDp(px: Float): Float {
        val density = resources.displayMetrics.density
        // A zero density returns the input unchanged to avoid dividing by zero.
        return if (density != 0f) px / density else px
    }

    fun dpToPx(value: Float): Float {
        return value * resources.displayMetrics.density
    }

    fun isPlaybackRunning(): Boolean {
        return isPlaying()
    }

    fun resumePlayback() {
        play()
    }

    companion object
}
