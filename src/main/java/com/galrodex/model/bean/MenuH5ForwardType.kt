/*
 * Maps three forward kinds to the string codes they carry.
 */
package com.galrodex.model.bean

enum class MenuH5ForwardType(var type: String) {
    MINE_PACKAGE("1"),
    MINE_STORE("2"),
    MINE_TASK("3")
}
