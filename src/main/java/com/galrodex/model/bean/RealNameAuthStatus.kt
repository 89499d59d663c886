package com.galrodex.model.bean

/**
 * Description 实名认证状态
 */
enum class RealNameAuthStatus(val code: Int) {
    /**
     * Each code equals the constant's ordinal (0, 1, 2), but match on code so the two can diverge.
     */
    UNAUTHORIZED(0), // 未实名认证
    ADULT(1), // 已实名认证 已成年
    MINOR(2) // 已实名认证 未成年
}
