/*
 * A horizontal linear layout manager that reports it can never scroll horizontally. The
 * RecyclerView therefore lays its items out in one row without letting them scroll sideways.
 */
package com.galrodex.zaldador.ui.dynamic

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NoHorizontalScrollLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
