package com.galrodex.model.bean;

/**
 * activity_display of a channel or dynamic, and the row type of the dynamic lists. Latest news,
 * hot topic and ranking list rows are built locally and take values of their own. Kotlin callers
 * read both value and getValue(), so this enum is Java. Compare by value, never ordinal.
 */
public enum CircleChannelDisplayType {
    DEFAULT(0), // 默认
    DISPLAY_TYPE_STRATEGY_NOTICE(1), // 攻略/公告
    DISPLAY_TYPE_ASK_QUESTION(2), // 问答
    DISPLAY_TYPE_VIDEO(3), // 视频
    DISPLAY_TYPE_SQUARE(4), // 广场
    DISPLAY_TYPE_CLEARANCE_SHARE(5), // 通关分享
    DISPLAY_TYPE_LATEST_NEWS(100), // 最新资讯（本地）
    DISPLAY_TYPE_HOT_TOPIC(101), // 热门话题（本地）
    DISPLAY_TYPE_RANKING_LIST(102); // 排行榜（本地）

    private final int value;

    CircleChannelDisplayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
