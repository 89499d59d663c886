/*
 * Reserves space after each non-last item in getItemOffsets and paints the drawable into that
 * space in onDraw. Both use the same isLast test, so the gaps and the lines match. A drawable id
 * that does not resolve leaves divider null, and then neither offsets nor lines are added.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A drawable divider after each item but the last. orientation is the divider line's:
 * HORIZONTAL draws lines across a vertical list (height = the drawable's intrinsic height),
 * VERTICAL draws lines between the items of a horizontal list (width = intrinsic width).
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    @DrawableRes drawableId: Int
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableId)

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A child with no adapter position (negative) counts as last and gets no divider; with 5
        // items, position 4 is the last.
        return position < 0 || position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        if (isLast(view, parent)) return
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.bottom = divider.intrinsicHeight
        } else {
            outRect.right = divider.intrinsicWidth
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts past the child's bottom margin, where the offset from
                // getItemOffsets begins, and spans the width inside the parent's padding.
                val top = child.bottom + params.bottomMargin
                divider.setBounds(
                    parent.paddingLeft, top,
                    parent.width - parent.paddingRight, top + divider.intrinsicHeight
                )
            } else {
                // Vertical lines run the full height inside the parent's top and bottom padding.
                val left = child.right + params.rightMargin
                divider.setBounds(
                    left, parent.paddingTop,
                    left + divider.intrinsicWidth, parent.height - parent.paddingBottom
                )
            }
            divider.draw(c)
        }
    }
}
