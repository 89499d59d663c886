/*
 * Flexbox layout manager that places items in rows that wrap onto new lines, with vertical
 * scrolling turned off.
 */
package com.galrodex.zaldador.ui.user.ui

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Description:FlexboxLayoutManager 禁止垂直滑动
 */
class HorizontalNoScrollLayoutManager(context: Context?) :
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
    /**
     * Returning false makes the RecyclerView ignore vertical drags, so rows that wrap past its
     * height cannot be scrolled into view.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
