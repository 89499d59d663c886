package com.galrodex.model.bean

/**
 * Description 实名认证类型
 游戏实名认证还是APP实名认证
 */
enum class RealNameAuthType(val code: Int) {
    /**
     * Codes start at 1, so ordinal and code differ: APP has ordinal 0 and code 1. Always match on
     * code.
     */
    APP(1),
    GAME(2)
}
