/*
 * Holds integer error codes, each constant named after its own value, in 10xxx, 11xxx and 12xxx
 * series.
 */
package com.tencent.rdelivery.reshub.report

/**
 * 错误码
 */
object OtherEventErrorCode {
    const val EVENT_CODE_10001 = 10001
    const val EVENT_CODE_10002 = 10002
    const val EVENT_CODE_10003 = 10003
    const val EVENT_CODE_10004 = 10004


    const val EVENT_CODE_11001 = 11001

    const val EVENT_CODE_12001 = 12001
}
