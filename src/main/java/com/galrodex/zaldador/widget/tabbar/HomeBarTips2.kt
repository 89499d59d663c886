package com.galrodex.zaldador.widget.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Red badge of a bottom bar tab that shows as a normal or a mini dot, or with a count. The bar
 * itself decides when it is visible, except that a count of 0 hides it.
 */
class HomeBarTips2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        HomeBarTips.initBadge(this)
        visibility = View.GONE
    }

    fun showNormal() {
        HomeBarTips.showDot(this, HomeBarTips.DOT_NORMAL_DP)
        visibility = View.VISIBLE
    }

    fun showMini() {
        HomeBarTips.showDot(this, HomeBarTips.DOT_MINI_DP)
        visibility = View.VISIBLE
    }

    /** Shows the count; 0 or less hides the badge. */
    fun setRedNum(number: Int) {
        if (number <= 0) {
            visibility = View.GONE
            return
        }
        HomeBarTips.showCount(this, number)
        visibility = View.VISIBLE
    }
}
