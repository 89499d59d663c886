package com.tencent.mobileyybad.tg.cfg

/**
 * 将视频配置项转换为 Map。
 */
fun VideoOption.toMap(): Map<String, Any?> = mapOf(
    "autoPlayPolicy" to autoPlayPolicy,
    "autoPlayMuted" to autoPlayMuted,
    "needCoverImage" to isNeedCoverImage,
    "needProgressBar" to isNeedProgressBar,
    "enableUserControl" to isEnableUserControl,
    "endCardOpening" to endCardOpening,
    "endCardBtnColor" to endCardBtnColor,
    "endCardBtnRadius" to endCardBtnRadius,
    "currentPlayTime" to currentPlayTime,
    "videoPath" to videoPath,
    "videoWidth" to videoWidth,
    "videoHeight" to videoHeight,
    "detailPageMuted" to isDetailPageMuted,
    "videoVoiceRestoreTime" to videoVoiceRestoreTime,
    "videoVoiceRestoreTtl" to videoVoiceRestoreTtl,
    "dynamicVideoPlayTimeMS" to dynamicVideoPlayTimeMS,
    "dynamicImagePlayTimeMS" to dynamicImagePlayTimeMS
)
