/*
 * A plain mutable record of one download task, with empty-string and zero defaults; extInfo stays
 * null until it is set.
 */
package com.tencent.mobileyybad.tg.download.data

import org.json.JSONObject

/**
 * 插件侧 APK 下载任务的信息。
 */
class MediaCustomDownloaderCallBackInfo {
    var taskId: String = ""
    var pkgName: String = ""
    var progress: Int = 0
    var totalSize: Long = 0L
    var status: Int = 0
    var eCode: Int = 0
    var eMsg: String = ""
    var iconUrl: String = ""
    var appName: String = ""
    var extInfo: JSONObject? = null
}
