package com.galrodex.model.bean

/**
 * On/off of the game partner (AI bot) switches, e.g. system_bot_status and show_float. Compare by
 * type, never ordinal.
 */
enum class GamePartnerSwitch(val type: Int) {
    SWITCH_OFF(0),
    SWITCH_ON(1)
}
