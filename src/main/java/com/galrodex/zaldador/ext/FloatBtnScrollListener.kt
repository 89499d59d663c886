/*
 * Hides the floating button on any scroll event that finds the list unable to scroll further up.
 */
package com.galrodex.zaldador.ext

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FloatBtnScrollListener(
    private val view: RecyclerView,
    private val button: FloatingActionButton
) :
    RecyclerView.OnScrollListener() {

    @SuppressLint("RestrictedApi")
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The check uses the RecyclerView given to the constructor, not the callback's argument.
        if (!view.canScrollVertically(-1)) {
            //达到顶部
            button.visibility = View.INVISIBLE
        }

    }
}
