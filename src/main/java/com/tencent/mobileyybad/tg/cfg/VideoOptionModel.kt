/*
 * A mutable holder of video playback settings. Its defaults are muted autoplay, cover image and
 * progress bar on, user control and end card off, numbers 0 and strings null.
 */
package com.tencent.mobileyybad.tg.cfg

/**
 * 视频播放配置，经 [toMap] 转给插件。
 */
class VideoOption {
    var autoPlayPolicy: Int = 0
    var autoPlayMuted: Boolean = true
    var isNeedCoverImage: Boolean = true
    var isNeedProgressBar: Boolean = true
    var isEnableUserControl: Boolean = false
    var endCardOpening: Boolean = false
    var endCardBtnColor: String? = null
    var endCardBtnRadius: Int = 0
    var currentPlayTime: Int = 0
    var videoPath: String? = null
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var isDetailPageMuted: Boolean = false
    var videoVoiceRestoreTime: Int = 0
    var videoVoiceRestoreTtl: Int = 0
    var dynamicVideoPlayTimeMS: Int = 0
    var dynamicImagePlayTimeMS: Int = 0
}
