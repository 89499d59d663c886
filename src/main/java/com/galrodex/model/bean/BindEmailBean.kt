/*
 * Holds one optional message string, null unless given, as a serializable value.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BindEmailBean(
    val msg: String? = null
) : Serializable
