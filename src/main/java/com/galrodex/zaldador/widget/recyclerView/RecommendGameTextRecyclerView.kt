/*
 * Sets its own horizontal LinearLayoutManager at creation and turns off nested scrolling, so
 * callers only attach an adapter.
 */
package com.galrodex.zaldador.widget.recyclerView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The recommend texts of a game card, in one horizontal row.
 */
class RecommendGameTextRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Keeps the row from sending nested scroll events to a scrolling parent.
        isNestedScrollingEnabled = false
    }
}
