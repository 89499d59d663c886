package com.galrodex.zaldador.ui.circle.server.constant

/**
 * 功能描述：动态列表的排序类型
 */
enum class DynamicOrderType(val value: Int) {
    /**
     * 按热度排序，与 DynamicSort.SORT_HOT 同值
     */
    DYNAMIC_BY_HOT(1)
}
