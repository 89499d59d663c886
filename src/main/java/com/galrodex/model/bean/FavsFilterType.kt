package com.galrodex.model.bean

/**
 * favs_filter_type of the favourites filter; the all-circles item is built locally. Compare by
 * type, never ordinal.
 */
enum class FavsFilterType(val type: Int) {
    ALL(0) // 全部
}
