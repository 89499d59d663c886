/*
 * A RecyclerView smooth scroller that stops when the target item's end lines up with the list's
 * end, on either axis, instead of at the start.
 */
package com.galrodex.zaldador.ui.dynamic

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class EndShowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * 返回SNAP_TO_END：滚动后让item末尾对齐，保证item完全可见。
     */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_END

    /**
     * 水平方向同样对齐到末尾（SNAP_TO_END）。
     */
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_END
}
