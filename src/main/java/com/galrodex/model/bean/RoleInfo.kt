/*
 * Describes a game role: only constructor fields count in equals, hashCode, copy and toString;
 * body fields do not.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RoleInfo(
    var role_id: String?,
    var role_name: String?,
    var avatar: String?,
    var area_id: String?,
    var area_name: String?,
    var platform: Int?,
    var zone: String?,
    var world_id: Int?
) : Serializable {
    /**
     * Code outside this class can read numerics but never assign it.
     */
    var numerics: List<GameNumeric>? = null
        private set
    var zone_name: String? = ""
    var role_avatar: String? = ""
    var level: String? = ""
    val background: String? = ""
    val world_name: String? = ""
}
