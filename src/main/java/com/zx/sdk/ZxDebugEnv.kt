package com.zx.sdk

/**
 * 调试环境枚举
 */
enum class ZxDebugEnv {
    /** 线上环境 */
    ONLINE,
    /** 测试环境 */
    TEST
}
