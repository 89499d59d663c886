/*
 * Serializable holder of a nullable String-to-String map; HashMap is itself Serializable.
 */
package com.galrodex.model.bean.local

import java.io.Serializable
import java.util.HashMap

data class MediaMappingBean(
    val mediaMap: HashMap<String, String>?
) :
    Serializable
