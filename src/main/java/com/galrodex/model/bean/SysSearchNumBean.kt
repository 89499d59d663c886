/*
 * Serializable holder for an optional list of PublishTypeActivity entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SysSearchNumBean(
    val publish_type_activity: ArrayList<PublishTypeActivity>?
) : Serializable
