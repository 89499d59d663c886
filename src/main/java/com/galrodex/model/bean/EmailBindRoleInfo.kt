/*
 * Holds a role's identity, level, world and zone; every field is nullable without default.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class EmailBindRoleInfo(
	val role_id: String?,
	val role_name: String?,
	val level: String?,
	val avatar: String?,
	val world_id: String?,
	val world_name: String?,
	val zone: String?,
	val zone_name: String?,
	val role_status: Int?,
	val area_id: String?) : Serializable
