package com.galrodex.model.bean

/**
 * Which top-right button the friend-circle list shows. Compare by value, never ordinal.
 */
enum class HomeOperateType(val value: Int) {
    TYPE_REFRESH(1), // 刷新
    TYPE_SCROLL_TO_TOP(2) // 返回顶部
}
