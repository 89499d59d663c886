package com.galrodex.model.bean

/**
 * way sent with a friend apply or follow: where the request was made. Compare by value, never
 * ordinal.
 */
enum class AddFriendWayType(val value: Int) {
    DEFAULT(0), // 默认
    PERSONAL_PAGE(1), // 个人主页
    DYNAMIC_DETAIL(2), // 动态详情
    C2C(3), // 私聊
    FOLLOW_LIST(4), // 关注列表
    FANS_LIST(5), // 粉丝列表
    MUTUAL_FOLLOW_LIST(6) // 互关列表
}
