/*
 * Serializable place record whose location is required while address is mutable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class Location(
    val location: String,
    var address: String = "",
) : Serializable {
}
