/*
 * Decides whether a downloaded resource is auto-extracted, judging only by the download URL's
 * suffix and whether a 7z decompressor is registered.
 */
package com.tencent.rdelivery.reshub.core

import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.api.IAppInfo
import com.tencent.rdelivery.reshub.api.IResHubUnzipConfigDelegate

/**
 * 后缀是.zip，或者后缀是.7z且设置了sevenZipDecompressor时尝试自动解压
 *
 */
class DefaultUnzipConfigDelegateImpl: IResHubUnzipConfigDelegate {
    /**
     * The suffix check is case-sensitive and appInfo is not consulted.
     */
    override fun needUnzip(appInfo: IAppInfo, config:ResConfig): Boolean =
        config.downloadUrl.endsWith(".zip") || (config.downloadUrl.endsWith(".7z")
                && ResHubCenter.sevenZipDecompressor != null)
}
