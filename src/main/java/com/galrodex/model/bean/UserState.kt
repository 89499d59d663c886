/*
 * Maps account states to integer codes: banned is minus one, normal zero, logout one.
 */
package com.galrodex.model.bean

enum class UserState(var state: Int) {
    BAN(-1),
    NORMAL(0),
    LOGOUT(1);

}
