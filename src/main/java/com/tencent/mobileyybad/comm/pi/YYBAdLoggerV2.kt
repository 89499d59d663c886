/*
 * Host logging sink with debug, info and error levels; only the error level takes a nullable
 * Throwable.
 */
package com.tencent.mobileyybad.comm.pi

interface YYBAdLoggerV2 {
    fun logD(tag: String, msg: String)
    fun logI(tag: String, msg: String)
    fun logE(tag: String, msg: String, e: Throwable?)
}
