/*
 * Serializable share data; relationType defaults to zero, and mutable relationDes is left out of
 * equals and copy.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class SharePublishDynamicBean(
    val serverId: String?,
    val imageUrl: String?,
    var relationType: Int? = 0
) : Serializable {
    var relationDes: String? = ""
}
