/*
 * Carries a single nullable Boolean setting as a serializable value object.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserConfig(
    val hide_vip_member_level: Boolean?
) : Serializable
