/*
 * Describes a gift by name, icon, count and fall flag, all nullable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FameFaullPropBean(
	val gift_name: String?,
	val gift_icon: String?,
	val num: Number?,
	val is_fall: Boolean?) : Serializable
