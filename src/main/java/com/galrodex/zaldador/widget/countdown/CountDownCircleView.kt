/*
 * Draws a circular countdown: a translucent black disc, a dim white ring, a bright arc that
 * shrinks from the top, and the remaining whole seconds, replaced by a finished label at the end.
 * showCountdown starts a main-thread coroutine that recomputes the remaining time from the clock
 * about every 16 ms and redraws; when it ends on its own, a second job hides the view after
 * dismissDelayMillis. forceFinish stops both jobs, and detaching cancels the scope.
 */
package com.galrodex.zaldador.widget.countdown

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountDownCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var totalMillis = 2500L
    private var remainingMillis = 2500L
    private var finished = false

    private var countdownJob: Job? = null
    private var dismissJob: Job? = null
    private val dismissDelayMillis = 2000L

    /**
     * SupervisorJob keeps one job's failure from cancelling the other.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val backgroundAlpha = 76         // 背景透明度（约30%黑色）
    private val strokeWidthDp = 2
    private val textSizeDp = 16
    private val ringAlpha = 153              // 外圈默认约60%白色

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        alpha = backgroundAlpha
        style = Paint.Style.FILL
    }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = ringAlpha
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(strokeWidthDp)
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(strokeWidthDp)
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = spToPx(textSizeDp)
        textAlign = Paint.Align.CENTER
    }

    private val strokeWidth by lazy { ringPaint.strokeWidth }
    private val strokeHalfWidth by lazy { strokeWidth / 2f }
    private val roundCapExtraMargin by lazy { strokeHalfWidth }

    private val arcBounds = RectF()

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false               // 禁止点击
        isFocusable = false               // 禁止聚焦
    }

    fun dpToPx(dp: Int): Float =
        dp * resources.displayMetrics.density

    private fun spToPx(sp: Int): Float =
        sp * resources.displayMetrics.scaledDensity

    /** 显示倒计时 */
    fun showCountdown(countdownDurationSeconds: Int) {
        // Cancels a hide still pending from an earlier run, then undoes the alpha, offset and GONE
        // it would set.
        dismissJob?.cancel()
        alpha = 1f
        translationX = 0f
        visibility = VISIBLE
        startCountdown(countdownDurationSeconds)
    }

    private fun startCountdown(countdownDurationSeconds: Int) {
        countdownJob?.cancel()
        // The extra second makes the truncating label read N s first: for 3 s, totalMillis is
        // 4000, 3999 ms shows 3s, and 0s shows during the last second.
        totalMillis = countdownDurationSeconds * 1000L + 1000L
        remainingMillis = totalMillis
        finished = false

        val startTime = System.currentTimeMillis()
        countdownJob = scope.launch {
            while (remainingMillis > 0 && !finished) {
                val elapsed = System.currentTimeMillis() - startTime
                // Using the clock rather than counting ticks keeps late frames from stretching the
                // countdown.
                remainingMillis = max(0L, totalMillis - elapsed)
                invalidate()
                delay(16)
            }
            finished = true
            invalidate()
            // Reached only when the loop ends itself; a cancel from forceFinish or showCountdown
            // stops the coroutine at delay and skips this hide.
            startDismissDelay()
        }
    }

    private fun startDismissDelay() {
        dismissJob?.cancel()
        dismissJob = scope.launch {
            delay(dismissDelayMillis)
            visibility = GONE
            alpha = 0f
            translationX = 100f
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownJob?.cancel()
        dismissJob?.cancel()
        scope.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f

        val strokeMargin = 1f
        // Example: a 46 dp view at density 2 is 92 px with a 4 px stroke, so radius is 46 - 1 - 2
        // - 2 = 41.
        val radius = min(cx, cy) - strokeMargin - strokeHalfWidth - roundCapExtraMargin

        canvas.drawCircle(cx, cy, radius, backgroundPaint)

        // The arc's centre line sits half a stroke outside the disc, so the stroke spans 41 to 45
        // px, 1 px inside the view edge.
        arcBounds.set(
            cx - radius - strokeHalfWidth,
            cy - radius - strokeHalfWidth,
            cx + radius + strokeHalfWidth,
            cy + radius + strokeHalfWidth
        )

        canvas.drawArc(arcBounds, 0f, 360f, false, ringPaint)

        if (!finished && remainingMillis > 0) {
            // Remaining fraction of a full turn from the top, e.g. 2000 of 4000 ms gives 180
            // degrees.
            val sweepAngle = 360f * (remainingMillis.toFloat() / totalMillis)
            canvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint)
        }

        val text = if (finished) "完成" else "${remainingMillis / 1000}s"
        // Offsetting by half of ascent plus descent centres the text vertically on cy.
        val textY = cy - ((textPaint.ascent() + textPaint.descent()) / 2)
        canvas.drawText(text, cx, textY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps 46 dp unless the parent's spec fixes or caps a smaller size.
        val defaultSize = dpToPx(46).toInt()
        val width = resolveSize(defaultSize, widthMeasureSpec)
        val height = resolveSize(defaultSize, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /** 外部强制完成 */
    fun forceFinish() {
        countdownJob?.cancel()
        dismissJob?.cancel()
        // No dismiss job is started here, so the view stays visible until its host hides it.
        finished = true
        remainingMillis = 0
        invalidate()
    }
}
