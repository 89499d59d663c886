/*
 * Sets up UpgradeManager and hands it out through get(), built lazily on first use from
 * ShiplyIntegrationHelper's params and the chosen diffType. initUpgrade only records diffType. It
 * must be called before the first get(), because initUpgradeInner reads diffType once and the lazy
 * result is then fixed. With NONE no diff handling is configured. Any other value adds a
 * DiffPkgHandler and a base-package source chosen by type.
 */
package com.tencent.shiply.integration.module

import com.tencent.rdelivery.dependencyimpl.SystemLog
import com.tencent.shiply.integration.ShiplyIntegrationHelper
import com.tencent.shiply.processor.DiffPkgHandler
import com.tencent.shiply.processor.OriginBasePkgFile
import com.tencent.shiply.processor.ZipDataBasePkgFile
import com.tencent.upgrade.bean.UpgradeConfig
import com.tencent.upgrade.core.UpgradeManager

object UpgradeModule {

    private val upgrade by lazy {
        initUpgradeInner()
    }

    /**
     * This is public and mutable, so it can also be set directly. Any change after the first get()
     * has no effect.
     */
    var diffType: ShiplyIntegrationHelper.UpgradeDiffType = ShiplyIntegrationHelper.UpgradeDiffType.NONE

    private fun initUpgradeInner(): UpgradeManager {
        val upgradeConfig = UpgradeConfig.Builder()
            .apply {
                // customServerUrl is applied only when non-null.
                if (ShiplyIntegrationHelper.params.customServerUrl != null) {
                    customServerUrl(ShiplyIntegrationHelper.params.customServerUrl)
                }
            }
            .appId(ShiplyIntegrationHelper.params.appId)
            .appKey(ShiplyIntegrationHelper.params.appKey)
            .systemVersion(ShiplyIntegrationHelper.params.androidSystemVersion)
            .customParams(ShiplyIntegrationHelper.params.customProperties)
            .internalInitMMKVForRDelivery(false)
            .isDebugPackage(ShiplyIntegrationHelper.params.isDebugPackage ?: false)
            .userId(ShiplyIntegrationHelper.params.userId)
            .appChannel(ShiplyIntegrationHelper.params.appChannel ?: "")
            .devModel(ShiplyIntegrationHelper.params.devModel)
            .devManufacturer(ShiplyIntegrationHelper.params.devManufacturer)
            .printInternalLog(true)
            .customLogger(UpgradeLoggerAdapter(ShiplyIntegrationHelper.params.logImpl ?: SystemLog()))
        // Case example: OriginPackage gets OriginBasePkgFile, and every other non-NONE value gets
        // ZipDataBasePkgFile.
        if (diffType != ShiplyIntegrationHelper.UpgradeDiffType.NONE) {
            upgradeConfig.diffPkgHandler(DiffPkgHandler())
            if (diffType == ShiplyIntegrationHelper.UpgradeDiffType.OriginPackage) {
                upgradeConfig.basePkgFileForDiffUpgrade(OriginBasePkgFile())
            } else {
                upgradeConfig.basePkgFileForDiffUpgrade(ZipDataBasePkgFile())
            }
        }
        // Config is built and passed to init before the instance is returned.
        UpgradeManager.getInstance().init(ShiplyIntegrationHelper.context, upgradeConfig.build())
        return UpgradeManager.getInstance()
    }

    fun get(): UpgradeManager = upgrade

    fun initUpgrade(diffType: ShiplyIntegrationHelper.UpgradeDiffType) {
        this.diffType = diffType
    }

}
