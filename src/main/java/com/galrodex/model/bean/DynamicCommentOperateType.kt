package com.galrodex.model.bean

/**
 * actionType of an item in the comment long-press menu (DynamicCommentOperateItem). Compare by
 * type, never ordinal.
 */
enum class DynamicCommentOperateType(val type: Int) {
    TYPE_COPY(1), // 复制
    TYPE_DELETE(2), // 删除
    TYPE_TOP(3), // 置顶
    TYPE_CANCEL_TOP(4), // 取消置顶
    TYPE_FOLD(5), // 折叠
    TYPE_UNFOLD(6) // 展开
}
