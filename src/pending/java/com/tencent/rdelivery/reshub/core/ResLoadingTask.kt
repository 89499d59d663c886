/*
 * Groups the ResLoadRequests that wait on the same resource download and fans progress and final
 * results out to each of them. updateProgress stores each status in progressRecords and posts
 * callbacks on a worker thread. addRequest replays a copy of those records to a request that joins
 * late. finishRequests reads each request's local resource and may lock and refresh it, while
 * finishWithConfig reports a config it is given. Both lists are guarded by this object's lock and
 * are copied before any callbacks run.
 */
package com.tencent.rdelivery.reshub.core

import androidx.annotation.GuardedBy
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.report.ErrorInfo
import com.tencent.rdelivery.reshub.report.getCurrentTime
import com.tencent.rdelivery.reshub.report.getErrorInfo
import com.tencent.rdelivery.reshub.util.ThreadUtil
import com.tencent.rdelivery.reshub.util.convertProgress
import com.tencent.rdelivery.reshub.util.doUserCompleteCallback
import com.tencent.rdelivery.reshub.util.notifyProgress
import com.tencent.rdelivery.reshub.util.notifyResult

/**
 * 封装同资源下载相关的逻辑
 */
class ResLoadingTask {

    @GuardedBy("this")
    private val requests = mutableListOf<ResLoadRequest>()

    // 跟踪下载进度
    @GuardedBy("this")
    private val progressRecords = mutableListOf<StatusProgressRecord>()

    @Synchronized
    private fun addProgressRecord(status: Int, progress: Float) {
        // Consecutive updates with the same status overwrite the last record, so the list holds
        // one entry per run of a status: (6, 0.2) then (6, 0.5) leaves (6, 0.5), and a later
        // status 3 appends a new entry.
        if (progressRecords.isNotEmpty() && progressRecords.last().status == status) {
            progressRecords.last().progress = progress
        }else {
            progressRecords.add(StatusProgressRecord(status, progress))
        }
    }

    @Synchronized
    fun addRequest(request: ResLoadRequest) {
        requests.add(request)

        // 如果已经执行过进度回调，立即补偿进度
        if (progressRecords.isNotEmpty()) {
            // The copy is taken under the lock, because the replay runs later on another thread
            // and must not see records added afterwards.
            replayProgress(request, ArrayList(progressRecords))
        }
    }

    @Synchronized
    fun getRequests(): List<ResLoadRequest> {
        // Returns a copy, so callers can iterate without holding the lock while requests are being
        // added.
        return ArrayList(requests)
    }

    private fun replayProgress(request: ResLoadRequest, progressRecords: List<StatusProgressRecord>) {
        ThreadUtil.runInThread("UpdateProgress") {
            progressRecords.forEach {
                val innerCallback = request.innerCallback
                if (innerCallback != null) {
                    notifyProgress(
                        innerCallback,
                        it.status,
                        it.progress
                    )
                }
            }
        }
    }

    fun updateProgress(status: Int, downloadSize: Long, totalSize: Long) {
        // This method is not synchronized itself; the record and the request snapshot are taken
        // under separate lock acquisitions.
        val progress = convertProgress(status, downloadSize, totalSize)

        // 保存进度，以便后续补偿
        addProgressRecord(status, progress)

        callbackUserProgress(status, progress)
    }

    private fun callbackUserProgress(status: Int, progress: Float) {
        val curRequests = getRequests()

        ThreadUtil.runInThread("UpdateProgress") {
            curRequests.forEach {
                val innerCallback = it.innerCallback
                if (innerCallback != null) {
                    notifyProgress(
                        innerCallback,
                        status,
                        progress
                    )
                }
            }
        }
    }

    fun finishRequests(isSuccess: Boolean, errorInfo: ErrorInfo) {
        val leftTime = getCurrentTime()

        val finalRequests = getRequests()

        // 任务结束，读取最终的配置，处理结果
        for (request in finalRequests) {
            // errorInfo is one object shared by every request in this loop, so a 4002 set for one
            // request is also passed to the requests after it.
            val (newConfig, errorMsg) = request.readLocalRes(!isSuccess)
            if (isSuccess && newConfig == null) {
                errorInfo.errorCode = 4002
                errorInfo.extraMessage = errorMsg
            }

            // 计算单个请求的结果
            val individualSuccess = isSuccess && (newConfig != null)

            // 锁定最新版本
            if (request.mode == 1 && individualSuccess) {
                request.configMap.lockResVersion(request.resId)
            }

            // 打标
            if (newConfig != null) {
                request.fetchedConfig = newConfig
            }

            request.markFinish(individualSuccess, errorInfo, leftTime)

            // 回调结果
            val innerCallback = request.innerCallback
            if (innerCallback != null) {
                notifyResult(innerCallback, individualSuccess, newConfig, errorInfo)
            }

            // 更新
            if (individualSuccess) {
                // individualSuccess implies newConfig is non-null, so this assertion cannot throw.
                request.refreshManager.refresh(newConfig!!)
            }
        }
    }

    fun finishWithConfig(resConfig: ResConfig?) {
        val leftTime = getCurrentTime()

        // 计算单个请求的结果
        val individualSuccess = resConfig != null
        // A null config fails every request with error code 1004, and no version lock or refresh
        // happens on this path.
        val finalErrInfo = if (individualSuccess) getErrorInfo()
        else ErrorInfo().apply { errorCode = 1004 }

        val finalRequests = getRequests()

        // 处理结果
        for (request in finalRequests) {
            request.markFinish(individualSuccess, finalErrInfo, leftTime)

            // 回调结果
            val innerCallback = request.innerCallback
            if (innerCallback != null) {
                doUserCompleteCallback(innerCallback, individualSuccess, resConfig)
            }
        }
    }

    data class StatusProgressRecord(val status: Int, var progress: Float)

}
