/*
 * Orders URLSpans by their start offset in editText's text. editText must be set before sorting. A
 * span not attached to that text has start -1 and sorts first.
 */
package com.galrodex.zaldador.ext

import android.text.style.URLSpan
import android.widget.EditText
import kotlin.comparisons.compareValues

/**
 * 根据URLSpan在editText的位置排序
 */
class DynamicTopicSpanComparator<T> : Comparator<Any?> {
    lateinit var editText: EditText
    override fun compare(span1: Any?, span2: Any?): Int {
        val start1 = editText.text.getSpanStart(span1 as URLSpan)
        val start2 = editText.text.getSpanStart(span2 as URLSpan)
        return compareValues(start1, start2)
    }
}
