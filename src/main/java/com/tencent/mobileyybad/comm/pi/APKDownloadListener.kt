/*
 * Callback interface that receives APK download status updates as APKDownloadStatusInfo objects.
 */
package com.tencent.mobileyybad.comm.pi

interface APKDownloadListener {
    fun onAPKStatusUpdate(info: APKDownloadStatusInfo)
}
