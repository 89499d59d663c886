package com.galrodex.model.bean

/**
 * media_type of a dynamic. Pictures 1 and video 2 match the literal checks elsewhere; long text
 * carries pictures too. Compare by status, never ordinal.
 */
enum class DynamicType(val status: Int) {
    DYNAMIC_WITH_PICTURE(1), // 图片
    DYNAMIC_WITH_VIDEO(2), // 视频
    DYNAMIC_PURE_TEXT(3), // 纯文字
    DYNAMIC_LONG_TEXT(4) // 长文（长图）
}
