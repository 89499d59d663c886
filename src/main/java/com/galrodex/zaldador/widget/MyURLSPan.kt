/*
 * A link span whose click goes to an optional listener and whose text is drawn in a fixed color
 * with no underline.
 */
package com.galrodex.zaldador.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class MyURLSPan(url: String) : URLSpan(url) {
    private var clickListener: ClickListener? = null

    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }

    override fun onClick(widget: View) {
        // Super is not called, so URLSpan's default opening of the URL never happens; with no
        // listener a click does nothing.
        clickListener?.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#00D9C6") // 设置 URL 文字颜色
        ds.isUnderlineText = false // 是否显示下划线
    }

    interface ClickListener {
        fun onClick()
    }
}
