/*
 * Serializable result joining a role status and server id with the role info and two account
 * beans, all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class DetectGameRoleResult(
    val role_status: Int?,
    val server_id: String?,
    val role: DetectGameRoleInfo?,
    val role_bind_user_account: MYSAccountBean?,
    val current_user_account: MYSAccountBean?,
) : Serializable
