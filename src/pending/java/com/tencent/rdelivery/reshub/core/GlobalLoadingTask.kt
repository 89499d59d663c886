/*
 * Deduplicates resource loads: requests sharing a hash key join one ResLoadingTask held in a
 * shared map. The first request for a key creates the task, and later ones attach to it. Progress
 * callbacks look the task up. Result and config callbacks remove it first and then finish all its
 * queued requests. Map reads and writes happen inside @Synchronized methods, while task callbacks
 * run after the lock is released.
 */
package com.tencent.rdelivery.reshub.core

import androidx.annotation.GuardedBy
import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.report.ErrorInfo

private const val TAG = "GlobalLoadingTask"

/**
 * 维护正在请求的任务列表, 保证请求任务唯一
 */
internal class GlobalLoadingTask private constructor() {

    companion object {
        val instance = GlobalLoadingTask()

        @GuardedBy("this")
        private val loadingTasks: HashMap<String, ResLoadingTask> = HashMap()
    }

    @Synchronized
    fun addRequest(req: ResLoadRequest): Boolean {
        val hashKey = req.getHashKey()
        var task = loadingTasks[hashKey]
        if (task != null) {
            task.addRequest(req)
            LogDebug.i(TAG, "Request($hashKey) is Already Loading, Add to Exist LoadingTask.")
            return false
        } else {
            task = ResLoadingTask()
            task.addRequest(req)
            loadingTasks[hashKey] = task
            return true
        }
    }

    @Synchronized
    private fun removeTask(req: ResLoadRequest): ResLoadingTask? {
        return loadingTasks.remove(req.getHashKey())
    }

    @Synchronized
    private fun getTask(req: ResLoadRequest): ResLoadingTask? {
        return loadingTasks[req.getHashKey()]
    }

    @Synchronized
    fun clearTasks() = loadingTasks.clear()

    /**
     * 下载进度回调
     *
     * @param downloadSize 已下载大小
     * @param totalSize    文件总长度
     **/
    fun updateProgress(status: Int, downloadSize: Long, totalSize: Long, req: ResLoadRequest) {
        val task = getTask(req)
        // Does nothing when no task is registered, e.g. after it was finished or cleared.
        task?.updateProgress(status, downloadSize, totalSize)
    }

    /**
     * 下载结果回调
     * @param isSuccess 是否成功
     */
    fun notifyResult(isSuccess: Boolean, status: Int, req: ResLoadRequest, errorInfo: ErrorInfo) {
        // Removing before finishing means a request arriving afterwards starts a fresh task rather
        // than joining a completed one.
        val task = removeTask(req)
        task?.finishRequests(isSuccess, errorInfo)
    }

    fun notifyConfig(req: ResLoadRequest, resConfig: ResConfig?) {
        // Same removal order as notifyResult, but the queued requests finish with the config
        // (possibly null) instead of a success flag.
        val task = removeTask(req)
        task?.finishWithConfig(resConfig)
    }
}
