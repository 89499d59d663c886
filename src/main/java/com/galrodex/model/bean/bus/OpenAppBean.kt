/*
 * Serializable URL plus package names; both body fields start empty and are left out of equals,
 * hashCode and copy.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class OpenAppBean(
    val url: String?,
    val packageNames: List<String>?
) : Serializable {
    val game_skip_package: String? = ""
    val game_skip_url: String? = ""
}
