/*
 * Inflates a static tip layout into a focusable popup that closes on outside touches.
 */
package com.galrodex.zaldador.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.galrodex.zaldador.R

class DynamicFoldTipPw(context: Context) : PopupWindow(context) {
    var view: View? = null

    /**
     * Placed after the view property so its "= null" initializer runs before initView assigns it.
     */
    init {
        initView(context)
    }

    fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.dynamic_comment_fold_tip, null)
        contentView = view
        // A background drawable is set alongside outside-touchable so outside taps dismiss the
        // window.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isOutsideTouchable = true
    }
}
