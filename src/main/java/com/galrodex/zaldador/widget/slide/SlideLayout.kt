/*
 * Scrolls the whole layout sideways between 0 and the menu's measured width, so the menu placed
 * past the content's right edge slides into view as the content moves out. Touch handling takes
 * over only a horizontal drag and leaves other gestures to the children. setOpen settles through
 * an OverScroller that computeScroll steps each frame, and it tells the listener when the open
 * flag changes. onLayout restores the open offset after a relayout.
 */
package com.galrodex.zaldador.widget.slide

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A list row whose content (first child) slides left to uncover a menu (second child, laid out to
 * the right of the content), such as a delete button. A drag opens or closes it; on release it
 * settles on the nearer state.
 */
class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnStateChangeListener {
        /** A touch went down on layout; returning true takes the whole gesture. */
        fun onInterceptDown(layout: SlideLayout?): Boolean

        fun onStateChanged(layout: SlideLayout?, isOpen: Boolean)
    }

    private val mScroller = OverScroller(context)
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mListener: OnStateChangeListener? = null
    private var mEnable = true
    private var mOpen = false
    private var mDownX = 0f
    private var mDownY = 0f
    private var mDownScrollX = 0
    private var mDragging = false

    fun setOnStateChangeListener(listener: OnStateChangeListener?) {
        mListener = listener
    }

    /** A disabled layout does not slide. */
    fun setEnable(enable: Boolean) {
        mEnable = enable
    }

    fun isOpen() = mOpen

    fun open() = setOpen(true, true)

    fun close() = setOpen(false, true)

    /**
     * The flag and the listener update at once, before an animated scroll ends. Calling this with
     * the current state only restarts the settle towards that state, which is how an interrupted
     * settle resumes.
     */
    fun setOpen(isOpen: Boolean, anim: Boolean) {
        val target = if (isOpen) menuWidth() else 0
        mScroller.abortAnimation()
        if (anim) {
            // startScroll takes a distance: from scrollX 30 with a 120 px menu, opening moves 90
            // px.
            mScroller.startScroll(scrollX, 0, target - scrollX, 0, SETTLE_DURATION)
            postInvalidateOnAnimation()
        } else {
            scrollTo(target, 0)
        }
        if (mOpen != isOpen) {
            mOpen = isOpen
            mListener?.onStateChanged(this, isOpen)
        }
    }

    /**
     * This uses the measured width, so before the first measure the menu counts as 0 and the row
     * cannot slide.
     */
    private fun menuWidth() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val content = getChildAt(0) ?: return
        content.layout(paddingLeft, paddingTop, paddingLeft + content.measuredWidth, paddingTop + content.measuredHeight)
        if (childCount > 1) {
            val menu = getChildAt(1)
            menu.layout(content.right, paddingTop, content.right + menu.measuredWidth, paddingTop + menu.measuredHeight)
        }
        // Skipped while a settle is running, so a relayout in mid-animation does not jump the row
        // to its end.
        if (mOpen && mScroller.isFinished) scrollTo(menuWidth(), 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mScroller.abortAnimation()
                mDownX = ev.x
                mDownY = ev.y
                mDownScrollX = scrollX
                mDragging = false
                if (mListener?.onInterceptDown(this) == true) return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - mDownX
                // A drag starts when horizontal travel passes the touch slop and exceeds vertical
                // travel. The parent is then barred from intercepting, so a scrolling list cannot
                // take the gesture away.
                if (mEnable && menuWidth() > 0 && abs(dx) > mTouchSlop && abs(dx) > abs(ev.y - mDownY)) {
                    mDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            // A touch that stopped the settle without dragging lets it finish.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setOpen(mOpen, true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mEnable || menuWidth() == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                if (!mDragging && abs(event.x - mDownX) > mTouchSlop) mDragging = true
                if (mDragging) {
                    // Position is the scroll at touch-down minus the finger's travel. From 0, a
                    // finger moved 50 px left gives scrollX 50, clamped to 0..menu width.
                    val x = (mDownScrollX - (event.x - mDownX)).toInt().coerceIn(0, menuWidth())
                    scrollTo(x, 0)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // After a drag the row opens only if more than half the menu shows: 61 of 120 px
                // opens, 60 closes. Without a drag it settles back to its current state.
                setOpen(if (mDragging) scrollX > menuWidth() / 2 else mOpen, true)
                mDragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    private companion object {
        const val SETTLE_DURATION = 200
    }
}
