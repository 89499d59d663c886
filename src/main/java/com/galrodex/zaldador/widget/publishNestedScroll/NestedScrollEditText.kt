package com.galrodex.zaldador.widget.publishNestedScroll

import android.content.Context
import android.util.AttributeSet
import com.galrodex.zaldador.widget.MyEditText

/**
 * Content input of the publish pages. It grows with its text and does not scroll itself, so the
 * page's InterceptMoveEventScrollView scrolls the text together with the rest of the page. It is a
 * MyEditText, so the publish pages can follow its selection.
 */
class NestedScrollEditText(
    context: Context,
    attrs: AttributeSet
) : MyEditText(context, attrs) {

    init {
        isVerticalScrollBarEnabled = false
    }

    override fun canScrollVertically(direction: Int): Boolean = false
}
