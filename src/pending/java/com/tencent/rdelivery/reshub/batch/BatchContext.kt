/*
 * Holds each batch member's download thread until every resource in the batch has either finished
 * or reached its download step. Then, from a separate thread, it wakes the waiting threads in
 * descending download order. Callers record priorities with onFetchedConfig, block in
 * onPrepareDownload and report completion with onFinish, all under one ReentrantLock. The released
 * flag opens the gate only once, and later arrivals pass straight through.
 */
package com.tencent.rdelivery.reshub.batch

import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.util.ThreadUtil
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

private const val TAG = "BatchContext"

/**
 * 批量下载上下文，用于批量下载时，设置下载优先级
 */
internal class BatchContext(private val batchResIds: Set<String>) {

    /**
     * Keyed by resource id; a key present here means that id's thread is blocked in
     * onPrepareDownload.
     */
    private val waitingDownloadThread = HashMap<String, Condition>()

    private val finishedResIds = HashSet<String>()

    private val downloadPriority = HashMap<String, Long>()

    private val lock = ReentrantLock()

    private var released = false

    /**
     * Every batch member starts at priority 0 until onFetchedConfig replaces it with the config's
     * downloadOrder.
     */
    init {
        batchResIds.forEach {
            downloadPriority[it] = 0
        }
    }

    private fun releaseDownloadThread(resId: String) {
        runLocked {
            waitingDownloadThread[resId]?.signalAll()
            waitingDownloadThread.remove(resId)
            LogDebug.i(TAG, "Release Download Thread for $resId")
        }
    }

    fun onFetchedConfig(resId: String, config: ResConfig) {
        runLocked {
            downloadPriority[resId] = config.downloadOrder
        }
    }

    fun onPrepareDownload(resId: String) {
        runLocked {
            if (released) {
                return@runLocked
            }
            if (finishedResIds.contains(resId)) {
                return@runLocked
            }
            LogDebug.i(TAG, "Download $resId is Waiting... Priority: ${downloadPriority[resId]}")
            var condition = waitingDownloadThread[resId]
            if (condition == null) {
                condition = lock.newCondition()
                waitingDownloadThread[resId] = condition
            }
            // The last arriving member triggers the release here. Because releaseBatchDownload
            // signals from another thread that must first take this lock, the signal cannot arrive
            // before this thread's await gives the lock up.
            checkReleaseBatchDownload()
            condition.await()
        }
    }

    private fun releaseBatchDownload() {
        ThreadUtil.runInThread("ReleaseBatchDownload") {
            runLocked {
                // Sorting ascending and then reversing signals the highest downloadOrder first,
                // e.g. orders 1, 5, 3 are signalled as 5, 3, 1; an id with no recorded priority
                // counts as 0.
                val needReleaseResIds = waitingDownloadThread.keys.sortedBy {
                    downloadPriority[it] ?: 0L
                }.reversed()

                LogDebug.i(TAG, "Release Batch Download by Priority: $needReleaseResIds")

                needReleaseResIds.forEach {
                    releaseDownloadThread(it)
                }
            }
        }
    }

    fun onFinish(resId: String) {
        runLocked {
            finishedResIds.add(resId)
            checkReleaseBatchDownload()
        }
    }

    private fun checkReleaseBatchDownload() {
        runLocked {
            if (released) {
                return@runLocked
            }
            // Example: batch {a,b,c} with a finished and b waiting leaves {c}, so nothing is
            // released until c either waits or finishes.
            val remainNotStartUtilThisResIds = (batchResIds - finishedResIds) - waitingDownloadThread.keys
            if (remainNotStartUtilThisResIds.isEmpty()) {
                released = true
                releaseBatchDownload()
            }
        }
    }

    /**
     * Any Exception, including an interrupt during await, is logged and swallowed here, so callers
     * never see it.
     */
    private fun runLocked(action: () -> Unit) {
        lock.withLock {
            try {
                action.invoke()
            } catch (ex: Exception) {
                LogDebug.e(TAG, "Safe Lock Action Exception: ${ex.message}", ex)
            }
        }
    }

}
