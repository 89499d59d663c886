/*
 * Each onDraw draws a full faint track ring and then a white arc over it. The progress setter
 * clamps the value to 0-100 and calls invalidate(), so changing progress redraws the ring. Both
 * paints share one stroke width.
 */
package com.zaldador.utilslib.weight.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring that fills clockwise from the top with [progress] percent (0-100).
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * This is a 3dp stroke converted to pixels.
     */
    private val strokeWidthPx = 3f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        // 0x33FFFFFF is white at alpha 0x33, about 20% opacity.
        color = 0x33FFFFFF
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    private val oval = RectF()

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the padded area.
        val half = strokeWidthPx / 2
        oval.set(
            paddingLeft + half, paddingTop + half,
            width - paddingRight - half, height - paddingBottom - half
        )
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // The arc starts at -90 degrees, which is 12 o'clock. Progress 25 sweeps 90 degrees, a
        // clockwise quarter ring.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
