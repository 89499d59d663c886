package com.galrodex.model.bean.bus

/**
 * Collect operations sent as DynamicOperateBean.operateType; 0 and 4 (removed) are already taken.
 * Compare by value, never ordinal.
 */
enum class DynamicOperateBeanType(val value: Int) {
    COLLECT(5), // 收藏
    CANCEL_COLLECT(6) // 取消收藏
}
