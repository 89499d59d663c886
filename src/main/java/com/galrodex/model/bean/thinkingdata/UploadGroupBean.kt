/*
 * Pairs a nullable server ID with a group ID, both empty by default.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadGroupBean(
    var serverID: String? = "",
    var imGroupID: String? = ""
) : Serializable
