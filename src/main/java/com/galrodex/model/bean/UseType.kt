package com.galrodex.model.bean

/**
 * What the mentor declaration tag list is used for. Compare by type, never ordinal.
 */
enum class UseType(val type: Int) {
    USE_TYPE_MENTER(1), // 拜师宣言
    USE_TYPE_EVALUATION(2) // 评价
}
