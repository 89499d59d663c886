/*
 * An image view the user can drag inside the visible screen area of another view, moving it only
 * through translationX and translationY. A press records the pointer and translation, movement
 * beyond touchSlop turns it into a drag, and each move is clamped to bounds built from the
 * boundary's global visible rect minus the edge padding. Releasing after a drag can snap the view
 * to the nearer side and animate a horizontal flip. Changing the boundary or padding posts a
 * re-clamp so the current position obeys the new bounds.
 */
package com.galrodex.zaldador.widget.draggable

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.galrodex.zaldador.R
import kotlin.math.abs
import kotlin.ranges.coerceIn

@SuppressLint("ClickableViewAccessibility")
class DraggableFloatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * A density of zero returns the input unchanged instead of dividing by zero.
     */
    private fun pxToDp(px: Float): Float {
        val d = resources.displayMetrics.density
        return if (d == 0f) px else px / d
    }

    var boundaryView: View? = null
        set(value) {
            field = value
            // The clamp is posted so it runs after pending layout, when size and screen location
            // are known.
            post { clampInsideBoundary() }
        }
    /**
     * These are scratch objects reused on each event. tmpRect holds the boundary rect that
     * onTouchEvent later hands to stickToSideInternal.
     */
    private val tmpRect = Rect()
    private val tmpLoc = IntArray(2)

    var edgePaddingDp = 12f
        set(value) {
            // Changes smaller than 0.0001 dp are ignored, so no extra clamp is posted.
            if (abs(field - value) < 0.0001f) return
            field = value
            post { clampInsideBoundary() }
        }
    var autoStickToSide = true

    /**
     * These values are captured at ACTION_DOWN. Each move is applied as the down translation plus
     * the raw pointer delta since down.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var downTranslationX = 0f
    private var downTranslationY = 0f

    /**
     * This is the pixel distance the pointer must travel on either axis before a press counts as a
     * drag. A release below it is treated as a click.
     */
    var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var dragging = false

    var mirrorWhenStickToLeft = false
    /**
     * At 0 the view draws normally and at 1 it is fully mirrored. Values in between narrow the
     * image.
     */
    private var mirrorProgress = 0f
    private var mirrorAnimator: ValueAnimator? = null

    init {
        isClickable = true
        isFocusable = true

        context.obtainStyledAttributes(attrs, R.styleable.DraggableFloatImageView).apply {
            try {
                if (hasValue(R.styleable.DraggableFloatImageView_edge_padding)) {
                    // The default is the current dp value in px, for example 24px at density 2. A
                    // 16dp attribute at that density resolves to 32px and converts back to 16.
                    edgePaddingDp =
                        pxToDp(
                            getDimension(
                                R.styleable.DraggableFloatImageView_edge_padding,
                                edgePaddingDp * this@DraggableFloatImageView.resources.displayMetrics.density
                            )
                        )
                }
                if (hasValue(R.styleable.DraggableFloatImageView_mirror_when_stick_to_left)) {
                    mirrorWhenStickToLeft =
                        getBoolean(
                            R.styleable.DraggableFloatImageView_mirror_when_stick_to_left,
                            mirrorWhenStickToLeft
                        )
                }
            } finally {
                // The recycle call sits in finally, so the typed array is recycled even if reading
                // an attribute throws.
                recycle()
            }
        }
    }


    // Flips the image horizontally around its center as mirrorProgress goes from 0 to 1
    override fun onDraw(canvas: Canvas) {
        if (mirrorProgress == 0f) {
            super.onDraw(canvas)
            return
        }
        // A progress of 0.5 gives a scale of 0, which collapses the image to a line. A progress of
        // 1 gives -1, a full flip.
        val sx = 1f - 2f * mirrorProgress
        val save = canvas.save()
        canvas.scale(sx, 1f, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onDetachedFromWindow() {
        // Cancelling the animator stops its listener from invalidating a detached view.
        mirrorAnimator?.cancel()
        mirrorAnimator = null
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Default handling takes over when the view is disabled, has no boundary, the boundary is
        // not visible or the view has no size.
        if (!isEnabled) return super.onTouchEvent(event)

        val b = boundaryView ?: return super.onTouchEvent(event)
        if (!b.getGlobalVisibleRect(tmpRect)) return super.onTouchEvent(event)

        val vw = width.toFloat()
        val vh = height.toFloat()
        if (vw <= 0f || vh <= 0f) return super.onTouchEvent(event)

        val paddingPx = dp(edgePaddingDp)

        getLocationOnScreen(tmpLoc)
        val viewLeft = tmpLoc[0].toFloat()
        val viewTop = tmpLoc[1].toFloat()

        // Subtracting translation gives the laid-out position, so the bounds below are in
        // translation units. With a boundary left of 0, padding of 24 and a base left of 100, minX
        // is -76.
        val baseLeft = viewLeft - translationX
        val baseTop = viewTop - translationY

        val minX = tmpRect.left + paddingPx - baseLeft
        // Using maxOf keeps max at or above min when the view plus padding is larger than the
        // boundary, so coerceIn does not throw and the view pins to the left or top padding.
        val maxX = maxOf(minX, tmpRect.right - paddingPx - vw - baseLeft)
        val minY = tmpRect.top + paddingPx - baseTop
        val maxY = maxOf(minY, tmpRect.bottom - paddingPx - vh - baseTop)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downTranslationX = translationX
                downTranslationY = translationY
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragging) {
                    // Moves within the slop on both axes are consumed without moving the view.
                    if (abs(dx) < touchSlop && abs(dy) < touchSlop) return true
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                // Raw coordinates are used because the view's own coordinates shift as it moves.
                val nx = (downTranslationX + dx).coerceIn(minX, maxX)
                val ny = (downTranslationY + dy).coerceIn(minY, maxY)

                translationX = nx
                translationY = ny
                return true
            }

            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (!dragging) return performClick()

                if (autoStickToSide) {
                    // tmpRect still holds the boundary rect read at the top of this call.
                    stickToSideInternal(tmpRect, paddingPx)
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // A cancel neither snaps nor clicks.
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    // Moves the view horizontally to the nearer edge of the bounds, keeping the padding
    private fun stickToSideInternal(bounds: Rect, paddingPx: Float) {
        // With bounds from 0 to 1080, padding of 24 and a width of 100, the target centers are 74
        // and 1006. A center of 300 is below 540, so the view moves left to 74. The jump is
        // immediate and Y is unchanged.
        getLocationOnScreen(tmpLoc)
        val viewLeft = tmpLoc[0].toFloat()

        val viewCenterX = viewLeft + width / 2f
        val toLeft = viewCenterX < bounds.centerX()

        var targetTx = translationX
        val minCenterX = bounds.left + paddingPx + width / 2f
        val maxCenterX = bounds.right - paddingPx - width / 2f
        val targetCenterX = if (toLeft) minCenterX else maxCenterX
        targetTx += targetCenterX - viewCenterX

        translationX = targetTx

        applyMirrorTransform(toLeft)
    }

    private fun applyMirrorTransform(toLeft: Boolean) {
        // Any stick that is not to the left, or with mirroring off, animates back toward 0.
        val target = if (mirrorWhenStickToLeft && toLeft) 1f else 0f
        if (abs(mirrorProgress - target) < 0.0001f) return

        mirrorAnimator?.cancel()
        // The animation starts from the current progress, so an interrupted flip continues from
        // where it stopped.
        mirrorAnimator = ValueAnimator.ofFloat(mirrorProgress, target).apply {
            duration = MIRROR_ANIM_DURATION_MS
            interpolator = LinearInterpolator()
            addUpdateListener {
                mirrorProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * This uses the same bounds math as onTouchEvent and returns quietly when the view cannot be
     * measured against a boundary.
     */
    private fun clampInsideBoundary() {
        val b = boundaryView ?: return
        if (!b.getGlobalVisibleRect(tmpRect)) return
        if (width <= 0 || height <= 0) return

        val paddingPx = dp(edgePaddingDp)

        getLocationOnScreen(tmpLoc)
        val viewLeft = tmpLoc[0].toFloat()
        val viewTop = tmpLoc[1].toFloat()

        val baseLeft = viewLeft - translationX
        val baseTop = viewTop - translationY

        val minX = tmpRect.left + paddingPx - baseLeft
        val maxX = maxOf(minX, tmpRect.right - paddingPx - width - baseLeft)
        val minY = tmpRect.top + paddingPx - baseTop
        val maxY = maxOf(minY, tmpRect.bottom - paddingPx - height - baseTop)

        translationX = translationX.coerceIn(minX, maxX)
        translationY = translationY.coerceIn(minY, maxY)
    }

    /**
     * Converts dp to px.
     */
    private fun dp(v: Float): Float = v * resources.displayMetrics.density

    private companion object {
        /**
         * Length of the mirror flip animation in milliseconds.
         */
        const val MIRROR_ANIM_DURATION_MS = 150L
        const val EPSILON = 0.0001f
    }
}
