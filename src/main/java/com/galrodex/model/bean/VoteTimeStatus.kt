package com.galrodex.model.bean

/**
 * vote_status of a vote module. Compare by status, never ordinal.
 */
enum class VoteTimeStatus(val status: Int) {
    STATUS_START_WAIT(1), // 未开始
    STATUS_AFOOT(2), // 进行中
    STATUS_FINISH(3) // 已结束
}
