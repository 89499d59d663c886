/*
 * Holds the state of one APK download: task and package ids, progress, size, status and error
 * codes, an error message, display data and optional extra JSON. Every field has a default, so
 * callers pass only what they know.
 */
package com.tencent.mobileyybad.comm.pi

import org.json.JSONObject

class APKDownloadStatusInfo(
    @JvmField val taskId: String = "",
    @JvmField val pkgName: String = "",
    @JvmField val progress: Int = 0,
    @JvmField val totalSize: Long = 0,
    @JvmField val status: Int = 0,
    @JvmField val eCode: Int = 0,
    @JvmField val eMsg: String = "",
    @JvmField val iconUrl: String = "",
    @JvmField val appName: String = "",
    @JvmField val extInfo: JSONObject? = null
) {
    /**
     * Holds the values for the status field: 0 means unknown, and the others are distinct powers
     * of two from 1 to 128.
     */
    object Status {
        /**
         * 未知状态
         */
        const val STATUS_UNKNOWN = 0

        /**
         * 已安装
         */
        const val STATUS_INSTALLED = 1

        /**
         * 下载中
         */
        const val STATUS_DOWNLOADING = 4

        /**
         * 下载结束
         */
        const val STATUS_DOWNLOAD_FINISHED = 8

        /**
         * 下载失败
         */
        const val STATUS_DOWNLOAD_FAILED = 16

        /**
         * 暂停下载
         */
        const val STATUS_DOWNLOAD_PAUSED = 32

        /**
         * 删除下载
         */
        const val STATUS_DOWNLOAD_DELETE = 64

        /**
         * 恢复下载
         */
        const val STATUS_DOWNLOAD_RESUME = 128
    }

    /**
     * Holds the values for eCode; the default of 0 is not one of them.
     */
    object ErrCode {
        const val ERR_UNKNOWN_EXCEPTION = 1
        const val ERR_UNKNOWN_IOEXCEPTION = 2
        const val ERR_DBEXCPTION = 4
    }

    /**
     * Prints every field except extInfo, which shows only whether it is null.
     */
    override fun toString(): String {
        return "APKDownloadStatusInfo(taskId='$taskId', pkgName='$pkgName', progress=$progress, totalSize=$totalSize, status=$status, eCode=$eCode, eMsg='$eMsg', iconUrl='$iconUrl', appName='$appName', extInfoNull=${extInfo == null})"
    }

}
