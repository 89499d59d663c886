package com.galrodex.zaldador.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A page whose header scrolls away: it is opened (header shown, scrolled to the top) or closed
 * (scrolled to the end). A scroll left between the two is finished to the nearer one; the listener
 * follows the scroll and hears when the state switched, or when scrolling stopped without a
 * switch.
 */
class ServerHomeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnSwitchListener {
        /** @param isToOpen the scroll moves toward the opened state */
        fun onScrollChanged(isToOpen: Boolean, yNow: Int, yOpened: Int, yClosed: Int)

        fun onSwitchFinished(opened: Boolean)

        fun onScrollStopped(opened: Boolean)
    }

    private var mListener: OnSwitchListener? = null
    private var mOpened = true
    private var mTouching = false

    private val mCheckStop = Runnable {
        if (mTouching) return@Runnable
        val y = scrollY
        val closedY = closedY()
        when {
            y <= OPENED_Y -> finish(true)
            y >= closedY -> finish(false)
            else -> smoothScrollTo(0, if (y < closedY / 2) OPENED_Y else closedY)
        }
    }

    fun setOnSwitchListener(listener: OnSwitchListener?) {
        mListener = listener
    }

    fun setOpenState(open: Boolean) {
        scrollTo(0, if (open) OPENED_Y else closedY())
        mOpened = open
        mListener?.onSwitchFinished(open)
    }

    private fun closedY(): Int {
        val child = getChildAt(0) ?: return OPENED_Y
        return maxOf(OPENED_Y, child.height - (height - paddingTop - paddingBottom))
    }

    private fun finish(open: Boolean) {
        if (open != mOpened) {
            mOpened = open
            mListener?.onSwitchFinished(open)
        } else {
            mListener?.onScrollStopped(open)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mListener?.onScrollChanged(t < oldt, t, OPENED_Y, closedY())
        checkStopLater()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> mTouching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mTouching = false
                checkStopLater()
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun checkStopLater() {
        removeCallbacks(mCheckStop)
        postDelayed(mCheckStop, STOP_CHECK_DELAY)
    }

    private companion object {
        const val OPENED_Y = 0
        const val STOP_CHECK_DELAY = 100L
    }
}
