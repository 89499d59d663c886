/*
 * Agreement and recharge H5 addresses are built from the current environment host on every read,
 * so they follow an environment switch. It also holds one map shared across the process.
 */
package com.galrodex.zaldador.constant

/**
 * 协议、充值等H5地址及页面间共享的选择状态
 */
object ConfigConstants {

    //用户协议
    val agreementUrl: String get() = "${EnvironmentConstants.getH5Host()}/h5/agreement/user.html"

    //隐私政策
    val privacyUrl: String get() = "${EnvironmentConstants.getH5Host()}/h5/agreement/privacy.html"

    //充值协议
    fun getRechargeUrl(): String = "${EnvironmentConstants.getH5Host()}/h5/agreement/recharge.html"

    //ICP备案号
    val icpRecord: String = ""

    //分享到多人时已选中的id
    @JvmField
    val configMap = HashMap<String, String>()

    /**
     * This returns the configMap instance itself, so a change made through either name is seen by
     * every caller.
     */
    fun getConfigMap(): HashMap<String, String> = configMap
}
