package com.galrodex.model.bean

/**
 * prompt_type of an upgrade check: how often an optional update is prompted. Compare by value,
 * never ordinal.
 */
enum class VersionUpdateShowConfig(val value: Int) {
    SHOW_IGNORE(1), // 不提示
    SHOW_ONLY_ONE(2), // 只提示一次
    SHOW_EVERYDAY(3) // 每天提示
}
