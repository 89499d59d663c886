/*
 * Draws a vertical index bar of labels and selects an entry as the finger touches or drags along
 * it, reporting the choice to onSelectListener. Each row has a fixed height, and a touch's y
 * coordinate divided by that height gives the row index. Two special strings are drawn as tinted
 * icons, and every other entry is drawn as centred bold text. The selection can also be set from
 * code through setSelectCenter, which raises skipCallback so that one change does not reach the
 * listener.
 */
package com.galrodex.zaldador.ui.share.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.model.bean.SharePhrasesSideBarStr
import kotlin.math.min

class FastSideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Desired width passed to resolveSize in onMeasure.
     */
    private val sideBarWidth = 24.dp
    private val textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 11f,
        context.resources.displayMetrics
    )
    private val defaultItemHeight = 20.dp.toFloat()

    private val iconSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics);

    private val textColor = context.getColor(R.color.txt_secondary)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = this@FastSideBar.textSize
        this.color = textColor
        this.textAlign = Paint.Align.CENTER
        this.typeface = android.graphics.Typeface.DEFAULT_BOLD
    }

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = context.getColor(R.color.main_color)
        this.style = Paint.Style.FILL
    }

    private val selectedTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = this@FastSideBar.textSize
        this.color = -1
        this.textAlign = Paint.Align.CENTER
        this.typeface = android.graphics.Typeface.DEFAULT_BOLD
    }

    /**
     * The icon is drawn as a square of side iconSize centred on the row. SRC_IN tints it white
     * when selected and textColor otherwise.
     */
    fun drawIcon(
        canvas: Canvas, icon: Drawable, cx: Float, cy: Float, isSelected: Boolean
    ) {
        val half = iconSize / 2
        val left = (cx - half).toInt()
        val top = (cy - half).toInt()
        val right = (cx + half).toInt()
        val bottom = (cy + half).toInt()

        icon.setBounds(left, top, right, bottom)
        icon.colorFilter = if (isSelected) {
            PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN)
        } else {
            PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
        icon.draw(canvas)
    }

    fun drawLabel(canvas: Canvas, text: String, cx: Float, cy: Float, paint: Paint) {
        // The 10f is added in raw pixels and is not scaled by density.
        canvas.drawText(text, cx, cy + 10f, paint)
    }

    private var itemHeight = 0f

    // Set when the selection is changed from code so the listener is not notified
    private var skipCallback = false

    /**
     * Replacing the list clears the selection without notifying the listener. It also requests
     * layout, because the measured height depends on the item count.
     */
    var items: List<String> = listOf()
        set(value) {
            field = value
            selectedIndex = -1

            requestLayout()
            invalidate()
        }

    private var selectedIndex = -1
        set(value) {
            // Out-of-range values are dropped, except -1, which clears the selection without
            // notifying. Writing the current value neither redraws nor notifies.
            if (field == value || (value != -1 && value !in items.indices)) return
            field = value
            invalidate()
            // Clearing the selection only redraws and never notifies.
            if (value == -1) return

            // skipCallback suppresses exactly one notification and is reset right after.
            if (!skipCallback) onSelectListener?.onItemSelected(value, items[value])
            else skipCallback = false
        }

    var onSelectListener: OnSideBarSelectListener? = null

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true lets the detector receive the move events that follow, which drive
            // onScroll.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onScroll(
                e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
            ): Boolean {
                selectAtY(e2.y)
                return true
            }
        })

    private fun selectAtY(y: Float) {
        if (items.isEmpty()) return
        // For example, with a row height of 40 px, y = 95 gives row 2. Touches past the last row
        // clamp to the last index.
        selectedIndex = (y / itemHeight).toInt().coerceIn(items.indices)
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return

        val cx = width / 2f
        // The highlight radius is 35% of the smaller of width and row height, so a 48 px width
        // with 40 px rows gives 14 px.
        val circleRadius = min(width * 1.0f, itemHeight)*0.35f
        items.forEachIndexed { index, s ->
            val cy = itemHeight * (index + 0.5f)

            if (index == selectedIndex) {
                canvas.drawCircle(cx, cy, circleRadius, circlePaint)
            }

            if (TextUtils.equals(SharePhrasesSideBarStr.DISPLAY_TYPE_CUR_CHAT.value, s)) {
                // The drawable is fetched on every draw so that its tint and bounds can be set for
                // this row.
                val icon = context.getDrawable(R.drawable.ic_side_bar_cur_chat)!!
                drawIcon(canvas, icon, cx, cy, index == selectedIndex)
            } else if (TextUtils.equals(SharePhrasesSideBarStr.DISPLAY_TYPE_GROUP_CHAT.value, s)) {
                val icon = context.getDrawable(R.drawable.ic_side_bar_group_chat)!!
                drawIcon(canvas, icon, cx, cy, index == selectedIndex)
            } else {
                val paint = if (index == selectedIndex) selectedTextPaint else textPaint
                drawLabel(canvas, s, cx, cy, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Row height is reset to the fixed default on every measure. The desired height is count ×
        // row height, so 10 rows of 40 px give 400, which the parent's spec may override.
        itemHeight = defaultItemHeight
        val measuredHeight = (items.size * itemHeight).toInt()
        val w = resolveSize(sideBarWidth, widthMeasureSpec)
        val h = resolveSize(measuredHeight, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // ACTION_DOWN and ACTION_MOVE also select directly, in addition to the detector. Returning
        // true consumes the whole gesture.
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                selectAtY(event.y)
            }

            MotionEvent.ACTION_UP -> {
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Text not found in items is ignored. The index != selectedIndex check matters: the setter
     * returns early on an unchanged value, so skipCallback would otherwise stay true and swallow
     * the next user selection.
     */
    fun setSelectCenter(text: String) {
        val index = items.indexOf(text)
        if (index != selectedIndex && index != -1) {
            skipCallback = true
            selectedIndex = index
        }
    }

    interface OnSideBarSelectListener {
        fun onItemSelected(index: Int, text: String)
    }
}
