/*
 * Declares a shared mutable report sampling counter, plus private tag and retry-limit constants.
 */
package com.tencent.rdelivery.reshub.report

/**
 * 上报采样计数
 */
internal var sampleCounter: Int = 0
private const val TAG = "ReportHelper"
private const val MAX_RETRY_COUNT = 5
