/*
 * Names each field of an APK download info map, so that host and plugin read and write the same
 * string keys.
 */
package com.tencent.mobileyybad.plugin.bridge

/**
 * APK 下载信息 Map 的字段名
 */
object ApkInfoKeys {
    const val STATUS = "status"
    const val PKG_NAME = "pkgName"
    const val PROGRESS = "progress"
    const val E_CODE = "eCode"
    const val APP_NAME = "appName"
    const val ICON_URL = "iconUrl"
    const val E_MSG = "eMsg"
    const val TASK_ID = "taskId"
    const val TOTAL_SIZE = "totalSize"
    const val EXT_INFO = "extInfo"
}
