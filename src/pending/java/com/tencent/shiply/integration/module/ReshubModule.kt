/*
 * Creates one IResHub lazily and hands it out through get(). On first use, initReshub builds
 * ResHubParams from ShiplyIntegrationHelper's params. It then sets up the shared ResHubCenter with
 * default download and report implementations, a TryPatchProcessor and a log delegate. Last, it
 * asks ResHubCenter for the hub that matches the app id, app key and a mapped environment id. The
 * helper's context must be an Application, or the cast fails at that first call.
 */
package com.tencent.shiply.integration.module

import android.app.Application
import com.tencent.rdelivery.dependencyimpl.SystemLog
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rdelivery.reshub.api.ResHubParams
import com.tencent.rdelivery.reshub.core.ResHubCenter
import com.tencent.rdelivery.reshub.net.ResHubDefaultDownloadImpl
import com.tencent.rdelivery.reshub.processor.TryPatchProcessor
import com.tencent.rdelivery.reshub.report.ResHubDefaultReportImpl
import com.tencent.shiply.integration.ShiplyIntegrationHelper

object ReshubModule {

    private val reshub: IResHub by lazy {
        initReshub()
    }

    private fun initReshub(): IResHub {
        val resHubParams = ResHubParams(
            ShiplyIntegrationHelper.params.hostAppVersion,
            ShiplyIntegrationHelper.params.deviceId,
            ShiplyIntegrationHelper.params.isDebugPackage ?: false,
            customParams = ShiplyIntegrationHelper.params.customProperties,
            is64BitCpu = ShiplyIntegrationHelper.params.is64BitCpu,
            uploadReportLog = true,
            devModel = ShiplyIntegrationHelper.params.devModel,
            devManufacturer = ShiplyIntegrationHelper.params.devManufacturer,
            appChannal = ShiplyIntegrationHelper.params.appChannel ?: "",
            systemVersion = ShiplyIntegrationHelper.params.androidSystemVersion,
            customServerUrl = ShiplyIntegrationHelper.params.customServerUrl
        )

        // init is called before the MMKV flag, processors and log delegate are set, all on the
        // same ResHubCenter object.
        ResHubCenter.apply {
            // A context that is not an Application throws ClassCastException here.
            init(
                context = ShiplyIntegrationHelper.context as Application,
                resHubParams = resHubParams,
                downloadImpl = ResHubDefaultDownloadImpl(),
                reportImpl = ResHubDefaultReportImpl()
            )
            setInternalInitMMKVForRDelivery(false)
            // TryPatchProcessor is the only processor injected.
            injectProcessor(
                listOf(
                    TryPatchProcessor()
                )
            )
            setLogDelegate(ShiplyIntegrationHelper.params.logImpl ?: SystemLog())
        }

        // Examples traced: envId null gives "online", "" gives "online", "1" gives "1", and any
        // other value such as "test" is passed through unchanged.
        val envId = ShiplyIntegrationHelper.params.envId ?: "online"
        val rdEnvId = when {
            ShiplyIntegrationHelper.params.envId == "1" -> "1"
            ShiplyIntegrationHelper.params.envId == "" -> "online"
            else -> envId
        }
        // The logicEnvId comes from the mapping above, not from the raw envId.
        return ResHubCenter.getResHub(
            ShiplyIntegrationHelper.params.appId,
            ShiplyIntegrationHelper.params.appKey,
            logicEnvId = rdEnvId
        )
    }

    fun get(): IResHub = reshub

}
