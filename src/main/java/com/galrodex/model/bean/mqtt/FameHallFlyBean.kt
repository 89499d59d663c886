/*
 * Serializable holder for an optional link and an optional message.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class FameHallFlyBean(
    val skip_link: String?,
    val msg: String?
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var duration: Long? = null
}
