/*
 * Declares the public sampling key constant and a private tag constant.
 */
package com.tencent.rdelivery.reshub.report

/**
 * 采样key
 */
const val SAMPLING_KEY = "sampling"
private const val TAG = "ReportReducer"
