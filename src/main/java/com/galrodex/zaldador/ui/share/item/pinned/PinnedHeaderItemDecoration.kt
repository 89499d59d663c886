/*
 * Draws a copy of a row of the pinned view type over the top of a RecyclerView and routes taps on
 * that copy to a listener. Each onDrawOver finds the nearest pinned row at or above the first
 * visible child, binds it into one reused view holder, measures and draws it, and records where it
 * landed. The touch listener, added on the first draw, relies on the bounds and position left by
 * the latest draw, so taps reach the header only once it has been drawn. A Builder sets the view
 * type, the click ids and the listener.
 */
package com.galrodex.zaldador.ui.share.item.pinned

import android.graphics.Canvas
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the last row of the pinned view type above the first visible row drawn at the top of the
 * list, pushed up by the next such row as it arrives. Taps on the drawn header go to the header
 * click listener instead of the rows below it.
 */
class PinnedHeaderItemDecoration private constructor(builder: Builder) : RecyclerView.ItemDecoration() {

    private val pinnedType = builder.pinnedType
    private val clickIds = builder.clickIds
    private val disableHeaderClick = builder.disableHeaderClick
    private val headerClickListener = builder.headerClickListener

    /**
     * One holder, created when first needed and rebound for whichever position is pinned; its
     * itemView is never added to the RecyclerView here, only measured, laid out and drawn by hand.
     */
    private var headerHolder: RecyclerView.ViewHolder? = null
    /**
     * Adapter position bound into headerHolder by the last draw; this is the position handed to
     * the listener.
     */
    private var headerPosition = RecyclerView.NO_POSITION
    /**
     * Where the header was drawn in the last pass, in RecyclerView coordinates; it stays empty
     * when nothing was drawn, so touches pass straight through.
     */
    private val headerRect = Rect()
    private var touchListenerAdded = false

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Done here because the decoration first meets its RecyclerView when drawn; the flag keeps
        // it to one touch listener.
        addTouchListener(parent)
        // Cleared first so that any early return below leaves no stale hit area from an earlier
        // frame.
        headerRect.setEmpty()
        val adapter = parent.adapter ?: return
        if (parent.childCount == 0) return
        val firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0))
        if (firstPosition == RecyclerView.NO_POSITION) return
        var position = firstPosition
        // Walks back from the first visible position to the closest pinned row: with pinned rows
        // at 0 and 5 and the first visible row at 8, the header is row 5; if there is none at or
        // above, nothing is drawn.
        while (position >= 0 && adapter.getItemViewType(position) != pinnedType) {
            position--
        }
        if (position < 0) return
        val header = bindHeader(parent, adapter, position) ?: return

        // The next pinned row pushes the header up as it reaches the header's bottom.
        var offset = 0
        // Only the first pinned child below the top child matters. With a header 100 px tall and
        // that child's top at 60, offset is -40 and the header slides up by 40; a top at 0 or
        // less, or at 100 or more, leaves offset 0.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition != RecyclerView.NO_POSITION && adapter.getItemViewType(childPosition) == pinnedType) {
                if (child.top < header.height && child.top > 0) {
                    offset = child.top - header.height
                }
                break
            }
        }
        c.save()
        // Padding is added so the header sits in the list's content area, matching the width
        // measured in bindHeader.
        c.translate(parent.paddingLeft.toFloat(), (parent.paddingTop + offset).toFloat())
        header.draw(c)
        c.restore()
        // The same bounds the header was drawn at, so hit-testing in the touch listener matches
        // what is on screen, push-up offset included.
        headerRect.set(
            parent.paddingLeft, parent.paddingTop + offset,
            parent.paddingLeft + header.width, parent.paddingTop + offset + header.height
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindHeader(
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        position: Int
    ): View? {
        // The cast lets the unknown holder type be passed back to createViewHolder and
        // bindViewHolder.
        val typedAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = headerHolder ?: typedAdapter.createViewHolder(parent, pinnedType).also { headerHolder = it }
        // Rebound every draw so that a changed row (e.g. a folded group's arrow) shows at once.
        typedAdapter.bindViewHolder(holder, position)
        headerPosition = position
        val header = holder.itemView
        // Width is the list's content width; height is the row's fixed layout height when it has
        // one, else at most the list's height.
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val lp = header.layoutParams
        val heightSpec = if (lp != null && lp.height > 0) {
            View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        // Laid out at 0,0 because placement is done by the canvas translate in onDrawOver.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        return header
    }

    private fun addTouchListener(parent: RecyclerView) {
        if (touchListenerAdded) return
        touchListenerAdded = true
        val detector = GestureDetector(parent.context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down lets the detector go on to report the tap or the long press.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap that misses every click id still reports the header root, so null only
                // comes from there being no holder or no drawn rect.
                val (view, id) = findClicked(e) ?: return false
                headerClickListener?.onHeaderClick(view, id, headerPosition)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                val (view, id) = findClicked(e) ?: return
                headerClickListener?.onHeaderLongClick(view, id, headerPosition)
            }
        })
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only events inside the drawn header are fed to the detector; all others go to
                // the rows as usual.
                if (disableHeaderClick || !headerRect.contains(e.x.toInt(), e.y.toInt())) return false
                detector.onTouchEvent(e)
                // Taps on the header are kept from the row drawn beneath it.
                return e.action == MotionEvent.ACTION_UP
            }
        })
    }

    /**
     * The tapped click-id view under the event, else the header root with its own id.
     */
    private fun findClicked(e: MotionEvent): Pair<View, Int>? {
        val header = headerHolder?.itemView ?: return null
        if (headerRect.isEmpty) return null
        // Turns event coordinates into header-local ones by subtracting the drawn origin, which
        // already includes the push-up offset.
        val x = e.x.toInt() - headerRect.left
        val y = e.y.toInt() - headerRect.top
        // Ids are tried in the order given to setClickIds, so when visible views overlap the first
        // id listed wins.
        for (id in clickIds) {
            val view = header.findViewById<View>(id) ?: continue
            if (view.visibility == View.VISIBLE && boundsInHeader(view, header).contains(x, y)) {
                return view to id
            }
        }
        // Falls back to the root, so a tap anywhere on the header is reported even with no click
        // ids set.
        return header to header.id
    }

    private fun boundsInHeader(view: View, header: View): Rect {
        val rect = Rect(0, 0, view.width, view.height)
        var current: View = view
        // Adds each ancestor's left and top until the header is reached, giving the view's bounds
        // within the header; the loop stops early at a parent that is not a ViewGroup.
        while (current !== header) {
            rect.offset(current.left, current.top)
            current = (current.parent as? ViewGroup) ?: break
        }
        return rect
    }

    /**
     * pinnedType must be the adapter view type of the rows to pin; the other options default to no
     * click ids, clicks enabled and no listener.
     */
    class Builder(internal val pinnedType: Int) {
        internal var clickIds: IntArray = IntArray(0)
        internal var disableHeaderClick = false
        internal var headerClickListener: OnHeaderClickListener? = null

        fun setClickIds(vararg ids: Int): Builder {
            // The vararg array is stored as passed.
            clickIds = ids
            return this
        }

        fun disableHeaderClick(disable: Boolean): Builder {
            disableHeaderClick = disable
            return this
        }

        fun setHeaderClickListener(listener: OnHeaderClickListener?): Builder {
            headerClickListener = listener
            return this
        }

        fun create(): PinnedHeaderItemDecoration = PinnedHeaderItemDecoration(this)
    }
}
