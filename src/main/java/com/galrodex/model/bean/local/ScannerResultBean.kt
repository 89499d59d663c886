package com.galrodex.model.bean.local

import java.io.Serializable

/**
 *des  : 扫码结果
 */
data class ScannerResultBean(var type: Int, var uid: String?): Serializable
