package com.tencent.rdelivery.reshub.api

import com.tencent.rdelivery.listener.FullReqResultListener

/**
 * This is the env value that every getResHub overload falls back to when no env is given.
 */
const val ENV_ONLINE = "online"

/**
 * Test environment. env is a plain String, so other values also compile; pass one of these two
 * constants.
 */
const val ENV_TEST = "1"

/**
 * ResHubCenter 管理各个业务方的实例
 */
interface IResHubCenter {
    /**
     * 获取业务方的 ResHub 实例
     * 默认获取的是 online 环境，如果需要获取测试环境的 ResHub，请使用 getResHub(appId, appKey, target, "1") 的方法
     *
     * @param appId  业务 appId
     * @param appKey 业务 appKey
     */
    fun getResHub(
        appId: String,
        appKey: String
    ): IResHub = getResHub(appId, appKey, TargetType.AndroidApp, ENV_ONLINE)

    /**
     * 获取业务方的 ResHub 实例
     * 默认获取的是 online 环境，如果需要获取测试环境的 ResHub，请使用 getResHub(appId, appKey, target, "1", listener) 的方法
     *
     * @param appId  业务 appId
     * @param appKey 业务 appKey
     */
    fun getResHub(
        appId: String,
        appKey: String,
        target: TargetType = TargetType.AndroidApp,
        env: String = ENV_ONLINE
    ): IResHub = getResHub(appId, appKey, target, env, null, null, null)

    /**
     * 获取业务方的 ResHub 实例
     * 默认获取的是 online 环境，如果需要获取测试环境的 ResHub，请使用 getResHub(appId, appKey, target, "1", listener) 的方法
     *
     * @param appId  业务 appId
     * @param appKey 业务 appKey
     * @param listener 获取全量配置拉取结果的回调
     */
    fun getResHub(
        appId: String,
        appKey: String,
        target: TargetType = TargetType.AndroidApp,
        env: String = ENV_ONLINE,
        listener: FullReqResultListener? = null
    ): IResHub = getResHub(appId, appKey, target, env, listener, null, null)

    /**
     * 获取业务方的 ResHub 实例
     * 默认获取的是 online 环境，如果需要获取测试环境的 ResHub，请使用 getResHub(appId, appKey, target, "1", listener) 的方法
     *
     * @param appId 业务 appId
     * @param appKey 业务 appKey
     * @param env 业务环境，可选 [ENV_ONLINE] 或 [ENV_TEST]
     * @param listener 获取全量配置拉取结果的回调
     * @param interceptor 业务拦截器
     */
    fun getResHub(
        appId: String,
        appKey: String,
        target: TargetType = TargetType.AndroidApp,
        env: String = ENV_ONLINE,
        listener: FullReqResultListener? = null,
        interceptor: IRemoteLoadInterceptor? = null,
        extraParams: ResHubInstanceExtraParams? = null
    ): IResHub
}
