/*
 * Gives each invite status a fixed integer code from zero to three.
 */
package com.galrodex.model.bean

enum class UserStatus(val status: Int) {
    PULL_NEW_INVITE_USER_NONE(0),
    PULL_NEW_INVITE_USER_INVITED(1),
    PULL_NEW_INVITE_USER_OTHER_GROUP(2),
    PULL_NEW_INVITE_USER_GROUP(3),
}
