/*
 * Holds a resource id and the download handle, which is set once a download starts, so the
 * download can be cancelled later by id.
 */
package com.tencent.rdelivery.reshub.download

import com.tencent.raft.standard.net.IRDownload
import com.tencent.rdelivery.reshub.LogDebug

class DownloadingTask constructor(val resId: String) {
    @Volatile
    var task: IRDownload.IRDownloadTask? = null

    fun cancel(): Boolean {
        val tmpTask = task
        if (tmpTask != null) {
            return tmpTask.cancel()
        }

        LogDebug.w("ResHubDownloadingTask", "No DownloadTask, Cannot Cancel.")
        return false
    }
}
