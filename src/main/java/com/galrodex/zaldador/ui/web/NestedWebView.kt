/*
 * Puts WebView touch handling under the nested-scrolling protocol. Each ACTION_DOWN starts a
 * vertical nested scroll. Each MOVE first offers its delta to the parent, passes a copied event to
 * WebView shifted by however far the view has moved in the window, then reports what the page
 * scrolled and what it left. Any other action ends the nested scroll, and the NestedScrollingChild
 * methods forward to one helper.
 */
package com.galrodex.zaldador.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A WebView that takes part in nested scrolling, so a scrolling parent (a collapsing header, a
 * bottom sheet) moves with the page: vertical drags are offered to the parent first and what it
 * leaves scrolls the page.
 */
class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {

    private val childHelper = NestedScrollingChildHelper(this)
    /**
     * Filled by the helper during each dispatch: how far this view moved in the window, and how
     * much of the pre-scroll the parent took.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /**
     * Last y of the drag, corrected for the view's own movement so the next delta is measured from
     * where the view now is.
     */
    private var lastY = 0
    /**
     * Total window movement of this view during the current gesture, added to every copied event
     * so WebView sees a steady finger position.
     */
    private var nestedOffsetY = 0

    init {
        // Runs after childHelper is set, since the override below writes to it.
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Works on a copy so the caller's event keeps its coordinates; the copy is recycled at the
        // end.
        val event = MotionEvent.obtain(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }
        // Applied before the switch so every action sees the shift built up so far; DOWN resets it
        // to zero first.
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        val eventY = ev.y.toInt()
        val handled: Boolean
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up. Example: lastY 300 and y 280 give deltaY 20;
                // if the parent takes 15 and the view moves up 15 in the window, 5 is left for the
                // page and lastY becomes 295.
                var deltaY = lastY - eventY
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    lastY = eventY - scrollOffset[1]
                    // The copy moves with the view so WebView does not read the parent's movement
                    // as a finger movement.
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                } else {
                    lastY = eventY
                }
                val oldScrollY = scrollY
                handled = super.onTouchEvent(event)
                // Measures what WebView actually scrolled, so the part passed on as unconsumed is
                // what the page could not use.
                val scrolledDeltaY = scrollY - oldScrollY
                if (dispatchNestedScroll(0, scrolledDeltaY, 0, deltaY - scrolledDeltaY, scrollOffset)) {
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    lastY -= scrollOffset[1]
                }
            }
            MotionEvent.ACTION_DOWN -> {
                lastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                handled = super.onTouchEvent(event)
            }
            else -> {
                handled = super.onTouchEvent(event)
                // UP, CANCEL and any other action, such as a second pointer, end the nested
                // scroll.
                stopNestedScroll()
            }
        }
        event.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = childHelper.stopNestedScroll()

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}
