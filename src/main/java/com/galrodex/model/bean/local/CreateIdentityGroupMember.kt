/*
 * Serializable holder for a nullable list of server members.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.ServerMember
import java.io.Serializable

data class CreateIdentityGroupMember(
    val memberList: ArrayList<ServerMember>?
) : Serializable
