package com.galrodex.model.bean

/**
 * gift_way: where the send-gift sheet was opened. Compare by value, never ordinal.
 */
enum class GiftWay(val value: Int) {
    PERSONAL_PAGE(1), // 个人主页
    USER_INFO_DLG(2), // 用户资料卡
    C2C_CHAT(3), // 私聊
    GUARD(4), // 守护/礼物墙
    AI_GAME_PARTNER(5) // AI游戏搭子
}
