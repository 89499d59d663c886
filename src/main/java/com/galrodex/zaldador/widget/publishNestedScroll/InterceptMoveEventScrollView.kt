/*
 * Lets a NestedScrollView take over a gesture only once the finger has moved mostly vertically
 * past the touch slop, so horizontal moves keep reaching its children. A down event records the
 * start point that move events measure against, and up or cancel clears it. Each over-scroll call
 * is also passed to an optional listener that takes no arguments.
 */
package com.galrodex.zaldador.widget.publishNestedScroll

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class InterceptMoveEventScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView (context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    private var moveThreshold = 10f
    private var overScrollListener: (() -> Unit)? = null

    init {
        val viewConfig = ViewConfiguration.get(context)
        // The starting value of 10f is replaced here by the device's scaled touch slop in pixels.
        moveThreshold = viewConfig.scaledTouchSlop.toFloat()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                downX = 0f
                downY = 0f
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = ev.x - downX
                val diffY = ev.y - downY
                // 判断滑动方向，如果是上下滑动，则拦截事件,否则不拦截
                if (abs(diffY) > abs(diffX) && abs(diffY) > moveThreshold) {
                    return true
                }
                super.onInterceptTouchEvent(ev)
            }
            else -> super.onInterceptTouchEvent(ev)
        }

    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Runs after the base handling, on every call and not only when the scroll is clamped.
        overScrollListener?.invoke()
    }

    fun setOverScrollListener(listener: (() -> Unit)?) {
        overScrollListener = listener
    }
}
