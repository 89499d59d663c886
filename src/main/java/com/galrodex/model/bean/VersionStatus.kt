package com.galrodex.model.bean

/**
 * status of an upgrade check (UpgradeCheckBean). Compare by value, never ordinal.
 */
enum class VersionStatus(val value: Int) {
    STATUS_IS_NEWEST_VERSION(0), // 已是最新
    STATUS_VERSION_HAS_AVAILABLE_VERSION(1), // 有新版本
    STATUS_VERSION_HAS_FORCE_VERSION(2) // 强制更新
}
