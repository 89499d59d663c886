package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A grid inside a scroll view: it is as tall as all its rows, so the scroll view scrolls them.
 */
class GridViewForScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
