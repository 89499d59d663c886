/*
 * A horizontal linear layout for a RecyclerView with user scrolling turned off.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private class NoHorizontalScrollLayoutManager(
    context: Context
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    /**
     * Returning false stops the RecyclerView from scrolling horizontally in response to drags.
     */
    override fun canScrollHorizontally() = false
}
