/*
 * Serializable kick-out result whose only field is a nullable dismiss flag.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GroupKickOutBean (
    val is_dismiss: Boolean?
): Serializable
