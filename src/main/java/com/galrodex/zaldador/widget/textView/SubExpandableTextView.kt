/*
 * Limits the text to maxDisplayLines. When the layout has more lines, the text is replaced with
 * the earlier lines, a shortened last visible line, "..." and the colored expandText. setText
 * keeps the uncut text in fullText unless the call comes from adjustText, which sets the
 * isAdjusting guard. The text watcher and each property setter post adjustText rather than running
 * it at once, so it runs once a layout exists.
 */
package com.galrodex.zaldador.widget.textView

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.galrodex.zaldador.R

class SubExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 可展开文本（默认值为"展开"，可以通过 XML 或代码动态设置）
    var expandText: String = "展开"
        set(value) {
            field = value
            refreshText() // 确保在设置时刷新文本
        }

    // 展开文本颜色（默认颜色为蓝色，可以通过 XML 或代码动态设置）
    var expandTextColor: Int = Color.BLUE
        set(value) {
            field = value
            refreshText() // 确保颜色更改时刷新文本
        }

    // 最大可显示行数
    var maxDisplayLines: Int = 2
        set(value) {
            field = value
            // maxLines follows this property so the view height matches the cut.
            maxLines = maxDisplayLines // 设置最大行数
            refreshText() // 刷新显示
        }

    // 存储完整的文本内容
    private var fullText: String = ""

    // 状态标志，记录当前是否展开文本
    private var isExpanded = false

    // 标记当前是否正在设置截取后的文本
    private var isAdjusting = false

    // 用于初始化时读取 XML 属性设置
    init {
        // attrs is only present when the view is inflated from XML. Each assignment here goes
        // through its setter, which posts a refresh only if text is already set.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.SubExpandableTextView)
            // 通过 XML 属性设置默认值
            expandText = ta.getString(R.styleable.SubExpandableTextView_expandText) ?: "展开"
            expandTextColor = ta.getColor(R.styleable.SubExpandableTextView_expandTextColor, Color.BLUE)
            maxDisplayLines = ta.getInt(R.styleable.SubExpandableTextView_maxDisplayLines, 2)
            // The typed array is recycled only after all three values are read.
            ta.recycle()
        }

        // 初始化时设置最大行数
        maxLines = maxDisplayLines

        // 添加文本变化监听器，当文本变化时刷新文本显示
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 只在未展开状态下调整文本
                if (!isExpanded) {
                    // adjustText calls setText, which fires this watcher again and posts another
                    // adjustText. That run returns early once the text fits within
                    // maxDisplayLines.
                    post { adjustText() }
                }
            }
        })
    }

    /**
     * 调整文本显示，确保待展开文本始终附加
     */
    private fun adjustText() {
        // Before the first layout pass, layout is null and nothing is cut.
        val layout = layout ?: return // 获取布局，若为空直接返回
        val totalLines = layout.lineCount // 获取文本总行数
        if (totalLines <= maxDisplayLines) return // 若文本行数不超过最大显示行数，则无需调整

        // 获取文本切割的起点和终点
        val lastVisibleLineIndex = maxDisplayLines - 1
        val lineStart = layout.getLineStart(lastVisibleLineIndex)
        // Line bounds are character offsets into the current text, and the end includes any
        // trailing space or newline of that line.
        val lineEnd = layout.getLineEnd(lastVisibleLineIndex)

        // 根据 lineStart 和 lineEnd 进行文本截取
        val paddingText = text.subSequence(lineStart, lineEnd)
        // 为省略号和展开文本腾出位置
        val truncatedText = paddingText.subSequence(0, (paddingText.length - (3 + expandText.length)).coerceAtLeast(0))
        // 拼接显示的文本
        val spannable = SpannableStringBuilder().apply {
            append(text.subSequence(0, lineStart)) // 添加前边完整的行
            // The cut counts characters, not measured width. With a 20-character last line and a
            // two-character expandText, 20-(3+2) = 15 characters are kept. With "..." and
            // expandText, the line is 20 characters again. A line shorter than 5 characters keeps
            // none.
            append(truncatedText) // 添加最后一行的前部分
            append("...") // 添加省略号
            append(expandText) // 添加可展开文本

            // 设置展开文本的颜色
            val expandStart = length - expandText.length
            // Only the appended expandText is colored; the "..." keeps the normal text color.
            val expandEnd = length
            setSpan(
                ForegroundColorSpan(expandTextColor),
                expandStart,
                expandEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 设置调整后的文本
        isAdjusting = true
        // The guard stops the override from storing the cut text in fullText. The finally block
        // clears the guard even if setText throws.
        try {
            setText(spannable)
        } finally {
            isAdjusting = false
        }
    }

    /**
     * 刷新文本展示，确保修改属性后能够生效
     */
    private fun refreshText() {
        // With empty text there is nothing to cut, so no adjustment is posted.
        if (text.isNotEmpty()) {
            post { adjustText() } // 刷新文本
        }
    }

    /**
     * 重写 setText 方法，记录完整文本
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The shortened text set by adjustText is not stored. A null text is stored as the string
        // "null".
        if (!isAdjusting) {
            fullText = text.toString()
        }
        super.setText(text, type)
    }
}
