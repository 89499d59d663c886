package com.galrodex.model.bean

/**
 * type of a circle home-page module (OfficialRecommendModuleItem); also its row type. Compare by
 * value, never ordinal.
 */
enum class OfficialRecommendModule(val value: Int) {
    HOME_PAGE_MODULE_TYPE_DEFAULT(0),
    HOME_PAGE_MODULE_TYPE_TOOL(1), // 热门功能
    HOME_PAGE_MODULE_TYPE_RECOMMEND(2), // 官方推荐
    HOME_PAGE_MODULE_TYPE_ACTIVITY(3), // 精彩活动
    HOME_PAGE_MODULE_TYPE_RANKING(4), // 排行榜
    HOME_PAGE_MODULE_TYPE_CHATROOM(5) // 聊天室
}
