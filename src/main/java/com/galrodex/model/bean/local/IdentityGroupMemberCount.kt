/*
 * Serializable, immutable member count for one group ID and Int type.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class IdentityGroupMemberCount(
    val groupId: String,
    val type: Int,
    val count: Int
) : Serializable
