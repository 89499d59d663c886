/*
 * A badge with two modes: a fixed-size dot, or a rounded pill holding the count. Both styles come
 * from companion helpers that HomeBarTips2 also uses. initBadge sets the centred white text and
 * the red rounded background once. showDot and showCount then change the text, padding and size,
 * and setNumber picks the mode and the visibility.
 */
package com.galrodex.zaldador.widget.tabbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * Red badge of a bottom bar tab: a count ("99+" past 99) or a plain dot, hidden with no unread.
 */
class HomeBarTips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        initBadge(this)
        visibility = View.GONE
    }

    /**
     * @param number unread count; 0 or less hides the badge
     * @param showNumber true shows the count, false only a dot
     */
    fun setNumber(number: Int, showNumber: Boolean) {
        if (number <= 0) {
            visibility = View.GONE
            return
        }
        if (showNumber) showCount(this, number) else showDot(this, DOT_NORMAL_DP)
        visibility = View.VISIBLE
    }

    internal companion object {
        const val DOT_NORMAL_DP = 8f
        const val DOT_MINI_DP = 6f
        private const val COUNT_HEIGHT_DP = 16f

        fun initBadge(view: AppCompatTextView) {
            view.gravity = Gravity.CENTER
            view.setTextColor(Color.WHITE)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            view.includeFontPadding = false
            view.background = GradientDrawable().apply {
                setColor(Color.parseColor("#FF4D4F"))
                // A 16 dp corner radius is at least half of every size set here (6, 8 and 16 dp),
                // which rounds dots and pill ends alike.
                cornerRadius = dp(view, COUNT_HEIGHT_DP)
            }
        }

        fun showDot(view: AppCompatTextView, sizeDp: Float) {
            view.text = ""
            view.setPadding(0, 0, 0, 0)
            // A dot has no text and no padding, so its square size alone sets it. For example, 8
            // dp is 24 px at density 3.
            setSize(view, dp(view, sizeDp).toInt(), dp(view, sizeDp).toInt())
        }

        fun showCount(view: AppCompatTextView, number: Int) {
            // Counts above 99 collapse, so 150 shows as "99+".
            view.text = if (number > 99) "99+" else number.toString()
            val padding = dp(view, 4f).toInt()
            view.setPadding(padding, 0, padding, 0)
            // A minimum width equal to the height keeps one-digit counts at least as wide as tall.
            // The wrap_content width lets longer text widen the pill.
            view.minWidth = dp(view, COUNT_HEIGHT_DP).toInt()
            setSize(view, ViewGroup.LayoutParams.WRAP_CONTENT, dp(view, COUNT_HEIGHT_DP).toInt())
        }

        private fun setSize(view: View, width: Int, height: Int) {
            // A view with no layout params yet keeps its size unchanged.
            val params = view.layoutParams ?: return
            params.width = width
            params.height = height
            view.layoutParams = params
        }

        private fun dp(view: View, dp: Float) = dp * view.resources.displayMetrics.density
    }
}
