/*
 * Wraps a ViewPager2 inside a FrameLayout and sizes the frame's height to fit the tallest child
 * the pager currently holds. The init block creates the pager, makes it fill the frame and adds
 * it. onMeasure then measures the pager's children first and forces that height on the frame.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.JvmOverloads
import kotlin.math.max

/**
 * @description 自定义ViewPager2，使内容完整显示
 */
class WrapContentViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val viewPager: ViewPager2

    init {
        // The same attrs given to the frame are also passed to the inner pager.
        viewPager = ViewPager2(context, attrs)
        viewPager.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        viewPager.isNestedScrollingEnabled = false
        addView(viewPager)
    }

    /**
     * The incoming height constraint is ignored; the height comes only from the children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxChildHeight = 0
        val childCount = viewPager.childCount
        for (i in 0 until childCount) {
            val child = viewPager.getChildAt(i)
            // Each child gets the frame's width spec and an unbounded height, so it reports its
            // full natural height.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            maxChildHeight = max(maxChildHeight, child.measuredHeight)
        }
        // With children of heights 120 and 300 the frame is measured at exactly 300; with no
        // children it is 0.
        super.onMeasure(
            widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxChildHeight, View.MeasureSpec.EXACTLY)
        )
    }
}
