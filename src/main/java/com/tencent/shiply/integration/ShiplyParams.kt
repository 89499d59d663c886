/*
 * Gathers the settings for the Shiply integration into an immutable value. Callers chain setters
 * on the nested Builder, each of which writes a public mutable field and returns the same builder,
 * then call build(). The init block then copies every builder field into a read-only property in
 * one pass. Builder fields left unset keep their defaults: empty strings for the required
 * identifiers, null for the optional flags and URLs, and true for internal MMKV setup.
 */
package com.tencent.shiply.integration

import com.tencent.raft.standard.log.IRLog

/**
 * Shiply 配置参数
 *
 * 通过 [Builder] 构建配置实例
 */
class ShiplyParams private constructor(builder: Builder) {
    /** 环境 ID，空字符串表示线上环境，"1" 表示测试环境 */
    val envId: String?

    /** 应用 ID */
    val appId: String

    /** 应用 Key */
    val appKey: String

    /** 设备唯一标识 */
    val deviceId: String

    /** 用户 ID */
    val userId: String

    /** 自定义属性 */
    val customProperties: Map<String, String>

    /** 设备型号 */
    val devModel: String

    /** 设备制造商 */
    val devManufacturer: String

    /** 宿主应用版本号 */
    val hostAppVersion: String

    /** Android 系统版本 */
    val androidSystemVersion: String

    /** 是否为调试包 */
    val isDebugPackage: Boolean?

    /** 自定义服务器地址 */
    val customServerUrl: String?

    /** 应用渠道 */
    val appChannel: String?

    /** 是否 64 位 CPU */
    val is64BitCpu: Boolean?

    /** 是否在内部初始化 MMKV */
    @get:JvmName("getInternalInitMMKV")
    val internalInitMMKV: Boolean

    /** 日志实现 */
    val logImpl: IRLog?

    /**
     * Builder 构建器
     */
    class Builder {
        // Defaults to null, which the init block passes through unchanged; it is distinct from ""
        // (online) and "1" (test).
        var envId: String? = null
        var appId: String = ""
        var appKey: String = ""
        var deviceId: String = ""
        var userId: String = ""
        // Setters never replace this map; customProperties() merges into it, so values from
        // repeated calls accumulate.
        var customProperties: MutableMap<String, String> = mutableMapOf()
        var devModel: String = ""
        var devManufacturer: String = ""
        var hostAppVersion: String = ""
        var androidSystemVersion: String = ""
        // The fluent setter takes a non-null Boolean, so only direct assignment to this public var
        // can reset it to null.
        var isDebugPackage: Boolean? = null
        var customServerUrl: String? = null
        var appChannel: String? = null
        var is64BitCpu: Boolean? = null
        // ShiplyIntegrationHelper.initialize calls MMKV.initialize(context) only when this is
        // true.
        var internalInitMMKV: Boolean = true
        // The instance built from this holds the same logger reference; it is not copied.
        var logImpl: IRLog? = null

        /**
         * 设置环境 ID
         *
         * @param envId 空字符串表示线上环境，"1" 表示测试环境
         */
        fun envId(envId: String?) = apply { this.envId = envId }

        /**
         * 设置应用 ID
         */
        fun appId(appId: String) = apply { this.appId = appId }

        /**
         * 设置应用 Key
         */
        fun appKey(appKey: String) = apply { this.appKey = appKey }

        /**
         * 设置设备唯一标识
         */
        fun deviceId(deviceId: String) = apply { this.deviceId = deviceId }

        /**
         * 设置用户 ID
         */
        fun userId(userId: String) = apply { this.userId = userId }

        /**
         * 设置自定义属性
         */
        fun customProperties(properties: Map<String, String>) =
            apply {
                // putAll overwrites duplicate keys: with {a=1} already present, passing {a=2, b=3}
                // leaves {a=2, b=3}.
                this.customProperties.putAll(properties)
            }

        /**
         * 设置设备型号
         */
        fun devModel(model: String) = apply { this.devModel = model }

        /**
         * 设置设备制造商
         */
        fun devManufacturer(manufacturer: String) = apply { this.devManufacturer = manufacturer }

        /**
         * 设置宿主应用版本号
         */
        fun hostAppVersion(version: String) = apply { this.hostAppVersion = version }

        /**
         * 设置 Android 系统版本
         */
        fun androidSystemVersion(version: String) =
            apply {
                this.androidSystemVersion = version
            }

        /**
         * 设置是否为调试包
         */
        fun isDebugPackage(debug: Boolean) = apply { this.isDebugPackage = debug }

        /**
         * 设置自定义服务器地址
         */
        fun customServerUrl(url: String?) = apply { this.customServerUrl = url }

        /**
         * 设置应用渠道
         */
        fun appChannel(channel: String?) = apply { this.appChannel = channel }

        /**
         * 设置是否为 64 位 CPU
         */
        fun is64BitCpu(is64BitCpu: Boolean?) = apply { this.is64BitCpu = is64BitCpu }

        /**
         * 是否在内部初始化 MMKV
         *
         * 默认为 true
         */
        fun internalInitMMKV(init: Boolean) = apply { this.internalInitMMKV = init }

        /**
         * 设置日志实现
         */
        fun logImpl(logger: IRLog) = apply { this.logImpl = logger }

        /**
         * 构建 ShiplyParams 实例
         */
        fun build(): ShiplyParams = ShiplyParams(this)
    }

    /**
     * Each property is read from the builder once, here, so later changes to a reused builder do
     * not reach instances built earlier.
     */
    init {
        // 区分线上环境和测试环境：
        // "" — 线上
        // "1" — 测试
        this.envId = builder.envId
        this.appId = builder.appId
        this.appKey = builder.appKey
        this.deviceId = builder.deviceId
        this.userId = builder.userId
        // toMap() takes a snapshot, so entries added to the builder's map after build() are not
        // seen by this instance.
        this.customProperties = builder.customProperties.toMap()
        this.devModel = builder.devModel
        this.devManufacturer = builder.devManufacturer
        this.hostAppVersion = builder.hostAppVersion
        this.androidSystemVersion = builder.androidSystemVersion
        this.isDebugPackage = builder.isDebugPackage
        this.customServerUrl = builder.customServerUrl
        this.appChannel = builder.appChannel
        this.is64BitCpu = builder.is64BitCpu
        // Unlike the nullable flags, this is always a concrete value, true unless the caller
        // turned it off.
        this.internalInitMMKV = builder.internalInitMMKV
        this.logImpl = builder.logImpl
    }
}
