/*
 * Enumerates ad-skip settings, each carrying an int code from 0 to 2.
 */
package com.galrodex.model.bean

enum class SkipAdConfig(var config: Int) {
    SKIP_AD_UNKNOWN(0),
    SKIP_AD_TRUE(1),
    SKIP_AD_FALSE(2)
}
