package com.galrodex.model.bean.bus

/**
 * What a web page shows, for pages the app treats specially. Compare by type, never ordinal.
 */
enum class WebContentType(val type: Int) {
    TYPE_FAME_HALL(1) // 名人堂
}
