/*
 * Fans a set of resource ids out to a ResLoader with one item callback per id, and folds the
 * per-item outcomes into a single batch result and an averaged progress. Each entry point first
 * resets the tracking state through prepareResIds and then starts every item. When an item's
 * onComplete removes it from the unfinished set and that set becomes empty, the batch callback
 * receives the success flag, results and errors. Load calls also pass a BatchContext when the
 * global flag enables it; preload and config fetches pass none.
 */
package com.tencent.rdelivery.reshub.batch

import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.api.IBatchCallback
import com.tencent.rdelivery.reshub.api.IRes
import com.tencent.rdelivery.reshub.api.IResCallback
import com.tencent.rdelivery.reshub.api.IResLoadError
import com.tencent.rdelivery.reshub.api.filterEmptyString
import com.tencent.rdelivery.reshub.core.ResHubCenter
import com.tencent.rdelivery.reshub.core.ResLoader
import com.tencent.rdelivery.reshub.util.notifyBatchComplete
import java.util.HashMap
import java.util.HashSet

private const val TAG = "ResHubBatchLoader"

/**
 * 动态资源批量加载器
 */
internal class BatchLoader(
    private val resIds: Set<String>,
    private val batchCallback: IBatchCallback?,
    private val loader: ResLoader,
    private val resAndTaskIds: Map<String, Long> = emptyMap()
) {

    private var allSucceeded = true

    private val unfinishedResIds = HashSet<String>()

    private val results = HashMap<String, IRes>()

    private val errors = HashMap<String, IResLoadError>()

    private val progressMap = HashMap<String, Float>()

    /**
     * 批量加载资源
     */
    fun load(validateResFile: Boolean = true) {
        val targetResIds = prepareResIds()
        LogDebug.i(TAG, "Start Batch Load($targetResIds)...")
        val batchContext = createBatchContext(targetResIds)
        targetResIds.forEach { resId ->
            loader.load(
                resId, BatchItemCallback(resId), batchContext,
                validateResFile
            )
        }
    }

    /**
     * 批量加载最新资源
     */
    fun loadLatest(validateResFile: Boolean = true) {
        val targetResIds = prepareResIds()
        LogDebug.i(TAG, "Start Batch Load Latest($targetResIds)...")
        val batchContext = createBatchContext(targetResIds)
        targetResIds.forEach { resId ->
            loader.loadLatest(
                resId, BatchItemCallback(resId), batchContext,
                validateResFile = validateResFile
            )
        }
    }

    /**
     * 批量加载特定任务资源
     */
    fun loadSpecific(validateResFile: Boolean = true) {
        val targetResIds = prepareResIds()
        // Only ids that have a task id in resAndTaskIds can be loaded; the rest are dropped from
        // tracking so the batch can still complete without them.
        val targetResAndTaskIds = resAndTaskIds.filter {
            targetResIds.contains(it.key)
        }
        dropUntrackedResIds(targetResIds - targetResAndTaskIds.keys)
        LogDebug.i(TAG, "Start Batch Load Task($targetResAndTaskIds)...")
        // The context covers only the ids actually started, because it waits for every member to
        // finish or reach its download step, and an id that is never started would do neither.
        val batchContext = createBatchContext(targetResAndTaskIds.keys)
        targetResAndTaskIds.forEach { (resId, taskId) ->
            loader.loadTask(
                resId, taskId, BatchItemCallback(resId), batchContext,
                validateResFile
            )
        }
    }

    /**
     * 批量预加载最新资源
     */
    fun preloadLatest(
        validateResFile: Boolean = true
    ) {
        val targetResIds = prepareResIds()
        LogDebug.i(TAG, "Start Batch Preload Latest($targetResIds)...")
        targetResIds.forEach { resId ->
            loader.preloadLatest(
                resId, BatchItemCallback(resId),
                validateResFile
            )
        }
    }

    /**
     * 仅批量拉取资源配置，不下载
     */
    fun fetchConfig() {
        val targetResIds = prepareResIds()
        LogDebug.i(TAG, "Start Batch Fetch Config($targetResIds)...")
        targetResIds.forEach { resId ->
            loader.fetchConfig(resId, BatchItemCallback(resId))
        }
    }

    /**
     * Fires whenever the unfinished set is empty after an update, so a loadSpecific batch whose
     * ids all lack task ids completes at once with empty results.
     */
    @Synchronized
    private fun notifyCompletionIfDone() {
        if (unfinishedResIds.isEmpty()) {
            batchCallback?.notifyBatchComplete(
                allSucceeded,
                results,
                errors
            )
        }
    }

    @Synchronized
    private fun onItemFinished(resId: String, success: Boolean, result: IRes?, error: IResLoadError) {
        // An item counts as successful only with a non-null result. A single failure keeps
        // allSucceeded false for the rest of the batch, while a non-null result is kept even when
        // the item failed.
        val realSuccess = success && result != null
        allSucceeded = allSucceeded && realSuccess
        if (!realSuccess) {
            errors[resId] = error
        }
        result?.let {
            results[resId] = it
        }
        unfinishedResIds.remove(resId)
        LogDebug.i(
            TAG, "Batch Item($resId) Finished. Success: $success ErrorCode: ${error.code()}, ${error.message()}")
        notifyCompletionIfDone()
    }

    @Synchronized
    private fun prepareResIds(): Set<String> {
        // Resets the unfinished set and the per-item progress to this call's ids, each starting at
        // 0.
        val targetResIds = resIds.filterEmptyString()
        unfinishedResIds.clear()
        unfinishedResIds.addAll(targetResIds)
        progressMap.clear()
        targetResIds.forEach {
            progressMap[it] = 0f
        }
        return targetResIds
    }

    @Synchronized
    private fun dropUntrackedResIds(ids: Set<String>) {
        if (ids.isEmpty()) {
            return
        }
        unfinishedResIds.removeAll(ids)
        ids.forEach { progressMap.remove(it) }
        notifyCompletionIfDone()
    }

    @Synchronized
    private fun onItemProgress(resId: String, progress: Float) {
        progressMap[resId] = progress
        // Merged progress is the mean over tracked ids, e.g. values 1.0, 0.5 and 0 give 0.5.
        // loadedCount is how many of those ids have completed.
        val total = progressMap.size
        if (total == 0) {
            return
        }
        val progressSum = progressMap.values.sum()
        val mergeProgress = progressSum / total
        val loadedCount = total - unfinishedResIds.size
        batchCallback?.onProgress(loadedCount, total, mergeProgress)
    }

    private fun createBatchContext(ids: Set<String>): BatchContext? {
        if (!ResHubCenter.enableBatchPriorityCallDownload) {
            return null
        }
        return BatchContext(ids)
    }

    /**
     * Binds one resource id to the loader's callbacks and forwards them into the synchronized
     * bookkeeping of the enclosing loader.
     */
    inner class BatchItemCallback(
        val resId: String
    ) : IResCallback {
        override fun onComplete(isSuccess: Boolean, result: IRes?, error: IResLoadError) {
            onItemFinished(resId, isSuccess, result, error)
        }

        override fun onProgress(progress: Float) {
            onItemProgress(resId, progress)
        }
    }

}
