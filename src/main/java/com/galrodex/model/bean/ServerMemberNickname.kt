/*
 * Serializable user_id and nickname pair; both become empty strings when not passed in.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerMemberNickname(
    val user_id: String = "",
    val nickname: String = ""
) : Serializable
