package com.galrodex.model.bean

/**
 * lottery_status of a dynamic. LOTTERY_DEFAULT is 0, which also stands for no tag drawable.
 * Compare by status, never ordinal.
 */
enum class LotteryStatus(val status: Int) {
    LOTTERY_DEFAULT(0),
    LOTTERY_GO(1), // 去抽奖
    LOTTERY_OPEN(2), // 开奖中
    LOTTERY_HAS_OPEN(3) // 已开奖
}
