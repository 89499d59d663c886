package com.galrodex.zaldador.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// 禁用动画
fun ViewPager2.disableItemAnimator() {
    (getChildAt(0) as? RecyclerView)?.let {
        // Child 0 is expected to be the pager's internal RecyclerView. If it is anything else,
        // this does nothing.
        it.itemAnimator = null
    }
}

// 禁用过度滚动
fun ViewPager2.disableOverScroll() {
    (getChildAt(0) as? RecyclerView)?.let {
        // Child 0 is expected to be the pager's internal RecyclerView. If it is anything else,
        // this does nothing.
        it.overScrollMode = View.OVER_SCROLL_NEVER
    }
}

/**
 * 安全设置 ViewPager2 的当前页面
 *
 * 该扩展方法用于安全地设置 ViewPager2 当前显示的页面。
 * 它会在尝试设置页面前进行边界检查，防止因索引越界而导致的崩溃。
 *
 * @param index 要设置的页面索引
 * @param smoothScroll 是否使用平滑滚动动画，默认为 false
 */
fun ViewPager2.setCurrentItemSafely(index: Int, smoothScroll: Boolean = false) {
    // An index outside 0 until itemCount, or a missing adapter, leaves the current page unchanged.
    if (index > -1) {
        if (index < (adapter?.itemCount ?: 0)) {
            setCurrentItem(index, smoothScroll)
        }
    }
}
