/*
 * Pushes the host's HostProductConfig fields to a plugin-side bridge and checks that they arrived.
 * sync copies every field into a name-keyed map. If obtainBridge can build the bridge through
 * YYBAdPluginManager, sync applies the map and reads it back for comparison. If not, it keeps the
 * map in pendingSnapshot. The init block registers flushPending with runWhenReady when the object
 * is first used, so a kept map is pushed later. Failures are logged, never thrown to the caller.
 */
package com.tencent.mobileyybad.comm.managers.setting

import com.tencent.mobileyybad.comm.log.YYBAdLog
import com.tencent.mobileyybad.plugin.YYBAdPluginManager
import com.tencent.mobileyybad.plugin.bridge.ProductConfigBridge
import com.tencent.mobileyybad.plugin.bridge.ProductConfigFactoryBridge

/**
 * 宿主侧 [HostProductConfig] 的写入门面。
 *
 * 采用 <b>snapshot + sync 推送</b>：
 * - 外部读写宿主的 [HostProductConfig] 静态字段；
 * - 字段变更后调用 [sync]，把整份快照一次性推给插件侧 ProductConfigFactory；
 * - 插件非 ready 时被调用，先把快照暂存，在 [YYBAdPluginManager.runWhenReady] 回调中补推。
 */
object ProductConfigManager {

    private const val TAG = "ProductConfigManager"
    /**
     * Passed to YYBAdPluginManager.newInstance; if no matching ProductConfigFactoryBridge comes
     * back, obtainBridge returns null and every sync stays staged.
     */
    private const val FACTORY_CLASS_NAME =
        "com.tencent.mobileyybad.plugin.main.setting.ProductConfigFactory"

    /**
     * Each value sets the same five server flags in setDebugEnv: TEST turns the test ones on, AUTO
     * the auto ones, and ONLINE turns all five off.
     */
    enum class DebugEnv {
        ONLINE,
        TEST,
        AUTO
    }

    /**
     * Cached after the first successful creation; volatile so the unlocked first check in
     * obtainBridge sees a bridge built on another thread.
     */
    @Volatile
    private var bridge: ProductConfigBridge? = null

    /** 插件未就绪时累积的快照，ready 后补推。 */
    @Volatile
    private var pendingSnapshot: Map<String, Any>? = null

    init {
        YYBAdPluginManager.runWhenReady {
            flushPending()
        }
    }

    /** 插件 ready 后：把暂存的快照推给 plugin 侧（如有）。 */
    private fun flushPending() {
        // With nothing staged, or still no bridge, it returns early and the staged map stays in
        // place.
        val snap = pendingSnapshot ?: return
        val b = obtainBridge() ?: return
        runCatching {
            b.apply(snap)
            verifyRoundTrip(snap, b)
        }.onFailure { YYBAdLog.e(TAG, "flushPending failed", it) }
        // Cleared even when apply or the check failed, so a failed flush is not retried here.
        pendingSnapshot = null
    }

    /**
     * Double-checked: the fast path skips the lock, and the second check inside synchronized stops
     * two threads from each creating a bridge. A null or wrongly typed factory is not cached, so
     * the next call tries again.
     */
    private fun obtainBridge(): ProductConfigBridge? {
        bridge?.let { return it }
        synchronized(this) {
            bridge?.let { return it }
            val factory = YYBAdPluginManager.newInstance(FACTORY_CLASS_NAME)
                    as? ProductConfigFactoryBridge
                    ?: return null
            val created = factory.create()
            bridge = created
            return created
        }
    }

    @JvmStatic
    fun setDebugEnv(env: DebugEnv) {
        // For example, TEST sets testAdCgiOn, testControlServerOn and testReportOn to true and
        // both auto flags to false; the other fields are left unchanged.
        when (env) {
            DebugEnv.ONLINE -> {
                HostProductConfig.testAdCgiOn = false
                HostProductConfig.autoAdCgiOn = false
                HostProductConfig.testControlServerOn = false
                HostProductConfig.autoControlServerOn = false
                HostProductConfig.testReportOn = false
            }

            DebugEnv.TEST -> {
                HostProductConfig.testAdCgiOn = true
                HostProductConfig.autoAdCgiOn = false
                HostProductConfig.testControlServerOn = true
                HostProductConfig.autoControlServerOn = false
                HostProductConfig.testReportOn = true
            }

            DebugEnv.AUTO -> {
                HostProductConfig.testAdCgiOn = false
                HostProductConfig.autoAdCgiOn = true
                HostProductConfig.testControlServerOn = false
                HostProductConfig.autoControlServerOn = true
                HostProductConfig.testReportOn = false
            }
        }
        YYBAdLog.i(TAG, "setDebugEnv: $env")
        sync()
    }

    /**
     * 把当前整份 [HostProductConfig] 快照推给插件侧 ProductConfigFactory。
     *
     * 任意外部修改字段后记得调一次这个方法，插件侧读取才会生效。
     *
     * 插件未就绪时会把快照暂存，等 [YYBAdPluginManager] ready 回调时补推。
     */
    @JvmStatic
    fun sync() {
        // The snapshot is taken first, so a staged map holds the field values as of this call.
        val snapshot = takeSnapshot()
        val b = obtainBridge()
        if (b == null) {
            pendingSnapshot = snapshot
            YYBAdLog.i(TAG, "sync staged (plugin not ready yet)")
            return
        }
        // Apply and check share one runCatching, so if apply throws, the readback check is
        // skipped.
        runCatching {
            b.apply(snapshot)
            verifyRoundTrip(snapshot, b)
        }.onFailure { YYBAdLog.e(TAG, "sync failed", it) }
    }

    /**
     * Keys are the field names; a field added to HostProductConfig without an entry here is never
     * pushed or checked.
     */
    private fun takeSnapshot(): Map<String, Any> {
        return mapOf(
            "testAdCgiOn" to HostProductConfig.testAdCgiOn,
            "testControlServerOn" to HostProductConfig.testControlServerOn,
            "testReportOn" to HostProductConfig.testReportOn,
            "autoAdCgiOn" to HostProductConfig.autoAdCgiOn,
            "autoControlServerOn" to HostProductConfig.autoControlServerOn,
            "hippyAbilityOn" to HostProductConfig.hippyAbilityOn,
            "testHippyJsBundleServerOn" to HostProductConfig.testHippyJsBundleServerOn,
            "testHippyTemplateServerOn" to HostProductConfig.testHippyTemplateServerOn,
            "dynamicWidgetTemplateTestEnvOn" to HostProductConfig.dynamicWidgetTemplateTestEnvOn,
            "hippyDebugModeOn" to HostProductConfig.hippyDebugModeOn,
            "dynamicLocalEnvOn" to HostProductConfig.dynamicLocalEnvOn,
            "testHippyMockData" to HostProductConfig.testHippyMockData,
            "mockAppName" to HostProductConfig.mockAppName,
            "isMockAppName" to HostProductConfig.isMockAppName,
            "mockAppVersion" to HostProductConfig.mockAppVersion,
            "isMockAppVersion" to HostProductConfig.isMockAppVersion,
            "enableLgtEngineDebugIpAddress" to HostProductConfig.enableLgtEngineDebugIpAddress,
            "lightEngineDebugIpAddress" to HostProductConfig.lightEngineDebugIpAddress,
            "enableLgtEngineDebugPort" to HostProductConfig.enableLgtEngineDebugPort,
            "lightEngineDebugPort" to HostProductConfig.lightEngineDebugPort,
            "enableLgtEngineDebugVendorJsPath" to HostProductConfig.enableLgtEngineDebugVendorJsPath,
            "lightEngineDebugVendorJsPath" to HostProductConfig.lightEngineDebugVendorJsPath,
            "enableLgtEngineDebugIndexJsPath" to HostProductConfig.enableLgtEngineDebugIndexJsPath,
            "lightEngineDebugIndexJsPath" to HostProductConfig.lightEngineDebugIndexJsPath,
            "enableLgtEngineDebugTemplatePath" to HostProductConfig.enableLgtEngineDebugTemplatePath,
            "lightEngineDebugTemplatePath" to HostProductConfig.lightEngineDebugTemplatePath,
        )
    }

    /**
     * 数字快照相等比较需要对数值类型做宽松处理：Int 2 == Long 2L / Double 2.0。
     * 非数字类型走 equals。
     */
    private fun valueEquals(a: Any?, b: Any?): Boolean {
        // Example: Int 2 and Long 2L both become 2.0 and match, while Boolean true and the String
        // "true" fall through to equals and differ.
        if (a === b) return true
        if (a == null || b == null) return false
        if (a is Number && b is Number) {
            return a.toDouble() == b.toDouble()
        }
        return a == b
    }

    /**
     * 让 plugin 侧字段回读，和本次推过去的 [snapshot] 做逐字段校验，用于发现接入方混淆 SDK 时的
     * "黑盒丢字段"现象。
     *
     * 只有当 plugin 侧读回非空且逐字段对不上时才打 error 日志；读回全空视为"旧版 plugin 不
     * 支持 readback"，只打 info 日志，避免老插件下误报。
     */
    private fun verifyRoundTrip(
        snapshot: Map<String, Any>,
        b: ProductConfigBridge,
    ) {
        // A throwing readback is logged and ends the check; a null result ends it without a log
        // line.
        val actual = runCatching { b.readback() }
            .onFailure { YYBAdLog.e(TAG, "verifyRoundTrip: readback threw", it) }
            .getOrNull() ?: return
        if (actual.isEmpty()) {
            YYBAdLog.i(TAG, "verifyRoundTrip: skipped (plugin readback empty, maybe old plugin)")
            return
        }
        // Only snapshot keys are compared, so extra keys in the readback are ignored. A missing
        // key reads as null and counts as a mismatch, for example "lightEngineDebugPort
        // expect=8088 actual=null".
        val mismatchDetails = snapshot
            .filterNot { (k, v) -> valueEquals(v, actual[k]) }
            .map { (k, v) -> "$k expect=$v actual=${actual[k]}" }
        if (mismatchDetails.isEmpty()) {
            YYBAdLog.i(TAG, "verifyRoundTrip: ok, fields=${snapshot.size}")
        } else {
            // The count shows mismatches over total fields, for example count=1/26.
            YYBAdLog.e(
                TAG,
                "verifyRoundTrip: MISMATCH! count=${mismatchDetails.size}/${snapshot.size}, details=" +
                        mismatchDetails.joinToString("; ") +
                        ". 可能原因：接入方混淆了 SDK 类/字段，请检查 proguard 是否 keep 了 " +
                        "com.tencent.mobileyybad.plugin.bridge.** / " +
                        "com.tencent.mobileyybad.comm.** / " +
                        "com.tencent.ams.adnet.**",
            )
        }
    }
}
