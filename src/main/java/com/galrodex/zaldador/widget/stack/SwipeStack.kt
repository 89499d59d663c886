/*
 * Shows at most STACK_SIZE adapter views starting at mCurrentIndex, removing and re-adding all of
 * them on every rebuild. Cards lower in the stack are scaled down and shifted down by one step per
 * level of depth. Releasing the top card past SWIPE_THRESHOLD of the width flies it off;
 * afterwards the stack advances mCurrentIndex, rebuilds and notifies the listener. A shorter drag
 * springs back. The adapter's observer rebuilds on a data change and restarts from the first card
 * on invalidation.
 */
package com.galrodex.zaldador.widget.stack

import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.BaseAdapter
import kotlin.math.abs

/**
 * A stack of cards from an adapter: the top card can be swiped away to the left or right, which
 * shows the next one; the listener hears each swipe and when no card is left.
 */
class SwipeStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface SwipeStackListener {
        fun onViewSwipedToLeft(position: Int)
        fun onViewSwipedToRight(position: Int)
        fun onStackEmpty()
    }

    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val mDensity = resources.displayMetrics.density
    private var mListener: SwipeStackListener? = null
    private var mCurrentIndex = 0
    private var mDownX = 0f
    private var mDownY = 0f
    private var mDragging = false

    private val mObserver = object : DataSetObserver() {
        override fun onChanged() {
            // The index is reset only when it passes the count. An index equal to the count is
            // kept, so an emptied stack stays empty after a change.
            if (mCurrentIndex > (adapter?.count ?: 0)) mCurrentIndex = 0
            rebuild()
        }

        override fun onInvalidated() = resetStack()
    }

    var adapter: BaseAdapter? = null
        set(value) {
            field?.unregisterDataSetObserver(mObserver)
            field = value
            value?.registerDataSetObserver(mObserver)
            // A new adapter always starts from its first card.
            mCurrentIndex = 0
            rebuild()
        }

    fun setListener(listener: SwipeStackListener?) {
        mListener = listener
    }

    /** Starts again from the first card. */
    fun resetStack() {
        mCurrentIndex = 0
        rebuild()
    }

    /**
     * Children are added bottom first, so the last child is the top card.
     */
    private fun topCard(): View? = if (childCount > 0) getChildAt(childCount - 1) else null

    private fun rebuild() {
        removeAllViews()
        val adapter = adapter ?: return
        // With count 5 and index 3, last = min(5, 6) - 1 = 4, so cards 4 and 3 are added. When the
        // index is at or past the count, nothing is added.
        val last = minOf(adapter.count, mCurrentIndex + STACK_SIZE) - 1
        // The card drawn last is on top, so the stack is added from its bottom.
        for (position in last downTo mCurrentIndex) {
            // getView gets null as convertView, so no earlier view is offered for reuse.
            addView(adapter.getView(position, null, this))
        }
        for (i in 0 until childCount) {
            // Depth 0 is the top card. With three cards the bottom one (depth 2) is scaled to 0.9
            // and moved down 16 dp.
            val depth = childCount - 1 - i
            getChildAt(i).apply {
                scaleX = 1f - depth * SCALE_STEP
                scaleY = 1f - depth * SCALE_STEP
                translationY = depth * OFFSET_STEP_DP * mDensity
                translationX = 0f
                rotation = 0f
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            maxWidth = maxOf(maxWidth, child.measuredWidth)
            maxHeight = maxOf(maxHeight, child.measuredHeight)
        }
        // Height reserves room for the full offset of STACK_SIZE - 1 lower cards, (3 - 1) * 8 = 16
        // dp, even when fewer cards are shown.
        val extra = (STACK_SIZE - 1) * OFFSET_STEP_DP * mDensity
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(maxHeight + extra.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = (width - child.measuredWidth) / 2
            child.layout(left, paddingTop, left + child.measuredWidth, paddingTop + child.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                mDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - mDownX
                // Only a horizontal move past the slop is intercepted, and only while a card is
                // shown. Taps and vertical scrolls go to the cards and the parent.
                if (topCard() != null && abs(dx) > mTouchSlop && abs(dx) > abs(ev.y - mDownY)) {
                    mDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val card = topCard() ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - mDownX
                if (!mDragging && abs(dx) > mTouchSlop) mDragging = true
                if (mDragging) {
                    card.translationX = dx
                    // Tilt grows with the drag: 100 px on a 400 px stack gives 2.5 degrees, and a
                    // full width gives 10.
                    card.rotation = dx / width * MAX_ROTATION
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dx = card.translationX
                mDragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                // On a 400 px stack a release beyond 120 px swipes the card out; a negative dx
                // means it leaves to the left.
                if (abs(dx) > width * SWIPE_THRESHOLD) swipeOut(card, dx < 0) else {
                    card.animate().translationX(0f).rotation(0f).setDuration(ANIM_DURATION).start()
                }
            }
        }
        return true
    }

    private fun swipeOut(card: View, toLeft: Boolean) {
        // The index is captured before the animation so that the end action advances from the
        // swiped card's own position.
        val position = mCurrentIndex
        card.animate()
            .translationX(if (toLeft) -width.toFloat() * 1.5f else width.toFloat() * 1.5f)
            .setDuration(ANIM_DURATION)
            .withEndAction {
                mCurrentIndex = position + 1
                rebuild()
                if (toLeft) mListener?.onViewSwipedToLeft(position) else mListener?.onViewSwipedToRight(position)
                // The listener hears the swipe first, then stack-empty once the new index reaches
                // the adapter's count.
                if (mCurrentIndex >= (adapter?.count ?: 0)) mListener?.onStackEmpty()
            }
            .start()
    }

    private companion object {
        const val STACK_SIZE = 3
        const val SCALE_STEP = 0.05f
        const val OFFSET_STEP_DP = 8f
        const val SWIPE_THRESHOLD = 0.3f
        const val MAX_ROTATION = 10f
        const val ANIM_DURATION = 200L
    }
}
