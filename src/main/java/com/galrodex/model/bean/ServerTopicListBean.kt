/*
 * Serializable wrapper holding a nullable list of ServerTopicBean entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerTopicListBean(
    val data: ArrayList<ServerTopicBean>?
): Serializable
