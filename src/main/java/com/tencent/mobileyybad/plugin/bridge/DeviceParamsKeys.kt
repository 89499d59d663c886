package com.tencent.mobileyybad.plugin.bridge

/**
 * [ActionTriggerBridge.getDeviceInfoByParams] 的 `paramsMap` 中约定使用的 key。
 */
object DeviceParamsKeys {
    /** 是否同步获取 */
    const val IS_SYNC = "isSync"

    /** 拉单场景 */
    const val SCENE = "scene"

    /** 广告位类型 */
    const val POS_TYPE = "posType"

    /** 透传的 loadAdParams map */
    const val LOAD_AD_PARAMS = "loadAdParams"
}
