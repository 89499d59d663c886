package com.galrodex.model.bean;

/**
 * Whether a game link opened an installed app or went to download; reported to analytics and to H5
 * as openType. Kotlin callers read both type and getType(), so this enum is Java. Compare by type,
 * never ordinal.
 */
public enum GameOpenDownloadType {
    TYPE_OPEN(1), // 打开
    TYPE_DOWNLOAD(2); // 下载

    private final int type;

    GameOpenDownloadType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
