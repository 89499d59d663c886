/*
 * Lets a scrollable child inside a ViewPager2 keep gestures along the pager's axis while it can
 * still scroll, and leaves other gestures to the nearest ancestor ViewPager2.
 * onInterceptTouchEvent runs this check on every event that passes through on its way to the
 * child, before normal interception. A DOWN stores its position in startX and startY and blocks
 * parent interception. Later MOVE events compare the drag with that stored position and either
 * keep the block or release it.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

// 实现该类目的：ViewPager2嵌套滑动冲突
class NestedScrollableHost : FrameLayout {
    // 触控点最小滑动距离
    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop;
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop;
    }

    /**
     * Only the first child is consulted; with no child, every scroll check below yields false.
     */
    private fun getChild(): View? {
        return if (childCount > 0) {
            getChildAt(0)
        } else {
            null
        }
    }

    // 获取最近的父级 ViewPager2
    private fun getParentViewPager(): ViewPager2? {
        // Walks up the parent chain to the first ViewPager2, or returns null if there is none.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    // 根据滚动的方向来返回子View是否能动
    private fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        return when(orientation) {
            // The sign is negated because a finger moving toward positive x or y brings in content
            // from the negative side: dx = +30 queries canScrollHorizontally(-1).
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(-direction.sign.toInt()) ?: false
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(-direction.sign.toInt()) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    // 根据手势方向决定是否允许父控件拦截事件
    private fun requestParentIntercept(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return

        val orientation = parentViewPager.orientation
        // 子View在两个方向上都不能滑动时不做处理
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) {
            return
        }

        when(e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                // The request passes up through every ancestor, so nothing above can intercept
                // until a MOVE decides otherwise.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                // 水平方向则为true
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // 与ViewPager2同向的位移按一半计算
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                // Example with a horizontal pager and touch slop 16: dx = 30 and dy = 20 give
                // scaledDx = 15 and scaledDy = 20. Since 20 exceeds both the slop and scaledDx,
                // the gesture counts as perpendicular and the parent may intercept.
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        requestParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
