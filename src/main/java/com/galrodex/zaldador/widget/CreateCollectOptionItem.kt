/*
 * Builds its row in code: a delete icon 20dp square, then an input that takes up the rest of the
 * width. The tap on the icon and the watcher on the input both report to the one listener, which
 * can be set or replaced at any time. mEmpty remembers the last state that was reported.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.showKeyboard

/**
 * One option row of the poll editor: a delete button and the option's input. The listener hears a
 * tap on delete, and when the input turns blank or stops being blank.
 */
class CreateCollectOptionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface CreateOptionListener {
        fun onOptionDelete(item: CreateCollectOptionItem)
        fun onEmptyChanged(isEmpty: Boolean)
    }

    private val ivDelete = ImageView(context)
    private val etOption = EditText(context)
    private var mListener: CreateOptionListener? = null
    /**
     * This starts true to match the new, empty input, so the listener hears only real changes.
     */
    private var mEmpty = true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        // This converts dp to pixels: at a density of 3, the icon is 60px.
        val iconSize = (20 * density).toInt()
        ivDelete.setImageResource(R.drawable.ic_delete_normal)
        addView(ivDelete, LayoutParams(iconSize, iconSize))
        etOption.background = null
        etOption.hint = "请输入选项"
        etOption.maxLines = 1
        etOption.isSingleLine = true
        etOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        addView(etOption, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            marginStart = (12 * density).toInt()
        })
        ivDelete.setOnClickListener { mListener?.onOptionDelete(this) }
        etOption.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank counts as empty, so typing a space fires nothing; typing "a" afterwards
                // reports false once.
                val empty = s.isNullOrBlank()
                if (empty != mEmpty) {
                    mEmpty = empty
                    mListener?.onEmptyChanged(empty)
                }
            }
        })
    }

    fun setCreateOptionListener(listener: CreateOptionListener?) {
        mListener = listener
    }

    /**
     * The text is returned as typed, without trimming, so it may be blank.
     */
    fun getOptionContent(): String = etOption.text?.toString() ?: ""

    /** Puts the cursor into the input and opens the keyboard. */
    fun focusEdit() {
        showKeyboard(etOption)
    }
}
