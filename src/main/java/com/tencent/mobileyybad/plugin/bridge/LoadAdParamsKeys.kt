/*
 * Names the entries of the loadAdParams map that ActionTriggerBridge.getAdRequestParams takes.
 * When that map is itself nested in another map, it goes under the string "loadAdParams", which
 * ActionParamsKeys and DeviceParamsKeys each define with the same value.
 */
package com.tencent.mobileyybad.plugin.bridge

/**
 * 拉单入参 loadAdParams Map 的字段 key。
 * - 定义 Map 的 key，供宿主和插件之间定义和使用
 */
object LoadAdParamsKeys {
    const val USER_TYPE = "userType"
    /**
     * This key is separate from USER_TYPE, so a value stored under one is not found under the
     * other.
     */
    const val USER_TYPE_LIST = "userTypeList"
    const val HOT_START = "hotStart"
    const val APP_LAUNCH_TYPE = "appLaunchType"
    const val AD_COUNT = "adCount"
    const val MEDIA_SOURCE = "mediaSource"
    const val REWARD_REQUEST_INFO = "rewardRequestInfo"
    const val PASS_THROUGH_INFO = "passThroughInfo"
    const val EXPERIMENT_ID = "experimentId"
    const val EXPERIMENT_TYPE = "experimentType"
    const val FLOW_SOURCE_ID = "flowSourceId"
    const val LOGIN_OPENID = "loginOpenid"
    const val USER_STATUS_INFO = "userStatusInfo"
    const val BLOCK_EFFECT_VALUE = "blockEffectValue"
    const val STR_SOURCE_FROM = "strSourceFrom"
    const val UID = "uid"
    const val LOGIN_TYPE = "loginType"
    const val UIN = "uin"
    const val APK_NAMES = "apkNames"
    /**
     * This key differs from FLOW_SOURCE_ID as a string, so the two are independent map entries.
     */
    const val FLOW_SOURCE_ID_STR = "flowSourceIdStr"
    const val ROOT_PASS_THROUGH = "rootPassThrough"
    const val S2S_EXT_INFO = "s2sExtInfo"
    const val IAA_INFO = "iaaInfo"
    const val REQ_SOURCE = "reqSource"
    const val POS_CONTEXT = "posContext"
    const val FILTER_ONE_SHOT_IN_FIRST_PLAY = "filterOneShotInFirstPlay"
    const val ENABLE_FIRST_PLAY_ORDER_CHECK = "enableFirstPlayOrderCheck"
    const val HOT_LAUNCH_NOT_SHOW_FIRST_PLAY_AD = "hotLaunchNotShowFirstPlayAd"
    const val LOGIN_APP_ID = "loginAppId"
    const val SUPPORT_CAROUSEL_AD = "supportCarouselAd"
    const val PUSH_AD_POINT_INFO = "pushAdPointInfo"

}
