/*
 * Tab strip for use inside ViewPager2 pages that stops outer pagers from taking a sideways swipe
 * while the tabs themselves can still scroll. On each ACTION_DOWN it walks up the ancestors and
 * collects the internal RecyclerView of every ViewPager2. The direct parent and those
 * RecyclerViews are then told whether they may intercept. lastTouchX is set only on DOWN, so swipe
 * direction is measured from where the finger first landed. UP and CANCEL give interception back
 * to the outer views.
 */
package com.galrodex.zaldador.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * des TabLayout 解决嵌套横滑
 */
class HomeTabLayout : TabLayout {
    private var lastTouchX = 0f
    private val outerRecyclerViews: MutableList<RecyclerView> = mutableListOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun setOuterVp2Disallow(disallowIntercept: Boolean) {
        // The direct parent gets the same flag as the pager RecyclerViews, since it may not be one
        // of them.
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
        outerRecyclerViews.forEach { recyclerView ->
            recyclerView.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }

    fun findOuterRecyclerViews() {
        outerRecyclerViews.clear()
        var currentView: View = this
        // Stops at the root, whose parent is not a View; a ViewPager2 whose first child is not a
        // RecyclerView is skipped.
        while (currentView.parent is View) {
            val parent = currentView.parent
            currentView = parent as View
            if (currentView is ViewPager2) {
                val recyclerView = (currentView as? ViewGroup)?.getChildAt(0) as? RecyclerView
                recyclerView?.let { outerRecyclerViews.add(it) }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                findOuterRecyclerViews()
               // 首次touch可向左或向右滑动时开启拦截
                setOuterVp2Disallow(canScrollHorizontally(-1) || canScrollHorizontally(1))
            }
            else -> { }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                findOuterRecyclerViews()
                setOuterVp2Disallow(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: down at x=300, move to x=250 gives -50, a leftward swipe, so the tabs
                // keep the gesture only while they can still scroll right; at that edge the outer
                // pager may take over.
                if (ev.x - lastTouchX < 0) {
                    if (canScrollHorizontally(1)) {
                        setOuterVp2Disallow(true)
                    } else {
                        setOuterVp2Disallow(false)
                    }
                } else {
                    if (canScrollHorizontally(-1)) {
                        setOuterVp2Disallow(true)
                    } else {
                        setOuterVp2Disallow(false)
                    }
                }
            }
            // Both ends of a gesture clear the flag, so a cancelled swipe does not leave the outer
            // pagers blocked.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setOuterVp2Disallow(false)
            }
        }
        return super.onTouchEvent(ev)
    }
}
