package com.tencent.shiply.integration

import android.app.Application

import com.tencent.mmkv.MMKV
import com.tencent.rdelivery.RDelivery
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rfix.entry.RFixApplicationLike
import com.tencent.rfix.lib.RFix
import com.tencent.rfix.lib.RFixListener
import com.tencent.shiply.integration.module.RDeliveryModule
import com.tencent.shiply.integration.module.RFixModule
import com.tencent.shiply.integration.module.ReshubModule
import com.tencent.shiply.integration.module.UpgradeModule
import com.tencent.upgrade.core.UpgradeManager

/**
 * Shiply 集成辅助工具类
 *
 * 提供统一的 Shiply 模块初始化和配置入口
 */
object ShiplyIntegrationHelper {
    /** 线上环境 */
    const val ENV_ONLINE: String = ""

    /** 测试环境 */
    const val ENV_TEST: String = "1"

    /**
     * 升级差分类型
     */
    enum class UpgradeDiffType {
        NONE,

        OriginPackage,

        OriginPackageWithoutChannel,
    }

    /** Application 上下文 */
    lateinit var context: Application
        private set

    /** 当前配置参数 */
    lateinit var params: ShiplyParams
        private set

    // ==================== 核心模块访问器 ====================

    /**
     * RFix 热修复实例
     */
    val rFixInstance: RFix
        get() = RFixModule.get()

    /**
     * RDelivery 配置分发实例
     */
    val rdeliveryInstance: RDelivery
        get() = RDeliveryModule.get()

    /**
     * ResHub 资源中心实例
     */
    val reshubInstance: IResHub
        get() = ReshubModule.get()

    /**
     * Upgrade 升级模块实例
     */
    val upgradeInstance: UpgradeManager
        get() = UpgradeModule.get()

    // ==================== 初始化方法 ====================

    /**
     * 初始化 Shiply 模块
     *
     * @param context Application 上下文
     * @param params Shiply 配置参数
     */
    fun initialize(
        context: Application,
        params: ShiplyParams,
    ) {
        // Both are lateinit with private setters, so reading context or params before this call
        // throws; a second call replaces them.
        this.context = context
        this.params = params

        // 初始化 MMKV
        if (params.internalInitMMKV) {
            // Runs after params is stored. When internalInitMMKV is false, MMKV is not initialized
            // here and that is left to the caller.
            MMKV.initialize(context)
        }
    }

    /**
     * 初始化 RFix 热修复
     *
     * @param applicationLike RFixApplicationLike 实例
     * @param listener 自定义事件监听器（可选）
     */
    fun initRFix(
        applicationLike: RFixApplicationLike,
        listener: RFixListener? = null,
    ) {
        // Delegates to RFixModule; nothing here checks that initialize has run first.
        RFixModule.initRFix(applicationLike, listener)
    }

    /**
     * 初始化 Upgrade 升级
     *
     * @param diffType 差分升级类型
     */
    fun initUpgrade(diffType: UpgradeDiffType) {
        UpgradeModule.initUpgrade(diffType)
    }
}
