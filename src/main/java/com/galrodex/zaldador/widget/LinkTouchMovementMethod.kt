/*
 * Follows one touch sequence at a time: the span under ACTION_DOWN is stored, and ACTION_UP clicks
 * it only if the finger is still on that same span. Returning false when no span was pressed lets
 * the view's own touch handling and its parent take the touch. One shared instance serves every
 * TextView it is set on, so the pressed span is state shared across them.
 */
package com.galrodex.zaldador.widget

import android.annotation.SuppressLint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * 文本内链接点击：只在手指落在 ClickableSpan 上时消费触摸并触发点击，
 * 其余触摸交还给外层（例如列表条目的点击）。
 */
class LinkTouchMovementMethod private constructor() : View.OnTouchListener {

    private var mPressedSpan: ClickableSpan? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val textView = v as? TextView ?: return false
        val text = textView.text as? Spanned ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPressedSpan = findSpan(textView, text, event)
                return mPressedSpan != null
            }
            MotionEvent.ACTION_UP -> {
                val span = mPressedSpan
                mPressedSpan = null
                if (span != null && span == findSpan(textView, text, event)) {
                    span.onClick(textView)
                    return true
                }
                // A press that moved off its span still consumes the UP, so the outer click does
                // not fire.
                return span != null
            }
            MotionEvent.ACTION_MOVE -> return mPressedSpan != null
            MotionEvent.ACTION_CANCEL -> {
                mPressedSpan = null
            }
        }
        return false
    }

    private fun findSpan(textView: TextView, text: Spanned, event: MotionEvent): ClickableSpan? {
        val layout = textView.layout ?: return null
        // Converts the touch into layout coordinates; for example, a touch at x=50 with 12 px
        // total left padding and no scroll hits layout x=38.
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        // A touch past the end of a line hits no character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }

    companion object {
        private val sInstance by lazy { LinkTouchMovementMethod() }

        @JvmStatic
        fun getInstance(): LinkTouchMovementMethod = sInstance
    }
}
