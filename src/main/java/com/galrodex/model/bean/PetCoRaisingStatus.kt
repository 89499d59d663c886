package com.galrodex.model.bean

/**
 * state of the pet co-raising entry in private-chat settings. Compare by status, never ordinal.
 */
enum class PetCoRaisingStatus(val status: Int) {
    STATE_CAN_INVITE(1), // 可邀请
    STATE_INVITE_SENT(2), // 已邀请
    STATE_ACTIVE(3), // 共养中
    STATE_EXTINGUISHED(4) // 已熄灭
}
