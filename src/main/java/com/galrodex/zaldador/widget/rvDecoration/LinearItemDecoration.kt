/*
 * Puts a gap of margin pixels before every item except the first and paints it with the given
 * colour. The gap goes above the item when defaultSize is VERTICAL and to its left for any other
 * value. getItemOffsets and onDraw skip the same positions, so every reserved gap is also the one
 * that gets painted.
 */
package com.galrodex.zaldador.widget.rvDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [margin] px, filled with [color], between the items of a linear list. [defaultSize] is
 * the list's orientation (RecyclerView.VERTICAL or HORIZONTAL). A negative margin makes the items
 * overlap and draws nothing.
 */
class LinearItemDecoration(
    context: Context,
    private val defaultSize: Int = RecyclerView.VERTICAL,
    private val margin: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no gap, and neither does a view with no adapter position (-1).
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (defaultSize == RecyclerView.VERTICAL) outRect.top = margin else outRect.left = margin
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With a margin of 0 or less there is nothing to fill. A margin of -4 pulls each item 4 px
        // over the one before it.
        if (margin <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            if (defaultSize == RecyclerView.VERTICAL) {
                // The band spans the list's inner width, from margin px above the child's top edge
                // down to that edge.
                c.drawRect(
                    parent.paddingLeft.toFloat(), (child.top - margin).toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), paint
                )
            } else {
                c.drawRect(
                    (child.left - margin).toFloat(), parent.paddingTop.toFloat(),
                    child.left.toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}
