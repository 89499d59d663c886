/*
 * Builds one RDelivery client lazily from ShiplyIntegrationHelper's params and context, and hands
 * it out through get(). The first get() runs initRdelivery. It copies the params into an
 * RDeliverySetting, puts network, MMKV storage, handler task and log implementations into a
 * DependencyInjector, and creates the client. Later calls return the cached instance. Params are
 * read only at that first call, so the helper must be set up by then, and later changes to params
 * are not seen.
 */
package com.tencent.shiply.integration.module

import com.tencent.rdelivery.DependencyInjector
import com.tencent.rdelivery.RDelivery
import com.tencent.rdelivery.RDeliverySetting
import com.tencent.rdelivery.dependencyimpl.HandlerTask
import com.tencent.rdelivery.dependencyimpl.HttpsURLConnectionNetwork
import com.tencent.rdelivery.dependencyimpl.MmkvStorage
import com.tencent.rdelivery.dependencyimpl.SystemLog
import com.tencent.shiply.integration.ShiplyIntegrationHelper

/**
 * RDelivery 初始化以及获取
 */
object RDeliveryModule {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * client, and a failed build is retried on the next access.
     */
    private val rdelivery: RDelivery by lazy {
        initRdelivery()
    }

    private fun initRdelivery(): RDelivery {
        val setting = RDeliverySetting.Builder()
            .setUserId(ShiplyIntegrationHelper.params.userId)
            .setAppId(ShiplyIntegrationHelper.params.appId)
            .setAppKey(ShiplyIntegrationHelper.params.appKey)
            .setLogicEnvironment(ShiplyIntegrationHelper.params.envId)
            .setHostAppVersion(ShiplyIntegrationHelper.params.hostAppVersion)
            .setIsDebugPackage(ShiplyIntegrationHelper.params.isDebugPackage)
            .setQimei(ShiplyIntegrationHelper.params.deviceId)
            .setEnableDetailLog(true)
            .setIsDebugPackage(ShiplyIntegrationHelper.params.isDebugPackage)
            .setDevModel(ShiplyIntegrationHelper.params.devModel)
            .setDevManufacturer(ShiplyIntegrationHelper.params.devManufacturer)
            .setAndroidSystemVersion(ShiplyIntegrationHelper.params.androidSystemVersion)
            .setAppChannel(ShiplyIntegrationHelper.params.appChannel ?: "")
            .setIs64BitCpu(ShiplyIntegrationHelper.params.is64BitCpu)
            .apply {
                // setCustomServerUrl is called only when a URL is given; with null the builder is
                // left untouched.
                ShiplyIntegrationHelper.params.customServerUrl?.let {
                    setCustomServerUrl(it)
                }
            }
            .build()

        // The caller's logImpl is used when provided, with SystemLog as the fallback.
        val dependencyInjector = DependencyInjector(
            HttpsURLConnectionNetwork(ShiplyIntegrationHelper.context),
            MmkvStorage.MmkvStorageFactory(),
            HandlerTask(),
            ShiplyIntegrationHelper.params.logImpl ?: SystemLog()
        )
        return RDelivery.create(ShiplyIntegrationHelper.context, setting, dependencyInjector, null)
    }

    /**
     * The first call triggers the whole setup above.
     */
    fun get(): RDelivery = rdelivery

}
