/*
 * Holds a name and an overview for a group, and either one may be null.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class ModifyGroupBean(
    val name: String?,
    val overview: String?) : Serializable
