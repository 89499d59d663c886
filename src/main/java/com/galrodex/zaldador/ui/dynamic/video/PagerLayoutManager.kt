/*
 * Makes a LinearLayoutManager page one item at a time by attaching a PagerSnapHelper when the
 * RecyclerView attaches, and turns RecyclerView callbacks into OnPagerListener events. Child
 * attach events drive onInitComplete, and child detach events drive onPageRelease. The idle scroll
 * state drives onPageSelected, using the view the snap helper picks. Each scroll call stores its
 * delta in mDrift, and the detach callback reads it to tell forward from backward. The listener
 * can be set or cleared at any time, and events are dropped while it is null.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that pages one full-size item at a time (as a vertical video feed does) and
 * reports page changes to an [OnPagerListener].
 */
class PagerLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    private val mPagerSnapHelper = PagerSnapHelper()
    private var mOnViewPagerListener: OnPagerListener? = null
    private var mRecyclerView: RecyclerView? = null

    /** Scroll delta of the current drag: positive when moving to the next page. */
    private var mDrift = 0

    /**
     * Whenever an attach leaves exactly one child, onInitComplete fires, so it can fire again if
     * the list later drops to a single child.
     */
    private val mChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The first attached child means the first page is in place.
                if (childCount == 1) {
                    mOnViewPagerListener?.onInitComplete()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val position = getPosition(view)
                // The direction comes from the last scroll step only, so a detach with no scroll
                // yet (mDrift 0) counts as forward. For example, dy = 1200 gives isNext true and
                // dy = -1200 gives false.
                mOnViewPagerListener?.onPageRelease(mDrift >= 0, position)
            }
        }

    fun setOnViewPagerListener(listener: OnPagerListener?) {
        mOnViewPagerListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        mRecyclerView = view
        mPagerSnapHelper.attachToRecyclerView(view)
        // This listener is removed again in onDetachedFromWindow, and mRecyclerView is cleared
        // there too.
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
        mRecyclerView = null
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // A page is reported only when scrolling stops. If the snap helper finds no view, as
            // with an empty list, no event is sent. isBottom is true only for position itemCount -
            // 1.
            val snapView = mPagerSnapHelper.findSnapView(this) ?: return
            val position = getPosition(snapView)
            mOnViewPagerListener?.onPageSelected(position, position == itemCount - 1)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Called for each scroll step of a drag or fling, so mDrift holds the latest step's sign
        // rather than the total.
        mDrift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        mDrift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
