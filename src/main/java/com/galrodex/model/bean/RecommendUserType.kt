package com.galrodex.model.bean

//推荐用户类型
//状态 -- RECOMMEND_USER_TYPE_STATUS
//城市 -- RECOMMEND_USER_TYPE_CITY
enum class RecommendUserType(val value: Int) {
    /**
     * value holds the integer code; NONE (0) is neither status nor city.
     */
    RECOMMEND_USER_TYPE_NONE(0),
    RECOMMEND_USER_TYPE_STATUS(1),
    RECOMMEND_USER_TYPE_CITY(2),
}
