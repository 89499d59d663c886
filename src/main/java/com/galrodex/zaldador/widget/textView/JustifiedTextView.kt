/*
 * Draws the view's text on a single line with the characters spread so the first starts at the
 * left padding and the last ends at the right padding edge. onDraw picks between this drawing and
 * the normal TextView drawing from the isJustified flag, and setJustified changes that flag and
 * redraws.
 */
package com.galrodex.zaldador.widget.textView

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class JustifiedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 是否启用两端对齐，默认启用
    private var isJustified: Boolean = true

    fun setJustified(justified: Boolean) {
        isJustified = justified
        // The invalidate leads to onDraw, where the new flag picks the drawing path.
        invalidate()  // 重绘视图
    }

    // 绘制两端对齐效果
    private fun drawJustifiedText(canvas: Canvas) {
        val text = text.toString()
        val paint = paint
        // Drawing straight onto the canvas skips TextView's own text drawing, so the paint gets
        // the view's current text color first.
        paint.color = currentTextColor
        val width = width - paddingLeft - paddingRight
        // The first line's baseline is used for every character, so all text lands on one line.
        val baseline = baseline.toFloat()

        // 给定的文本长度
        val textLength = text.length
        if (textLength == 0) return

        // 单个字符时，直接绘制该字符
        if (textLength == 1) {
            canvas.drawText(text, paddingLeft.toFloat(), baseline, paint)
            return
        }

        // 两个字符时，分别贴左右两端绘制
        if (textLength == 2) {
            val firstText = text[0].toString()
            val secondText = text[1].toString()
            val secondTextWidth = paint.measureText(secondText)
            canvas.drawText(firstText, paddingLeft.toFloat(), baseline, paint)
            // The second character's right edge is placed on the right padding edge.
            canvas.drawText(secondText, paddingLeft + width - secondTextWidth, baseline, paint)
            return
        }

        // 存储每个字符的宽度
        val textWidths = FloatArray(textLength)
        var totalTextWidth = 0f

        // 计算每个字符的宽度
        for (i in text.indices) {
            textWidths[i] = paint.measureText(text[i].toString())
            totalTextWidth += textWidths[i]
        }

        // 计算每个字符之间的间距
        val spaceBetweenChars = (width - totalTextWidth) / (textLength - 1)

        // 绘制每个字符，并进行两端对齐
        var currentX = paddingLeft.toFloat()
        // Example: width 100 and four characters 10 wide each give a total of 40 and a gap of
        // (100-40)/3 = 20, so they are drawn at x = 0, 30, 60 and 90 after the left padding, and
        // the last one ends at 100.
        for (i in text.indices) {
            canvas.drawText(text[i].toString(), currentX, baseline, paint)
            currentX += textWidths[i] + spaceBetweenChars
        }
    }

    // 重写 onDraw 方法进行绘制
    override fun onDraw(canvas: Canvas) {
        // 先绘制背景
        background?.draw(canvas)

        // 如果文本启用两端对齐，并且有文本内容，则绘制
        if (isJustified && text.isNotEmpty()) {
            // 自定义绘制两端对齐文本
            drawJustifiedText(canvas)
        } else {
            // Used when justification is off or there is no text.
            super.onDraw(canvas) // 否则默认绘制文本
        }
    }
}
