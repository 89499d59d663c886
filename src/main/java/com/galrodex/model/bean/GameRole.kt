/*
 * Serializable game role summary with mutable, nullable constructor fields.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameRole(
    var avatar: String?,
    var name: String?,
    var total_rmb: Number?
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var level: String? = ""
}
