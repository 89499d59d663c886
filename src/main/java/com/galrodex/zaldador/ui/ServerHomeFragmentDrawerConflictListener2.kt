/*
 * Settles a horizontal scroll conflict with the parent: on each intercept check, the parent is
 * barred from intercepting while the list can still scroll toward its start, and is allowed
 * otherwise.
 */
package com.galrodex.zaldador.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the parent from intercepting touches while the list can still scroll left.
 */
internal class ServerHomeFragmentDrawerConflictListener2 : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (rv.canScrollHorizontally(-1)) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        } else {
            rv.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves every event to the list itself.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
}
