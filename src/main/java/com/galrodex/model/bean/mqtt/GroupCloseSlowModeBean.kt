/*
 * Serializable value with a non-null group id and two integer settings.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class GroupCloseSlowModeBean(
    val im_group: String,
    val mode: Int,
    val frequency: Int
) : Serializable
