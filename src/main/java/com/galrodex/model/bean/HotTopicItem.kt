/*
 * Serializable wrapper whose mutable, nullable topics list holds ServerTopicBean entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class HotTopicItem(
    var topics:ArrayList<ServerTopicBean>? ,
) : Serializable
