/*
 * Gives text a weight between regular and bold by drawing each glyph both filled and stroked 0.8
 * px wide. This thickens the letters without a bold typeface, and subclasses inherit it.
 */
package com.galrodex.zaldador.widget.textView

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 中粗文字：用描边加粗画出介于常规与粗体之间的字重。
 */
open class MediumTv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = MEDIUM_STROKE_WIDTH
    }

    companion object {
        private const val MEDIUM_STROKE_WIDTH = 0.8f
    }
}
