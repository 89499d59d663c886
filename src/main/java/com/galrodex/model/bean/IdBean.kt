/*
 * Serializable wrapper around one non-null id string.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class IdBean(
    val id: String
) : Serializable
