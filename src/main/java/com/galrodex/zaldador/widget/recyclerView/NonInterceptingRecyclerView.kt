package com.galrodex.zaldador.widget.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list inside a list item: it never takes a gesture from its items, so their clicks work, and it
 * does not take part in nested scrolling, so the outer list scrolls.
 */
class NonInterceptingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false
}
