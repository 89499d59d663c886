/*
 * A RecyclerView that always lays out its items in one horizontal row and never reports vertical
 * scrolling, so a vertical parent keeps vertical drags.
 */
package com.galrodex.zaldador.widget.recyclerView

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizonScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        setHasFixedSize(true)
        // Nested scrolling is off, so its scrolls are not passed on to a nested-scrolling parent.
        isNestedScrollingEnabled = false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return super.canScrollHorizontally(direction)
    }
}
