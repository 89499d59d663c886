/*
 * Top-level bridges that expose ResHubCenter's context, delegates and params to the package, plus
 * helpers for minimum version and unzip decisions.
 */
package com.tencent.rdelivery.reshub.core

import android.app.Application
import com.tencent.raft.standard.file.IRFile
import com.tencent.raft.standard.net.IRDownload
import com.tencent.raft.standard.net.IRNetwork
import com.tencent.raft.standard.storage.IRStorage
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.api.IAppInfo
import com.tencent.rdelivery.reshub.api.ResHubParams

fun getContext(): Application = ResHubCenter.context

val getNetworkDelegate: IRNetwork
    get() = ResHubCenter.networkDelegate

private val getFileDelegate: IRFile
    get() = ResHubCenter.fileDelegate

val getDownloadDelegate : IRDownload
    get() = ResHubCenter.downloadDelegate

val getConfigStorageDelegate : IRStorage
    get() = ResHubCenter.configStorageDelegate

val getParams:ResHubParams
    get() = ResHubCenter.params

/**
 * Unzips through the file delegate, overwriting by default, and returns that delegate's integer
 * result unchanged.
 */
fun doUnzipWithDefault(
    path: String,
    destination: String,
    overwrite: Boolean = true,
    password: String = ""
): Int =
    getFileDelegate.unzipFileAtPath(path, destination, overwrite, password)

/**
 * 最低版本号默认为0，除非设置了versionDelegate
 */
fun resolveMinVersion(resId: String, appInfo: AppInfo): Int {
    // Falls back to 0 when no versionDelegate is set.
    return ResHubCenter.versionDelegate?.getMinVersion(appInfo, resId) ?: 0
}

fun shouldUnzip(appInfo: IAppInfo, config: ResConfig): Boolean {
    // 接口下发的 0 标识需要解压缩资源，需要 unZipDelegate 是否需要解压缩
    // 1 标识不需要解压缩资源
    if (config.noNeedUnZip == 1) {
        return false
    }
    // Any value other than 1, including 0, defers to the configured unzip delegate.
    return ResHubCenter.unzipConfigDelegate.needUnzip(appInfo, config)
}

fun shouldUnzipRequest(req: ResLoadRequest): Boolean {
    // A request without resConfig is never unzipped.
    return req.resConfig?.let {
        shouldUnzip(req.appInfo, it)
    } ?: false
}
