package com.tencent.mobileyybad.plugin.bridge

/**
 * 视频相关配置项的 key 常量
 */
object VideoOptionKeys {

    /**
     * 视频外链播放路径 key
     */
    const val VIDEO_PATH = "videoPath"



    /**
     * 视频自动播放策略
     */
    const val AUTO_PLAY_POLICY = "autoPlayPolicy"

    /**
     * 视频播放时，是否显示进度条
     */
    const val NEED_PROGRESS_BAR = "needProgressBar"

    /**
     * 自动播放时是否静音
     */
    const val AUTO_PLAY_MUTED = "autoPlayMuted"

    /**
     * 当前播放时间
     */
    const val CURRENT_PLAY_TIME = "currentPlayTime"

    /**
     * 详情页是否静音
     */
    const val DETAIL_PAGE_MUTED = "detailPageMuted"

    /**
     * 动态图片播放时长（毫秒）
     */
    const val DYNAMIC_IMAGE_PLAY_TIME_MS = "dynamicImagePlayTimeMS"

    /**
     * 动态视频播放时长（毫秒）
     */
    const val DYNAMIC_VIDEO_PLAY_TIME_MS = "dynamicVideoPlayTimeMS"

    /**
     * 是否允许用户控制播放
     */
    const val ENABLE_USER_CONTROL = "enableUserControl"

    /**
     * 结束卡片按钮颜色
     */
    const val END_CARD_BTN_COLOR = "endCardBtnColor"

    /**
     * 结束卡片按钮圆角
     */
    const val END_CARD_BTN_RADIUS = "endCardBtnRadius"

    /**
     * 是否开启结束卡片
     */
    const val END_CARD_OPENING = "endCardOpening"

    /**
     * 是否需要封面图
     */
    const val NEED_COVER_IMAGE = "needCoverImage"

    /**
     * 视频高度
     */
    const val VIDEO_HEIGHT = "videoHeight"

    /**
     * 视频声音恢复时间
     */
    const val VIDEO_VOICE_RESTORE_TIME = "videoVoiceRestoreTime"

    /**
     * 视频声音恢复有效期
     */
    const val VIDEO_VOICE_RESTORE_TTL = "videoVoiceRestoreTtl"

    /**
     * 视频宽度
     */
    const val VIDEO_WIDTH = "videoWidth"
}
