/*
 * Turns raw touch events into horizontal drag callbacks. A down event records the start x and
 * fires onDragStart. Each move reports the signed offset from that start. Up or cancel reports the
 * last offset. Only x is tracked, so vertical motion never affects the reported distances.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.view.MotionEvent
import android.view.View

class HorizontalDragListener(
    var callback: OnHorizontalDragCallback? = null
) : View.OnTouchListener {

    private var downX = 0f
    private var lastX = 0f
    /**
     * This holds the signed offset of the latest move from downX, and a positive value means
     * rightward. It is reset to 0 on down, so an up with no move in between reports 0.
     */
    private var dragDistance = 0f

    // 水平拖动回调接口
    interface OnHorizontalDragCallback {
        fun onDragStart()
        fun onDragMove(distanceX: Float)
        fun onDragEnd(totalDistanceX: Float)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = downX
                dragDistance = 0f
                callback?.onDragStart()
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                // The offset is measured from the down point, not from the previous move. For
                // example, a down at x=100 and a move to x=70 give -30.
                dragDistance = currentX - downX
                lastX = currentX
                // 回调拖动中事件
                callback?.onDragMove(dragDistance)
                return true // 处理了事件，阻止事件继续传递
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 回调拖动结束事件
                callback?.onDragEnd(dragDistance)
            }
        }
        // Returning true for every action makes the view consume all touches it receives.
        return true
    }
}
