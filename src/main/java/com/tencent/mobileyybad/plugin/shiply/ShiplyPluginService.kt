package com.tencent.mobileyybad.plugin.shiply

import java.io.File

/**
 * Shiply 插件拉取服务契约。
 *
 * 只负责"拿到一份可用的插件 APK 文件 + 版本号"。
 */
interface ShiplyPluginService {

    interface Callback {
        /**
         * @param pluginFile 插件 APK 文件
         * @param version    插件版本号
         */
        fun onSuccess(pluginFile: File, version: String)
        fun onFailure(errorCode: Int, msg: String?)
    }

    /**
     * 拉取最新插件，结果通过 [callback] 回调。
     */
    fun fetchLatestPlugin(callback: Callback)

}
