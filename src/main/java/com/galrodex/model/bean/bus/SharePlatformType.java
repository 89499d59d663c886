package com.galrodex.model.bean.bus;

/**
 * Entries of sharePlatformTypes: where a share may go. Kotlin callers read getType(), so this enum
 * is Java. Compare by type, never ordinal.
 */
public enum SharePlatformType {
    TYPE_CONTACTS(1), // 联系人
    TYPE_CIRCLE_CHANNEL(2), // 圈子频道
    TYPE_OUTSTATION(3); // 站外

    private final int type;

    SharePlatformType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
