/*
 * Serializable holder for a nullable list of server members.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class IdentityGroupSearchAddMemberList(
    val members: ArrayList<ServerMember>?
) : Serializable
