/*
 * Serializable wrapper holding only a nullable list of identity groups.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class WhoCanSeeResultBean(
    val identity_groups: ArrayList<IdentityGroup>?
): Serializable
