/*
 * Holds two nullable string IDs in a Java-serializable data class.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class HotTopicBean(
    var serverID: String?,
    var subjectID: String?
) : Serializable
