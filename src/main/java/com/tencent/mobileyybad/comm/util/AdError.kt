/*
 * Holds an ad error's code, sub-code and message, and can build one from a loosely typed map.
 */
package com.tencent.mobileyybad.comm.util

class AdError(
    val errorCode: Int = 0,
    val subErrorCode: Int = 0,
    val errorMsg: String? = null
) {
    companion object {
        @JvmStatic
        internal fun fromMap(map: Map<String, Any>): AdError {
            // A missing or non-Int code becomes 0, and a non-String message becomes null.
            return AdError(
                errorCode = (map["errorCode"] as? Int) ?: 0,
                subErrorCode = (map["subErrorCode"] as? Int) ?: 0,
                errorMsg = map["errorMsg"] as? String
            )
        }
    }
}
