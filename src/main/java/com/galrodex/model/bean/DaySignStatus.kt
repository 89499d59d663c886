package com.galrodex.model.bean

/**
 * sign_in_status of a day in the daily welfare sign-in. Compare by status, never ordinal.
 */
enum class DaySignStatus(val status: Int) {
    SIGN_IN_ACTIVE(1), // 可签到
    SIGN_IN_DONE(2), // 已签到
    SIGN_IN_EXPIRE(3) // 已过期，可补签
}
