package com.galrodex.model.bean

/**
 * category of a game propaganda item (GamePropaganda). Compare by type, never ordinal.
 */
enum class GamePropagandaType(val type: Int) {
    TYPE_PICTURE(1), // 图片
    TYPE_VIDEO(2) // 视频
}
