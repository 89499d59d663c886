/*
 * Serializable data wrapper around one integer flag, which must be passed in.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FriendActivityRed(
    var flag: Int,
):Serializable
