/*
 * Wraps one nullable PetCoRaisingEntry in a Serializable data class.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class PreInviteBean(
    val pet_co_raising_entry: PetCoRaisingEntry?
) : Serializable
