/*
 * getItemOffsets opens gaps of dividerSize and onDraw fills them with the paint. Both derive the
 * column from position % spanCount, so the painted lines sit in the gaps. A child without an
 * adapter position is skipped in both.
 */
package com.galrodex.zaldador.widget.rvDecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lines of [dividerSize] px in [color] between the cells of a grid of [spanCount] columns; none on
 * the outer edges.
 */
class GridDividerItemDecoration(
    private val spanCount: Int,
    private val dividerSize: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // Each line is shared by the cells on both sides, so the widths stay equal.
        outRect.left = column * dividerSize / spanCount
        // With 3 columns and 9 px, column 0 gets 0/6, column 1 gets 3/3 and column 2 gets 6/0, so
        // each gap between cells is 6+3=9 px.
        outRect.right = dividerSize - (column + 1) * dividerSize / spanCount
        if (position >= spanCount) outRect.top = dividerSize
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0) continue
            val column = position % spanCount
            if (column < spanCount - 1) {
                c.drawRect(
                    child.right.toFloat(), child.top.toFloat(),
                    (child.right + dividerSize).toFloat(), child.bottom.toFloat(), paint
                )
            }
            // Rows after the first get a line above them. Except in the last column, that line is
            // extended by dividerSize to the right, so the corner where the lines cross is filled.
            if (position >= spanCount) {
                c.drawRect(
                    child.left.toFloat(), (child.top - dividerSize).toFloat(),
                    (child.right + if (column < spanCount - 1) dividerSize else 0).toFloat(),
                    child.top.toFloat(), paint
                )
            }
        }
    }
}
