package com.tencent.rdelivery.reshub.api

import com.tencent.rdelivery.RDelivery
import com.tencent.rdelivery.listener.AddExperienceListResultListener
import com.tencent.rdelivery.listener.FullReqResultListener
import com.tencent.rdelivery.listener.MultiKeysReqResultListener

/**
 * 资源管理引擎接口(APP传入AppId、AppKey等参数，进行资源更新、加载等)。
 */
interface IResHub {
    // ~~~~获取资源~~~~

    /**
     * 指定缓存里的最新版本资源，并返回资源对象 [IRes]。
     *
     * @param resId 资源标识
     * @return 返回资源不空，代表没有被删除的资源存在且资源完整(保证下一次重启，资源依然存在)；返回资源空，代表没有资源或者资源缺失(删除等原因)
     */
    fun get(resId: String, validateResFile: Boolean = true): IRes?

    /**
     * 指定缓存里的最新版本资源，并返回资源对象 [IRes]。
     *
     * @param resId 资源标识
     * @return 返回资源不空，代表没有被删除的资源存在且资源完整(保证下一次重启，资源依然存在)；返回资源空，代表没有资源或者资源缺失(删除等原因)
     */
    fun getLatest(resId: String, validateResFile: Boolean = true): IRes?

    /**
     * 指定缓存里特定版本(taskId)的资源，并返回资源对象 [IRes]。
     *
     * @param resId 资源标识
     * @param taskId 任务Id
     * @return 返回资源不空，代表没有被删除的资源存在且资源完整(保证下一次重启，资源依然存在)；返回资源空，代表没有资源或者资源缺失(删除等原因)
     */
    fun getSpecific(resId: String, taskId: Long, validateResFile: Boolean = true): IRes?

    // ~~~~资源加载~~~~

    /**
     * 加载指定ID的最新远程资源，并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param resId 资源标识
     * @param callback 获取到资源的回调
     */
    fun loadLatest(resId: String, callback: IResCallback?) {
        // Kotlin prefers an overload that needs no default arguments, so a two-argument call lands
        // here rather than on the longer overloads, and passing false explicitly picks the
        // three-parameter overload over the four-parameter one. Whether validateResFile gets
        // applied then depends on how that three-parameter overload is implemented.
        // Implementations can override this body.
        loadLatest(resId, callback, false)
    }

    /**
     * 加载指定ID的最新远程资源，并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param resId 资源标识
     * @param callback 获取到资源的回调
     * @param forceRequestRemoteConfig 强制请求新一代配置系统获取拉取最新资源所需的动态配置信息
     */
    fun loadLatest(resId: String, callback: IResCallback?, forceRequestRemoteConfig: Boolean = false)

    /**
     * 加载指定ID的最新远程资源，并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param resId 资源标识
     * @param callback 获取到资源的回调
     * @param forceRequestRemoteConfig 强制请求新一代配置系统获取拉取最新资源所需的动态配置信息
     */
    fun loadLatest(resId: String, callback: IResCallback?, forceRequestRemoteConfig: Boolean = false, validateResFile: Boolean = true)

    /**
     * 加载指定ID的远程资源并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param resId 资源标识
     * @param callback 获取到资源的回调
     */
    fun load(resId: String, callback: IResCallback?)

    /**
     * 加载指定ID的远程资源并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param resId 资源标识
     * @param callback 获取到资源的回调
     */
    fun load(resId: String, callback: IResCallback?, validateResFile: Boolean = true)

    /**
     * 获取指定资源ID的特定版本（taskId）。加载过程会触发远程资源下载
     * 如果本地已经有所需资源 eg.[taskId=111]，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源[taskId=111]，保存资源到本地，更新缓存，并返回资源
     *
     * @param resId 资源标识
     * @param taskId 任务Id
     * @param callback 获取到资源的回调
     */
    fun loadSpecific(resId: String, taskId: Long, callback: IResCallback?)

    /**
     * 获取指定资源ID的特定版本（taskId）。加载过程会触发远程资源下载
     * 如果本地已经有所需资源 eg.[taskId=111]，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源[taskId=111]，保存资源到本地，更新缓存，并返回资源
     *
     * @param resId 资源标识
     * @param taskId 任务Id
     * @param callback 获取到资源的回调
     */
    fun loadSpecific(resId: String, taskId: Long, callback: IResCallback?, validateResFile: Boolean = true)

    /**
     * 预加载接口，内部做下载，成功后，会缓存下来。返回还是空的。加载过程会触发远程资源下载
     *
     * @param resId 资源唯一标识
     * @param callback 执行回调函数
     */
    fun preloadLatest(resId: String, callback: IResCallback?)

    /**
     * 预加载接口，内部做下载，成功后，会缓存下来。返回还是空的。加载过程会触发远程资源下载
     *
     * @param resId 资源唯一标识
     * @param callback 执行回调函数
     */
    fun preloadLatest(resId: String, callback: IResCallback?, validateResFile: Boolean = true)

    /**
     * 批量预加载远程资源，并返回资源结果给调用者。加载过程中会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param ids    待加载的资源id
     * @param batchCallback 加载结果回调
     */
    fun batchPreloadLatest(ids: Set<String>, batchCallback: IBatchCallback?)

    /**
     * 批量预加载远程资源，并返回资源结果给调用者。加载过程中会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param ids    待加载的资源id
     * @param batchCallback 加载结果回调
     */
    fun batchPreloadLatest(ids: Set<String>, batchCallback: IBatchCallback?, validateResFile: Boolean = true)

    /**
     * 批量加载指定ID的最新远程资源，并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param ids    待加载的资源id
     * @param batchCallback 加载结果回调
     */
    fun batchLoadLatest(ids: Set<String>, batchCallback: IBatchCallback?)

    /**
     * 批量加载指定ID的最新远程资源，并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param ids    待加载的资源id
     * @param batchCallback 加载结果回调
     */
    fun batchLoadLatest(ids: Set<String>, batchCallback: IBatchCallback?, validateResFile: Boolean = true)

    /**
     * 按场景批量加载最新远程资源，并返回资源给调用者
     *
     * @param sceneId 场景id
     * @param batchCallback 加载结果回调
     */
    fun batchLoadLatestByScene(sceneId: Long, batchCallback: IBatchCallback?)

    /**
     * 按场景批量加载最新远程资源，并返回资源给调用者
     *
     * @param sceneId 场景id
     * @param batchCallback 加载结果回调
     */
    fun batchLoadLatestByScene(sceneId: Long, batchCallback: IBatchCallback?, validateResFile: Boolean = true)

    /**
     * 批量加载指定资源的指定任务最新资源，并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本制，更新缓存，并返回资源
     *
     * @param resAndTaskIds    待加载的资源id和指定的任务id
     * @param batchCallback 加载结果回调
     */
    fun batchLoadSpecific(resAndTaskIds: Map<String, Long>, batchCallback: IBatchCallback?)

    /**
     * 批量加载指定资源的指定任务最新资源，并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本制，更新缓存，并返回资源
     *
     * @param resAndTaskIds    待加载的资源id和指定的任务id
     * @param batchCallback 加载结果回调
     */
    fun batchLoadSpecific(resAndTaskIds: Map<String, Long>, batchCallback: IBatchCallback?, validateResFile: Boolean = true)

    /**
     * 批量加载指定唯一标识的最新远程资源，并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param ids   待加载资源id的集合
     * @param batchCallback 加载结果回调
     */
    fun batchLoad(ids: Set<String>, batchCallback: IBatchCallback?)

    /**
     * 批量加载指定唯一标识的最新远程资源，并返回资源给调用者。加载过程会触发远程资源下载
     * 如果本地已经有所需资源，内部会更新缓存使用时间，并在本地返回资源
     * 如果本地没有所需资源，则到远端下载资源，保存资源到本地，更新缓存，并返回资源
     *
     * @param ids   待加载资源id的集合
     * @param batchCallback 加载结果回调
     */
    fun batchLoad(ids: Set<String>, batchCallback: IBatchCallback?, validateResFile: Boolean = true)

    /**
     * 按场景批量加载远程资源，并返回资源给调用者
     *
     * @param sceneId 场景id
     * @param batchCallback 加载结果回调
     */
    fun batchLoadByScene(sceneId: Long, batchCallback: IBatchCallback?)

    /**
     * 按场景批量加载远程资源，并返回资源给调用者
     *
     * @param sceneId 场景id
     * @param batchCallback 加载结果回调
     */
    fun batchLoadByScene(sceneId: Long, batchCallback: IBatchCallback?, validateResFile: Boolean = true)

    // ~~~~自定义属性配置~~~~

    /**
     * 更新用户自定义属性信息，比如：（用户id等）。通常在切换用户账号等场景，会执行此接口更新信息
     *
     * 用于区分配置属于哪个用户，多用于召回历史配置场景，可以传空。
     *
     * @param key 用户属性配置，如：appUuid或appVersion
     * @param value 值，appUuid表三元组uuid，appVersion表达的是三元组version
     *
     * 注意：
     * - 全量配置更新后，开启了配置缓存的用户才会从存储层读取，才能感知到。（配置只有变化了，才会更新内存、持久化存储、触发回调）
     */
    fun updateCustomProperties(key: String, value: String?)

    // ~~~~获取状态~~~~

    /**
     * 根据 [resId] 获取对应资源的状态
     *
     * @param resId 资源标识
     * @return 返回 [LocalResStatus] 对象，标识当前资源的状态，比如是否在缓存中，是否在下载中，是否已下载完成等。
     */
    fun getStatus(resId: String): LocalResStatus

    // ~~~~资源删除~~~~

    /**
     * 删除指定id的特定版本（taskId）的资源，成功后会更新缓存，删除的是所有指定类型的资源
     * preload 缓存到 preload 文件夹下的没有 originTaskId 的预加载资源只能在这里删除，并且不支持使用 taskId 删除
     *
     * @param resId 资源标识
     */
    fun deleteSpecificTaskRes(resId: String, taskId: Long)

    /**
     * 删除指定id的资源文件、缓存和ResInfo，可选择延迟删除资源文件
     *
     * @param resId 要删除的资源标识
     * @param pendingDeleteResFile 是否延迟删除资源文件
     */
    fun deleteResWithDelayOption(resId: String, pendingDeleteResFile: Boolean = false)

    /**
     * 删除指定id的资源文件、缓存和ResInfo，立即删除
     *
     * @param resId 要删除的资源标识
     */
    fun deleteRes(resId: String)

    /**
     * 删除指定id的资源文件、缓存和ResInfo，立即删除
     * 该方法会删除指定类型的资源文件和缓存，具有彻底删除的效果。
     *
     * @param res 要删除的资源对象
     */
    fun deleteRes(res: IRes)

    /**
     * 移除所有的本地缓存资源，包括下载中、preload 等的资源，立即删除
     */
    fun deleteAll()

    /**
     * 取消正在下载的任务
     *
     * @param resId 要取消下载的资源标识
     */
    fun cancelDownloading(resId: String): Boolean

    // ~~~~资源校验~~~~

    /**
     * 检查资源文件是否有效
     *
     * @param res 资源对象
     * @return true 资源文件有效，false 资源文件无效
     */
    fun isResFileValid(res: IRes): Boolean

    // ~~~~资源注册&子任务设置~~~~

    /**
     * 动态设置远程加载拦截器
     *
     * 在资源执行远程加载之前调用指定的拦截器，一般用于测试，用来模拟更新、加载失败等场景
     * 重复调用，以最后1次设置的拦截器为准
     *
     * @param interceptor 远程加载拦截器
     */
    fun setRemoteLoadInterceptor(interceptor: IRemoteLoadInterceptor)

    /**
     * 清除远程加载拦截器，清除后，资源仍然会进行远程加载
     *
     */
    fun clearRemoteLoadInterceptor()

    // ~~~~临时实验资格~~~~

    /**
     * 追加实验资格用户
     *
     * @param qrCodeContent 二维码内容
     * @param customIDType 自定义id类型
     * @param customIDValue 自定义id
     * @param listener 追加结果回调
     */
    fun addUserToExperienceList(
        qrCodeContent: String,
        customIDType: String? = null,
        customIDValue: String? = null,
        listener: AddExperienceListResultListener? = null
    )

    // ~~~~配置操作~~~~

    /**
     * 手动请求全量远程资源配置
     *
     * @param listener 请求结果回调
     */
    fun requestFullRemoteResConfig(listener: FullReqResultListener? = null)

    /**
     * 请求多个 key 的远程资源配置
     *
     * @param keys 待请求的 key 列表
     * @param listener 请求结果回调
     */
    fun requestMultiRemoteResConfig(keys: List<String>, listener: MultiKeysReqResultListener)

    /**
     * 注册/替换全量配置拉取监听器
     * 注意：重复调用，只会回调最后一次设置的监听器
     *
     * @param listener 全量配置拉取监听器
     */
    fun setFullResConfigUpdateListener(listener: FullReqResultListener?)

    /**
     * 设置资源刷新监听器
     *
     * @param listener 资源刷新监听器
     */
    fun setResRefreshListener(listener: IResRefreshListener)

    /**
     * 清除资源刷新监听器
     */
    fun clearResRefreshListener()

    /**
     * 批量获取资源配置
     *
     * @param ids 资源id集合
     * @param batchCallback 请求远程配置回调
     */
    fun batchFetchResConfig(
        ids: Set<String>,
        batchCallback: IBatchCallback?
    )

    /**
     * 按场景批量获取资源配置
     *
     * @param sceneId 场景id
     * @param batchCallback 请求远程配置回调
     */
    fun batchFetchResConfigByScene(
        sceneId: Long,
        batchCallback: IBatchCallback?
    )

    /**
     * 获取指定id的资源配置（只获取远端，如果远端有就缓存覆盖）
     *
     * 注：不支持多个id列表批量请求，否则回调结果无法处理
     *
     * @param resId 必填
     * @param callback 请求远程配置回调
     */
    fun fetchResConfig(
        resId: String,
        callback: IResCallback?
    )

    /**
     * 获取已拉取到的指定资源配置
     *
     * @param resId 资源ID
     * @return 获取到的远程配置参数
     */
    fun getFetchedResConfig(resId: String): IRes?

    /**
     * 获取预置资源配置
     *
     * @param resId 资源ID
     * @return 获取到的预置配置
     */
    fun getPresetResConfig(resId: String): IRes?

    /**
     * 获取指定 key 上次请求的服务端时间
     *
     * @param key 请求标识
     */
    fun getLastRequestServerTime(key: String): Long

    /**
     * 获取命中的子任务标签
     */
    fun getHitSubTaskTags(): String

    /**
     * 获取ResHub里上次的全量配置拉取的服务端时间
     * 如果是0，代表没有做过全量配置拉取，如果是非0代表曾经做过，也拉取成功了
     */
    fun getLastFullRequestServerTime(): Long

    /**
     * 获取内部的 RDelivery 实例
     * 需谨慎调用，不当调用可能会影响内部逻辑
     *
     */
    fun getRDeliveryInstance(): RDelivery?
}
