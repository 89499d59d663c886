/*
 * Serializable environment entry whose host URL and type are required.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class EnvironmentBean(
    val nameCN: String?,
    val nameEN: String?,
    val environmentType: Int,
    val hostUrl: String,
    val environmentNotice: String?
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isChecked: Boolean = false
}
