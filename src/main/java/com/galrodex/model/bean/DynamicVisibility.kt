package com.galrodex.model.bean

/**
 * visible of a dynamic. The value is also the index into the share sheet's visibility labels
 * (public, author only, channel only). Compare by value, never ordinal.
 */
enum class DynamicVisibility(val value: Int) {
    DYNAMIC_VISIBILITY_PUBLIC(0), // 公开
    DYNAMIC_VISIBILITY_AUTHOR(1), // 仅作者可见
    DYNAMIC_VISIBILITY_CHANNEL(2) // 仅频道内可见
}
