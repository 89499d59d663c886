/*
 * Holds badge data whose fields all default to empty strings, so a no-argument constructor exists.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class Badge(
    val prop_id: String = "",
    val icon: String = "",
    val description: String = "",
    val name: String = "",
) : Serializable
