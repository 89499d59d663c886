/*
 * Serializable wrapper around a nullable, mutable ArrayList of ServerMemberNickname entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerMemberNicknameListBean(
    val info: ArrayList<ServerMemberNickname>?
) : Serializable
