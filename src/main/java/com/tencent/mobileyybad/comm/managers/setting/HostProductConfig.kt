/*
 * Holds process-wide debug switches and override values as plain mutable static fields with
 * defaults of false, empty strings and 8088. Nothing here pushes changes by itself: after writing
 * fields, callers run ProductConfigManager.sync, which copies all 26 fields into a map keyed by
 * field name.
 */
package com.tencent.mobileyybad.comm.managers.setting

object HostProductConfig {
    @JvmField
    var testAdCgiOn: Boolean = false

    @JvmField
    var testControlServerOn: Boolean = false

    @JvmField
    var testReportOn: Boolean = false

    @JvmField
    var autoAdCgiOn: Boolean = false

    @JvmField
    var autoControlServerOn: Boolean = false

    /**
     * From here down, only direct writes followed by sync change these values; setDebugEnv leaves
     * them as they are.
     */
    @JvmField
    var hippyAbilityOn: Boolean = false

    @JvmField
    var testHippyJsBundleServerOn: Boolean = false

    @JvmField
    var testHippyTemplateServerOn: Boolean = false

    @JvmField
    var dynamicWidgetTemplateTestEnvOn: Boolean = false

    @JvmField
    var hippyDebugModeOn: Boolean = false

    @JvmField
    var dynamicLocalEnvOn: Boolean = false

    @JvmField
    var testHippyMockData: String = ""

    /**
     * The mock name and version values are copied into the snapshot whether or not their isMock
     * flag is set.
     */
    @JvmField
    var mockAppName: String = ""

    @JvmField
    var isMockAppName: Boolean = false

    @JvmField
    var mockAppVersion: String = ""

    @JvmField
    var isMockAppVersion: Boolean = false

    /**
     * Each lightEngine value follows its enable flag, and both are always sent together,
     * regardless of the flag's state.
     */
    @JvmField
    var enableLgtEngineDebugIpAddress: Boolean = false

    @JvmField
    var lightEngineDebugIpAddress: String = ""

    @JvmField
    var enableLgtEngineDebugPort: Boolean = false

    /**
     * The default port is sent even when enableLgtEngineDebugPort is false, because the snapshot
     * copies every field unconditionally.
     */
    @JvmField
    var lightEngineDebugPort: Int = 8088

    @JvmField
    var enableLgtEngineDebugVendorJsPath: Boolean = false

    @JvmField
    var lightEngineDebugVendorJsPath: String = ""

    @JvmField
    var enableLgtEngineDebugIndexJsPath: Boolean = false

    @JvmField
    var lightEngineDebugIndexJsPath: String = ""

    @JvmField
    var enableLgtEngineDebugTemplatePath: Boolean = false

    @JvmField
    var lightEngineDebugTemplatePath: String = ""
}
