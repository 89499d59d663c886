/*
 * Wraps a single TextWatcher that forwards the text after each change to one replaceable callback;
 * only afterTextChanged is used.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Search input that reports its text after every change, for searching while typing.
 */
class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var mTextChangedListener: ((String?) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Also fires for text set in code, and does nothing until a listener is set; a
                // null Editable is passed on as null.
                mTextChangedListener?.invoke(s?.toString())
            }
        })
    }

    /**
     * Passing null stops the reports.
     */
    fun setOnTextChangedListener(listener: ((String?) -> Unit)?) {
        mTextChangedListener = listener
    }
}
