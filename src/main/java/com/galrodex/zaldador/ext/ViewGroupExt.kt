/*
 * Helpers that hide a container when none of its children is VISIBLE, and that read a child
 * without index errors.
 */
package com.galrodex.zaldador.ext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible

/**
 * 更新视图的可见性，基于子控件的可见性
 *
 * 如果至少有一个子控件是可见的 ([View.VISIBLE])，
 * 父视图将被设置为 [View.VISIBLE]。如果没有任何子控件是可见的，
 * 或者没有子控件，父视图将被设置为 [View.GONE]。
 *
 */
fun updateVisibilityByChildren(viewGroup: ViewGroup?) {
    runCatching {
        viewGroup?.let { group ->
            val anyVisible = group.children.any { it.visibility == View.VISIBLE }
            // INVISIBLE children count as hidden. A false result sets the group to GONE, which
            // includes the case where it has no children.
            group.isVisible = anyVisible
        }
    }
}
fun ViewGroup.getChildAtOrNull(index: Int): View? {
    if (index < 0) return null
    if (index >= childCount) return null
    return getChildAt(index)
}

@JvmName("updateVisibilityByChildrenOf")
fun ViewGroup?.updateVisibilityByChildren() = updateVisibilityByChildren(this)
