package com.galrodex.model.bean

/**
 * biz of a group: a circle (server) group or a small (sub) group. 0 is also what a missing
 * KEY_GROUP_BIZ reads as. Compare by value, never ordinal.
 */
enum class GroupBiz(val value: Int) {
    GROUP_SERVER(0), // 圈子群
    GROUP_SMALL(1) // 小群
}
