package com.galrodex.model.bean;

/**
 * publish_type of a dynamic and of a circle channel. Strategy, notice and ask-question sit between
 * 0 and vote, which the announcement list relies on to show their tag icon. Kotlin callers read
 * both value and getValue(), so this enum is Java. Compare by value, never ordinal.
 */
public enum PublishCircleChannelType {
    DEFAULT(0), // 动态
    PUBLISH_TYPE_STRATEGY(1), // 攻略
    PUBLISH_TYPE_NOTICE(2), // 公告
    PUBLISH_TYPE_ASK_QUESTION(3), // 提问
    PUBLISH_TYPE_VOTE(4), // 投票
    PUBLISH_TYPE_CLEARANCE_SHARE(5), // 通关分享
    PUBLISH_TYPE_WIKI(6), // wiki
    PUBLISH_TYPE_SQUARE(7), // 广场
    PUBLISH_TYPE_SHORT_VIDEO(8), // 短剧
    PUBLISH_TYPE_VIDEO(9); // 视频

    private final int value;

    PublishCircleChannelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
