/*
 * Serializable pair of nullable identity group and server member lists.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class WhoCanSeeBean(
    val identity_groups: ArrayList<IdentityGroup>?,
    val members: ArrayList<ServerMember>?
): Serializable
