/*
 * Forwards download callbacks to a wrapped callback, first unregistering its DownloadingTask from
 * DownloadingTaskManager on completion so a finished download can no longer be found and cancelled
 * by resId.
 */
package com.tencent.rdelivery.reshub.download

import com.tencent.raft.standard.net.IRDownload
import com.tencent.raft.standard.net.IRNetwork

class DownloadCallbackWrapper(
    private val wrappedCallback: IRDownload.IDownloadCallback,
    private val downloadingTask: DownloadingTask
) : IRDownload.IDownloadCallback {
    override fun onComplete(info: IRNetwork.ResultInfo) {
        DownloadingTaskManager.unregisterTask(downloadingTask)
        wrappedCallback.onComplete(info)
    }

    override fun onProgress(receivedSize: Long, totalSize: Long) {
        wrappedCallback.onProgress(receivedSize, totalSize)
    }
}
