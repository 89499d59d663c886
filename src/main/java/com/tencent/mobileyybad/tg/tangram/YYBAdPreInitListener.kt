package com.tencent.mobileyybad.tg.tangram

/**
 * These codes (1, 2) are separate from the codes that init reports through YYBAdManagerListener,
 * where 2 means blank appId and 3 means preInit not done or plugin unavailable.
 */
interface YYBAdPreInitListener {
    /**
     * SDK 预注册成功回调。
     *
     * 触发条件：拉取 appId 成功 + 插件包安装成功
     *
     * 触发线程：主线程
     */
    fun onSuccess()

    /**
     * SDK 预注册失败回调。
     *
     * 触发条件：以下任一情况发生时触发
     *   - 拉取appId失败（[ErrCode.ERR_CODE_FETCH_CONFIG_FAILED]）
     *   - 插件包安装失败（[ErrCode.ERR_CODE_PLUGIN_INSTALL_FAILED]）
     *
     * @param errCode 错误码，值定义见 [ErrCode]
     *
     * @see ErrCode.ERR_CODE_FETCH_CONFIG_FAILED 拉取appId失败
     * @see ErrCode.ERR_CODE_PLUGIN_INSTALL_FAILED 插件包安装失败
     *
     * 触发线程：主线程
     */
    fun onError(errCode:Int)

    /**
     * 错误码常量定义。
     *
     * 用于 [onError] 回调通知具体失败原因。
     */
    object ErrCode{
        /** 拉取appId失败 */
        const val  ERR_CODE_FETCH_CONFIG_FAILED = 1
        /** 插件包安装失败 */
        const val ERR_CODE_PLUGIN_INSTALL_FAILED = 2
    }
}
