/*
 * Reports SDK initialization telemetry through RAFTMeasure under one shared config built from a
 * fixed SDK name and version.
 */
package com.tencent.rdelivery.reshub.core

import android.content.Context
import com.tencent.raft.measure.RAFTMeasure
import com.tencent.raft.measure.config.RAFTComConfig

internal class RaftxHelper private constructor() {
    companion object {
        private const val sdkName = "Reshub-Android"
        private const val sdkVersion = "1.8.22-RC01"

        private const val initCostKey = "init_cost"
        private const val initSuccessKey = "init_success"

        val instance = RaftxHelper()
        private val comConfig = RAFTComConfig(
            sdkName, sdkVersion
        )
    }

    /**
     * Each call enables crash monitoring first, then records the init outcome as a success metric
     * and the cost as an averaged metric.
     */
    fun reportInit(context: Context, initSuccess: Boolean, cost: Long) {
        RAFTMeasure.enableCrashMonitor(context, comConfig)

        RAFTMeasure.reportSuccess(context, comConfig, initSuccessKey, initSuccess)
        RAFTMeasure.reportAvg(context, comConfig, initCostKey, cost)
    }

}
