/*
 * Draws an outer stroked ring and an inner filled disc, and tells a tap from a long press by how
 * long the finger stays down. ACTION_DOWN posts a delayed message; a release within 500 ms removes
 * it and calls onClick. Otherwise the handler shrinks the inner disc with animateRadii, and when
 * that animation ends with the finger still down, progressAnimator sweeps an arc from 0 to 360
 * degrees over maxTime seconds. Release or cancel animates the radii back. The flags pressed,
 * drawArc and longPressFired, shared by the touch handler and the animator callbacks, decide which
 * long-press callback fires and ensure it fires once.
 */
package com.galrodex.camerax.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.galrodex.camerax.R

/**
 * #Describe:带圆形进度的点击/长按按钮控件
 */
class CircleProgressButtonView : View {
    /**
     * pressPaint strokes the outer ring, ringPaint fills the inner disc and progressPaint strokes
     * the arc; all are built in initPaints before any draw.
     */
    private var pressPaint: Paint? = null
    private var ringPaint: Paint? = null
    private var progressPaint: Paint? = null

    private var width = 0
    private var height = 0

    /**
     * Set in onMeasure: maxRadius and minSmallRadius are the resting sizes that the restore
     * animations return to, while bigRadius and smallRadius are the live values the animators
     * move.
     */
    private var maxRadius = 0f
    private var minSmallRadius = 0f
    private var bigRadius = 0f
    private var smallRadius = 0f

    private var pressStartTime: Long = 0
    private var pressEndTime: Long = 0

    /**
     * drawArc gates drawing of the arc, and longPressFired records that the progress end already
     * reported onLongPressFinished, so that ACTION_UP does not report it again.
     */
    private var drawArc = false
    private var longPressFired = false
    private var sweepAngle = 0f

    private val whiteColor = Color.parseColor("#FFFFFF")
    private var translucentColor = Color.parseColor("#4DFFFFFF")
    private val longPressThreshold: Long = 500

    private var progressColor = 0
    private var progressWidth = 18f
    /**
     * In seconds, since the code multiplies maxTime by 1000 for the duration and divides play time
     * by 1000 before comparing it with minTime; both are overwritten from attributes in
     * initAttributes.
     */
    private var minTime = 3
    private var maxTime = 10

    private var pressed = false
    private var progressAnimator: ValueAnimator? = null

    private var clickListener: OnMyClickListener? = null
    private var longClickListener: OnMyLongClickListener? = null

    var onMyClickListener: OnMyClickListener?
        get() = clickListener
        set(listener) {
            clickListener = listener
        }

    var onMyLongClickListener: OnMyLongClickListener?
        get() = longClickListener
        set(longClickListener) {
            this.longClickListener = longClickListener
        }

    interface OnMyClickListener {
        fun onClick()
    }

    /**
     * onLongPressTooShort receives minTime, not the elapsed time.
     */
    interface OnMyLongClickListener {
        fun onLongPressTooShort(currentTime: Int)
        fun onLongPressStarted()
        fun onLongPressFinished()
    }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    /**
     * Runs on the main looper so the radius animation starts on the UI thread; message what 1
     * arrives only if the finger was held for longPressThreshold ms.
     */
    private val longPressHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (onMyLongClickListener != null) {
                    onMyLongClickListener?.onLongPressStarted()
                }
                pressPaint?.color = translucentColor
                // Keeps the outer radius unchanged and shrinks the inner disc to 70%, for example
                // 63.75 to about 44.6; the end of this animation starts the progress sweep.
                animateRadii(
                    bigRadius,
                    bigRadius * 1,
                    smallRadius,
                    smallRadius * 0.7f
                )
            }
        }
    }

    /**
     * Stops the sweep and drops any pending long-press message so that no animation or callback
     * targets a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
        longPressHandler.removeMessages(1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制外层圆
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            bigRadius,
            pressPaint!!
        )

        // 绘制内层圆
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            smallRadius,
            ringPaint!!
        )
        if (drawArc) {
            drawProgressArc(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        // For a width of 200, maxRadius is 75 and the inner disc is 63.75, so the ring's stroke
        // fits inside the view.
        maxRadius = 0.75f * (width / 2f)
        smallRadius = 0.85f * maxRadius
        bigRadius = maxRadius
        minSmallRadius = smallRadius
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                pressStartTime = System.currentTimeMillis()
                val message = Message.obtain()
                message.what = 1

                // 延迟500ms判断是长按还是短按
                longPressHandler.sendMessageDelayed(message, longPressThreshold)
            }
            MotionEvent.ACTION_UP -> {
                pressed = false
                drawArc = false
                pressEndTime = System.currentTimeMillis()
                /* ACTION_UP时的时间与ACTION_DOWN时的时间差小于500ms就判断为短按 */
                if (pressEndTime - pressStartTime < longPressThreshold) {
                    /* 短按时移除长按消息,保证长按的动画不被执行 */
                    longPressHandler.removeMessages(1)
                    if (clickListener != null) {
                        clickListener!!.onClick()
                    }
                } else {
                    // If the finger lifts before the 150 ms shrink ends, pressed is already false,
                    // so the shrink's end listener never starts the sweep.
                    animateRadii(bigRadius, maxRadius, smallRadius, minSmallRadius) //执行放大的动画
                    pressPaint?.color = whiteColor
                    // Play time is truncated to whole seconds: with minTime 3, a release at 2900
                    // ms gives 2, which is below 3, so it is reported as too short.
                    if (progressAnimator != null &&
                        progressAnimator!!.currentPlayTime / 1000 < minTime &&
                        !longPressFired
                    ) {
                        if (longClickListener != null) {
                            longClickListener!!.onLongPressTooShort(minTime)
                        }
                        // Cancel also ends the animator, but its end listener skips the finish
                        // callback because pressed is already false.
                        progressAnimator?.cancel()
                    } else {
                        if (longClickListener != null && !longPressFired) {
                            longClickListener!!.onLongPressFinished()
                        }
                    }
                }
            }
            // Like a long release but reports nothing to either listener.
            MotionEvent.ACTION_CANCEL -> {
                pressed = false
                drawArc = false
                longPressHandler.removeMessages(1)
                progressAnimator?.cancel()
                animateRadii(bigRadius, maxRadius, smallRadius, minSmallRadius)
                pressPaint?.color = whiteColor
            }
            else -> {}
        }
        return true
    }

    /**
     * Starts at -90 degrees (twelve o'clock) and sweeps clockwise over a box of bigRadius, so the
     * arc sits on the outer ring with the same stroke width.
     */
    private fun drawProgressArc(canvas: Canvas) {
        val rectF = RectF(
            width / 2f - bigRadius, height / 2f - bigRadius,
            width / 2f + bigRadius, height / 2f + bigRadius
        )
        canvas.drawArc(rectF, -90f, sweepAngle, false, progressPaint!!)
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        // The typed array must be recycled after reading, which happens once every value has been
        // copied into a field.
        val attributes = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CircleProgressButtonView,
            0, 0
        )
        minTime = attributes.getInt(
            R.styleable.CircleProgressButtonView_minTime, 0
        )
        maxTime = attributes.getInt(
            R.styleable.CircleProgressButtonView_maxTime, 10
        )
        progressWidth = attributes.getDimension(
            R.styleable.CircleProgressButtonView_progressWidth, 12f
        )
        progressColor = attributes.getColor(
            R.styleable.CircleProgressButtonView_progressColor, Color.parseColor("#00D9C6")
        )
        attributes.recycle()
        // Paints copy progressWidth and progressColor when built, so this must follow the
        // attribute reads.
        initPaints()
        progressAnimator = ValueAnimator.ofFloat(0f, 360f)
        // With the default maxTime of 10, a full sweep takes 10000 ms; the interpolator makes the
        // arc advance fast at first and slow near the end.
        progressAnimator?.duration = (maxTime * 1000).toLong()
        progressAnimator?.interpolator = DecelerateInterpolator(1.5f)
    }

    private fun initPaints() {
        pressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pressPaint!!.color = whiteColor
        pressPaint?.strokeWidth = progressWidth
        pressPaint?.style = Paint.Style.STROKE
        ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        ringPaint!!.color = whiteColor
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint!!.color = progressColor
        progressPaint?.strokeWidth = progressWidth
        progressPaint?.style = Paint.Style.STROKE
    }

    private fun updateBigRadius(animation: ValueAnimator?) {
        // The cast holds because every animator driving these updaters is created with ofFloat.
        bigRadius = animation!!.animatedValue as Float
        invalidate()
    }

    private fun updateSmallRadius(animation: ValueAnimator?) {
        smallRadius = animation!!.animatedValue as Float
        invalidate()
    }

    private fun updateSweepAngle(animation: ValueAnimator?) {
        sweepAngle = animation!!.animatedValue as Float
        invalidate()
    }

    private fun animateRadii(
        fromBigRadius: Float,
        toBigRadius: Float,
        fromSmallRadius: Float,
        toSmallRadius: Float
    ) {
        // Both radii animate together over 150 ms; only the inner animator carries the listener
        // that may start the sweep.
        val maxAnimator = ValueAnimator.ofFloat(fromBigRadius, toBigRadius)
        maxAnimator.duration = 150
        maxAnimator.addUpdateListener { animation -> updateBigRadius(animation) }
        val minAnimator = ValueAnimator.ofFloat(fromSmallRadius, toSmallRadius)
        minAnimator.duration = 150
        minAnimator.addUpdateListener { animation -> updateSmallRadius(animation) }
        maxAnimator.start()
        minAnimator.start()
        minAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                drawArc = false
            }

            // The sweep starts only if the finger is still down, so restore animations, which run
            // with pressed false, never start it.
            override fun onAnimationEnd(animator: Animator) {
                if (pressed) {
                    drawArc = true
                    longPressFired = false
                    startProgress()
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    private fun startProgress() {
        // The one animator is reused for every press, so old listeners are removed first;
        // otherwise each long press would add another set of update and end callbacks.
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.removeAllListeners()
        progressAnimator?.start()
        progressAnimator?.addUpdateListener { animation -> updateSweepAngle(animation) }
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // Reached when the sweep completes while held; requiring pressed keeps
                // cancel-triggered ends from reporting, and clearing it makes the later ACTION_UP
                // treat the press as already reported.
                if (onMyLongClickListener != null && pressed) {
                    pressed = false
                    longPressFired = true
                    if (longClickListener != null) {
                        longClickListener!!.onLongPressFinished()
                    }
                    animateRadii(bigRadius, maxRadius, smallRadius, minSmallRadius)
                    // Resets the sweep so the next long press starts with an empty arc.
                    sweepAngle = 0f
                    invalidate()
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    companion object
}
