package com.galrodex.model.bean

/**
 * Where the select-game page was opened; also part of its result bus key. Compare by type, never
 * ordinal.
 */
enum class SelectGameFromType(val type: Int) {
    UNKNOWN(0),
    TYPE_FROM_MINE(1) // 我的
}
