/*
 * Implements IResHub by connecting one RDelivery client to local resource state, with a single
 * LocalResConfigManager shared by preset handling, the loader, status checks and every request it
 * builds. Synchronous reads (get, getLatest, getSpecific) build a ResLoadRequest through
 * makeRequest, prepare preset resources, then read local state. Asynchronous loads go to
 * ResLoader, and batch or scene calls create a fresh BatchLoader or SceneResLoader each time.
 * Calls that need the remote client do nothing, or return an empty string, -1 or UNKNOWN, while
 * rDelivery is null. Construction order matters: params are resolved before preset handling is
 * built, and RDelivery is created last.
 */
package com.tencent.rdelivery.reshub.core

import com.tencent.rdelivery.RDelivery
import com.tencent.rdelivery.data.RDeliveryData
import com.tencent.rdelivery.listener.AddExperienceListResultListener
import com.tencent.rdelivery.listener.DataChangeListener
import com.tencent.rdelivery.listener.FullReqResultListener
import com.tencent.rdelivery.listener.MultiKeysReqResultListener
import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.api.IBatchCallback
import com.tencent.rdelivery.reshub.api.IRemoteLoadInterceptor
import com.tencent.rdelivery.reshub.api.IRes
import com.tencent.rdelivery.reshub.api.IResCallback
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rdelivery.reshub.api.IResRefreshListener
import com.tencent.rdelivery.reshub.api.LocalResStatus
import com.tencent.rdelivery.reshub.api.ResHubInstanceExtraParams
import com.tencent.rdelivery.reshub.api.ResHubParams
import com.tencent.rdelivery.reshub.asset.PresetRes
import com.tencent.rdelivery.reshub.batch.BatchContext
import com.tencent.rdelivery.reshub.batch.BatchLoader
import com.tencent.rdelivery.reshub.deleteResFile
import com.tencent.rdelivery.reshub.download.DownloadingTaskManager
import com.tencent.rdelivery.reshub.fetch.RDeliveryCreator
import com.tencent.rdelivery.reshub.fetch.toResConfig
import com.tencent.rdelivery.reshub.loader.AutoPreloadLoader
import com.tencent.rdelivery.reshub.loader.RemoteLoadInterceptManager
import com.tencent.rdelivery.reshub.loader.SceneResLoader
import com.tencent.rdelivery.reshub.local.LocalResConfigManager
import com.tencent.rdelivery.reshub.local.LocalResStatusChecker
import com.tencent.rdelivery.reshub.local.LocalResValidator
import com.tencent.rdelivery.reshub.util.PendingDeleteManager
import com.tencent.rdelivery.reshub.util.ResRefreshManager

/**
 * Log tag for every LogDebug call in this class.
 */
private const val TAG = "ResHub"

internal class ResHub(
    private val appInfo: AppInfo,
    listener: FullReqResultListener? = null,
    extraParams: ResHubInstanceExtraParams? = null
) : IResHub {

    /**
     * One manager instance is handed to PresetRes, ResLoader, every ResLoadRequest and
     * LocalResStatusChecker, so all of them see the same local configs, version locks and
     * deletions.
     */
    private val localResConfigManager = LocalResConfigManager(appInfo)
    private val remoteLoadInterceptManager = RemoteLoadInterceptManager()
    private val localResValidator = LocalResValidator(appInfo)
    /**
     * Passed into each request from makeRequest, and notified by get and getLatest after every
     * synchronous lookup, including lookups that find nothing.
     */
    private val resRefreshManager = ResRefreshManager()
    /**
     * Stays null until initRDelivery runs, and remains null if RDeliveryCreator.create returns
     * null; every method that reaches it uses a safe call.
     */
    private var rDelivery: RDelivery? = null

    /**
     * Registered on RDelivery in initRDelivery; it reacts only to removed keys and may drop the
     * matching local config.
     */
    private val dataChangeListener = object : DataChangeListener {
        override fun onDataChange(
            key: String,
            oldData: RDeliveryData?,
            newData: RDeliveryData?
        ) {
            // Updates and additions are ignored; only a removal, seen as newData being null, goes
            // on.
            if (newData != null) {
                return
            }
            // key removed
            LogDebug.i(TAG, "onDataChange detect delete key = $key")
            // A preset entry that isn't a ResConfig becomes null here and is treated like no
            // preset at all.
            val presetResConfig = getPresetResConfig(key) as? ResConfig
            val resConfig = localResConfigManager.getResConfig(key)
            // Deletes only when a local config exists, its allowAssetDowngrade equals 1, and it
            // differs from the preset: local version 6 with preset 5 is deleted, local 5 with
            // preset 5 is kept, and with no preset any such local config is deleted.
            if (resConfig != null && resConfig.allowAssetDowngrade == 1 && (presetResConfig == null || resConfig.version != presetResConfig.version)) {
                localResConfigManager.tryDeleteResConfig(key)
            } else {
                LogDebug.i(TAG, "onDataChange detect delete key = $key, do nothing,localVersion:${resConfig?.version}, presetVersion:${presetResConfig?.version}")
            }
        }
    }

    /**
     * Params passed in extraParams take priority; otherwise the init block below fills this in.
     */
    private var resHubParams: ResHubParams? = extraParams?.resHubParams

    /**
     * Runs before presetRes is built, because property initializers and init blocks execute top to
     * bottom; after it, resHubParams is never null. It falls back to the global ResHubCenter
     * params when they are initialized, or else to a ResHubParams made from two empty strings.
     */
    init {
        if (resHubParams == null) {
            resHubParams = if (ResHubCenter.isParamsInitialized()) {
                ResHubCenter.params
            } else {
                LogDebug.i(TAG, "init reshub, use default params")
                ResHubParams("", "")
            }
        }
    }

    /**
     * Reads the skip flag from the params resolved above; the ?: false only satisfies the nullable
     * type.
     */
    private val presetRes: PresetRes = PresetRes(
        appInfo,
        localResConfigManager,
        resHubParams?.skipIntegrityCheckAfterPresetResCopy ?: false
    )

    /**
     * Built after presetRes, which it takes as a constructor argument.
     */
    private val resLoader: ResLoader = ResLoader(this, localResConfigManager, presetRes)

    /**
     * Kept last so RDelivery, the auto-preloader that receives this, and the dataChangeListener it
     * registers all see fully initialized fields; moved above the dataChangeListener property, the
     * listener would still be null when added.
     */
    init {
        initRDelivery(listener, extraParams)
    }

    override fun addUserToExperienceList(
        qrCodeContent: String,
        customIDType: String?,
        customIDValue: String?,
        listener: AddExperienceListResultListener?
    ) {
        rDelivery?.addUserToExperienceList(qrCodeContent, customIDType, customIDValue, listener)
    }

    /**
     * Each batch or scene method builds a new loader per call and keeps no reference to it;
     * overloads without validateResFile leave that choice to the loader's own default.
     */
    override fun batchFetchResConfig(ids: Set<String>, batchCallback: IBatchCallback?) {
        BatchLoader(ids, batchCallback, resLoader).fetchConfig()
    }

    override fun batchFetchResConfigByScene(sceneId: Long, batchCallback: IBatchCallback?) {
        // SceneResLoader gets rDelivery as it is at call time, possibly null.
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).fetchConfig()
    }

    override fun batchLoad(ids: Set<String>, batchCallback: IBatchCallback?) {
        BatchLoader(ids, batchCallback, resLoader).load()
    }

    override fun batchLoad(
        ids: Set<String>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        BatchLoader(ids, batchCallback, resLoader).load(validateResFile)
    }

    override fun batchLoadByScene(sceneId: Long, batchCallback: IBatchCallback?) {
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).load()
    }

    override fun batchLoadByScene(
        sceneId: Long,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).load(validateResFile)
    }

    override fun batchLoadLatest(ids: Set<String>, batchCallback: IBatchCallback?) {
        BatchLoader(ids, batchCallback, resLoader).loadLatest()
    }

    override fun batchLoadLatest(
        ids: Set<String>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        BatchLoader(ids, batchCallback, resLoader).loadLatest(validateResFile)
    }

    override fun batchLoadLatestByScene(sceneId: Long, batchCallback: IBatchCallback?) {
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).loadLatest()
    }

    override fun batchLoadLatestByScene(
        sceneId: Long,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        SceneResLoader(rDelivery, sceneId, batchCallback, resLoader).loadLatest(validateResFile)
    }

    /**
     * The map keys form the id set, and the full map carries the task id for each resource.
     */
    override fun batchLoadSpecific(resAndTaskIds: Map<String, Long>, batchCallback: IBatchCallback?) {
        BatchLoader(resAndTaskIds.keys, batchCallback, resLoader, resAndTaskIds).loadSpecific()
    }

    override fun batchLoadSpecific(
        resAndTaskIds: Map<String, Long>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        BatchLoader(resAndTaskIds.keys, batchCallback, resLoader, resAndTaskIds).loadSpecific(
            validateResFile
        )
    }

    override fun batchPreloadLatest(ids: Set<String>, batchCallback: IBatchCallback?) {
        BatchLoader(ids, batchCallback, resLoader).preloadLatest()
    }

    override fun batchPreloadLatest(
        ids: Set<String>,
        batchCallback: IBatchCallback?,
        validateResFile: Boolean
    ) {
        BatchLoader(ids, batchCallback, resLoader).preloadLatest(validateResFile)
    }

    /**
     * Goes to DownloadingTaskManager directly rather than through any state held by this instance.
     */
    override fun cancelDownloading(resId: String): Boolean {
        return DownloadingTaskManager.cancelTasks(resId)
    }

    override fun clearRemoteLoadInterceptor() {
        remoteLoadInterceptManager.clear()
    }

    override fun clearResRefreshListener() {
        resRefreshManager.clear()
    }

    /**
     * Clears three stores in order: local resources, the RDelivery cache (skipped when rDelivery
     * is null) and pending deletions.
     */
    override fun deleteAll() {
        localResConfigManager.deleteAllRes()
        rDelivery?.clearAllCache()
        PendingDeleteManager.clearAll()
    }

    override fun deleteRes(res: IRes) {
        // When the manager does not handle the deletion, the files are removed directly: localPath
        // always, plus originLocal when the resource is a ResConfig.
        if (!localResConfigManager.tryDeleteRes(res)) {
            deleteResFile(res.localPath)
            if (res is ResConfig) {
                deleteResFile(res.originLocal)
            }
        }
    }

    override fun deleteRes(resId: String) {
        localResConfigManager.deleteRes(resId)
    }

    override fun deleteResWithDelayOption(
        resId: String,
        pendingDeleteResFile: Boolean
    ) {
        localResConfigManager.deleteRes(resId, pendingDeleteResFile)
    }

    override fun deleteSpecificTaskRes(resId: String, taskId: Long) {
        localResConfigManager.deleteSpecificTaskRes(resId, taskId)
    }

    override fun fetchResConfig(resId: String, callback: IResCallback?) {
        resLoader.fetchResConfig(resId, callback)
    }

    /**
     * A blank id returns null before any request is made or preset is prepared.
     */
    override fun get(resId: String, validateResFile: Boolean): IRes? {
        if (resId.isBlank()) {
            return null
        }
        val request = makeRequest(resId)
        // Preset preparation runs before the local lookup on every non-blank path.
        presetRes.prepare(resId)
        val result = request.syncGetLocalRes(validateResFile)
        // Only this default-mode read locks the version, and only when something was found;
        // getLatest and getSpecific never lock.
        if (result != null) {
            lockResVersion(resId)
        }
        // Called even when result is null.
        resRefreshManager.onResAccessed(result)
        return result
    }

    override fun getFetchedResConfig(resId: String): IRes? {
        // Null when rDelivery is null or it has no data for resId.
        return rDelivery?.getRDeliveryDataByKey(resId, null, true)?.toResConfig()
    }

    override fun getHitSubTaskTags(): String {
        // Returns an empty string when rDelivery is null.
        return rDelivery?.hitSubTaskTags ?: ""
    }

    override fun getLastFullRequestServerTime(): Long {
        // Returns -1 when rDelivery is null; the keyed variant below does the same.
        return rDelivery?.lastFullRequestServerTime ?: -1L
    }

    override fun getLastRequestServerTime(key: String): Long {
        return rDelivery?.getLastRequestServerTime(key) ?: -1L
    }

    override fun getLatest(resId: String, validateResFile: Boolean): IRes? {
        if (resId.isBlank()) {
            return null
        }
        // Passes mode 2 instead of the default 1, and unlike get does not lock the version
        // afterwards.
        val request = makeRequest(resId, 2)
        presetRes.prepare(resId)
        val result = request.syncGetLocalRes(validateResFile)
        resRefreshManager.onResAccessed(result)
        return result
    }

    override fun getPresetResConfig(resId: String): IRes? {
        if (resId.isBlank()) {
            return null
        }
        return presetRes.getPresetRes(resId)
    }

    override fun getRDeliveryInstance(): RDelivery? {
        return rDelivery
    }

    override fun getSpecific(
        resId: String,
        taskId: Long,
        validateResFile: Boolean
    ): IRes? {
        if (resId.isBlank()) {
            return null
        }
        // Uses mode 4, with taskId set on the request after construction; this path neither locks
        // the version nor notifies resRefreshManager.
        val request = makeRequest(resId, 4).also {
            it.taskId = taskId
        }
        presetRes.prepare(resId)
        return request.syncGetLocalRes(validateResFile)
    }

    override fun getStatus(resId: String): LocalResStatus {
        // UNKNOWN when rDelivery is null; otherwise a new checker combines local configs, the
        // remote client and the validator for this one id.
        return rDelivery?.let { delivery ->
            LocalResStatusChecker(localResConfigManager, delivery, localResValidator).check(resId)
        } ?: LocalResStatus.UNKNOWN
    }

    override fun isResFileValid(res: IRes): Boolean {
        // Any IRes that isn't a ResConfig is reported invalid.
        return (res as? ResConfig)?.checkResFileValid(appInfo) ?: false
    }

    override fun load(resId: String, callback: IResCallback?) {
        resLoader.load(resId, callback)
    }

    override fun load(resId: String, callback: IResCallback?, validateResFile: Boolean) {
        resLoader.load(resId, callback, validateResFile = validateResFile)
    }

    override fun loadLatest(
        resId: String,
        callback: IResCallback?,
        forceRequestRemoteConfig: Boolean
    ) {
        resLoader.loadLatest(resId, callback, forceRequestRemoteConfig = forceRequestRemoteConfig)
    }

    override fun loadLatest(
        resId: String,
        callback: IResCallback?,
        forceRequestRemoteConfig: Boolean,
        validateResFile: Boolean
    ) {
        resLoader.loadLatest(resId, callback, forceRequestRemoteConfig = forceRequestRemoteConfig, validateResFile = validateResFile)
    }

    override fun loadSpecific(resId: String, taskId: Long, callback: IResCallback?) {
        resLoader.loadSpecific(resId, taskId, callback)
    }

    override fun loadSpecific(
        resId: String,
        taskId: Long,
        callback: IResCallback?,
        validateResFile: Boolean
    ) {
        resLoader.loadSpecific(resId, taskId, callback, validateResFile = validateResFile)
    }

    override fun preloadLatest(resId: String, callback: IResCallback?) {
        resLoader.preloadLatest(resId, callback)
    }

    override fun preloadLatest(resId: String, callback: IResCallback?, validateResFile: Boolean) {
        resLoader.preloadLatest(resId, callback, validateResFile)
    }

    /**
     * This request and the listener setters below do nothing while rDelivery is null, so a
     * listener passed in then is never called.
     */
    override fun requestFullRemoteResConfig(listener: FullReqResultListener?) {
        rDelivery?.requestFullRemoteData(listener)
    }

    override fun requestMultiRemoteResConfig(
        keys: List<String>,
        listener: MultiKeysReqResultListener
    ) {
        rDelivery?.requestMultiRemoteData(keys, listener)
    }

    override fun setFullResConfigUpdateListener(listener: FullReqResultListener?) {
        rDelivery?.setFullReqResultListener(listener)
    }

    override fun setRemoteLoadInterceptor(interceptor: IRemoteLoadInterceptor) {
        remoteLoadInterceptManager.setInterceptor(interceptor)
    }

    override fun setResRefreshListener(listener: IResRefreshListener) {
        resRefreshManager.setListener(listener)
    }

    override fun updateCustomProperties(key: String, value: String?) {
        rDelivery?.setCustomParam(key, value)
    }

    fun getRemoteLoadInterceptManager(): RemoteLoadInterceptManager {
        return remoteLoadInterceptManager
    }

    /**
     * Defaults: mode 1, no batch context, no forced remote request, no preset config, and file
     * validation on.
     */
    internal fun makeRequest(
        resId: String,
        mode: Int = 1,
        batchContext: BatchContext? = null,
        forceRequestRemoteConfig: Boolean = false,
        presetResConfig: ResConfig? = null,
        validateResFile: Boolean = true
    ): ResLoadRequest {
        return ResLoadRequest(
            appInfo, resId, localResConfigManager, resRefreshManager, batchContext, presetResConfig, validateResFile
        ).apply {
            markStart()
            this.mode = mode
            // Copies the current rDelivery reference, so a request made while it is null keeps
            // null.
            this.rDelivery = this@ResHub.rDelivery
            this.forceRequestRemoteConfig = forceRequestRemoteConfig
        }
    }

    /**
     * Counterpart of lockResVersion, delegating by resId to the same manager.
     */
    fun unlockResVersion(resId: String) {
        localResConfigManager.unlockResVersion(resId)
    }

    private fun initRDelivery(listener: FullReqResultListener? = null, extraParams: ResHubInstanceExtraParams? = null) {
        // Returns early when a client already exists, so no second RDelivery or preloader is
        // created.
        if (rDelivery != null) {
            return
        }
        rDelivery = RDeliveryCreator.create(appInfo, listener, extraParams)
        rDelivery?.also { delivery ->
            AutoPreloadLoader(delivery, this, appInfo).start()
            delivery.addDataChangeListener(dataChangeListener)
        }
    }

    // 锁定本地资源版本
    // get 获取到资源后锁定本地版本
    fun lockResVersion(resId: String) {
        localResConfigManager.lockResVersion(resId)
    }
}
