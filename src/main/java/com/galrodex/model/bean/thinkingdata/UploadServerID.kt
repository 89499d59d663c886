/*
 * Carries a single server ID, which defaults to an empty string rather than null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadServerID(
    var serverID: String? = "" //服务器ID
): Serializable
