/*
 * Keeps the end compound drawable in step with focus and text. updateClearIcon runs at creation,
 * after every text change and on every focus change. onTouchEvent empties the text when a touch is
 * lifted inside the horizontal span of that drawable. Since onFocusChanged handles focus here, it
 * also passes each change on to the custom listener.
 */
package com.galrodex.zaldador.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.galrodex.zaldador.R

/**
 * Input with a clear button at its end, shown while it has focus and text; a tap on the button
 * empties it. A caller that wants to follow the focus too uses setCustomOnFocusChangeListener, as
 * the view follows focus itself.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The bounds must be set here: setCompoundDrawablesRelative uses the bounds it is given, and
     * onTouchEvent measures the touch area from their width.
     */
    private val mClearDrawable = ContextCompat.getDrawable(context, R.drawable.widgets_ic_edit_clear)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private var mCustomFocusListener: OnFocusChangeListener? = null

    init {
        updateClearIcon()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
    }

    fun setCustomOnFocusChangeListener(listener: OnFocusChangeListener?) {
        mCustomFocusListener = listener
    }

    /** Focuses the input and opens the keyboard of activity's window for it. */
    fun showKeyboard(activity: Activity?) {
        requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
        mCustomFocusListener?.onFocusChange(this, focused)
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // Only the end slot changes; the start, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) mClearDrawable else null, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val clear = compoundDrawablesRelative[2]
        // Only the lift is checked, so down and move events still reach super and place the
        // cursor. Only x is tested, so any height counts. With width 300, paddingRight 16 and an
        // icon 48 wide, left-to-right text clears for x from 236 to 284.
        if (clear != null && event.action == MotionEvent.ACTION_UP) {
            val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            val x = event.x.toInt()
            val onClear = if (rtl) {
                x in paddingLeft..(paddingLeft + clear.bounds.width())
            } else {
                x in (width - paddingRight - clear.bounds.width())..(width - paddingRight)
            }
            if (onClear) {
                // Emptying the text fires the watcher, which hides the button.
                setText("")
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
