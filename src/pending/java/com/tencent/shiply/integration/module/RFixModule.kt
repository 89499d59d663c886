/*
 * Keeps one RFix instance, which needs an RFixApplicationLike registered first. initRFix only
 * stores the application-like object and an optional listener. Nothing starts until get() first
 * reads rfix. That read installs the log adapter, builds RFixParams through rFixInitParams, runs
 * RFixInitializer.initialize and returns RFix.getInstance(). Calling get() before initRFix throws
 * IllegalStateException. Kotlin lazy does not cache that failure, so a get() after initRFix can
 * still succeed.
 */
package com.tencent.shiply.integration.module

import com.tencent.rdelivery.dependencyimpl.SystemLog
import com.tencent.rfix.entry.RFixApplicationLike
import com.tencent.rfix.lib.RFix
import com.tencent.rfix.lib.RFixInitializer
import com.tencent.rfix.lib.RFixListener
import com.tencent.rfix.lib.RFixParams
import com.tencent.rfix.loader.log.RFixLog
import com.tencent.shiply.integration.ShiplyIntegrationHelper

object RFixModule {

    /**
     * Both fields stay null until initRFix runs and are read only once, by rFixInitParams.
     */
    private var rFixAppLike: RFixApplicationLike? = null
    private var rFixListener: RFixListener? = null

    /**
     * The triple is captured once, so calling initRFix again after the first get() does not change
     * what was used.
     */
    private val rFixInitParams by lazy {
        if (rFixAppLike == null) {
            error("Must call initRFix() first")
        }
        Triple(rFixAppLike!!, createRFixParams(), rFixListener)
    }

    private val rfix: RFix by lazy {
        initRFixInner()
    }

    private fun createRFixParams(): RFixParams {
        val rFixParams = RFixParams(ShiplyIntegrationHelper.params.appId, ShiplyIntegrationHelper.params.appKey)
        rFixParams.setDeviceId(ShiplyIntegrationHelper.params.deviceId)
        rFixParams.userId = ShiplyIntegrationHelper.params.userId
        rFixParams.setInitMMKVInternal(false)
        rFixParams.setAppVersion(ShiplyIntegrationHelper.params.hostAppVersion ?: "")
        rFixParams.setDeviceModel(ShiplyIntegrationHelper.params.devModel ?: "")
        rFixParams.setDeviceManufacturer(ShiplyIntegrationHelper.params.devManufacturer)
        rFixParams.appChannel = ShiplyIntegrationHelper.params.appChannel ?: ""
        if (ShiplyIntegrationHelper.params.customServerUrl != null) {
            rFixParams.setCustomServerUrl(ShiplyIntegrationHelper.params.customServerUrl)
        }
        // Each custom property is forwarded to RFixParams one by one.
        for ((key, value) in ShiplyIntegrationHelper.params.customProperties) {
            rFixParams.setCustomProperty(key, value)
        }
        return rFixParams
    }

    fun initRFix(applicationLike: RFixApplicationLike, listener: RFixListener? = null) {
        rFixAppLike = applicationLike
        rFixListener = listener
    }

    private fun initRFixInner(): RFix {
        // The logger is installed before initialize runs, so log output during initialization can
        // go through it.
        RFixLog.setLogImpl(RFixLoggerAdapter(ShiplyIntegrationHelper.params.logImpl ?: SystemLog()))
        // Reading rFixInitParams here is what enforces the initRFix-first precondition.
        val (rFixAppLike, rFixParams, rFixListener) = rFixInitParams
        RFixInitializer.initialize(rFixAppLike, rFixParams, rFixListener)
        return RFix.getInstance()
    }

    fun get(): RFix = rfix

}
