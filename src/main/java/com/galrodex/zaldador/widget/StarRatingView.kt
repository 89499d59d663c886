/*
 * A row of star images showing a rating that the user can set by tapping or dragging, unless the
 * view is an indicator or sliding is turned off. init reads attributes, builds one ImageView per
 * star and paints them. setRating and touch input both clamp the rating to 0..starCount and
 * repaint. A touch maps its x position to a star index plus a fraction within that star, and
 * getValueForPosition rounds the result by stepSize.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.galrodex.zaldador.R
import kotlin.math.ceil

class StarRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var starCount = 5
    private var rating = 0f
    private var stepSize = 1.0f
    private var starSize = 40
    private var starSpacing = 4
    private var isIndicator = false
    private var allowSlide = true

    private var emptyDrawable: Drawable? = null
    private var filledDrawable: Drawable? = null
    private var halfDrawable: Drawable? = null

    private val starViews = mutableListOf<ImageView>()
    private var onRatingChangeListener: ((Float) -> Unit)? = null
    private var dragging = false

    init {
        orientation = HORIZONTAL
        // Attribute indices are positions within R.styleable.StarRatingView, so they must follow
        // the order of its declared attributes.
        val array = context.obtainStyledAttributes(attrs, R.styleable.StarRatingView)
        starCount = array.getInt(2, 5)
        rating = array.getFloat(3, 0f)
        isIndicator = array.getBoolean(1, false)
        stepSize = array.getFloat(9, 1f)
        starSize = array.getDimensionPixelSize(8, dpToPx(40))
        starSpacing = array.getDimensionPixelSize(7, dpToPx(4))
        allowSlide = array.getBoolean(0, true)
        emptyDrawable = array.getDrawable(4)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_star_empty)
        filledDrawable = array.getDrawable(5)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_star_filled)
        halfDrawable = array.getDrawable(6)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_star_half)
        array.recycle()
        // createStarViews must run before updateStarImages, which indexes starViews for every star
        // up to starCount.
        createStarViews()
        updateStarImages()
    }

    private fun dpToPx(dp: Int): Int {
        return (context.resources.displayMetrics.density * dp).toInt()
    }

    private fun createStarViews() {
        removeAllViews()
        starViews.clear()

        for (i in 0 until starCount) {
            val starView = ImageView(context)
            val params = LayoutParams(starSize, starSize)
            // Spacing is added only between stars, so the row is starCount * starSize + (starCount
            // - 1) * starSpacing wide.
            if (i < starCount - 1) {
                params.rightMargin = starSpacing
            }
            starView.layoutParams = params
            starView.scaleType = ImageView.ScaleType.FIT_CENTER

            starViews.add(starView)
            addView(starView)
        }
    }

    private fun updateStarImages() {
        for (i in 0 until starCount) {
            val fullStarValue = (i + 1).toFloat()
            val emptyStarValue = i.toFloat()

            // Example: rating 2.6 fills stars 0 and 1, shows star 2 as half because its fraction
            // is 0.6, and leaves stars 3 and 4 empty. At 2.8 star 2 would be filled, and at 2.1 it
            // would be empty.
            val drawable = when {
                rating >= fullStarValue -> filledDrawable
                rating > emptyStarValue && rating < fullStarValue -> {
                    val fraction = rating - emptyStarValue
                    when {
                        // 强制半星显示范围
                        fraction >= 0.25f && fraction < 0.75f -> halfDrawable
                        // 直接设置空心和实心显示范围
                        fraction < 0.25f -> emptyDrawable
                        else -> filledDrawable
                    }
                }
                else -> emptyDrawable
            }

            starViews[i].setImageDrawable(drawable)
        }
    }

    private fun getValueForPosition(index: Int, relativePosition: Float): Float {
        val baseValue = index.toFloat()
        // A stepSize of 1 or more gives whole stars; exactly 0.5 snaps to halves at quarter
        // thresholds; any other smaller step rounds up. Example with stepSize 0.25, index 1 and
        // relativePosition 0.6: 1.6 / 0.25 = 6.4, ceil gives 7, so the rating is 1.75.
        val rawValue = when {
            stepSize >= 1f -> baseValue + 1f
            stepSize == 0.5f -> {
                when {
                    relativePosition < 0.25f -> baseValue + 0f
                    relativePosition < 0.75f -> baseValue + 0.5f
                    else -> baseValue + 1f
                }
            }
            else -> {
                val absolutePosition = baseValue + relativePosition
                val stepsUsed = ceil(absolutePosition / stepSize)
                (stepsUsed * stepSize).coerceAtMost(starCount.toFloat())
            }
        }
        return rawValue.coerceIn(0f, starCount.toFloat())
    }

    private fun updateRatingFromTouch(touchX: Float) {
        val totalWidth = width

        // Each star's slot includes its trailing spacing. With starSize 120 and spacing 12, touchX
        // 300 gives index 2 and position 36, which is 0.3 of a star; a touch inside the gap gives
        // a relative position above 1.
        val fullStarsWidth = (starSize + starSpacing).toFloat()
        val index = (touchX / fullStarsWidth).toInt().coerceIn(0, starCount - 1)

        val positionInsideStar = touchX % fullStarsWidth

        val newRating = getValueForPosition(index, positionInsideStar / starSize)
        // The listener fires only on a real change and receives the clamped value, so dragging
        // within one step raises no repeated calls.
        if (newRating != rating) {
            setRating(newRating)
            onRatingChangeListener?.invoke(rating)
        }
    }

    /** 外部手动设 rating */
    fun setRating(rating: Float) {
        // Out-of-range input is clamped, so with five stars -1 becomes 0 and 7 becomes 5; this
        // path never calls the listener.
        this.rating = rating.coerceIn(0f, starCount.toFloat())
        updateStarImages()
    }

    fun getRating(): Float = rating

    fun setIsIndicator(indicator: Boolean) {
        isIndicator = indicator
        // Rebuilding the star views drops their images, so they must be repainted straight after.
        createStarViews()
        updateStarImages()
    }

    fun setStepSize(step: Float) {
        stepSize = step
    }

    fun setAllowSlide(allow: Boolean) {
        allowSlide = allow
    }

    fun setOnRatingChangeListener(listener: (Float) -> Unit) {
        onRatingChangeListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 只读或禁止滑动直接返回父处理
        if (isIndicator || !allowSlide) return super.onTouchEvent(event)

        return when (event.action) {
            // Consuming DOWN is what lets the following MOVE and UP events reach this view.
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                updateRatingFromTouch(event.x)
                // 告诉父View不要拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    updateRatingFromTouch(event.x)
                    true
                } else super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    // The lift position is applied once more, so the final rating matches where
                    // the finger left the view.
                    updateRatingFromTouch(event.x)
                    dragging = false
                    // 自己处理，后续事件交给父处理
                    parent.requestDisallowInterceptTouchEvent(false)
                    true
                } else super.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }
    }
}
