/*
 * Five config kinds, each carrying a mutable string code from 0 to 4.
 */
package com.galrodex.model.bean

enum class ImConfigType(var type: String) {
    NONE("0"),
    NONSTRANGERS("1"),
    C2C_CHAT("2"),
    LARGE_GROUP("3"),
    SMALL_GROUP("4")
}
