/*
 * Declares its fields as var, so entries stay mutable; only user may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BlacklistV0(
    var id: String,
    var user: UserInfoV1?,
    var created_at: String,
    var hasBlack : Boolean,
) : Serializable
