/*
 * Maps each sort choice to its integer code in sort; the codes skip 5 and 6.
 */
package com.galrodex.model.bean

/**
 * sort is a var, so changing it on a constant changes that code for every user of it.
 */
enum class DynamicSort(var sort: Int) {
    /**
     * 综合排序
     */
    SHOW_SORT(0),

    /**
     * 热度排序
     */
    SORT_HOT(1),

    /**
     * 最新发帖排序
     */
    SORT_NEW_PUBLISH(2),

    /**
     * 最后回复排序
     */
    SORT_NEW_REPLY(3),

    /**
     * 查看量排序
     */
    SORT_SEEING(4),

    /**
     * 精华提示最新发帖排序
     */
    SORT_ESSENCE_NEW_PUBLISH(7),

    /**
     * 精华提示最后回复排序
     */
    SORT_ESSENCE_NEW_REPLY(8),
}
