/*
 * Reports every cursor or selection change of the edit text to one optional listener, which runs
 * before the base class handles the change.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class MyEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private var mCustomSectionChangedListener: CustomSectionChangedListener? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The safe call skips changes raised before a listener is set or after it is cleared with
        // null.
        mCustomSectionChangedListener?.onSectionChanged(selStart, selEnd)
        super.onSelectionChanged(selStart, selEnd)
    }

    fun setOnCustomSectionChangedListener(listener: CustomSectionChangedListener?) {
        mCustomSectionChangedListener = listener
    }

    interface CustomSectionChangedListener {
        fun onSectionChanged(selStart: Int, selEnd: Int)
    }
}
