package com.galrodex.model.bean

/**
 * What the prohibition page sets a duration for. Compare by type, never ordinal.
 */
enum class ProhibitSpeechType(val type: Int) {
    PROHIBIT_SPEECH(1), // 禁言
    BAN_USER(2) // 封禁
}
