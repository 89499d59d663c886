package com.galrodex.model.bean

/**
 * type in the dynamichandle JSON that reports a share-sheet action to the web page. Compare by
 * value, never ordinal.
 */
enum class ShareHandleType(val value: Int) {
    Handle_Top(1), // 置顶
    Handle_Essence(2), // 精华
    Handle_Recommend(3), // 推荐
    Handle_Push(4), // 推送
    Handle_Visible(5), // 可见范围
    Handle_comment_privilege(6), // 评论权限
    Handle_Channel(7), // 修改所属频道
    Handle_Delete(8) // 删除
}
