package com.tencent.rdelivery.reshub.api

/**
 * ResHub 初始化参数。
 */
class ResHubParams(
    val appVersion: String,
    val deviceId: String,
    val isRdmTest: Boolean = false,
    val storageDirName: String = "res_hub",
    val uploadReportLog: Boolean = true,
    val is64BitCpu: Boolean? = null,
    val appChannal: String = "",
    val customParams: Map<String, String> = emptyMap(),
    val configUpdateStrategy: Int = 0,
    val configUpdateInterval: Int = 0,
    val multiProcessMode: Boolean = false,
    val devModel: String = "",
    val devManufacturer: String = "",
    val systemVersion: String = "",
    val customServerUrl: String? = null
)
