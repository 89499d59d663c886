package com.galrodex.model.bean

/**
 * type of the pet co-raising card in a private chat. Compare by type, never ordinal.
 */
enum class PetCoRaiseCardType(val type: Int) {
    UNKNOWN(0),
    INVITE(1), // 可邀请
    INVITE_SENT(2), // 已发出邀请
    INVITE_RECEIVED(3) // 收到邀请
}
