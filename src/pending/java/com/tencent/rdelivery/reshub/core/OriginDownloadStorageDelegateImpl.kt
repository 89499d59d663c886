/*
 * Names downloaded files after the last segment of the download URL rather than the supplied
 * extension, then builds the path through the parent's two-argument buildFilePath.
 */
package com.tencent.rdelivery.reshub.core

import com.tencent.rdelivery.reshub.api.IPathParams

/**
 * OriginDownloadStorageDelegate : 下载链接的最后一段作为文件命名
 */

class OriginDownloadStorageDelegateImpl : DefaultDownloadStorageDelegateImpl() {

    /**
     * A URL ending in "/a/res.zip" gives "res.zip"; one without "/" is used whole.
     */
    override fun IPathParams.buildFilePath(dir: String, fileExtension: String): String =
        this@OriginDownloadStorageDelegateImpl.buildFilePath(dir, pathDownloadUrl.substringAfterLast("/"))

}
