/*
 * Red-dot categories, each keyed by the Int code held in value.
 */
package com.galrodex.model.bean

//红点类型
enum class TrackPointType(val value: Int) {
    SERVER_POINTS_TASK(1),
    PLATFORM_TASK(2),
    PLATFORM_BACKPACK(3), //背包
    REDEMPTION_CODE(4),//兑换
    /**
     * Code 5 is skipped, so a search by value for 5 finds no constant.
     */
    DYNAMIC_LIKE_CODE(6),//点赞
    COMMENT_REPLY_CODE(7), //评论，回复
    DISCOVER_GAME_RECOMMEND(8),
    LONG_VIP_GAME_GIFT_PACKAGE(9),
    LONG_VIP_INVIOLABLE(10),
    DISCOVER_SQUARE_RECOMMEND_NEW(11) //发现广场
}
