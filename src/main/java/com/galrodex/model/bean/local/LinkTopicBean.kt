/*
 * Serializable topic reference with a nullable ID and server_id, used as DefineLinkBean.topic.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class LinkTopicBean(
    val id: String?,
    val server_id: String?
) : Serializable
