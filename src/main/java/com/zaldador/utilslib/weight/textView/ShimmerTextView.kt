/*
 * A TextView that draws its text either in a plain color or through a horizontal gradient band
 * that sweeps across it. XML attributes set the initial colors, band width, duration, mode and
 * font, and applyMode brings color, shader and animation in line after every state change.
 * refreshShader builds a gradient sized to the view width and rebuilds it only when needed. A
 * ValueAnimator moves shimmerProgress from 0 to 1, and onDraw turns that value into a matrix
 * translation. The animation stops on detach and is restarted on attach through applyMode.
 */
package com.zaldador.utilslib.weight.textView

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.zaldador.utilslib.R

class ShimmerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by all instances in the process and keyed by font resource id. A failed load
         * caches DEFAULT, so it is not retried.
         */
        private val typefaceCache = mutableMapOf<Int, Typeface>()

        private fun loadTypeface(appContext: Context, resId: Int): Typeface =
            typefaceCache.getOrPut(resId) {
                // Exceptions from getFont and a null return both become Typeface.DEFAULT.
                runCatching {
                    ResourcesCompat.getFont(appContext, resId)
                }.getOrElse {
                    Typeface.DEFAULT
                } ?: Typeface.DEFAULT
            }
    }

    private var linearGradient: LinearGradient? = null
    private var shimmerProgress = 0f
    private var shimmerAnimator: ValueAnimator? = null

    private var baseColor: Int = Color.parseColor("#FFC7800A")
    private var shimmerColor: Int = Color.parseColor("#FFFFF09E")
    private var shimmerWidth: Float = 0.4f
    private var shimmerEnable: Boolean = true
    private var animDuration: Long = 1500L
    /**
     * The width the current gradient was built for. Together with shaderDirty it decides whether
     * refreshShader rebuilds.
     */
    private var cachedShaderWidth = 0
    private var mode: Mode = Mode.NORMAL
    private var normalTextColor: Int = 0
    private val gradientMatrix = Matrix()
    private var shaderDirty = true

    init {
        // Read before the custom attributes so the default is whatever text color the superclass
        // constructor applied.
        normalTextColor = currentTextColor
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.ShimmerTextView)
            try {
                baseColor = ta.getColor(R.styleable.ShimmerTextView_shimmerBaseColor, baseColor)
                shimmerColor =
                    ta.getColor(R.styleable.ShimmerTextView_shimmerHighlightColor, shimmerColor)
                shimmerWidth = ta.getFloat(R.styleable.ShimmerTextView_shimmerWidth, shimmerWidth)
                shimmerEnable =
                    ta.getBoolean(R.styleable.ShimmerTextView_shimmerEnable, shimmerEnable)
                val duration =
                    ta.getInt(R.styleable.ShimmerTextView_shimmerDuration, animDuration.toInt())
                // Zero or negative durations are ignored, which keeps the 1500 ms default.
                if (duration > 0) animDuration = duration.toLong()
                val modeIndex = ta.getInt(R.styleable.ShimmerTextView_shimmerMode, mode.ordinal)
                // Any index other than NORMAL's ordinal 0 selects SHIMMER, so both 1 and 5 give
                // SHIMMER.
                if (modeIndex != mode.ordinal) mode = Mode.SHIMMER
                normalTextColor =
                    ta.getColor(R.styleable.ShimmerTextView_normalTextColor, normalTextColor)
                applyFontType(ta.getInt(R.styleable.ShimmerTextView_fontType, 0))
            } finally {
                ta.recycle()
            }
        }
        applyMode()
    }

    private fun applyFontType(fontTypeOrdinal: Int) {
        // Ordinal 1 selects the bundled font resource; every other value falls back to
        // Typeface.DEFAULT.
        val fontRes = when (fontTypeOrdinal) {
            1 -> R.font.alibabapuhuiti_medium
            else -> null
        }
        val newTypeface = fontRes?.let { loadTypeface(context.applicationContext, it) }
            ?: Typeface.DEFAULT
        typeface = newTypeface
        includeFontPadding = false
        requestLayout()
    }

    private fun applyMode() {
        when (mode) {
            Mode.NORMAL -> {
                stopShimmer()
                paint.shader = null
                setTextColor(normalTextColor)
            }

            Mode.SHIMMER -> {
                setTextColor(baseColor)
                // Width is 0 before layout, and in that case onSizeChanged builds the gradient
                // later.
                if (width > 0) {
                    refreshShader(width)
                }
                if (shimmerEnable) startShimmer()
                else stopShimmer()
            }
        }
        invalidate()
    }

    private fun getColorWithAlpha(color: Int, alpha: Float): Int =
        Color.argb(
            (Color.alpha(color) * alpha).toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )

    private fun refreshShader(viewWidth: Int) {
        // Rebuilds only when the width changed, no gradient exists yet, or new colors marked the
        // gradient dirty.
        if (viewWidth == cachedShaderWidth && linearGradient != null && !shaderDirty) return
        cachedShaderWidth = viewWidth
        shaderDirty = false
        val shimmerExtra = viewWidth * shimmerWidth
        // The band spans from -shimmerExtra to 0 in local coordinates: base color at both ends,
        // the full highlight in the middle, and a 30% alpha highlight at 0.3 and 0.7. CLAMP paints
        // everything outside the band in the base color. For example, width 200 with shimmerWidth
        // 0.4 gives an 80 px band.
        linearGradient = LinearGradient(
            -shimmerExtra, 0f, 0f, 0f,
            intArrayOf(
                getColorWithAlpha(baseColor, 1f),
                getColorWithAlpha(shimmerColor, 0.3f),
                shimmerColor,
                getColorWithAlpha(shimmerColor, 0.3f),
                getColorWithAlpha(baseColor, 1f)
            ),
            floatArrayOf(0f, 0.3f, 0.5f, 0.7f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyMode()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun onDraw(canvas: Canvas) {
        when (mode) {
            Mode.NORMAL -> super.onDraw(canvas)

            Mode.SHIMMER -> {
                // With shimmer disabled or the view unmeasured, the text is drawn plainly in the
                // baseColor set by applyMode.
                if (!shimmerEnable || width == 0) {
                    super.onDraw(canvas)
                    return
                }

                val gradient = linearGradient ?: run {
                    super.onDraw(canvas)
                    return
                }

                val shimmerExtra = width * shimmerWidth
                // The translation runs from -shimmerExtra to width. With width 200 and extra 80,
                // progress 0 gives -80 (band at -160..-80) and progress 1 gives 200 (band at
                // 120..200).
                val translationX = -shimmerExtra + (width + shimmerExtra) * shimmerProgress
                gradientMatrix.reset()
                gradientMatrix.setTranslate(translationX, 0f)
                gradient.setLocalMatrix(gradientMatrix)

                paint.shader = gradient
                super.onDraw(canvas)
                // The shader is cleared after drawing so later draws, such as in NORMAL mode, use
                // the plain text color.
                paint.shader = null
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only SHIMMER mode builds a gradient here. Switching to SHIMMER later builds it in
        // applyMode if the width is known.
        if (mode == Mode.SHIMMER && w > 0) {
            refreshShader(w)
        }
    }

    fun setMode(newMode: Mode) {
        if (mode == newMode) return
        mode = newMode
        applyMode()
    }

    fun setNormalTextColor(color: Int) {
        normalTextColor = color
        applyMode()
    }

    fun setShimmerColors(base: Int, highlight: Int) {
        baseColor = base
        shimmerColor = highlight
        // Forces refreshShader to rebuild even when the width is unchanged.
        shaderDirty = true
        applyMode()
    }

    fun setShimmerDuration(duration: Long) {
        if (duration <= 0) return
        animDuration = duration
        // Restarting applies the new duration, and progress begins again at 0.
        if (mode == Mode.SHIMMER && shimmerEnable) {
            stopShimmer()
            startShimmer()
        }
    }

    fun setShimmerEnable(enable: Boolean) {
        if (shimmerEnable == enable) return
        shimmerEnable = enable
        applyMode()
    }

    fun startShimmer() {
        // Returns early if an animator is already running, and does nothing unless in SHIMMER mode
        // with shimmer enabled.
        if (shimmerAnimator?.isStarted == true) return
        if (mode != Mode.SHIMMER || !shimmerEnable) return

        shimmerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animDuration
            // Repeats forever, restarting from 0 each cycle; the linear interpolator keeps the
            // sweep speed constant.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener {
                // Each frame stores the progress and invalidates, so onDraw redraws at the new
                // translation.
                shimmerProgress = it.animatedValue as Float
                invalidate()
            }
        }
        shimmerAnimator?.start()
    }

    fun stopShimmer() {
        shimmerAnimator?.cancel()
        // Cleared so the next startShimmer creates a fresh animator.
        shimmerAnimator = null
    }

    fun updateStyle(shimmerAble: Boolean? = false, changeColor: Int? = null) {
        // True switches to SHIMMER. Otherwise the view changes only when a color is given, going
        // to NORMAL with that color; a null or false flag with no color does nothing.
        if (shimmerAble == true) {
            setMode(Mode.SHIMMER)
        } else {
            changeColor?.let {
                setMode(Mode.NORMAL)
                setNormalTextColor(it)
            }
        }
    }
}
