/*
 * Lists short-link types by the path segment that identifies them.
 */
package com.galrodex.zaldador.ext

// 短链类型
enum class ShortUrlType(val type: String) {
    PULL_NEW_ACTIVITY("p")
}
