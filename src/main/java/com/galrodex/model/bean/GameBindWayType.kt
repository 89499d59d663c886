package com.galrodex.model.bean

/**
 * The type values equal the ordinals here; reordering entries would break that match.
 */
enum class GameBindWayType(val type: Int) {
    GAME_BIND_WAY_NULL(0),
    GAME_BIND_WAY_PHONE(1),//手机号验证绑定
    GAME_BIND_NATIVE(2),//原生绑定页面
    GAME_BIND_WAY_H5(3),//h5绑定页面
    GAME_BIND_NOT_OPEN(4),//未开放
    GAME_BIND_T5_MINI(5),//t5 mini 绑定
    GAME_BIND_EMAIL(6),//邮箱验证
}
/*
*1-手机号；2-原生；3-H5；4-未开放；5-T5-mini； 6-邮箱
* */
