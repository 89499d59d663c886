/*
 * A transparent view that passes taps and vertical drags to its normal touch handling but claims
 * horizontal drags and reports them through callbacks. A DOWN resets the gesture state and fires
 * onScrollStart. The first MOVE past the touch slop fixes the direction for the rest of the
 * gesture. While scrolling, each MOVE reports the x change since the previous event, and UP or
 * CANCEL reports the total x change since the DOWN.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 自定义透明覆盖视图：转发点击事件，拦截水平滑动事件
 */
class PassThroughOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var scrolling = false
    private var moved = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var onHorizontalScroll: ((deltaX: Float) -> Unit)? = null

    var onScrollStart: (() -> Unit)? = null

    var onScrollFinished: ((totalDx: Float) -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                lastX = event.x
                scrolling = false
                moved = false
                onScrollStart?.invoke()
                super.dispatchTouchEvent(event)
                // Returning true keeps this view as the target for the rest of the gesture,
                // whatever super returned.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y

                if (!moved) {
                    val dx = abs(x - startX)
                    val dy = abs(y - startY)
                    if (dx > touchSlop || dy > touchSlop) {
                        moved = true
                        // Ties go to vertical: dx = 20 and dy = 20 leave scrolling false, so the
                        // drag is passed on.
                        scrolling = dx > dy
                        if (scrolling) {
                            // 请求父容器不要拦截事件（如ViewPager2）
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }

                if (scrolling) {
                    val dx = x - lastX
                    onHorizontalScroll?.invoke(dx)
                    lastX = x
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if(scrolling) {
                    onScrollFinished?.invoke(event.x - startX)
                }
                // 释放父容器拦截请求
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // scrolling is not cleared on UP, so the last event of a horizontal drag is consumed here
        // as well.
        return if (!scrolling) super.dispatchTouchEvent(event) else true
    }
}
