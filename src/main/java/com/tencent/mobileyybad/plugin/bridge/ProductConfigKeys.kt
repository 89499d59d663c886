package com.tencent.mobileyybad.plugin.bridge

/**
 * 产品配置 Map key 常量。
 */
object ProductConfigKeys {
    /** 自动广告 CGI 开关。 */
    const val AUTO_AD_CGI_ON = "autoAdCgiOn"

    /** 自动控制服务开关。 */
    const val AUTO_CONTROL_SERVER_ON = "autoControlServerOn"

    /** 测试广告 CGI 开关。 */
    const val TEST_AD_CGI_ON = "testAdCgiOn"

    /** 测试 Hippy template server 开关。 */
    const val TEST_HIPPY_TEMPLATE_SERVER_ON = "testHippyTemplateServerOn"

    /** Hippy debug 模式开关。 */
    const val HIPPY_DEBUG_MODE_ON = "hippyDebugModeOn"

    /** Hippy 能力开关。 */
    const val HIPPY_ABILITY_ON = "hippyAbilityOn"

    /** app name 的 mock 开关。 */
    const val IS_MOCK_APP_NAME = "isMockAppName"

    /** app version 的 mock 开关。 */
    const val IS_MOCK_APP_VERSION = "isMockAppVersion"

    /** mock app name 值。 */
    const val MOCK_APP_NAME = "mockAppName"

    /** mock app version 值。 */
    const val MOCK_APP_VERSION = "mockAppVersion"

    /** 测试上报开关。 */
    const val TEST_REPORT_ON = "testReportOn"

    /** 测试控制服务开关。 */
    const val TEST_CONTROL_SERVER_ON = "testControlServerOn"

    /** 测试 Hippy JSBundle server 开关。 */
    const val TEST_HIPPY_JS_BUNDLE_SERVER_ON = "testHippyJsBundleServerOn"

    /** 动态渲染 local env 开关。 */
    const val DYNAMIC_LOCAL_ENV_ON = "dynamicLocalEnvOn"

    /** widget template test env 开关。 */
    const val DYNAMIC_WIDGET_TEMPLATE_TEST_ENV_ON = "dynamicWidgetTemplateTestEnvOn"

    /** Light Engine 调试 index JS 路径开关。 */
    const val ENABLE_LGT_ENGINE_DEBUG_INDEX_JS_PATH = "enableLgtEngineDebugIndexJsPath"

    /** 测试 Hippy mock 数据。 */
    const val TEST_HIPPY_MOCK_DATA = "testHippyMockData"

    /** Light Engine 调试 IP 地址开关。 */
    const val ENABLE_LGT_ENGINE_DEBUG_IP_ADDRESS = "enableLgtEngineDebugIpAddress"

    /** Light Engine 调试 vendor JS 路径。 */
    const val LIGHT_ENGINE_DEBUG_VENDOR_JS_PATH = "lightEngineDebugVendorJsPath"

    /** Light Engine 调试 index JS 路径。 */
    const val LIGHT_ENGINE_DEBUG_INDEX_JS_PATH = "lightEngineDebugIndexJsPath"

    /** Light Engine 调试端口开关。 */
    const val ENABLE_LGT_ENGINE_DEBUG_PORT = "enableLgtEngineDebugPort"

    /** Light Engine 调试 IP 地址。 */
    const val LIGHT_ENGINE_DEBUG_IP_ADDRESS = "lightEngineDebugIpAddress"

    /** Light Engine 调试 template 路径开关。 */
    const val ENABLE_LGT_ENGINE_DEBUG_TEMPLATE_PATH = "enableLgtEngineDebugTemplatePath"

    /** Light Engine 调试端口。 */
    const val LIGHT_ENGINE_DEBUG_PORT = "lightEngineDebugPort"

    /** Light Engine 调试 vendor JS 路径开关。 */
    const val ENABLE_LGT_ENGINE_DEBUG_VENDOR_JS_PATH = "enableLgtEngineDebugVendorJsPath"

    /** Light Engine 调试 template 路径。 */
    const val LIGHT_ENGINE_DEBUG_TEMPLATE_PATH = "lightEngineDebugTemplatePath"

}
