package com.tencent.mobileyybad.plugin.shiply

/**
 * 内置 Shiply 配置（构建期固定常量）。
 */
object BuildInShiplyConfig {

    /**
     * 内置 Shiply AppId
     */
    const val SHIPLY_APP_ID: String = "YOUR_SHIPLY_APP_ID"

    /**
     * 内置 Shiply AppKey
     */
    const val SHIPLY_APP_KEY: String = "YOUR_SHIPLY_APP_KEY"

    /**
     * 插件资源 KEY。
     */
    const val PLUGIN_RES_KEY: String = "ams_ad_plugin_res"

    /**
     * appId 配置资源 KEY。
     */
    const val APPID_CONFIG_RES_KEY: String = "ams_ad_appid_config"
}
