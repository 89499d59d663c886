/*
 * Serializable data class whose three constructor fields are all nullable and have no defaults.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class VolcengineInfoBean(
    val status: Boolean?,
    val volcengine_app_id: String?,
    val volcengine_license: String?
) : Serializable {
}
