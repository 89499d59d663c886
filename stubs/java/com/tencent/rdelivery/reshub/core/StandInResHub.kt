// Stand-in for a Tencent ResHub instance (not in the tree). A load looks the resource up in
// ResHubConsole (what the app's ResHub console published); when the local copy is older or
// missing it downloads the file with the IRDownload given to ResHubCenter.init into the app's
// files dir and reports the local resource. With nothing published the load fails with 1003 (no
// task), handing back the local copy when there is one; a failed download fails with 2001.
package com.tencent.rdelivery.reshub.core

import com.tencent.raft.standard.net.IRDownload
import com.tencent.raft.standard.net.IRNetwork
import com.tencent.rdelivery.RDelivery
import com.tencent.rdelivery.listener.AddExperienceListResultListener
import com.tencent.rdelivery.listener.FullReqResultListener
import com.tencent.rdelivery.listener.MultiKeysReqResultListener
import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.api.IBatchCallback
import com.tencent.rdelivery.reshub.api.IRemoteLoadInterceptor
import com.tencent.rdelivery.reshub.api.IRes
import com.tencent.rdelivery.reshub.api.IResCallback
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rdelivery.reshub.api.IResLoadError
import com.tencent.rdelivery.reshub.api.IResRefreshListener
import com.tencent.rdelivery.reshub.api.LocalResStatus
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class StandInResHub internal constructor(private val appId: String, private val env: String) : IResHub {

    private class Res(override val resId: String, override val version: Long, override val localPath: String?) : IRes

    private class LoadError(private val code: Int, private val message: String, private val exception: Throwable? = null) : IResLoadError {
        override fun code(): Int = code
        override fun message(): String = message
        override fun exception(): Throwable? = exception
        override fun subErrorCode(): Int? = null
    }

    private val localRes = ConcurrentHashMap<String, Res>()
    private val downloading = ConcurrentHashMap<String, IRDownload.IRDownloadTask>()
    private val customProperties = ConcurrentHashMap<String, String>()
    @Volatile private var remoteLoadInterceptor: IRemoteLoadInterceptor? = null
    @Volatile private var fullConfigListener: FullReqResultListener? = null
    @Volatile private var refreshListener: IResRefreshListener? = null
    @Volatile private var lastRequestTime = 0L

    override fun get(resId: String, validateResFile: Boolean): IRes? {
        val res = localRes[resId] ?: return null
        return if (!validateResFile || isResFileValid(res)) res else null
    }

    override fun getLatest(resId: String, validateResFile: Boolean): IRes? {
        val res = get(resId, validateResFile) ?: return null
        val published = ResHubConsole.find(appId, resId) ?: return res
        return if (published.version == res.version) res else null
    }

    /**
     * Always gives null here, even for a task id that was loaded before, while ResHub returns the
     * local resource of that specific task.
     */
    override fun getSpecific(resId: String, taskId: Long, validateResFile: Boolean): IRes? = null

    override fun loadLatest(resId: String, callback: IResCallback?, forceRequestRemoteConfig: Boolean) =
        loadLatest(resId, callback, forceRequestRemoteConfig, true)

    override fun loadLatest(resId: String, callback: IResCallback?, forceRequestRemoteConfig: Boolean, validateResFile: Boolean) {
        lastRequestTime = System.currentTimeMillis()
        val local = get(resId, validateResFile) as Res?
        if (!ResHubCenter.isInitialized()) {
            callback?.onComplete(false, local, LoadError(1001, "ResHubCenter not initialized"))
            return
        }
        val published = ResHubConsole.find(appId, resId)
        if (published == null) {
            callback?.onComplete(false, local, LoadError(1003, "no published task for $resId"))
            return
        }
        if (local != null && local.version == published.version) {
            callback?.onComplete(true, local, LoadError(0, ""))
            return
        }
        download(published, callback, local)
    }

    private fun download(published: ResHubConsole.PublishedRes, callback: IResCallback?, local: Res?) {
        val context = ResHubCenter.context
        val downloader = ResHubCenter.downloadImpl
        if (context == null || downloader == null) {
            callback?.onComplete(false, local, LoadError(1001, "ResHubCenter not initialized"))
            return
        }
        val name = published.downloadUrl.substringAfterLast('/').substringBefore('?').ifEmpty { published.resId }
        val dir = File(context.filesDir, "res_hub/$appId/$env/${published.resId}/${published.version}")
        val target = File(dir, name)
        LogDebug.i(TAG, "download ${published.resId} v${published.version} from ${published.downloadUrl}")
        val task = downloader.downloadWithUrl(published.downloadUrl, target.absolutePath, object : IRDownload.IDownloadCallback {
            override fun onProgress(receivedSize: Long, totalSize: Long) {
                if (totalSize > 0) callback?.onProgress(receivedSize.toFloat() / totalSize)
            }

            override fun onComplete(info: IRNetwork.ResultInfo) {
                downloading.remove(published.resId)
                if (info.errorType == IRNetwork.ResultInfo.ErrorType.SUCCESS && target.exists()) {
                    val res = Res(published.resId, published.version, target.absolutePath)
                    localRes[published.resId] = res
                    callback?.onComplete(true, res, LoadError(0, ""))
                } else {
                    callback?.onComplete(false, local, LoadError(2001, "download failed: ${info.errorType} ${info.errorCode} ${info.errorMessage}"))
                }
            }
        })
        downloading[published.resId] = task
    }

    override fun load(resId: String, callback: IResCallback?) = load(resId, callback, true)

    override fun load(resId: String, callback: IResCallback?, validateResFile: Boolean) {
        val local = get(resId, validateResFile)
        if (local != null) {
            callback?.onComplete(true, local, LoadError(0, ""))
            return
        }
        loadLatest(resId, callback, false, validateResFile)
    }

    override fun loadSpecific(resId: String, taskId: Long, callback: IResCallback?) = loadSpecific(resId, taskId, callback, true)

    /**
     * Every call fails with code 1003 and a null result, and nothing is downloaded, unlike ResHub,
     * which loads the resource published by the given task.
     */
    override fun loadSpecific(resId: String, taskId: Long, callback: IResCallback?, validateResFile: Boolean) {
        callback?.onComplete(false, null, LoadError(1003, "no task $taskId for $resId"))
    }

    override fun preloadLatest(resId: String, callback: IResCallback?) = preloadLatest(resId, callback, true)

    override fun preloadLatest(resId: String, callback: IResCallback?, validateResFile: Boolean) =
        loadLatest(resId, callback, false, validateResFile)

    private fun batch(ids: Set<String>, batchCallback: IBatchCallback?, one: (String, IResCallback) -> Unit) {
        val valid = ids.filter { it.isNotEmpty() }
        val resMap = ConcurrentHashMap<String, IRes>()
        val errorMap = ConcurrentHashMap<String, IResLoadError>()
        if (valid.isEmpty()) {
            batchCallback?.onComplete(true, resMap, errorMap)
            return
        }
        val left = AtomicInteger(valid.size)
        for (id in valid) {
            one(id, object : IResCallback {
                override fun onComplete(isSuccess: Boolean, result: IRes?, error: IResLoadError) {
                    if (isSuccess && result != null) resMap[id] = result else errorMap[id] = error
                    if (left.decrementAndGet() == 0) batchCallback?.onComplete(errorMap.isEmpty(), resMap, errorMap)
                }

                override fun onProgress(progress: Float) {
                }
            })
        }
    }

    override fun batchPreloadLatest(ids: Set<String>, batchCallback: IBatchCallback?) = batchPreloadLatest(ids, batchCallback, true)

    override fun batchPreloadLatest(ids: Set<String>, batchCallback: IBatchCallback?, validateResFile: Boolean) =
        batch(ids, batchCallback) { id, cb -> preloadLatest(id, cb, validateResFile) }

    override fun batchLoadLatest(ids: Set<String>, batchCallback: IBatchCallback?) = batchLoadLatest(ids, batchCallback, true)

    override fun batchLoadLatest(ids: Set<String>, batchCallback: IBatchCallback?, validateResFile: Boolean) =
        batch(ids, batchCallback) { id, cb -> loadLatest(id, cb, false, validateResFile) }

    override fun batchLoadLatestByScene(sceneId: Long, batchCallback: IBatchCallback?) = batchLoadLatestByScene(sceneId, batchCallback, true)

    /**
     * Scenes are not looked up here: batch gets an empty set, so the callback is told of success
     * at once with empty maps, and batchLoadByScene and batchFetchResConfigByScene do the same,
     * whereas ResHub loads the resources configured for the scene.
     */
    override fun batchLoadLatestByScene(sceneId: Long, batchCallback: IBatchCallback?, validateResFile: Boolean) =
        batch(emptySet(), batchCallback) { _, _ -> }

    override fun batchLoadSpecific(resAndTaskIds: Map<String, Long>, batchCallback: IBatchCallback?) = batchLoadSpecific(resAndTaskIds, batchCallback, true)

    override fun batchLoadSpecific(resAndTaskIds: Map<String, Long>, batchCallback: IBatchCallback?, validateResFile: Boolean) =
        batch(resAndTaskIds.keys, batchCallback) { id, cb -> loadSpecific(id, resAndTaskIds.getValue(id), cb, validateResFile) }

    override fun batchLoad(ids: Set<String>, batchCallback: IBatchCallback?) = batchLoad(ids, batchCallback, true)

    override fun batchLoad(ids: Set<String>, batchCallback: IBatchCallback?, validateResFile: Boolean) =
        batch(ids, batchCallback) { id, cb -> load(id, cb, validateResFile) }

    override fun batchLoadByScene(sceneId: Long, batchCallback: IBatchCallback?) = batchLoadByScene(sceneId, batchCallback, true)

    override fun batchLoadByScene(sceneId: Long, batchCallback: IBatchCallback?, validateResFile: Boolean) =
        batch(emptySet(), batchCallback) { _, _ -> }

    override fun updateCustomProperties(key: String, value: String?) {
        if (value == null) customProperties.remove(key) else customProperties[key] = value
    }

    override fun getStatus(resId: String): LocalResStatus {
        val local = get(resId, true) ?: return LocalResStatus.NOT_EXIST
        val published = ResHubConsole.find(appId, resId)
        return if (published == null || published.version == local.version) LocalResStatus.LATEST else LocalResStatus.NEED_UPDATE
    }

    /**
     * Empty body: no files of the task are deleted here, unlike ResHub, which removes that task's
     * local resource.
     */
    override fun deleteSpecificTaskRes(resId: String, taskId: Long) {
    }

    override fun deleteResWithDelayOption(resId: String, pendingDeleteResFile: Boolean) = deleteRes(resId)

    override fun deleteRes(resId: String) {
        localRes.remove(resId)?.localPath?.let { File(it).delete() }
    }

    override fun deleteRes(res: IRes) = deleteRes(res.resId)

    override fun deleteAll() {
        localRes.keys.toList().forEach { deleteRes(it) }
    }

    override fun cancelDownloading(resId: String): Boolean = downloading.remove(resId)?.cancel() ?: false

    override fun isResFileValid(res: IRes): Boolean = res.localPath?.let { File(it).isFile } ?: false

    override fun setRemoteLoadInterceptor(interceptor: IRemoteLoadInterceptor) {
        remoteLoadInterceptor = interceptor
    }

    override fun clearRemoteLoadInterceptor() {
        remoteLoadInterceptor = null
    }

    override fun addUserToExperienceList(
        qrCodeContent: String,
        customIDType: String?,
        customIDValue: String?,
        listener: AddExperienceListResultListener?
    ) {
        // Always fails, with no request made, while ResHub sends the scanned content to its server
        // to add the user to the list.
        listener?.onFail("experience lists are not available")
    }

    /**
     * Reports success at once, with no request and no new configuration, while ResHub fetches the
     * full config from its server before calling back.
     */
    override fun requestFullRemoteResConfig(listener: FullReqResultListener?) {
        lastRequestTime = System.currentTimeMillis()
        listener?.onSuccess()
        fullConfigListener?.onSuccess()
    }

    /**
     * The keys are ignored and success is reported at once, with no request made.
     */
    override fun requestMultiRemoteResConfig(keys: List<String>, listener: MultiKeysReqResultListener) {
        lastRequestTime = System.currentTimeMillis()
        listener.onSuccess()
    }

    override fun setFullResConfigUpdateListener(listener: FullReqResultListener?) {
        fullConfigListener = listener
    }

    override fun setResRefreshListener(listener: IResRefreshListener) {
        refreshListener = listener
    }

    override fun clearResRefreshListener() {
        refreshListener = null
    }

    override fun batchFetchResConfig(ids: Set<String>, batchCallback: IBatchCallback?) =
        batch(ids, batchCallback) { id, cb -> fetchResConfig(id, cb) }

    override fun batchFetchResConfigByScene(sceneId: Long, batchCallback: IBatchCallback?) =
        batch(emptySet(), batchCallback) { _, _ -> }

    override fun fetchResConfig(resId: String, callback: IResCallback?) {
        val config = getFetchedResConfig(resId)
        if (config != null) callback?.onComplete(true, config, LoadError(0, ""))
        else callback?.onComplete(false, null, LoadError(1003, "no published task for $resId"))
    }

    override fun getFetchedResConfig(resId: String): IRes? =
        ResHubConsole.find(appId, resId)?.let { Res(it.resId, it.version, null) }

    override fun getPresetResConfig(resId: String): IRes? = null

    /**
     * The key is ignored, and the value is this device's clock in milliseconds at the last load or
     * config request on this hub, or 0 before any, not a time from a server.
     */
    override fun getLastRequestServerTime(key: String): Long = lastRequestTime

    override fun getHitSubTaskTags(): String = ""

    override fun getLastFullRequestServerTime(): Long = lastRequestTime

    /**
     * Always null here, so callers get no RDelivery client from this hub.
     */
    override fun getRDeliveryInstance(): RDelivery? = null

    private companion object {
        const val TAG = "StandInResHub"
    }
}
