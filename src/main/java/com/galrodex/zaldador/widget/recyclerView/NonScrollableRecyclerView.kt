/*
 * A RecyclerView that never scrolls from touch, because onTouchEvent consumes each event without
 * passing it to RecyclerView. While mShouldPassToParent is true, which is the default,
 * dispatchTouchEvent returns false at once. Neither the list nor its items then see the touch, and
 * it is left to the parent.
 */
package com.galrodex.zaldador.widget.recyclerView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class NonScrollableRecyclerView: RecyclerView {
    private var mShouldPassToParent = true

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return true
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (mShouldPassToParent) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Passing false lets items receive touches again, while the list itself still does not scroll.
     */
    fun setShouldPassToParent(shouldPassToParent: Boolean){
        mShouldPassToParent = shouldPassToParent
    }

}
